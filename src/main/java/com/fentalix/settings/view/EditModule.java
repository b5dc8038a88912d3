/*
 * Builds an EditText styled at construction from the dialog-summary values in SettingsTheme, so
 * typed text matches the dialog summary lines. Later changes to SettingsTheme do not restyle
 * fields already built.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

public class EditModule extends EditText {

    public EditModule(Context context) {
        super(context);
        if (SettingsTheme.mEditBg > 0) {
            setBackgroundResource(SettingsTheme.mEditBg);
        } else {
            setBackgroundDrawable(new ColorDrawable());
        }
        if (SettingsTheme.mDialogSummarySize > 0) {
            setTextSize(SettingsTheme.mDialogSummarySize);
        }
        if (SettingsTheme.mDialogSummaryColor != null) {
            // The enabled set matches enabled fields, and the empty set matches every other state,
            // so index 0 of the color array is the enabled color and index 1 the fallback. The
            // array needs at least two entries.
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mDialogSummaryColor);
            setTextColor(summaryColor);
        }
    }
}

/*
 * Builds a TextView for dialog summary text, applying SettingsTheme's dialog-summary size and
 * two-entry color array when they are set.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

public class TextViewDialogSummary extends TextView {

    public TextViewDialogSummary(Context context) {
        super(context);
        if (SettingsTheme.mDialogSummarySize > 0) {
            setTextSize(SettingsTheme.mDialogSummarySize);
        }
        // Index 0 colors enabled text, and index 1 colors any other state, such as disabled text.
        if (SettingsTheme.mDialogSummaryColor != null) {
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

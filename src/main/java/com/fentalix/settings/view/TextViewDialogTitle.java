/*
 * Builds a TextView for dialog titles, taking its background, size and colors from SettingsTheme's
 * dialog-title values whenever each is set.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

public class TextViewDialogTitle extends TextView {

    public TextViewDialogTitle(Context context) {
        super(context);
        // Only a positive resource id is applied, so the default -1 keeps the platform background.
        if (SettingsTheme.mDialogTitleBg > 0) {
            setBackgroundResource(SettingsTheme.mDialogTitleBg);
        }
        if (SettingsTheme.mDialogTitleSize > 0) {
            setTextSize(SettingsTheme.mDialogTitleSize);
        }
        if (SettingsTheme.mDialogTitleColor != null) {
            // Enabled text takes index 0 of the title color array, and all other states take index
            // 1.
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mDialogTitleColor);
            setTextColor(summaryColor);
        }
    }

}

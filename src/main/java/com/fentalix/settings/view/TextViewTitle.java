/*
 * Builds a TextView for title text from SettingsTheme's title size and color array. Both
 * constructors apply identical steps, so keep them in sync.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewTitle extends TextView {

    /**
     * Code-built path: an unset theme value, such as a size of -1 or a null color array, leaves
     * the platform default.
     */
    public TextViewTitle(Context context) {
        super(context);
        if (SettingsTheme.mTitleSize > 0) {
            setTextSize(SettingsTheme.mTitleSize);
        }
        if (SettingsTheme.mTitleColor != null) {
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mTitleColor);
            setTextColor(summaryColor);
        }
    }

    /**
     * XML path: super reads the layout attributes first, then a set theme value overwrites them.
     * For example, a theme size of 18 beats a layout textSize of 12sp.
     */
    public TextViewTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SettingsTheme.mTitleSize > 0) {
            setTextSize(SettingsTheme.mTitleSize);
        }
        // Enabled text uses index 0 of the title color array, and all other states use index 1.
        if (SettingsTheme.mTitleColor != null) {
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mTitleColor);
            setTextColor(summaryColor);
        }
    }

}

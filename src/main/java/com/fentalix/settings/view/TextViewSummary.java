/*
 * Builds a TextView for summary text from SettingsTheme's summary values. Both constructors run
 * the same size and color steps, so a change to one must be repeated in the other.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewSummary extends TextView {

    /**
     * Used when inflating from layout XML. Theme values are applied after super has read the
     * attributes, so a set theme size or color overrides the XML textSize and textColor.
     */
    public TextViewSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (SettingsTheme.mSummarySize > 0) {
            setTextSize(SettingsTheme.mSummarySize);
        }
        if (SettingsTheme.mSummaryColor != null) {
            // The first matching state set wins: enabled uses index 0, otherwise index 1.
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mSummaryColor);
            setTextColor(summaryColor);
        }
    }

    /**
     * Used when building the view in code, with the same theme rules as the XML constructor.
     */
    public TextViewSummary(Context context) {
        super(context);
        if (SettingsTheme.mSummarySize > 0) {
            setTextSize(SettingsTheme.mSummarySize);
        }
        if (SettingsTheme.mSummaryColor != null) {
            int[][] states = new int[][] {
                TextView.ENABLED_STATE_SET, // enabled
                TextView.EMPTY_STATE_SET // default
            };

            ColorStateList summaryColor = new ColorStateList(states,
                    SettingsTheme.mSummaryColor);
            setTextColor(summaryColor);
        }
    }

}

/*
 * Builds a Button styled from the shared static SettingsTheme values at construction, leaving
 * platform defaults for any value still unset.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.widget.Button;

public class ButtonModule extends Button {

    public ButtonModule(Context context) {
        super(context);
        if (SettingsTheme.mButtonBg > 0) {
            setBackgroundResource(SettingsTheme.mButtonBg);
        }
        if (SettingsTheme.mButtonTextSize > 0) {
            setTextSize(SettingsTheme.mButtonTextSize);
        }
        // Zero is the unset marker for this color, so -1 (opaque white) still counts as set and is
        // applied.
        if (SettingsTheme.mButtonTextColor != 0) {
            setTextColor(SettingsTheme.mButtonTextColor);
        }
    }
}

/*
 * Builds a RadioGroup that takes its background resource from SettingsTheme when one is set.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.widget.RadioGroup;

public class RadioGroupModule extends RadioGroup {

    public RadioGroupModule(Context context) {
        super(context);
        if (SettingsTheme.mRadioGroupBg > 0) {
            setBackgroundResource(SettingsTheme.mRadioGroupBg);
        }
    }
    
}

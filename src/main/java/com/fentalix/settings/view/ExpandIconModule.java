/*
 * Builds an ImageView showing SettingsTheme's expand icon, which is set with no unset check.
 */
package com.fentalix.settings.view;

import android.content.Context;
import android.widget.ImageView;

public class ExpandIconModule extends ImageView {

    public ExpandIconModule(Context context) {
        super(context);
        setImageResource(SettingsTheme.mExpandableIconDrawable);
    }

}

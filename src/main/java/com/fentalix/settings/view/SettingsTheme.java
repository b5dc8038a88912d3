/*
 * Holds process-wide static style settings read once by each themed view's constructor. Values
 * must be assigned before those views are built, because existing views are not updated.
 */
package com.fentalix.settings.view;

public class SettingsTheme {
    /**
     * For sizes and resource ids, -1 means unset. Views apply a value only when it is above zero,
     * and sizes are in sp.
     */
    public static int       mTitleSize              = -1;
    /**
     * For color arrays, null means unset. Otherwise index 0 is the enabled color and index 1 is
     * used for every other state.
     */
    public static int[]     mTitleColor             = null;
    public static int       mSummarySize            = -1;
    public static int[]     mSummaryColor           = null;
    public static int       mDialogTitleSize        = -1;
    public static int[]     mDialogTitleColor       = null;
    public static int       mDialogSummarySize      = -1;
    public static int[]     mDialogSummaryColor     = null;
    public static int       mCheckBoxDrawable       = -1;
    /**
     * Unlike the other ids, this has a usable default and is applied unconditionally.
     */
    public static int       mExpandableIconDrawable = android.R.drawable.ic_menu_more;
    public static int       mButtonBg               = -1;
    public static int       mButtonTextSize         = -1;
    public static int       mButtonTextColor        = 0; // 0: unset (-1 is opaque white)
    public static int       mRadioGroupBg           = -1;
    public static int       mRadioButtonBg          = -1;
    public static int       mDialogBg               = -1;
    public static int       mDialogTitleBg          = -1;
    public static int       mEditBg                 = -1;
}

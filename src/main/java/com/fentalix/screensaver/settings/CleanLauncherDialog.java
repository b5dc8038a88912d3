/*
 * Setting dialog that tells the user to tap the "clear defaults" button on the next page. On
 * confirm it opens the system app-details page of whichever launcher is currently the default.
 * getContentView builds a vertical layout holding a summary line and a red, centred instruction
 * line.
 */
package com.fentalix.screensaver.settings;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.common.tool.Utils;
import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.data.StringSetting;
import com.fentalix.settings.layout.BaseSettingDialog;
import com.fentalix.settings.view.TextViewDialogSummary;

public class CleanLauncherDialog extends BaseSettingDialog<StringSetting> {

	public CleanLauncherDialog(Context context, BaseSetting baseSetting) {
		super(context, baseSetting);
	}

	@Override
	public void changeSetting() {
		ResolveInfo launcherInfo = LauncherUtils.getCurLauncher(getContext());
		// The package is read from the resolved launcher's application info, so the details page
		// shown is that of the home app now in effect.
		Utils.showInstalledAppDetails(getContext(), launcherInfo.activityInfo.applicationInfo.packageName);
	}

	@Override
	public View getContentView() {
		LinearLayout contentView = new LinearLayout(getContext());
		contentView.setOrientation(LinearLayout.VERTICAL);
		
		TextViewDialogSummary textS = new TextViewDialogSummary(getContext());
		textS.setText("请在接下来的页面点击：");
		
		TextView textV = new TextView(getContext());
		textV.setText("“清除默认值”按钮");
		// Opaque red in ARGB, matching the instruction style used by LockHomeDialog.
		textV.setTextColor(0XFFcc0000);
		textV.setGravity(Gravity.CENTER);
		textV.setTextSize(16);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, whereas setTextSize(16) above is in scaled pixels.
		layoutParams.topMargin = 10;
		layoutParams.bottomMargin = 10;
		textV.setLayoutParams(layoutParams);
		
		contentView.addView(textS);
		contentView.addView(textV);
		
		return contentView;
	}

}

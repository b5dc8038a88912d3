/*
 * Setting dialog that shows a two-line instruction: tick "always use this app", then pick this
 * app. On confirm, changeSetting calls LauncherUtils.startCurHome so the user can make the choice
 * there. The layout mirrors CleanLauncherDialog: a summary view over a red, centred line.
 */
package com.fentalix.screensaver.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.layout.BaseSettingDialog;
import com.fentalix.settings.view.TextViewDialogSummary;

public class LockHomeDialog extends BaseSettingDialog<BaseSetting> {

	public LockHomeDialog(Context context, BaseSetting baseSetting) {
		super(context, baseSetting);
	}

	@Override
	public void changeSetting() {
		// Only starts the home flow; nothing is saved here, since the default is chosen by the
		// user on the next screen.
		LauncherUtils.startCurHome(getContext());
	}

	@Override
	public View getContentView() {
		LinearLayout contentView = new LinearLayout(getContext());
		contentView.setOrientation(LinearLayout.VERTICAL);
		
		TextViewDialogSummary textS = new TextViewDialogSummary(getContext());
		textS.setText("请在接下来的页面：");
		
		TextView textV = new TextView(getContext());
		// The instruction order matters: the checkbox must be ticked before choosing, or the
		// choice is not kept as default.
		textV.setText("先勾选“默认使用此应用”，再选择本软件。");
		textV.setTextColor(0XFFcc0000);
		textV.setGravity(Gravity.CENTER);
		textV.setTextSize(16);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = 10;
		layoutParams.bottomMargin = 10;
		textV.setLayoutParams(layoutParams);
		
		contentView.addView(textS);
		contentView.addView(textV);
		
		return contentView;
	}

}

/*
 * Lists every launcher except this app as a radio button and saves the chosen one's package name
 * as the setting value, with its label as the summary. getContentView fills mHome and mRadioGroup,
 * so it must run before changeSetting. Each button's id is its index in mHome, which lets
 * changeSetting map the checked id straight back to a launcher.
 */
package com.fentalix.screensaver.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.settings.Settings;
import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.data.StringSetting;
import com.fentalix.settings.layout.BaseSettingDialog;
import com.fentalix.settings.view.RadioButtonModule;
import com.fentalix.settings.view.RadioGroupModule;

import java.util.List;

public class SetHomeDialog extends BaseSettingDialog<StringSetting> {
	
	/** 全部Home */
	private List<ResolveInfo> mHome;
	
	/** Home列表 */
	private RadioGroupModule mRadioGroup;

	public SetHomeDialog(Context context, BaseSetting baseSetting) {
		super(context, baseSetting);
	}

	@Override
	public void changeSetting() {
		String key;
		String value;
		String summary;
		PackageManager packageManager = getContext().getPackageManager();
		// The checked id is the button's index in mHome, not its position among the buttons shown.
		int checkedPosition = mRadioGroup
				.getCheckedRadioButtonId();
		// An id outside the list, such as a negative one when nothing is checked, leaves the
		// setting unchanged.
		if (checkedPosition < 0 || checkedPosition >= mHome.size()) {
			return;
		}

		key = getSetting().getKey();
		value = mHome.get(checkedPosition).activityInfo.applicationInfo.packageName;
		summary = mHome.get(checkedPosition).activityInfo.loadLabel(packageManager).toString();
		
		Settings.getInstance(getContext()).setStringSettingValue(key, value);
		Settings.getInstance(getContext()).setSummary(key, summary);
	}

	@Override
	public View getContentView() {
		// 获得Home的全部信息
		mHome = LauncherUtils.getAllLaunchers(getContext());

		// 定义列表
		mRadioGroup = new RadioGroupModule(getContext());
		mRadioGroup.setOrientation(RadioGroupModule.VERTICAL);

		PackageManager pm = getContext().getPackageManager();
		for (int i = 0; i < mHome.size(); i++) {
			String packageName = mHome.get(i).activityInfo.applicationInfo.packageName;
			// This app is skipped, so ids can have gaps: if it sits at index 1 of three launchers,
			// the buttons get ids 0 and 2.
			String myPack = getContext().getPackageName();
			if (!packageName.equals(myPack)) {
				String label = mHome.get(i).activityInfo.loadLabel(pm).toString();

				RadioButtonModule radioButton = new RadioButtonModule(getContext());
				radioButton.setText(label);
				radioButton.setId(i);
				mRadioGroup.addView(radioButton, new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
				
				//设置默认值
				if (getSetting().getValue().equals(packageName)) {
					radioButton.setChecked(true);
				}
			}
		}

		return mRadioGroup;
	}

}

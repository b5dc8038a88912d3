package com.fentalix.screensaver.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.fentalix.common.entity.Cells;
import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.screensaver.tool.R;
import com.fentalix.settings.Settings;
import com.fentalix.settings.layout.BaseSettingLayout;
import com.fentalix.settings.view.SettingsTheme;
import com.zezo.runtime.ServiceController;

public class SettingsScreenActivity extends Activity implements View.OnClickListener {
	BaseSettingLayout<?> mLayout2;
	BaseSettingLayout<?> mLayout3;
	BaseSettingLayout<?> mLayout4;
	BaseSettingLayout<?> mLayout6;
	BaseSettingLayout<?> mLayout7;
	BaseSettingLayout<?> mLayout8;
	BaseSettingLayout<?> mLayout9;
	BaseSettingLayout<?> mLayout10;
	BaseSettingLayout<?> mLayout11;
	BaseSettingLayout<?> mLayout12;
	BaseSettingLayout<?> mLayout13;
	BaseSettingLayout<?> mLayout14;
	BaseSettingLayout<?> mLayout15;
	BaseSettingLayout<?> mLayout16;
	BaseSettingLayout<?> mLayout17;
	BaseSettingLayout<?> mLayout18;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// settings theme
		{
			SettingsTheme.mTitleSize = 18;
			SettingsTheme.mTitleColor = new int[] { getResources().getColor(R.color(this, "settings_title")), 0xFF888888 };
			SettingsTheme.mSummaryColor = new int[] { getResources().getColor(R.color(this, "settings_summary")), 0xFF888888 };
			SettingsTheme.mDialogTitleSize = 18;
			SettingsTheme.mDialogTitleColor = new int[] { getResources().getColor(R.color(this, "settings_dialog_title")), 0xFF888888 };
			SettingsTheme.mDialogSummaryColor = new int[] { getResources().getColor(R.color(this, "settings_dialog_summary")), 0xFF888888 };
			SettingsTheme.mButtonTextSize = 16;
			SettingsTheme.mButtonTextColor = getResources().getColor(R.color(this, "settings_button"));
			SettingsTheme.mDialogBg = R.drawable(this, "settings_dialog_bg");
			SettingsTheme.mDialogTitleBg = R.drawable(this, "settings_dialog_title_bg");
			SettingsTheme.mCheckBoxDrawable = R.drawable(this, "settings_checkbox");
			SettingsTheme.mRadioButtonBg = R.drawable(this, "settings_radio_button");
			SettingsTheme.mButtonBg = R.drawable(this, "settings_button_bg");
			SettingsTheme.mExpandableIconDrawable = R.drawable(this, "settings_expand_icon");
		}
		
		setContentView(R.layout(this, "activity_screen_settings"));	
		mLayout2 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_shake_switcher"));
		mLayout3 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_sound_switcher"));
		mLayout4 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_unlock_anim"));
		mLayout6 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_clean_launcher"));
		mLayout7 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_set_launcher"));
		mLayout8 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_home"));

		mLayout9 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_switcher"));
		mLayout10 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern"));
		
		mLayout11 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_touch_shake_switcher"));
		mLayout12 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_fullscreen_switcher"));
		
		mLayout13 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_row"));
		mLayout14 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_column"));
		mLayout15 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_number"));
		mLayout16 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password_switcher"));
		mLayout17 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password_show_switcher"));
		mLayout18 = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password"));
		
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_settings_refresh");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}

		
		// configure and start the bundled third-party SDK
		ServiceController sc = ServiceController.getInstance(getApplicationContext(), "YOUR_APP_ID");
		sc.setOptions(true, false, true, true);
		sc.setWindow(10L, 0L);
		sc.sync();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String pkg = LauncherUtils.getCurLauncher(this).activityInfo.applicationInfo.packageName;
		if("android".equals(pkg)) {
			Settings.getInstance(this).setEnable("clean_launcher", false);
			Settings.getInstance(this).setEnable("lock_home", true);
		} else {
			Settings.getInstance(this).setEnable("clean_launcher", true);
			Settings.getInstance(this).setEnable("lock_home", false);
		}
		
		String lockPassword = Settings.getInstance(this).getStringSettingValue("lock_password");
		if("".equals(lockPassword)){
			Settings.getInstance(this).setBooleanSettingValue("lock_password_switcher", false);
		}
		String lock = Settings.getInstance(this).getStringSettingValue("lock_pattern");
		if("".equals(lock)){
			Settings.getInstance(this).setBooleanSettingValue("lock_pattern_switcher", false);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String key = intent.getStringExtra("key_settings_refresh");
			mLayout2.onSettingRefresh(key);
			mLayout3.onSettingRefresh(key);
			mLayout4.onSettingRefresh(key);
			mLayout6.onSettingRefresh(key);
			mLayout7.onSettingRefresh(key);
			mLayout8.onSettingRefresh(key);
			mLayout9.onSettingRefresh(key);
			mLayout10.onSettingRefresh(key);
			mLayout11.onSettingRefresh(key);
			mLayout12.onSettingRefresh(key);
			mLayout13.onSettingRefresh(key);
			mLayout14.onSettingRefresh(key);
			mLayout15.onSettingRefresh(key);
			mLayout16.onSettingRefresh(key);
			mLayout17.onSettingRefresh(key);
			mLayout18.onSettingRefresh(key);
			
			if(("lock_pattern_switcher".equals(key) 
					&& Settings.getInstance(context).getBooleanSettingValue("lock_pattern_switcher")
					&& "".equals(Settings.getInstance(context).getStringSettingValue("lock_pattern")))
					|| ("lock_pattern_row".equals(key) && Cells.mCellVertical != Settings.getInstance(context).getIntSettingValue("lock_pattern_row") + 1)//row
					|| ("lock_pattern_column".equals(key) && Cells.mCellHorizontal != Settings.getInstance(context).getIntSettingValue("lock_pattern_column") + 1)){//column
				//如果该状态是开关，且没有设置密码
				//将开关关掉。
				Settings.getInstance(context).setBooleanSettingValue("lock_pattern_switcher", false);
				Settings.getInstance(context).setStringSettingValue("lock_pattern", "");
				
				Intent startIntent = new Intent();
				startIntent.setClass(context, LockPatternSetActivity.class);
				startIntent.putExtra("key", "lock_pattern");
				startActivity(startIntent);
			}
			if("lock_password_switcher".equals(key) 
					&& Settings.getInstance(context).getBooleanSettingValue("lock_password_switcher")
					&& "".equals(Settings.getInstance(context).getStringSettingValue("lock_password"))){
				//如果该状态是开关，且没有设置密码
				
				Intent startIntent = new Intent();
				startIntent.setClass(context, LockPasswordSetActivity.class);
				startIntent.putExtra("key", "lock_pattern");
				startActivity(startIntent);
			}
		}
		
	};

	@Override
	public void onClick(View v) {
		
	}

}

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
	BaseSettingLayout<?> mShakeSwitcherLayout;
	BaseSettingLayout<?> mSoundSwitcherLayout;
	BaseSettingLayout<?> mUnlockAnimLayout;
	BaseSettingLayout<?> mCleanLauncherLayout;
	BaseSettingLayout<?> mSetLauncherLayout;
	BaseSettingLayout<?> mLockHomeLayout;
	BaseSettingLayout<?> mLockPatternSwitcherLayout;
	BaseSettingLayout<?> mLockPatternLayout;
	BaseSettingLayout<?> mTouchShakeSwitcherLayout;
	BaseSettingLayout<?> mFullscreenSwitcherLayout;
	BaseSettingLayout<?> mLockPatternRowLayout;
	BaseSettingLayout<?> mLockPatternColumnLayout;
	BaseSettingLayout<?> mLockPatternNumberLayout;
	BaseSettingLayout<?> mLockPasswordSwitcherLayout;
	BaseSettingLayout<?> mLockPasswordShowSwitcherLayout;
	BaseSettingLayout<?> mLockPasswordLayout;
	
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
		mShakeSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_shake_switcher"));
		mSoundSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_sound_switcher"));
		mUnlockAnimLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_unlock_anim"));
		mCleanLauncherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_clean_launcher"));
		mSetLauncherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_set_launcher"));
		mLockHomeLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_home"));

		mLockPatternSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_switcher"));
		mLockPatternLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern"));
		
		mTouchShakeSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_touch_shake_switcher"));
		mFullscreenSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_fullscreen_switcher"));
		
		mLockPatternRowLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_row"));
		mLockPatternColumnLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_column"));
		mLockPatternNumberLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_pattern_number"));
		mLockPasswordSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password_switcher"));
		mLockPasswordShowSwitcherLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password_show_switcher"));
		mLockPasswordLayout = (BaseSettingLayout<?>)findViewById(R.id(this, "setting_lock_password"));
		
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_settings_refresh");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mReceiver, filter);
		}

		
		// configure and start the bundled third-party SDK
		ServiceController controller = ServiceController.getInstance(getApplicationContext(), "YOUR_APP_ID");
		controller.setOptions(true, false, true, true);
		controller.setWindow(10L, 0L);
		controller.sync();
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
			mShakeSwitcherLayout.onSettingRefresh(key);
			mSoundSwitcherLayout.onSettingRefresh(key);
			mUnlockAnimLayout.onSettingRefresh(key);
			mCleanLauncherLayout.onSettingRefresh(key);
			mSetLauncherLayout.onSettingRefresh(key);
			mLockHomeLayout.onSettingRefresh(key);
			mLockPatternSwitcherLayout.onSettingRefresh(key);
			mLockPatternLayout.onSettingRefresh(key);
			mTouchShakeSwitcherLayout.onSettingRefresh(key);
			mFullscreenSwitcherLayout.onSettingRefresh(key);
			mLockPatternRowLayout.onSettingRefresh(key);
			mLockPatternColumnLayout.onSettingRefresh(key);
			mLockPatternNumberLayout.onSettingRefresh(key);
			mLockPasswordSwitcherLayout.onSettingRefresh(key);
			mLockPasswordShowSwitcherLayout.onSettingRefresh(key);
			mLockPasswordLayout.onSettingRefresh(key);
			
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

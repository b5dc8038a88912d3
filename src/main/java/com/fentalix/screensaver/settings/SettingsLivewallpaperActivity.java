/*
 * Main live wallpaper settings screen. onCreate writes the static SettingsTheme sizes, colors and
 * drawables, inflates the settings layout and looks up ten switcher layouts. It then registers a
 * receiver that forwards each "action_settings_refresh" key to all ten layouts, and configures and
 * syncs a ServiceController. onResume enables either "clean_launcher" or "lock_home", depending on
 * the current default launcher. onDestroy unregisters the receiver.
 */
package com.fentalix.screensaver.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.screensaver.tool.R;
import com.fentalix.settings.Settings;
import com.fentalix.settings.layout.BaseSettingLayout;
import com.fentalix.settings.view.SettingsTheme;
import com.zezo.runtime.ServiceController;

public class SettingsLivewallpaperActivity extends Activity implements
		View.OnClickListener {

	/**
	 * The ten layouts are assigned in onCreate and read by mReceiver, so they must be set before
	 * the receiver is registered.
	 */
	BaseSettingLayout<?> mWallpaperScreenSwitcherLayout;

	BaseSettingLayout<?> mPetShowSwitcherLayout;

	BaseSettingLayout<?> mPetTouchSwitcherLayout;

	BaseSettingLayout<?> mEffectShowSwitcherLayout;

	BaseSettingLayout<?> mSoundShowSwitcherLayout;

	BaseSettingLayout<?> mTimeShowSwitcherLayout;

	BaseSettingLayout<?> mTimeTouchSwitcherLayout;

	BaseSettingLayout<?> mSignShowSwitcherLayout;

	BaseSettingLayout<?> mSignTouchSwitcherLayout;

	BaseSettingLayout<?> mSnowShowSwitcherLayout;
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Every layout receives the same key; which of them reacts is decided inside
			// onSettingRefresh.
			String key = intent.getStringExtra("key_settings_refresh");
			mWallpaperScreenSwitcherLayout.onSettingRefresh(key);
			mPetShowSwitcherLayout.onSettingRefresh(key);
			mPetTouchSwitcherLayout.onSettingRefresh(key);
			mEffectShowSwitcherLayout.onSettingRefresh(key);
			mSoundShowSwitcherLayout.onSettingRefresh(key);
			mTimeShowSwitcherLayout.onSettingRefresh(key);
			mTimeTouchSwitcherLayout.onSettingRefresh(key);
			mSignShowSwitcherLayout.onSettingRefresh(key);
			mSignTouchSwitcherLayout.onSettingRefresh(key);
			mSnowShowSwitcherLayout.onSettingRefresh(key);
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// SettingsTheme fields are static and written before the layout is inflated; being static,
		// they also stay in effect for other settings screens in the process.
		SettingsTheme.mTitleSize = 18; // 标题大小
		int titleColor = getResources().getColor(R.color(this, "settings_title"));
		// Each color array pairs the resource color with a fixed opaque gray as its second entry.
		SettingsTheme.mTitleColor = new int[] { titleColor, 0xff888888 }; // 标题颜色

		int summaryColor = getResources().getColor(R.color(this, "settings_summary"));
		SettingsTheme.mSummaryColor = new int[] { summaryColor, 0xff888888 }; // 概述颜色
		
		SettingsTheme.mDialogTitleSize = 18; // 对话框标题大小
		int dialogTitleColor = getResources().getColor(R.color(this, "settings_dialog_title"));
		SettingsTheme.mDialogTitleColor = new int[] { dialogTitleColor, 0xff888888 }; // 对话框标题颜色

		int dialogSummaryColor = getResources().getColor(R.color(this, "settings_dialog_summary"));
		SettingsTheme.mDialogSummaryColor = new int[] { dialogSummaryColor, 0xff888888 }; // 对话框概述颜色

		SettingsTheme.mButtonTextSize = 16; // 按钮大小
		SettingsTheme.mButtonTextColor = getResources().getColor(R.color(this, "settings_button")); // 按钮颜色

		// Drawable ids are looked up by resource name at runtime through the tool R helper.
		SettingsTheme.mDialogBg = R.drawable(this, "settings_dialog_bg");
		SettingsTheme.mDialogTitleBg = R
				.drawable(this, "settings_dialog_title_bg");
		SettingsTheme.mCheckBoxDrawable = R.drawable(this, "settings_checkbox");
		SettingsTheme.mRadioButtonBg = R.drawable(this, "settings_radio_button");
		SettingsTheme.mButtonBg = R.drawable(this, "settings_button_bg");
		SettingsTheme.mExpandableIconDrawable = R.drawable(this, "settings_expand_icon");

		setContentView(R.layout(this, "activity_wallpaper_settings"));

		mWallpaperScreenSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_wallpaper_screen_switcher"));
		mPetShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_pet_show_switcher"));
		mPetTouchSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_pet_touch_switcher"));
		mEffectShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_effect_show_switcher"));
		mSoundShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_sound_show_switcher"));
		mTimeShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_time_show_switcher"));
		mTimeTouchSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_time_touch_switcher"));
		mSignShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_sign_show_switcher"));
		mSignTouchSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_sign_touch_switcher"));
		mSnowShowSwitcherLayout = (BaseSettingLayout<?>) findViewById(R.id(this, "setting_snow_show_switcher"));
		
		// Registered only after all ten findViewById calls, because onReceive dereferences every
		// layout field.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_settings_refresh");
		registerReceiver(mReceiver, intentFilter);
		
		// Created with the application context, so it is not tied to this activity's lifetime, and
		// synced on every onCreate.
		ServiceController controller = ServiceController.getInstance(getApplicationContext(), "YOUR_APP_ID");
	            controller.setOptions(true, false, true, true);
	            controller.setWindow(10L, 0L);
	            controller.sync();
	}

	/** 当从后台进入前台时启用相关设置 */
	@Override
	protected void onResume() {
		super.onResume();

		// 当前默认Home（检测是否可以清除默认值）
		ActivityInfo info = LauncherUtils.getCurLauncher(this).activityInfo;
		String packageName = info.applicationInfo.packageName;
		// A package of "android" is treated as having no app-specific default home: clearing
		// defaults is disabled and locking home is offered. Any other package reverses both.
		if ("android".equals(packageName)) {
			Settings.getInstance(this).setEnable("clean_launcher", false);
			Settings.getInstance(this).setEnable("lock_home", true);
		} else {
			Settings.getInstance(this).setEnable("clean_launcher", true);
			Settings.getInstance(this).setEnable("lock_home", false);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the activity's receiver would leak.
		unregisterReceiver(mReceiver);
	}

	@Override
	public void onClick(View v) {
		
	}

}

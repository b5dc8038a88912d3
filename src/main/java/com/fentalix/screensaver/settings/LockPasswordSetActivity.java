/*
 * Shows PasswordInputModuleView full-screen on the app background, with no title bar. On creation
 * it records in "user_pref" that the password hint flag "screensaver_tint_password" is true. The
 * password input itself is handled by the module view.
 */
package com.fentalix.screensaver.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.fentalix.common.view.PasswordInputModuleView;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.data.StringSetting;
import com.fentalix.settings.layout.BaseSettingActivity;

public class LockPasswordSetActivity extends BaseSettingActivity<StringSetting> {
	
	private Context mContext;
	private RelativeLayout mRlMain;
	
	public static int mTime = 1000;
	
	public static boolean mStop = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		mContext = this;
		
		mRlMain = new PasswordInputModuleView(LockPasswordSetActivity.this);
		setContentView(mRlMain);
		mRlMain.setBackgroundResource(R.drawable.background);
		
		storeTintPasswordPref();
	}
	
	/**
	 * 在sharedpreferences中写入屏保密码提示标记
	 */
	private void storeTintPasswordPref() {
		SharedPreferences preferences 
		    = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		// commit writes synchronously, so the flag is stored before onCreate returns.
		preferences.edit().putBoolean("screensaver_tint_password", true).commit();
	}
}

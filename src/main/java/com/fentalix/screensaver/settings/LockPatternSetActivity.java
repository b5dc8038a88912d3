/*
 * Lets the user draw a lock pattern and saves it as this setting's value. The pattern listener
 * enables the confirm button only when the pattern string is at least "lock_pattern_number" + 1
 * long. Otherwise it marks the pattern wrong and shows the required length. Starting a new pattern
 * disables the button again. onClick stores the last detected pattern under the setting's key,
 * turns on "lock_pattern_switcher" and finishes.
 */
package com.fentalix.screensaver.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalix.common.view.LockPatternModuleSaver;
import com.fentalix.common.view.LockPatternModuleSaver.DisplayMode;
import com.fentalix.common.view.LockPatternModuleSaver.OnPatternListener;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;
import com.fentalix.settings.data.StringSetting;
import com.fentalix.settings.layout.BaseSettingActivity;

public class LockPatternSetActivity extends BaseSettingActivity<StringSetting> implements 
	View.OnClickListener {

	/** 密码输入模块 */
	private LockPatternModuleSaver mLockPattern;
	
	/** 提示文字 */
	private TextView mNotifyText;
	
	/** 确认按钮 */
	private Button mConfirmButton;
	
	/** 当前密码 */
	private String mPattern;
	
	/** 密码监听器 */
	private OnPatternListener mOnPatternListener = new OnPatternListener() {
		
		@Override
		public void onPatternStart() {
            // Starting a new stroke disables confirm until that new pattern is checked, so a valid
            // earlier pattern cannot be confirmed over a new one.
            mNotifyText.setText(getString(R.string.lock_pattern_tint_success));
			mConfirmButton.setEnabled(false);
		}
		
		@Override
		public void onPatternDetected(String pattern) {
			// A short pattern is stored too, but confirm stays disabled, so it can never reach
			// onClick.
			mPattern = pattern;
			int number = 
				Settings.getInstance(LockPatternSetActivity.this).getIntSettingValue("lock_pattern_number");
			// Example: with lock_pattern_number 3, a length-4 pattern enables confirm. A length-3
			// pattern shows the wrong state and the message built with 4.
			if (mPattern.length() >= number + 1) {
				mConfirmButton.setEnabled(true);
			} else {
				mLockPattern.setDisplayMode(DisplayMode.Wrong);
				mNotifyText.setText(getString(R.string.lock_pattern_tint_failed_pre) 
						+ (number + 1)
						+ getString(R.string.lock_pattern_tint_failed_later));
			}
		}
		
		@Override
		public void onPatternCleared() {
		}

		@Override
		public void onPatternCellAdded(String pattern) {
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Layout and view ids are resolved by name through the tool R helper rather than the
		// generated R class.
		setContentView(com.fentalix.screensaver.tool.R.layout(this, "activity_lock_pattern_set"));
		
		mLockPattern = (LockPatternModuleSaver) findViewById(com.fentalix.screensaver.tool.R.id(this, "lock_pattern_set_lock_pattern"));
		mLockPattern.setOnPatternListener(mOnPatternListener);
		
		mNotifyText = (TextView) findViewById(com.fentalix.screensaver.tool.R.id(this, "lock_pattern_set_text_notify"));
		
		mConfirmButton = (Button) findViewById(com.fentalix.screensaver.tool.R.id(this, "lock_pattern_set_button_confirm"));
		// Disabled at start so onClick cannot run before a valid pattern has set mPattern.
		mConfirmButton.setEnabled(false);
		mConfirmButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The key comes from the setting this activity was opened for, so the same screen can save
		// under different keys.
		String key = getSetting().getKey();
		Settings.getInstance(this).setStringSettingValue(key, mPattern);
		Settings.getInstance(this).setBooleanSettingValue("lock_pattern_switcher", true);
		finish();
	}
	
}

/*
 * Shows the screen-saver unlock screen, which chains up to three stages: a slide, a pattern and a
 * password. Each stage's completion callback reads the "lock_pattern_switcher" and
 * "lock_password_switcher" settings and either hides that stage and shows the next one, or calls
 * onFinish on the hosting ScreenSaverActivity. The context must therefore be a
 * ScreenSaverActivity. A TimeModuleSaver clock is added over the layout and rebuilt on every
 * TIME_TICK broadcast while the screen is on. The receiver is registered on attach and
 * unregistered on detach.
 */
package com.fentalix.common.view.mainsetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentalix.common.view.TimeModuleSaver;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.livewallpaper.yxh3.ScreenSaverActivity;
import com.fentalix.livewallpaper.yxh3.ScreenSaverApplication;
import com.fentalix.screensaver.view.unlockmodule.UnLockPatternLayout;
import com.fentalix.screensaver.view.unlockmodule.UnlockIphoneLayout;
import com.fentalix.screensaver.view.unlockmodule.UnlockPasswordLayout;
import com.fentalix.settings.Settings;

public class MainUnlockLayout extends RelativeLayout {
	private RelativeLayout mRlMain;
	private UnlockIphoneLayout mUnlockIphoneLayout;
	private UnLockPatternLayout mUnLockPatternLayout;
	private UnlockPasswordLayout mUnlockPasswordLayout;

	public MainUnlockLayout(Context context) {
		super(context);
		mRlMain = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.activity_screensaver, this, true);

		mUnlockIphoneLayout = (UnlockIphoneLayout) mRlMain
				.findViewById(R.id.screen_saver_layout_lock_iphone);
		mUnlockIphoneLayout
				.setOnCompleteIphoneListener(new UnlockIphoneLayout.OnCompleteIphoneListener() {

					@Override
					public void onComplete() {
						onFinishIphone();
					}
				});

		mUnLockPatternLayout = (UnLockPatternLayout) mRlMain
				.findViewById(R.id.screen_saver_layout_lock_pattern);

		mUnLockPatternLayout
				.setOnDecipheringListener(new UnLockPatternLayout.OnDecipheringListener() {

					@Override
					public void onDeciphering() {
						onFinishPattern();
					}
				});

		mUnlockPasswordLayout = (UnlockPasswordLayout) mRlMain
				.findViewById(R.id.screen_saver_layout_lock_password);

		// Password is the last stage, so completing it always finishes the activity.
		mUnlockPasswordLayout
				.setOnCompletePasswordListener(new UnlockPasswordLayout.OnCompletePasswordListener() {

					@Override
					public void onComplete() {
						((ScreenSaverActivity) getContext()).onFinish();
					}
				});
		// The clock fills the parent and is bottom-aligned to the view with id 1.
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
		mTimeModuleSaver = new TimeModuleSaver(getContext());
		mRlMain.addView(mTimeModuleSaver, lp);
	}

	/**
	 * Pattern takes priority over password. With both enabled, the slide leads to the pattern, and
	 * onFinishPattern then shows the password.
	 */
	private void onFinishIphone() {
		if (Settings.getInstance(getContext()).getBooleanSettingValue(
				"lock_pattern_switcher")) {
			mUnlockIphoneLayout.setVisibility(View.GONE);
			mUnLockPatternLayout.show();
		} else if (Settings.getInstance(getContext()).getBooleanSettingValue(
				"lock_password_switcher")) {
			mUnlockIphoneLayout.setVisibility(View.GONE);
			mUnlockPasswordLayout.show();
		} else {
			((ScreenSaverActivity) getContext()).onFinish();
		}
	}

	/**
	 * Only the password stage can follow the pattern.
	 */
	private void onFinishPattern() {
		if (Settings.getInstance(getContext()).getBooleanSettingValue(
				"lock_password_switcher")) {
			mUnLockPatternLayout.setVisibility(View.GONE);
			mUnlockPasswordLayout.show();
		} else {
			((ScreenSaverActivity) getContext()).onFinish();
		}
	}
	
	/**
	 * The system sends this action once a minute, and it reaches only receivers registered at
	 * runtime.
	 */
	private final String ACT_TIME_TICK = "android.intent.action.TIME_TICK";
	private TimeModuleSaver mTimeModuleSaver;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter intentFilter = new IntentFilter(ACT_TIME_TICK);
		// Registering on attach and unregistering on detach keeps the pair balanced; unregistering
		// a receiver that was never registered would throw.
		getContext().registerReceiver(mTimeUpdate, intentFilter);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(mTimeUpdate);
	}
	
	private BroadcastReceiver mTimeUpdate = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Ticks are ignored while the static screen-on flag is false.
			if(ScreenSaverApplication.mIsScreenOn){
				if (intent.getAction().equals(ACT_TIME_TICK)) {
					invalidateTime();
				}
			}
		}
	};
	
	/**
	 * Replaces the clock with a new instance instead of updating it, and reuses the old layout
	 * params so its position stays the same. Without a previous clock, the new one is added with
	 * default params.
	 */
	public void invalidateTime() {
		if (mTimeModuleSaver != null) {
			LayoutParams lp = (LayoutParams) mTimeModuleSaver.getLayoutParams();
			mRlMain.removeView(mTimeModuleSaver);
			mTimeModuleSaver = new TimeModuleSaver(getContext());
			mRlMain.addView(mTimeModuleSaver, lp);
		} else {
			mTimeModuleSaver = new TimeModuleSaver(getContext());
			mRlMain.addView(mTimeModuleSaver);
		}

	}
}

package com.fentalix.screensaver.view.unlockmodule;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.fentalix.common.manager.SoundManager;
import com.fentalix.common.view.LockPatternModuleSaver;
import com.fentalix.screensaver.tool.R;
import com.fentalix.settings.Settings;

public class UnLockPatternLayout extends LinearLayout{

	private boolean mVibrateIsLive;//是否启动震动
	private boolean mSoundIsLive;//是否启动声音
	
	private OnDecipheringListener mOnDecipheringListener;
	
	private Vibrator mVibrator = null;
	private LockPatternModuleSaver mLockPatternModuleSaver;
	
	public void setOnDecipheringListener(
			OnDecipheringListener mOnDecipheringListener) {
		this.mOnDecipheringListener = mOnDecipheringListener;
	}
	
	
	public UnLockPatternLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		
		getSettingsFromPref();
		
		mVibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		mLockPatternModuleSaver = new LockPatternModuleSaver(context);
		this.addView(mLockPatternModuleSaver);
		
		mLockPatternModuleSaver.setOnPatternListener(mOnPatternListener);
	}
	
	private LockPatternModuleSaver.OnPatternListener mOnPatternListener = new LockPatternModuleSaver.OnPatternListener() {
			
		@Override
		public void onPatternStart() {
				
		}
			
		@Override
		public void onPatternDetected(String str) {
			String password = Settings.getInstance(getContext()).getStringSettingValue("lock_pattern");
			if(str.equals(password)){
				if(mOnDecipheringListener!=null){
					if(mVibrateIsLive){
						mVibrator.vibrate(200);
					}
					if(mSoundIsLive){
						SoundManager.playSound(getContext(), "unlock.mp3");
					}
					mOnDecipheringListener.onDeciphering();
				}
			}else{
				mLockPatternModuleSaver.setDisplayMode(LockPatternModuleSaver.DisplayMode.Wrong);
			}
		}
			
		@Override
		public void onPatternCleared() {
				
		}

		@Override
		public void onPatternCellAdded(String str) {
		}
	};
	
	public void show() {
		setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim(getContext(), "lock_pattern_anim"));
		startAnimation(animation);
	}
	
	private void getSettingsFromPref() {
		if(getContext()!=null){
			mVibrateIsLive = Settings.getInstance(getContext()).getBooleanSettingValue("shake_switcher");
			mSoundIsLive = Settings.getInstance(getContext()).getBooleanSettingValue("sound_switcher");
		}
	}
	
	
	public static interface OnDecipheringListener{
		public void onDeciphering();
	}
	
}

/*
 * Tracks whether the screen is on and, when it turns off, shows the screen saver. It does this
 * only if the "screen_switcher" setting is on and no phone call is active. onCreate registers a
 * runtime receiver for screen on/off and then broadcasts "action_application_launch". The receiver
 * keeps the static flag in step with each event and calls isCalling, which fetches
 * TelephonyManager lazily. onTerminate unregisters the receiver.
 */
package com.fentalix.livewallpaper.yxh3;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.fentalix.screensaver.tool.ActivitySwitcher;
import com.fentalix.screensaver.tool.MyLog;
import com.fentalix.settings.Settings;

public class ScreenSaverApplication extends Application {
	
	/** 记录当前的屏幕状态 */
	public static boolean mIsScreenOn = true;

	/** 安全屏保锁屏时动态监听 */
	BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) { 
				MyLog.i(this, "onReceive()   " + this);
				mIsScreenOn = false;
				// A ringing or ongoing call suppresses the saver, so it never covers an
				// incoming-call screen.
				if (Settings.getInstance(context).getBooleanSettingValue("screen_switcher")
						&& !isCalling()) {
					ActivitySwitcher.showSaver(ScreenSaverApplication.this);
				}
			}
			if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				MyLog.i(this, "onReceive()   " + this);
				mIsScreenOn = true;
			}
		}
	};

	/** 当前电话状态 */
	private TelephonyManager mTelephonyManager;
	
	@Override
	public void onCreate() {
		super.onCreate();
		MyLog.i(this, "onCreate()" + this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// Screen on/off broadcasts are delivered only to receivers registered at runtime, so this
		// cannot move to the manifest.
		registerReceiver(mReceiver, filter);
		
		Intent intent = new Intent("action_application_launch");
		sendBroadcast(intent);
	}

	private boolean isCalling() {
		
		if (mTelephonyManager == null) {
			mTelephonyManager = (TelephonyManager) 
					getSystemService(Context.TELEPHONY_SERVICE);
		}
		int state = mTelephonyManager.getCallState();
		
		// Both ringing and off-hook count as calling; only the idle state allows the saver.
		return state != TelephonyManager.CALL_STATE_IDLE;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		unregisterReceiver(mReceiver);
	}
}

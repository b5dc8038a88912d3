/*
 * Handles three broadcasts. On "action_application_start" it kills the system screen manager if
 * the saver status is true, and on "action_application_stop" it reactivates it if the status is
 * false. On a headset plug it starts ScreenSaverActivity with tag 0 when the "is_earphone"
 * preference in "user_pref" is set.
 */
package com.fentalix.livewallpaper.yxh3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fentalix.common.manager.SystemScreenManager;
import com.fentalix.common.tool.ScreenSaverStatusManager;

public class ScreenSaverReceiver extends BroadcastReceiver {

	/** 插入耳机时是否启动屏保 */
	private boolean mIsEarPhone = false;
	
	/**
	 * (Non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 当接收到屏保程序打开或关闭广播后动态关闭或启用系统屏保
		if (intent.getAction().equals("action_application_start")) {
			if (ScreenSaverStatusManager.getScreenSaverStatus(context)) {
			    SystemScreenManager.getInstance(context.getApplicationContext()).kill();
			}
		}
		
		if (intent.getAction().equals("action_application_stop")) {
			if (!ScreenSaverStatusManager.getScreenSaverStatus(context)) {
				SystemScreenManager.getInstance(context.getApplicationContext()).activate();
			}
		}
		
		SharedPreferences preferences = 
			context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		// Re-read on every broadcast, so the field only ever holds the latest stored preference,
		// defaulting to false.
		mIsEarPhone = preferences.getBoolean("is_earphone", false);
		
		// 当插入耳机时，立即启动屏保程序
		if (mIsEarPhone && intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
			int state = intent.getIntExtra("state", 0);
			// The headset "state" extra is 0 when unplugged, so only a plug-in (nonzero) launches
			// the saver.
			if (state != 0) {
				Intent i = new Intent();
				// NEW_TASK is required because a receiver's context is not an Activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setClass(context, ScreenSaverActivity.class);
				i.putExtra("screen.saver.tag", 0);
				context.startActivity(i);
			}
		}
	}

}

package com.fentalix.livewallpaper.yxh3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 屏保服务: 运行期间屏保开启, 进程常驻.
 * 启动和停止时通知 ScreenSaverReceiver 关闭或恢复系统锁屏
 */
public class ScreenSaverService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		sendBroadcast(new Intent("action_application_start"));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sendBroadcast(new Intent("action_application_stop"));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

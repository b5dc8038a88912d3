/*
 * Starts and stops ScreenSaverService and shows a short toast after each request. It reports
 * whether that service is running by searching the system's list of running services for its class
 * name.
 */
package com.fentalix.common.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.livewallpaper.yxh3.ScreenSaverService;

import java.util.List;

public class ScreenSaverStatusManager {

	public static void startScreenSaver(Context context) {
		Intent intent = new Intent(context, ScreenSaverService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(intent);
		// The toast is shown right after the request is made and does not wait for the service to
		// start.
		Toast.makeText(context, R.string.use_screensaver_success_note, Toast.LENGTH_SHORT).show();
	}

	public static void stopScreenSaver(Context context) {
		Intent intent = new Intent(context, ScreenSaverService.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.stopService(intent);
		Toast.makeText(context, R.string.close_screensaver_success_note, Toast.LENGTH_SHORT).show();
	}

	public static boolean getScreenSaverStatus(Context context) {
		// The status comes only from the running-services list, not from any stored flag.
		return isServiceRunning(context, ScreenSaverService.class.getName());
	}

	private static boolean isServiceRunning(Context context, String className) {
		ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 500 running services are returned, so a service beyond that many would be
		// reported as not running.
		List<ActivityManager.RunningServiceInfo> list = mgr.getRunningServices(500);
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// Matching is by exact fully qualified class name, so a service from another
				// package with that name would also match.
				if (list.get(i).service.getClassName().equals(className)) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}
}

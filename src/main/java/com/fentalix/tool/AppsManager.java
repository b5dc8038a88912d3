package com.fentalix.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class AppsManager {

	/** 启动已安装的应用 */
	public static void startApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			try { // 没有启动入口时，启动该应用第一个导出的 Activity
				for (ActivityInfo info : context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
					if (info.exported) {
						intent = new Intent().setClassName(packageName, info.name);
						break;
					}
				}
			} catch (Exception e) { // 未安装，或没有 Activity
			}
		}
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}

package com.fentalix.tool;

import android.content.Context;
import android.content.Intent;

public class AppsManager {

	/** 启动已安装的应用 */
	public static void startApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}

package com.fentalix.screensaver.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 桌面(Home)工具
 */
public class LauncherUtils {

	private static Intent getHomeIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		return intent;
	}

	/** 全部桌面 */
	public static List<ResolveInfo> getAllLaunchers(Context context) {
		return context.getPackageManager().queryIntentActivities(getHomeIntent(), 0);
	}

	/** 默认桌面, 未设置默认时为系统的选择界面(包名 "android") */
	public static ResolveInfo getCurLauncher(Context context) {
		return context.getPackageManager().resolveActivity(getHomeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
	}

	/** 打开桌面, 未设置默认时由用户选择 */
	public static void startCurHome(Context context) {
		Intent intent = getHomeIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

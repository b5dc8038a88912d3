package com.fentalix.screensaver.tool;

import android.content.Context;
import android.content.Intent;

import com.fentalix.livewallpaper.yxh3.ScreenSaverActivity;

public class ActivitySwitcher {

	public static void showMain(final Context context) {
	}
	
	public static void showBrowser(Context context) {
	}

	public static void showSaver(Context context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, ScreenSaverActivity.class);
		intent.putExtra("screen.saver.tag", 0);
		context.startActivity(intent);
	}
	
	public static void showSaverPre(Context context) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, ScreenSaverActivity.class);
		intent.putExtra("screen.saver.tag", 1);
		context.startActivity(intent);
	}
	
	public static void showSettings(Context context) {
	}
}

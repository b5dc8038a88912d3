package com.fentalix.screensaver.tool;

import android.util.Log;

public class MyLog {
	public static final String TAG = "screen saver";
	
	public static void d(Object obj, String msg) {
		Log.d(TAG, (obj.getClass().getSimpleName() + "--" + msg));
	}
	
	public static void i(Object obj, String msg) {
		Log.i(TAG, (obj.getClass().getSimpleName() + "--" + msg));
	}
	
	public static void e(Object obj, String msg) {
		Log.e(TAG, (obj.getClass().getSimpleName() + "--" + msg));
	}
}

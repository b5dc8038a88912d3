package com.fentalix.screensaver.tool;

public class Cache {

	public static String mResourePath;
	public static int mScreenWidth = 480;
	public static int mScreenHeight = 854;
	public static final int PROJECT_STATUS_PUBLISH = 0;
	public static final int PROJECT_STATUS_MAKE = 1;
	public static int mProjectStatus = PROJECT_STATUS_MAKE; // 0为成品1为工程
}

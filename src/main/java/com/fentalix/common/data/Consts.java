package com.fentalix.common.data;

public class Consts {
	/** 设计时所用屏幕的宽高 */
	public static final int TEST_PHONE_WIDTH = 480;
	public static final int TEST_PHONE_HEIGHT = 854;
}

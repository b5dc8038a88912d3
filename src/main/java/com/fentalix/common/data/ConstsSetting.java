package com.fentalix.common.data;

public class ConstsSetting {
	/** 每个宠物动画的帧数, 帧为从 R.drawable.gif1_f01 起连续的图片 */
	public static int[] mPicCounts = { 23 };
}

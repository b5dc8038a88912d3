package com.fentalix.common.entity;

/**
 * 签名中已放好位置的一个字
 */
public class Signs {
	private String mText;
	private int mRealwidth;
	private int mRealheight;

	public Signs(String text, int realwidth, int realheight) {
		mText = text;
		mRealwidth = realwidth;
		mRealheight = realheight;
	}

	public String getText() {
		return mText;
	}

	public int getRealwidth() {
		return mRealwidth;
	}

	public int getRealheight() {
		return mRealheight;
	}
}

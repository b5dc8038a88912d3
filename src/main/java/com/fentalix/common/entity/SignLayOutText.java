package com.fentalix.common.entity;

import com.fentalix.common.engine.SignControl;

/**
 * 签名第 index 个字的位置: 从 SignControl.mX/mY 起每行 SignControl.wordCount 个字,
 * 整段签名不超出屏幕
 */
public class SignLayOutText {
	/** 字宽 */
	public static final int WORD_WIDTH = 22;
	/** 行高 */
	public static final int LINE_HEIGHT = 30;

	private String mText;
	private int mX;
	private int mY;

	public SignLayOutText(int index, int screenWidth, int screenHeight) {
		int lines = (SignControl.loveText.length() + SignControl.wordCount - 1) / SignControl.wordCount;
		int left = Math.max(0, Math.min(SignControl.mX, screenWidth - SignControl.wordCount * WORD_WIDTH));
		int top = Math.max(LINE_HEIGHT, Math.min(SignControl.mY, screenHeight - (lines - 1) * LINE_HEIGHT));
		mText = String.valueOf(SignControl.loveText.charAt(index));
		mX = left + index % SignControl.wordCount * WORD_WIDTH;
		mY = top + index / SignControl.wordCount * LINE_HEIGHT;
	}

	public String getText() {
		return mText;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}
}

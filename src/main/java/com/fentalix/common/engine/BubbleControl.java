package com.fentalix.common.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;
import com.fentalix.tool.Utils;

import java.util.Random;

/**
 * 飘雪: 雪花从屏幕上方飘落, 落出屏幕后回到上方
 */
public class BubbleControl {
	private static final int BUBBLE_COUNT = 30;
	private static final int[] SNOWS = { R.drawable.snow_a, R.drawable.snow_b, R.drawable.snow_c,
			R.drawable.snow_m, R.drawable.snow_s };

	private Context mContext;
	private Random mRandom = new Random();
	private Bitmap[] mSnows = new Bitmap[SNOWS.length];
	private int[][] mBubbles = new int[BUBBLE_COUNT][]; // 每片雪花: x, y, 下落速度, 图片
	private int mScreenWidth;
	private int mScreenHeight;
	private boolean mIsLive;

	public BubbleControl(Context context) {
		mContext = context;
		mScreenWidth = Utils.getScreenWidth(context);
		mScreenHeight = Utils.getScreenHeight(context);
		for (int i = 0; i < SNOWS.length; i++) {
			mSnows[i] = BitmapFactory.decodeResource(context.getResources(), SNOWS[i]);
		}
		initBubbles();
		updateConfig();
	}

	public void updateConfig() {
		mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("snow_show_switcher");
	}

	public void initBubbles() {
		for (int i = 0; i < BUBBLE_COUNT; i++) {
			mBubbles[i] = new int[] { mRandom.nextInt(mScreenWidth), mRandom.nextInt(mScreenHeight),
					1 + mRandom.nextInt(4), mRandom.nextInt(SNOWS.length) };
		}
	}

	public void drawBubbles(Canvas canvas, Paint paint) {
		if (!mIsLive) {
			return;
		}
		for (int[] bubble : mBubbles) {
			bubble[1] += bubble[2];
			bubble[0] += mRandom.nextInt(3) - 1;
			if (bubble[1] > mScreenHeight) {
				bubble[0] = mRandom.nextInt(mScreenWidth);
				bubble[1] = 0;
			}
			canvas.drawBitmap(mSnows[bubble[3]], bubble[0], bubble[1], paint);
		}
	}
}

package com.fentalix.common.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.fentalix.settings.Settings;

import java.util.LinkedList;

/**
 * 手指滑动光迹: 记录手指最近经过的点, 连成渐隐的线
 */
public class FingerSlipControl {
	private static final int MAX_POINTS = 20;

	private Context mContext;
	private LinkedList<float[]> mPoints = new LinkedList<float[]>();
	private Paint mTrail = new Paint();
	private boolean mIsLive;

	public FingerSlipControl(Context context) {
		mContext = context;
		mTrail.setAntiAlias(true);
		mTrail.setColor(Color.WHITE);
		mTrail.setStrokeCap(Paint.Cap.ROUND);
		updateConfig();
	}

	public void updateConfig() {
		mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("effect_show_switcher");
	}

	public void onTouchEvent(MotionEvent event) {
		if (!mIsLive) {
			return;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mPoints.clear();
		}
		mPoints.add(new float[] { event.getX(), event.getY() });
		if (mPoints.size() > MAX_POINTS) {
			mPoints.removeFirst();
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		if (!mIsLive || mPoints.isEmpty()) {
			return;
		}
		for (int i = 1; i < mPoints.size(); i++) {
			mTrail.setAlpha(255 * i / mPoints.size());
			mTrail.setStrokeWidth(12f * i / mPoints.size());
			canvas.drawLine(mPoints.get(i - 1)[0], mPoints.get(i - 1)[1], mPoints.get(i)[0], mPoints.get(i)[1], mTrail);
		}
		// 光迹逐帧缩短
		mPoints.removeFirst();
	}
}

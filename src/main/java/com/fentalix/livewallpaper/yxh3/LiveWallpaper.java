package com.fentalix.livewallpaper.yxh3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.fentalix.common.engine.BackgroundControl;
import com.fentalix.common.engine.BubbleControl;
import com.fentalix.common.engine.FingerSlipControl;
import com.fentalix.common.engine.RotatePictureControl;
import com.fentalix.common.engine.SignControl;
import com.fentalix.common.engine.SlipSoundControl;
import com.fentalix.common.engine.TimerControl;
import com.fentalix.settings.Settings;

/**
 * 动态壁纸: 选中的图片和 Background 相同的特效
 */
public class LiveWallpaper extends WallpaperService {
	/** 壁纸轮换的间隔(分钟) */
	public static int mlimit = 1;

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	public class LiveWallpaperEngine extends Engine {
		private final Handler mHandler = new Handler();
		private final Runnable mDrawRun = new Runnable() {
			@Override
			public void run() {
				drawFrame();
			}
		};

		/** 壁纸图片选择或设置改变后重新读取 */
		private BroadcastReceiver mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updateConfigs();
			}
		};

		private Paint mPaint = new Paint();
		private boolean mVisible;
		private BackgroundControl mBackgroundControl;
		private SignControl mSignControl;
		private BubbleControl mBubbleCtrl;
		private RotatePictureControl mRotatePictureControl;
		private TimerControl mTimerControl;
		private FingerSlipControl mFingerSlipControl;
		private SlipSoundControl mSlipSoundControl;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			mPaint.setAntiAlias(true);
			mBackgroundControl = new BackgroundControl(LiveWallpaper.this);
			mSignControl = new SignControl(LiveWallpaper.this);
			mBubbleCtrl = new BubbleControl(LiveWallpaper.this);
			mRotatePictureControl = new RotatePictureControl(LiveWallpaper.this);
			mTimerControl = new TimerControl(LiveWallpaper.this);
			mFingerSlipControl = new FingerSlipControl(LiveWallpaper.this);
			mSlipSoundControl = new SlipSoundControl(LiveWallpaper.this);
			IntentFilter filter = new IntentFilter("livewallpaper");
			filter.addAction(Settings.ACTION_SETTINGS_REFRESH);
			registerReceiver(mReceiver, filter);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mDrawRun);
			unregisterReceiver(mReceiver);
		}

		public void updateConfigs() {
			mBackgroundControl.updateConfig();
			mSignControl.updateConfig();
			mBubbleCtrl.updateConfig();
			mRotatePictureControl.updateConfig();
			mTimerControl.updateConfig();
			mFingerSlipControl.updateConfig();
			mSlipSoundControl.updateConfig();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawRun);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mVisible = false;
			mHandler.removeCallbacks(mDrawRun);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			mBackgroundControl.updateTargetXAccordingToXOffset(xOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			mTimerControl.onTouchEvent(event);
			mRotatePictureControl.onTouchEvent(event);
			mSignControl.onTouchEvent(event);
			mFingerSlipControl.onTouchEvent(event);
			mSlipSoundControl.onTouchEvent(event);
		}

		/** 画一帧, 可见时每 40 毫秒一帧 */
		private void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			mHandler.removeCallbacks(mDrawRun);
			if (mVisible) {
				mHandler.postDelayed(mDrawRun, 40);
			}
		}

		public void draw(Canvas canvas) {
			canvas.drawColor(Color.BLACK);
			mBackgroundControl.draw(canvas, mPaint);
			mSignControl.draw(canvas);
			mBubbleCtrl.drawBubbles(canvas, mPaint);
			mRotatePictureControl.draw(canvas, mPaint);
			mTimerControl.draw(canvas);
			mFingerSlipControl.draw(canvas, mPaint);
		}
	}
}

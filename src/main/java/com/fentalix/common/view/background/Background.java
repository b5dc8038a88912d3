/*
 * Draws a background bitmap over black and then has five of the six control objects paint on top
 * in a fixed order. It redraws itself about every 40 ms while the screen is on. onDraw posts
 * mDrawRun, which calls postInvalidate and so leads back to onDraw, making a loop that runs on
 * mHandler. A receiver registered while the view is attached restarts that loop on screen-on and
 * cancels the pending redraw on screen-off. Touch events and updateConfigs are passed on to the
 * controls; mBubbleCtrl is only drawn and configured, never given touch events.
 */
package com.fentalix.common.view.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.common.engine.BubbleControl;
import com.fentalix.common.engine.FingerSlipControl;
import com.fentalix.common.engine.RotatePictureControl;
import com.fentalix.common.engine.SignControl;
import com.fentalix.common.engine.SlipSoundControl;
import com.fentalix.common.engine.TimerControl;
import com.fentalix.common.manager.PowerScreenManager;
import com.fentalix.livewallpaper.yxh3.R;

public class Background extends View
{
	private String TAG = "Test";
	
	/**
	 * 判断屏幕亮屏，熄屏，重新计时
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Posted by onDraw with a 40 ms delay; its postInvalidate queues the next onDraw, so each
	 * frame schedules the one after it.
	 */
	private final Runnable mDrawRun = new Runnable()
	{
		
		@Override
		public void run()
		{
			postInvalidate();
		}
	};
	
	/**
	 * Registered with mHandler, so onReceive runs on that handler's thread. Screen-on calls
	 * invalidate to start the loop again, and screen-off removes the queued mDrawRun so no further
	 * frame is scheduled.
	 */
	private BroadcastReceiver	mIntentReceiver	= new BroadcastReceiver()
    {
		@Override
	    public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if(action.equals(Intent.ACTION_SCREEN_ON) )
			{
				invalidate();				
			}
			if(action.equals(Intent.ACTION_SCREEN_OFF))
			{
				mHandler.removeCallbacks(mDrawRun);
			}
		}
	};
	
	private Context				mContext;	

	private Paint				mPaint;
	private Bitmap	 			mBackground;

	private FingerSlipControl	mFingerSlipControl;						// 手指滑动中心
	private SlipSoundControl	mSlipSoundControl;						// 手指滑动发生声音
	private BubbleControl		mBubbleCtrl;							// 气泡控制中心
	private RotatePictureControl mRotatePictureControl;					// 旋转图片中心
	private TimerControl		 mTimerControl;							// 倒数引擎
	private SignControl 		 mSignControl; 							// 中央抽象logo的旋转等控制引擎
	
	public Background(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		init();
	}
	
	/**
	 * 初始化背景变量
	 */
	public void init()
	{		
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStyle(Paint.Style.FILL);
		
		// Loaded once here and scaled to the view's size in every onDraw.
		mBackground = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.background)).getBitmap();
		
		mSignControl = new SignControl(mContext);
		mBubbleCtrl = new BubbleControl(mContext);		
		mFingerSlipControl = new FingerSlipControl(mContext);
		mSlipSoundControl = new SlipSoundControl(mContext);
		// Runs right after mBubbleCtrl is built and before any onDraw can call drawBubbles.
		mBubbleCtrl.initBubbles();
		mRotatePictureControl = new RotatePictureControl(mContext);
		mTimerControl = new TimerControl(mContext);
	}

	/**
	 * 绘制背景
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
	    super.onDraw(canvas);
	    if(canvas != null)
	    {
	    	// The black fill comes first, then the bitmap is stretched from its full source rect
	    	// onto the whole view; a 480x800 bitmap in a 720x1280 view is scaled 1.5 times each
	    	// way. The controls draw in call order, so mFingerSlipControl paints last and ends up
	    	// on top.
	    	canvas.drawColor(Color.BLACK);
	    	canvas.drawBitmap(mBackground, new Rect(0, 0, mBackground.getWidth(), mBackground.getHeight()), new Rect(0, 0, getWidth(), getHeight()), mPaint);
	    	mSignControl.draw(canvas);
	    	mBubbleCtrl.drawBubbles(canvas, mPaint);
			mRotatePictureControl.draw(canvas, mPaint);
			mTimerControl.draw(canvas);
			mFingerSlipControl.draw(canvas, mPaint);
			
			
	    }
	    // Removing before posting keeps at most one mDrawRun queued, even when several
	    // invalidations trigger onDraw, so frames stay about 40 ms apart instead of piling up.
	    mHandler.removeCallbacks(mDrawRun);
		mHandler.postDelayed(mDrawRun, 40);
		Log.i(TAG, "onDraw");
	    // If PowerScreenManager reports the screen as off, the run just posted is cancelled, and
	    // the loop stays stopped until the receiver's screen-on invalidate.
	    if(!PowerScreenManager.getInstance(getContext()).getScreenStatus())
	    {
	    	mHandler.removeCallbacks(mDrawRun);
	    }
	}


	
	/**
	 * 所有触摸事件传入此方法做处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every event goes to these five controls in this order. Returning true claims the whole
		// gesture, so the later move and up events keep arriving here.
		mTimerControl.onTouchEvent(event);
		mRotatePictureControl.onTouchEvent(event);
		mSignControl.onTouchEvent(event);
		mFingerSlipControl.onTouchEvent(event);
		mSlipSoundControl.onTouchEvent(event);
		return true;
	}
	
	/**
	 * Has each control re-read its settings through updateConfig; init has built all six controls
	 * by the time the constructor returns.
	 */
	public void updateConfigs()
	{
		mTimerControl.updateConfig();
		mRotatePictureControl.updateConfig();
		mBubbleCtrl.updateConfig();
		mSignControl.updateConfig();
		mFingerSlipControl.updateConfig();
		mSlipSoundControl.updateConfig();
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
	    filter.addAction(Intent.ACTION_SCREEN_ON);
	    filter.addAction(Intent.ACTION_SCREEN_OFF);
	    // Pairs with the unregister in onDetachedFromWindow. Each attach needs a matching detach,
	    // because unregisterReceiver throws for a receiver that is not registered.
	    getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	    getContext().unregisterReceiver(mIntentReceiver);
	}
}

/*
 * Screen saver version of the animated background: it stretches the background bitmap over the
 * view and lets four controls paint over it. It redraws about every 40 ms while the screen is on.
 * It uses the same loop as Background: onDraw posts mDrawRun, which invalidates back into onDraw,
 * and a screen on/off receiver registered while attached restarts or cancels that loop. Unlike
 * Background it has no TimerControl, does not fill with black before the bitmap and never calls
 * initBubbles.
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
import com.fentalix.common.manager.PowerScreenManager;
import com.fentalix.livewallpaper.yxh3.R;

/**
 * 屏幕保护画面
 */
public class ScreenSaverBackground extends View
{
	private String TAG = "Test";
	
	/**
	 * 判断屏幕亮屏，熄屏，重新计时
	 */
	private final Handler mHandler = new Handler();
	/**
	 * Posted from onDraw after 40 ms; its postInvalidate brings about the next onDraw and so keeps
	 * the animation going.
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
	 * Runs on mHandler's thread. Screen-on invalidates to start drawing again, and screen-off
	 * drops the queued mDrawRun so the loop stops.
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

	private FingerSlipControl	mFingerSlipControl;
	private SlipSoundControl	mSlipSoundControl;
	private BubbleControl 		mBubbleControl;
	private SignControl 		mSignControl;
	private RotatePictureControl mRotatePictureControl;
	
	public ScreenSaverBackground(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		
		// Only the colour is set here, so anti-aliasing, stroke and style keep their Paint
		// defaults.
		mPaint = new Paint();
		mPaint.setColor(Color.WHITE);
				
		mFingerSlipControl = new FingerSlipControl(mContext);
		mSlipSoundControl = new SlipSoundControl(mContext);
		mBubbleControl = new BubbleControl(mContext);
		mRotatePictureControl = new RotatePictureControl(mContext);
		mSignControl = new SignControl(mContext);
		
		// Decoded once; onDraw only scales it.
		mBackground = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.background)).getBitmap();
		
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
	    super.onDraw(canvas);
	    if(canvas != null)
	    {
	    	// The source is the whole bitmap and the destination is the whole view, so the image
	    	// is stretched to fit whatever the view's aspect ratio.
	    	canvas.drawBitmap(mBackground, new Rect(0, 0, mBackground.getWidth(), mBackground.getHeight()), new Rect(0, 0, getWidth(), getHeight()), mPaint);
	    	mSignControl.draw(canvas);
	    	mBubbleControl.drawBubbles(canvas, mPaint);
			mRotatePictureControl.draw(canvas, mPaint);			
			mFingerSlipControl.draw(canvas, mPaint);
			
			
	    }
	    // Clearing before posting leaves at most one pending frame no matter how many
	    // invalidations reach onDraw.
	    mHandler.removeCallbacks(mDrawRun);
		mHandler.postDelayed(mDrawRun, 40);
		Log.i(TAG, "onDraw");
	    // When the screen is reported off, the frame just posted is withdrawn until a screen-on
	    // broadcast invalidates again.
	    if(!PowerScreenManager.getInstance(getContext()).getScreenStatus())
	    {
	    	mHandler.removeCallbacks(mDrawRun);
	    }
	}


	
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Four controls get each event; mBubbleControl is only drawn. Returning true keeps the
		// rest of the gesture coming to this view.
		mRotatePictureControl.onTouchEvent(event);
		mSignControl.onTouchEvent(event);
		mFingerSlipControl.onTouchEvent(event);
		mSlipSoundControl.onTouchEvent(event);
		return true;
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
	    filter.addAction(Intent.ACTION_SCREEN_ON);
	    filter.addAction(Intent.ACTION_SCREEN_OFF);
	    // Must be balanced by the unregister in onDetachedFromWindow for every attach.
	    getContext().registerReceiver(mIntentReceiver, filter, null, mHandler);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
	    getContext().unregisterReceiver(mIntentReceiver);
	}
}

package com.fentalix.screensaver.view.unlockmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.common.manager.SoundManager;
import com.fentalix.common.tool.Utils;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;

public class UnlockIphoneLayout extends RelativeLayout {
	private boolean mVibrateIsLive;//是否启动震动
	private boolean mSoundIsLive;//是否启动声音
	private boolean mSliderVibrateIsLive;//是否启动滑块震动
	private int mAction = 0; //0 unlock 1move
	private int mMovex;
	private float mMovexFirst;
	private boolean mUnlock = false;
	private boolean mCanMove = false;
	private Vibrator mVibrator = null;
	private boolean mMoveIsFirst = true;
	private OnCompleteIphoneListener mCompleteIphoneListener;
	private double mScaleBottomTrack;
	private double mScaleBottomSlider;
	private int mBottomFixed;
	private int mLeftFixed;
	private Bitmap mBmpTrack = null;
	private Bitmap mBmpSlider = null;
	private Bitmap mResizeBmpTrack = null;
	private Bitmap mResizeBmpSlider = null;
	private int mBmpWidth;
	private int mBmpHeight;
	private View mUnlockModuleLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_module_unlock_iphone, null);
	private ImageView mTrackBg;
	private ImageView mSlider;
	public UnlockIphoneLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		getSettingsFromPref();
		mVibrator = (Vibrator) this.getContext().getSystemService(Context.VIBRATOR_SERVICE);
		mTrackBg = (ImageView) mUnlockModuleLayout.findViewById(R.id.imtrack);
		mSlider = (ImageView) mUnlockModuleLayout.findViewById(R.id.imslider);
		mBmpTrack = BitmapFactory.decodeResource(getResources(), R.drawable.launch_image_unlockscreen_track);
		mBmpSlider = BitmapFactory.decodeResource(getResources(), R.drawable.launch_image_unlockscreen_slider);

		mScaleBottomTrack = Utils.getScreenWidth(getContext())*0.01 / (mBmpTrack.getWidth()*0.01);

		mBmpWidth = mBmpTrack.getWidth();
		mBmpHeight = mBmpTrack.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale((float)mScaleBottomTrack, (float)mScaleBottomTrack);
		mResizeBmpTrack = Bitmap.createBitmap(mBmpTrack,0, 0, mBmpWidth,mBmpHeight, matrix, true);
		mTrackBg.setImageBitmap(mResizeBmpTrack);
		mTrackBg.setAlpha(50);
		
		mScaleBottomSlider = mScaleBottomTrack/1.85;
		
		mBmpWidth = mBmpSlider.getWidth();
		mBmpHeight = mBmpSlider.getHeight();
		Matrix matrix2 = new Matrix();
		matrix2.postScale((float)mScaleBottomSlider, (float)mScaleBottomSlider);
		mResizeBmpSlider = Bitmap.createBitmap(mBmpSlider,0, 0, mBmpWidth,mBmpHeight, matrix2, true);
		mSlider.setImageBitmap(mResizeBmpSlider);
		mLeftFixed = (int)(21*mScaleBottomTrack);
		mBottomFixed = (int)((mResizeBmpTrack.getHeight()-mResizeBmpSlider.getHeight())*1.0/2.0-1.0*mScaleBottomTrack);
		mSlider.setPadding(mLeftFixed, 0, 0, mBottomFixed);
		mSlider.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if(action == MotionEvent.ACTION_MOVE){
					if(mCanMove){
						if(mAction == 1 && event.getY()>-Utils.getScreenHeight(getContext())/3 && event.getY()<mResizeBmpSlider.getHeight()){
							if(mMoveIsFirst){
								mMovexFirst = event.getX();
								mMoveIsFirst = false;
							}
							else{
								mMovex += (event.getX() - mMovexFirst);
								mMovexFirst = (int)event.getX();
							}
							if(mMovex >= mResizeBmpTrack.getWidth()-mLeftFixed -mResizeBmpSlider.getWidth() - 10.0*mScaleBottomSlider){
								mMovex = mResizeBmpTrack.getWidth()-mLeftFixed -mResizeBmpSlider.getWidth();
							}
							else if(mMovex <= mLeftFixed){
								mMovex = mLeftFixed;
							}
							mSlider.setPadding(mMovex, 0, 0, mBottomFixed);
						}
						else{
							mAction = 0;
							setSliderInit();
						}
					}
				}
				if (action == MotionEvent.ACTION_DOWN){
					if (event.getX()>mLeftFixed && event.getX() < mLeftFixed + mResizeBmpSlider.getWidth() && event.getY()>0 && event.getY()<mResizeBmpSlider.getHeight()){
						//震动一下哦,告诉用户可以移动滑块
						if (mSliderVibrateIsLive) {
							mVibrator.vibrate(50);
						}
						mAction = 1;
					}
					mCanMove = true;
				}
				if (action == MotionEvent.ACTION_UP){
					if(mAction == 1){
						if(mMovex >= mResizeBmpTrack.getWidth()/2){
							mCompleteIphoneListener.onComplete();
							if(mVibrateIsLive){
								mVibrator.vibrate(200);
							}
							//当解锁完成时候，添加声音
							if(mSoundIsLive){
								SoundManager.playSound(getContext(), "unlock.mp3");
							}
							mUnlock = true;
						}
						else{
							mAction = 0;
							setSliderInit();
						}
						mAction = 0;
					}
					mCanMove = false;
					mMoveIsFirst = true;
				}
				return true;
			}
		});
        addView(mUnlockModuleLayout);
	}

	public UnlockIphoneLayout(Context context) {
		this(context, null);
	}
	
	public void setSliderInit(){
		if(mMovex >= mLeftFixed && mAction == 0 && !mUnlock){
			while(mMovex >= mLeftFixed){
				mMovex -= 20;
				mSlider.setPadding(mMovex, 0, 0, mBottomFixed);
			}
			if(mMovex <= mLeftFixed){
				mMovex = mLeftFixed;
				mSlider.setPadding(mMovex, 0, 0, mBottomFixed);
			}
		}
	}
	
	private void getSettingsFromPref() {
		if(getContext()!=null){
			mVibrateIsLive = Settings.getInstance(getContext()).getBooleanSettingValue("shake_switcher");
			mSoundIsLive = Settings.getInstance(getContext()).getBooleanSettingValue("sound_switcher");
			mSliderVibrateIsLive = Settings.getInstance(getContext()).getBooleanSettingValue("touch_shake_switcher");
		}
	}
	
	public void setOnCompleteIphoneListener(OnCompleteIphoneListener mCompleteIphoneListener) {
		this.mCompleteIphoneListener = mCompleteIphoneListener;
	}
	
	public static interface OnCompleteIphoneListener{
		public void onComplete();
	}

}

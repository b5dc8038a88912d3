/*
 * Plays a series of frame animations as a small picture on a canvas, moves it to a random spot
 * each time an animation ends, and lets the user drag it when touch is enabled. updateConfig reads
 * the switches and the saved position, loads every frame and sizes the rectangles; the constructor
 * runs it so draw has data. Each draw call paints the current frame, then counts calls to step
 * frames and switch animations. onTouchEvent shares mX, mY and the rectangles with draw and saves
 * the position when the finger lifts.
 */
package com.fentalix.common.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.fentalix.common.data.ConstsSetting;
import com.fentalix.screensaver.tool.R;
import com.fentalix.settings.Settings;
import com.fentalix.tool.Utils;

import java.util.Random;

public class RotatePictureControl {
    private Random mRandom;
    /**
     * Row i holds the frames of animation i; rows are sized to the longest animation, so shorter
     * rows end in unused null slots.
     */
    private Bitmap mRotatePictures[][]; // 2D array putting the whole pictures
    private int mX; // rotate picture showing on screen
    private int mY;
    private int mCurPicRate = 0;
    /**
     * Number of draw calls each frame stays on screen.
     */
    private final int mPicRate = 2;
    /**
     * draw switches animation when mCurGifRate reaches this value, so with 200 a switch happens
     * every 201 draw calls.
     */
    private int mGifRate = 200; // changing how many frames trigger gif change
    private int mCurGifRate = 0;
    private int mCurPicIndex = 0; //current index of rotate picture
    private int mCurGifIndex = 0; //current index of gif show
    private Context mContext;
    private int mPicWidth; // changing with ONE gif's increase
    private int mPicHeight;
    private Rect mDstRect;
    private Rect mSrcRect;
    private boolean mIsLive; //show or not
    private boolean mIsLock; //can be operated or not
    private boolean mCanMove = false; //can move with finger or not

    public RotatePictureControl(Context context) {
        mContext = context;
        updateConfig();
    }

    public void updateConfig() {
        getSettingsFromPref();
        getPictures();

        mRandom = new Random();
        // Size comes from the first frame of the first animation; changeCurPictures later takes it
        // from whichever frame is current.
        if (mRotatePictures != null && mRotatePictures.length > 0) {
            mPicWidth = mRotatePictures[0][0].getWidth();
            mPicHeight = mRotatePictures[0][0].getHeight();
        }
        //picture on screen
        mDstRect = new Rect(mX, mY, mX + mPicWidth, mY + mPicHeight);
        //area of the source bitmap
        mSrcRect = new Rect(0, 0, mPicWidth, mPicHeight);
    }

    public void onTouchEvent(MotionEvent event) {
        if (!mIsLive) {
            return;
        }
        if (mIsLock) {
            int x = Float.valueOf(event.getX()).intValue();
            int y = Float.valueOf(event.getY()).intValue();
            // Hit test uses strict inequalities on the current bounds, so an edge touch misses;
            // MOVE events outside the picture are ignored, so a drag that leaves it stops
            // following.
            if (x > mX && x < mX + mPicWidth && y > mY && y < mY + mPicHeight) {
                //当手指离开的时候，保存当前位置
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    storeLocationPref();
                    mCanMove = false;
                }
                //当手指移动的时候，宠物的坐标为手指坐标
                if (event.getAction() == MotionEvent.ACTION_MOVE && mCanMove) {
                    // Centres the picture on the finger: a 100x100 picture with the finger at
                    // (180, 160) gets mX 130 and mY 110.
                    mX = x - mPicWidth/2;
                    mY = y - mPicHeight/2 ;
                    mDstRect = new Rect(mX, mY, mX+mPicWidth, mY+mPicHeight);
                    mSrcRect = new Rect(0, 0, mPicWidth, mPicHeight);
                }
                //当手指按下的时候，宠物随手指开始移动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press both arms dragging and jumps to the next animation, restarting its
                    // frames and the switch timer.
                    mCurGifRate = 0;
                    changeCurGif();
                    mCanMove = true;
                }
            }
        }
    }

    public void draw (Canvas canvas, Paint paint) {
        if (!mIsLive) {
            return;
        }
        // change gif after mGifRate frames
        if (mGifRate == mCurGifRate) {
            mCurGifRate = 0;
            changeCurGif();
        } else {
            mCurGifRate++;
        }

        // The frame is drawn before the indices advance, so this pair was set by the previous call
        // or by a touch.
        canvas.drawBitmap(mRotatePictures[mCurGifIndex][mCurPicIndex], mSrcRect, mDstRect, paint);
        changeCurPictures();
    }

    private void getSettingsFromPref() {
        if (mContext == null) {
            return;
        }
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("pet_show_switcher");
        mIsLock = Settings.getInstance(mContext).getBooleanSettingValue("pet_touch_switcher");
        mX = userPref.getInt("rotate_picture_x", 100);
        mY = userPref.getInt("rotate_picture_y", 100);
    }

    /**
     * Saves the current picture position
     */
    private void storeLocationPref() {
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        userPref.edit().putInt("rotate_picture_x", mX)
                    .putInt("rotate_picture_y", mY).commit();
    }

    private void getPictures () {
        int max = 0;
        int i = 0;
        // The largest frame count sizes one rectangular array for all animations; counts {3, 5}
        // give a 2 by 5 array.
        for (i = 0; i < ConstsSetting.mPicCounts.length; i++) {
            if (max < ConstsSetting.mPicCounts[i]) {
                max = ConstsSetting.mPicCounts[i];
            }
        }
        mRotatePictures = new Bitmap[ConstsSetting.mPicCounts.length][max];
        if (mContext != null) {
            for (i = 0; i < ConstsSetting.mPicCounts.length; i++) {
                for (int j = 0; j < ConstsSetting.mPicCounts[i]; j++) {
                    // frame j of animation i is the drawable gif<i + 1>_f<j + 1>: gif1_f01, gif1_f02, ...
                    mRotatePictures[i][j] = ((BitmapDrawable) mContext.getResources().getDrawable(
                            R.drawable(mContext, String.format("gif%d_f%02d", i + 1, j + 1)))).getBitmap();
                }
            }
        }
    }

    private void changeCurGif() {
        // Wraps to the first animation after the last; with three animations index 2 returns to 0.
        if (mCurGifIndex == ConstsSetting.mPicCounts.length - 1) {
            mCurGifIndex = 0;
        } else {
            mCurGifIndex++;
        }
        mCurPicIndex = 0;
    }

    private void changeCurPictures() {
        mCurPicRate++;
        if (mPicRate == mCurPicRate ) {
            mCurPicRate = 0;
            // Last frame reached: the animation restarts at frame 0 from a new random position.
            if (mCurPicIndex == ConstsSetting.mPicCounts[mCurGifIndex] - 1) {
                //shift a random place to draw
                mX = mRandom.nextInt(Utils.getScreenWidth(mContext) - mRotatePictures[mCurGifIndex][mCurPicIndex].getWidth());
                // Random.nextInt needs a positive bound, so each frame must be smaller than the
                // screen; a 200-high frame on a 1920-high screen gives mY from 0 to 1719, and mX
                // is chosen the same way from the width.
                mY = mRandom.nextInt(Utils.getScreenHeight(mContext) - mRotatePictures[mCurGifIndex][mCurPicIndex].getHeight());
                mCurPicIndex = 0;
            } else {
                mCurPicIndex++;
            }
        }

        // Rectangles are rebuilt on every call because frames may differ in size.
        mPicWidth = mRotatePictures[mCurGifIndex][mCurPicIndex].getWidth();
        mPicHeight = mRotatePictures[mCurGifIndex][mCurPicIndex].getHeight();
        mDstRect = new Rect(mX, mY, mX + mPicWidth, mY + mPicHeight);
        mSrcRect = new Rect(0, 0, mPicWidth, mPicHeight);
    }
}

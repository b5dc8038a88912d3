/*
 * Draws the current time with the date beneath it in half-size text, and lets the user drag the
 * pair when touch is enabled. updateConfig reads settings, styles the paint and measures both
 * strings to size the touch box; draw re-reads the clock and re-measures each call to place the
 * date. mX and mY are the baseline start of the time text, so the box starts mTimeHeight above mY.
 * onTouchEvent moves the pair and saves the position on lift.
 */
package com.fentalix.common.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.fentalix.settings.Settings;
import com.fentalix.tool.Utils;

public class TimerControl {
    private Context mContext;
    private Paint mPaint;
    private int mX; //current x-axis coordinate
    private int mY; //current y-axis coordinate
    private int mTextSize;
    private String mTimeString;
    private String mDateString;
    private int mTimeFormat;
    /**
     * Touch box width: the wider of the two strings, measured only in updateConfig.
     */
    private int mWidth;
    /**
     * Touch box height: time height plus date height plus mTDGap.
     */
    private int mHeight;
    private int mTimeHeight;
    private final int mTDGap = 10;
    private boolean mIsLive;
    private boolean mIsLock;
    private boolean mCanMove = false; //can move with finger or not

    public TimerControl(Context context) {
        mContext = context;
        mPaint = new Paint();
        updateConfig();
    }

    public void updateConfig() {
        getSettingsFromPref();

        //初始化画面
        //设置画笔
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);

        Utils.setFonts(mPaint, mContext, "fonts/en1.ttf");

        //获取时间
        mTimeString = Utils.getCurrentTime(mTimeFormat);

        //获取时间字符串的尺寸
        Rect timeRect = new Rect();
        // Size is set before each getTextBounds because time and date share this paint at
        // different sizes.
        mPaint.setTextSize(mTextSize);
        mPaint.getTextBounds(mTimeString, 0, mTimeString.length(), timeRect);
        //获得字符宽度
        mWidth = timeRect.width();
        mTimeHeight = timeRect.height();

        //--------------------------------------------------
        //获取日期
        mDateString = Utils.getCurrentTime(Utils.TimeFormat.EMonthDateWeek);
        //获取日期字符串的尺寸
        Rect dateRect = new Rect();
        //日期字体设为时间字体的一半
        mPaint.setTextSize(mTextSize / 2);
        // Date is measured at half size; 55 gives 27 by integer division.
        mPaint.getTextBounds(mDateString, 0, mDateString.length(), dateRect);
        //若日期大于时间,取宽
        if(mWidth < dateRect.width()) {
            mWidth = dateRect.width();
        }
        mHeight = timeRect.height() + dateRect.height() + mTDGap;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsLive) {
            return false;
        }
        if (mIsLock) {
            int x = Float.valueOf(event.getX()).intValue();
            int y = Float.valueOf(event.getY()).intValue();
            // The box top is mY - mTimeHeight because mY is the time's baseline, not its top.
            if (x > mX && x < mX + mWidth && y > mY - mTimeHeight && y < mY - mTimeHeight + mHeight) {
                //当手指离开的时候，保存当前位置
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mCanMove = false;
                    storeLocationPref();
                }
                //当手指移动的时候，时间的坐标为手指坐标
                if (event.getAction() == MotionEvent.ACTION_MOVE && mCanMove) {
                    // Centres the box on the finger: with mWidth 200, mHeight 90, mTimeHeight 50
                    // and the finger at (300, 400), mX becomes 200 and mY 405, so the box spans
                    // 355 to 445.
                    mX = x - mWidth/2;
                    mY = y - mHeight/2 + mTimeHeight;
                }
                //当手指按下的时候，时间随手指开始移动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mCanMove = true;
                }
            }else return false;
        } else {
            return false;
        }

        return true;
    }

    public void draw(Canvas canvas) {
        if (!mIsLive) {
            return;
        }
        mTimeString = Utils.getCurrentTime(mTimeFormat);

        //获取时间字符串的尺寸
        Rect timeRect = new Rect();
        mPaint.setTextSize(mTextSize);
        mPaint.getTextBounds(mTimeString, 0, mTimeString.length(), timeRect);
        canvas.drawText(mTimeString, mX, mY, mPaint);
        //--------------------------------------------------
        //获取日期
        mDateString = Utils.getCurrentTime(Utils.TimeFormat.EMonthDateWeek);
        //日期字体设为时间字体的一半
        mPaint.setTextSize(mTextSize / 2);
        //获取日期字符串的尺寸
        Rect dateRect = new Rect();
        mPaint.getTextBounds(mDateString, 0, mDateString.length(), dateRect);
        // Half the width difference centres the date, going negative when the date is wider; its
        // baseline sits the time's height plus mTDGap below the time's baseline.
        canvas.drawText(mDateString, mX + (timeRect.width() - dateRect.width())/2, mY + timeRect.height() + mTDGap, mPaint);
    }

    private void getSettingsFromPref() {
        if (mContext == null) {
            return;
        }
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("time_show_switcher");
        mIsLock = Settings.getInstance(mContext).getBooleanSettingValue("time_touch_switcher");
        mX = userPref.getInt("timer_x", 200);
        mY = userPref.getInt("timer_y", 200);
        // Defaults put the time at (200, 200) with size 55 until changed.
        mTextSize = userPref.getInt("timer_text_size", 55);
    }

    private void storeLocationPref() {
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        userPref.edit().putInt("timer_x", mX)
                .putInt("timer_y", mY).commit();
    }
}

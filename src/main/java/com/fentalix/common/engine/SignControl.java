/*
 * Writes a fixed line of text onto the canvas one character at a time, then clears it and starts
 * over. Progress lives in static fields (wordIndex, textCount, row, list), so all instances share
 * one run. draw lays out the character at wordIndex through SignLayOutText, records it in list and
 * repaints the list each frame. A press suspends the run so the next draw restarts it, and a lift
 * saves the touch point.
 */
package com.fentalix.common.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fentalix.common.entity.SignLayOutText;
import com.fentalix.common.entity.Signs;
import com.fentalix.settings.Settings;

import java.util.ArrayList;

public class SignControl {
    public static int mX = 0;//the first word's x coordinate
    public static int mY = 0;//the first word's y coordinate
    /**
     * Counts draw calls 0 to 4 for the current character; it is recorded at 4 and the next one
     * starts at 5.
     */
    public static int textCount = 0;//frame counter for the current word
    public static String loveText = "山盟海誓终会老  相亲相爱才逍遥  人生一世如芳草  承诺似金烦扰少";
    /**
     * Index into loveText counting every character, spaces included; reaching loveText.length()
     * ends the run.
     */
    public static int wordIndex = 0;//the index of the current word in the whole text
    public static int column = 0;
    public static int row = 0; //for now for while y axis increase
    public static int wordCount = 9; //default words count for one line
    public static ArrayList<Signs> list = new ArrayList<Signs>();
    private Context mContext;
    private Paint mPaint;
    private int mScreenWidth; // artboard width
    private int mScreenHeight; // artboard height
    private boolean mSuspend = false;
    private boolean mIsLive;
    private boolean mIsLock;

    public SignControl(Context context) {
        mContext = context;
        mPaint = new Paint();
        //屏幕宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mScreenWidth = display.getWidth(); //获取屏幕的宽度
        mScreenHeight = display.getHeight(); //获取屏幕的高度
        // Screen size must be known before updateConfig, because the default position is derived
        // from it.
        updateConfig();
    }

    public void updateConfig() {
        getSettingsFromPref();
    }

    public void updateTargetXAccordingToXOffset(float xOffset) {

    }

    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsLive || !mIsLock) {
            return false;
        }
        //get touch event coordinate
        int x = Float.valueOf(event.getX()).intValue();
        int y = Float.valueOf(event.getY()).intValue();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //If finger leave, then local this coordinate
            storeLocationPref();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //moving is not handled
        }
        // A press stores the point in the shared mX and mY and suspends writing, so the next draw
        // clears the text and restarts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = x;
            mY = y;
            //screen touched, start from the new place
            mSuspend = true;
        }
        // The event counts as used whenever the sign is shown and touch is enabled.
        return true;
    }

    public void draw(Canvas canvas) {
        if (!mIsLive) {
            return;
        }
        // Each character takes five draw calls, so n characters finish after 5n calls and the next
        // call takes the else branch.
        if (wordIndex != loveText.length() && !mSuspend) {
            SignLayOutText signLayOutText = new SignLayOutText (wordIndex, mScreenWidth, mScreenHeight);
            //set style
            mPaint.setTextSize(20);
            mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            mPaint.setStrokeWidth(4);
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.WHITE);

            // Recorded before drawPast, so a new character appears in the same frame.
            if (textCount == 4) {
                list.add(new Signs(signLayOutText.getText(), signLayOutText.getX(), signLayOutText.getY()));
            }
            drawPast(canvas, mPaint);
            textCount++;
            //每 5 帧前进一个字
            if (textCount == 5) {
                wordIndex++;
                row++;
                textCount = 0;
            }
        } else {
            // This call paints nothing; the text starts again on the following call.
            wordIndex = 0;
            column = 0;
            row = 0;
            list.clear();
            mSuspend = false;
        }
    }

    /**
     * Draw the past word, not change place
     */
    public void drawPast(Canvas canvas, Paint paint) {
        if (list.size() > 0) {
            //redraw every word already placed
            for (int i = 0; i < list.size(); i++) {
                Signs sign = list.get(i);
                canvas.drawText(sign.getText(), sign.getRealwidth(), sign.getRealheight(), paint);
            }
        }
    }

    private void storeLocationPref() {
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        userPref.edit().putInt("sign_x", mX)
                .putInt("sign_y", mY).commit();
    }

    private void getSettingsFromPref() {
        if (mContext == null) {
            return;
        }
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("sign_show_switcher");
        mIsLock = Settings.getInstance(mContext).getBooleanSettingValue("sign_touch_switcher");
        // Defaults sit a tenth across and two thirds down: (108, 1280) on a 1080 by 1920 screen.
        mX = userPref.getInt("sign_x", mScreenWidth / 10);
        mY = userPref.getInt("sign_y", mScreenHeight * 2 / 3);
    }
}

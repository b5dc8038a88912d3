/*
 * Plays an audio file from the app's assets when the user swipes mostly sideways. The constructor
 * sets up one MediaPlayer on the music stream at half volume and reads the screen width;
 * updateConfig reads whether sound is on and which asset to play. onTouchEvent records the press
 * point and, on lift, decides whether the movement counts as a swipe before calling playSound.
 */
package com.fentalix.common.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.fentalix.settings.Settings;

public class SlipSoundControl {
    private Context mContext;
    private int mScreenWidth; // artboard width
    private String mFileName;
    private boolean mIsLive;
    private MediaPlayer mMediaPlayer = null;//media player
    private int mTouchX = -1;//for operations
    private int mTouchY = -1;

    public SlipSoundControl(Context context) {
        //initilize media player
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(0.5f, 0.5f);
        mContext = context;
        //屏幕宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mScreenWidth = display.getWidth(); //surface width
        updateConfig();
    }

    public void updateConfig() {
        getSettingsFromPref();
    }

    public void playSound() {
        if (!mIsLive) {
            return;
        }
        try {
            mMediaPlayer.reset(); // a player that has played takes a new data source only after reset
            // The name is a path inside the assets folder; load and prepare failures are printed,
            // not rethrown.
            AssetFileDescriptor afd = mContext.getAssets().openFd(mFileName);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mMediaPlayer.start();

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    public void onTouchEvent(MotionEvent event) {
        if (!mIsLive) {
            return;
        }
        //按下时设置坐标为初始坐标
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The press point lets the lift measure how far and which way the finger went.
            mTouchX = Float.valueOf(event.getX()).intValue();
            mTouchY = Float.valueOf(event.getY()).intValue();
        }
        //抬起时横向滑动距离大于屏幕宽度的 1/6 才判断手势
        if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(mTouchX - event.getX()) > mScreenWidth / 6) {
            //当滑动的距离大于上下的距离的时候为左右滑动
            if (Math.abs(mTouchX - event.getX()) / Math.abs(mTouchY - event.getY()) > 1) {
                // Reached only when the sideways distance exceeds a sixth of the screen width
                // (over 180 pixels on a 1080-wide screen) and the sideways-to-vertical float ratio
                // exceeds 1: 300 by 100 gives 3 and plays, 300 by 400 gives 0.75 and does not, and
                // a purely sideways swipe divides by zero to infinity and plays.
                playSound();
            }
        }
    }

    private void getSettingsFromPref() {
        if (mContext == null) {
            return;
        }
        SharedPreferences userPref = mContext.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        mIsLive = Settings.getInstance(mContext).getBooleanSettingValue("sound_show_switcher");
        mFileName = userPref.getString("sound_file_name", "snow.mp3");
    }
}

/*
 * Shows a full-window unlock screen built around MainUnlockLayout and keeps the user on it until
 * that layout reports a successful unlock through onFinish. onCreate reads the stored settings
 * first, so the full-screen choice is already known when onAttachedToWindow picks between
 * full-screen flags and a keyguard window type. The launch mode in the intent decides whether the
 * screen stays up at all. While not full screen, losing focus collapses the status bar, and every
 * key press is swallowed.
 */
package com.fentalix.livewallpaper.yxh3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.fentalix.common.manager.AnimationManager;
import com.fentalix.common.tool.Utils;
import com.fentalix.common.view.mainsetting.MainUnlockLayout;
import com.fentalix.settings.Settings;

import dalvik.system.VMRuntime;

import java.lang.reflect.Method;

public class ScreenSaverActivity extends Activity {
    private boolean mFullIsScreen;
    private int mLaunchModel;
    private MainUnlockLayout mRlMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        VMRuntime.getRuntime().setTargetHeapUtilization(0.75f);
        mRlMain = new MainUnlockLayout(this);
        setContentView(mRlMain);
        getSettingsFromPref();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 2, which is handled the same as having no intent: open
            // the launcher and close.
            mLaunchModel = intent.getIntExtra("screen.saver.tag", 2);
        }
        if (intent == null || mLaunchModel == 2) {
            Utils.showLauncher(this);
            finish();
        } else if (mLaunchModel == 3) {
            finish();
        }
    }

    private void getSettingsFromPref() {
        mFullIsScreen = Settings.getInstance(this).getBooleanSettingValue("fullscreen_switcher");
        // 未保存图案时关闭图案解锁
        String lockpattern = Settings.getInstance(this).getStringSettingValue("lock_pattern");
        if ("".equals(lockpattern)) {
            Settings.getInstance(this).setBooleanSettingValue("lock_pattern_switcher", false);
        }
    }

    /**
     * 解锁成功
     */
    public void onFinish() {
        Toast.makeText(this, "成功解锁!", Toast.LENGTH_SHORT).show();
        finish();
        AnimationManager.playUnlockAnim(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the displayed time each time the screen returns, since it may have been paused
        // for a while.
        mRlMain.invalidateTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Returning true consumes every key, so Back cannot dismiss the screen.
        return true;
    }

    /**
     * 收起通知栏(反射Android内部功能)
     */
    public void collapseStatusbar() {

        Class<?> service;
        try {
            // 得到StatusBarManager对象
            Object statusbarService = getSystemService("statusbar");
            // 调用StatusBarManager的collapse()方法
            service = Class.forName("android.app.StatusBarManager");
            // Any reflection failure is caught and only logged, which leaves the status bar open.
            Method collapse = service.getMethod("collapse");
            collapse.invoke(statusbarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // mFullIsScreen was loaded in onCreate; the window settings are applied before super
        // handles the attach.
        if (mFullIsScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When not full screen, any loss of focus, such as pulling down the status bar, collapses
        // the bar again.
        if (!mFullIsScreen && !hasFocus) {
            collapseStatusbar();
        }
        super.onWindowFocusChanged(hasFocus);
    }
}

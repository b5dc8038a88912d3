/*
 * Entry screen that shows one of two settings layouts and routes the user to the settings screen,
 * the background picker, a share chooser or a mail composer. On every resume it broadcasts the
 * "livewallpaper" action and tells the Background view to reload its configs. Back is intercepted
 * to ask for confirmation; only the dialog's positive button finishes the activity through quit().
 */
package com.fentalix.livewallpaper.yxh3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.mainsetting.MainSettingLeftLayout;
import com.fentalix.common.view.mainsetting.MainSettingRightLayout;
import com.fentalix.screensaver.settings.SettingsLivewallpaperActivity;
import com.fentalix.tool.CreatDialog;

import dalvik.system.VMRuntime;

public class LaunchActivity extends Activity {
    private final String TAG = "LaunchActivity";
    private RelativeLayout mRlMain;

    public static final String PREF_STATE = "pref_state";
    public static final String MYLOCKSCREEN_PREF = "mylockscreen_pref";
    public static final int REMOVE_AD = 101;
    public static final int SPEND_POINT = 1;
    public static final int VERSION_CODE = 10;

    public static final int STATE_START = 1;
    public static final int STATE_STOP = 2;

    public static int mFlag = 0;

    private ProgressDialog mProgressDialog = null;

    private float TARGET_HEAP_UTILIZATION = 0.75f;

    public static boolean hasAd = false;

    public int state;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);

        // Must run before setContentView, which setLayout calls below; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //改变此处即可手动去调整
        setLayout("MainSettingRightLayout");
    }

    /**
     * Chooses the root view by name; only the two exact strings match, and any other value leaves
     * the activity without content.
     */
    private void setLayout(String layout){
        if(layout.equals("MainSettingLeftLayout")){
            mRlMain = new MainSettingLeftLayout(this);
            setContentView(mRlMain);
        }
        else if(layout.equals("MainSettingRightLayout")){
            mRlMain = new MainSettingRightLayout(this);
            setContentView(mRlMain);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = new Intent("livewallpaper");
        sendBroadcast(intent);

        // Looks up the background view by id in whichever layout setLayout installed, then reloads
        // its settings on each resume.
        Background background = (Background)findViewById(R.id.launch_view_background);
        background.updateConfigs();
    }

    public void openSetting() {
        Intent intent = new Intent();
        intent.setClass(LaunchActivity.this, SettingsLivewallpaperActivity.class);
        startActivity(intent);
    }

    public void selectBackground(){
        Intent intent = new Intent();
        intent.setClass(LaunchActivity.this, BackgroundSelectActivity.class);
        startActivity(intent);
    }

    public void feedback() {
    }

    /**
     * Sends a plain-text message naming the app through the system chooser; the Chinese text
     * invites others to try it.
     */
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "我发现了一款非常棒的应用" + this.getString(R.string.app_name) + ",大家快去试玩吧！");
        startActivity(Intent.createChooser(intent, this.getString(R.string.app_name)));
    }

    public void emailToMe() {
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // With no app for mailto links, the exception is swallowed and nothing happens.
        try {
            startActivity(intent);
        }catch(ActivityNotFoundException excp){
            //can't find email client
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed here, so the default finish on back never runs; the dialog
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            result = true;

            // The anonymous CreatDialog subclass keeps the base positive-button handling and then
            // calls quit(); the negative button is left to CreatDialog.
            new CreatDialog(this,getText(R.string.quit_dialog_title).toString(), getText(R.string.quit_dialog_message).toString(),
                    getText(R.string.utils_yes).toString(), getText(R.string.utils_no).toString()){
                @Override
                public void positiveButtonOnClick() {
                    super.positiveButtonOnClick();
                    quit();
                }
            };
        }
        // Every other key goes to the default handling.
        if (!result)
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    public void quit() {
        // Drops the dialog reference and requests collection before finish().
        mProgressDialog = null;

        System.gc();

        finish();
    }
}

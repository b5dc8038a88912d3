package com.fentalix.livewallpaper.yxh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalix.AppTest;
import com.fentalix.common.manager.SystemScreenManager;
import com.fentalix.common.view.background.Background;
import com.fentalix.common.view.mainsetting.MainSettingLeftLayout;
import com.fentalix.screensaver.settings.SettingsLivewallpaperActivity;
import com.fentalix.settings.Settings;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LaunchActivityTest extends AppTest {

	private LaunchActivity start() {
		return Robolectric.buildActivity(LaunchActivity.class).setup().get();
	}

	/** The menu button whose text is the string textId. */
	private static View button(LaunchActivity activity, int layoutId) {
		return ((ViewGroup) activity.findViewById(layoutId)).getChildAt(0);
	}

	private static String text(View button) {
		return ((TextView) button.findViewById(0)).getText().toString();
	}

	// The build: every resource that aapt packaged has the id that the checked-in R.java gives it.
	@Test
	public void packagedResourcesKeepTheIdsOfR() throws Exception {
		Resources resources = app.getResources();
		int packaged = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				if (field.getType() != int.class || type == R.styleable.class) {
					continue;
				}
				try {
					String name = resources.getResourceName(field.getInt(null));
					assertEquals(app.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(), name);
					packaged++;
				} catch (Resources.NotFoundException notPackaged) {
				}
			}
		}
		assertTrue(packaged > 150);
	}

	// The main screen shows its four buttons over the animated background; two open their screens.
	@Test
	public void mainScreenShowsFourButtonsOverTheBackground() {
		LaunchActivity activity = start();
		View background = activity.findViewById(R.id.launch_view_background);
		assertTrue(background instanceof Background);
		assertEquals(0, ((ViewGroup) background.getParent()).indexOfChild(background));
		assertMenu(activity);

		activity.setContentView(new MainSettingLeftLayout(activity)); // the other choice of setLayout
		assertTrue(activity.findViewById(R.id.launch_view_background) instanceof Background);
		assertMenu(activity);
	}

	private static void assertMenu(LaunchActivity activity) {
		assertEquals("使用壁纸", text(button(activity, R.id.setting_and_use_wallpaper)));
		assertEquals("使用屏保", text(button(activity, R.id.setting_and_use_screensaver)));
		assertEquals("选择背景", text(button(activity, R.id.setting_and_select_screensaver)));
		assertEquals("设置", text(button(activity, R.id.setting_and_setting)));
		button(activity, R.id.setting_and_select_screensaver).performClick();
		assertEquals(BackgroundSelectActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		button(activity, R.id.setting_and_setting).performClick();
		assertEquals(SettingsLivewallpaperActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	// "use wallpaper" counts the chosen pictures and opens the live wallpaper picker; none chosen is refused.
	@Test
	public void useWallpaperCountsChosenPictures() {
		LaunchActivity activity = start();
		assertEquals("1_1_1_0_", app.getSharedPreferences("user_pref", 0).getString("wallpaper_bg_index", ""));
		button(activity, R.id.setting_and_use_wallpaper).performClick(); // no picker installed: nothing starts
		assertNull(shadowOf(app).getNextStartedActivity());

		// the picker as Android ships it: no launcher entry, only its chooser action
		ActivityInfo picker = new ActivityInfo();
		picker.packageName = "com.android.wallpaper.livepicker";
		picker.name = picker.packageName + ".LiveWallpaperActivity";
		picker.exported = true;
		shadowOf(app.getPackageManager()).addOrUpdateActivity(picker);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(picker.packageName, picker.name),
				new IntentFilter("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER") {{ addCategory(Intent.CATEGORY_DEFAULT); }});
		shadowOf(app).clearBroadcastIntents();

		button(activity, R.id.setting_and_use_wallpaper).performClick();
		assertEquals("选择了3张壁纸", ShadowToast.getTextOfLatestToast());
		assertEquals("livewallpaper", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertEquals(picker.name, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		app.getSharedPreferences("user_pref", 0).edit().putString("wallpaper_bg_index", "0_0_0_0_").commit();
		button(activity, R.id.setting_and_use_wallpaper).performClick();
		assertEquals(app.getString(R.string.nochoose_wallpaper), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	// "use/close screen saver" starts/stops ScreenSaverService; the receiver turns the keyguard off/on.
	@Test
	public void screenSaverButtonStartsAndStopsTheService() {
		ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		LaunchActivity activity = start();
		button(activity, R.id.setting_and_use_screensaver).performClick();
		assertEquals(ScreenSaverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(Settings.getInstance(app).getBooleanSettingValue("screen_switcher"));
		assertEquals("屏保已开启", ShadowToast.getTextOfLatestToast());

		// the host runs the service
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, ScreenSaverService.class);
		shadowOf(activityManager).setServices(Collections.singletonList(running));
		ServiceController<ScreenSaverService> service = Robolectric.buildService(ScreenSaverService.class).create();
		idle();
		KeyguardManager.KeyguardLock keyguard = ReflectionHelpers.getField(SystemScreenManager.getInstance(app), "mKeyguardLock");
		assertFalse(shadowOf(keyguard).isEnabled());

		activity = start();
		View button = button(activity, R.id.setting_and_use_screensaver);
		assertEquals("关闭屏保", text(button));
		button.performClick();
		assertEquals(ScreenSaverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(Settings.getInstance(app).getBooleanSettingValue("screen_switcher"));
		assertEquals("屏保已关闭", ShadowToast.getTextOfLatestToast());

		shadowOf(activityManager).setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		service.destroy();
		idle();
		assertTrue(shadowOf(keyguard).isEnabled());
		assertEquals("使用屏保", text(button(start(), R.id.setting_and_use_screensaver)));
	}

	// Back on the main screen asks to quit; "no" stays, "yes" finishes.
	@Test
	public void backAsksBeforeQuitting() {
		LaunchActivity activity = start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	// share() and emailToMe() build their intents.
	@Test
	public void shareAndEmailBuildTheirIntents() {
		LaunchActivity activity = start();
		activity.share();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));

		activity.emailToMe();
		Intent email = shadowOf(activity).getNextStartedActivity();
		assertEquals(Arrays.asList(Intent.ACTION_SENDTO, "mailto:feedback@mail.example"),
				Arrays.asList(email.getAction(), email.getDataString()));
	}
}

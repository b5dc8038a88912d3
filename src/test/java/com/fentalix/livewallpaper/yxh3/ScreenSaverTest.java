package com.fentalix.livewallpaper.yxh3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalix.AppTest;
import com.fentalix.common.manager.TimerManager;
import com.fentalix.common.view.LockPatternModuleSaver;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ScreenSaverTest extends AppTest {

	private ScreenSaverActivity lockScreen() {
		Intent intent = new Intent(app, ScreenSaverActivity.class).putExtra("screen.saver.tag", 0);
		ScreenSaverActivity activity = Robolectric.buildActivity(ScreenSaverActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	/** Drags the slider from its left end by dx and lets go. */
	private static void slide(ScreenSaverActivity activity, int dx) {
		View slider = activity.findViewById(R.id.imslider);
		float x = slider.getPaddingLeft() + 2;
		touch(slider, MotionEvent.ACTION_DOWN, x, 2);
		touch(slider, MotionEvent.ACTION_MOVE, x, 2);
		touch(slider, MotionEvent.ACTION_MOVE, x + dx, 2);
		touch(slider, MotionEvent.ACTION_UP, x + dx, 2);
	}

	private static int screenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** The lock screen an intent started stays on screen (not forwarded to a launcher). */
	private void assertLockScreenShows(Intent started) {
		assertEquals(ScreenSaverActivity.class.getName(), started.getComponent().getClassName());
		assertFalse(Robolectric.buildActivity(ScreenSaverActivity.class, started).setup().get().isFinishing());
	}

	// Screen off (with screen_switcher on, no call) and headset plug-in start the lock screen
	@Test
	public void screenOffAndHeadsetStartTheLockScreen() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		settings().setBooleanSettingValue("screen_switcher", true);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertLockScreenShows(shadowOf(app).getNextStartedActivity());

		Intent plug = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1);
		app.sendBroadcast(plug);
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		app.getSharedPreferences("user_pref", Context.MODE_PRIVATE).edit().putBoolean("is_earphone", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		app.sendBroadcast(plug);
		idle();
		assertLockScreenShows(shadowOf(app).getNextStartedActivity());
	}

	// Sliding past half the track unlocks; a short slide springs back
	@Test
	public void slidingPastHalfTheTrackUnlocks() {
		ScreenSaverActivity activity = lockScreen();
		View slider = activity.findViewById(R.id.imslider);
		int left = slider.getPaddingLeft();
		slide(activity, screenWidth(activity) / 4);
		assertEquals(left, slider.getPaddingLeft());
		assertFalse(activity.isFinishing());

		slide(activity, screenWidth(activity));
		assertTrue(activity.isFinishing());
		assertEquals("成功解锁!", ShadowToast.getTextOfLatestToast());
	}
	// After the slide the pattern lock shows; a wrong pattern shows Wrong, the right one unlocks
	@Test
	public void slideThenPatternLock() {
		settings().setStringSettingValue("lock_pattern", "1235");
		settings().setBooleanSettingValue("lock_pattern_switcher", true);
		ScreenSaverActivity activity = lockScreen();
		slide(activity, screenWidth(activity));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(activity.isFinishing());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_saver_layout_lock_iphone).getVisibility());
		ViewGroup patternLayout = activity.findViewById(R.id.screen_saver_layout_lock_pattern);
		assertEquals(View.VISIBLE, patternLayout.getVisibility());

		View grid = patternLayout.getChildAt(0);
		draw(grid, "1236");
		assertFalse(activity.isFinishing());
		assertEquals(LockPatternModuleSaver.DisplayMode.Wrong, ReflectionHelpers.getField(grid, "mDisplayMode"));
		draw(grid, "1235");
		assertTrue(activity.isFinishing());
		assertEquals("成功解锁!", ShadowToast.getTextOfLatestToast());
	}

	// With only the password lock on, the slide shows the keypad in place of the slider
	@Test
	public void slideThenPasswordLock() {
		settings().setStringSettingValue("lock_password", "1234");
		settings().setBooleanSettingValue("lock_password_switcher", true);
		ScreenSaverActivity activity = lockScreen();
		slide(activity, screenWidth(activity));
		assertFalse(activity.isFinishing());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_saver_layout_lock_iphone).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_saver_layout_lock_password).getVisibility());
		EditText first = activity.findViewById(R.id.keypadview_word);
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, first.getInputType() & InputType.TYPE_MASK_VARIATION);

		type(activity, "1235");
		assertEquals("密码错误!", ShadowToast.getTextOfLatestToast());
		assertEquals("", first.getText().toString());
		assertEquals("", ((EditText) activity.findViewById(R.id.keypadview_word3)).getText().toString());
		assertFalse(activity.isFinishing());
		type(activity, "1234");
		assertTrue(activity.isFinishing());
		assertEquals("成功解锁!", ShadowToast.getTextOfLatestToast());

		settings().setBooleanSettingValue("lock_password_show_switcher", false);
		EditText shown = lockScreen().findViewById(R.id.keypadview_word);
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, shown.getInputType() & InputType.TYPE_MASK_VARIATION);
	}

	// The lock screen's clock is made anew on each TIME_TICK while the screen is on
	@Test
	public void clockFollowsTimeTick() {
		ScreenSaverApplication.mIsScreenOn = true;
		View lock = lockScreen().findViewById(R.id.screen_saver_layout_lock_iphone);
		View clock = ReflectionHelpers.getField(lock.getParent(), "mTimeModuleSaver");
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		View ticked = ReflectionHelpers.getField(lock.getParent(), "mTimeModuleSaver");
		assertNotSame(clock, ticked);
		assertNull(clock.getParent()); // the new clock takes the old one's place, with its layout
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ticked.getLayoutParams().height);
		assertEquals(TimerManager.getTime(), ((TextView) ticked.findViewById(R.id.tvtime)).getText().toString());
	}

	// Started as HOME (no screen.saver.tag) it opens the launcher chosen in set_launcher and finishes
	@Test
	public void startedAsHomeForwardsToTheChosenLauncher() {
		ComponentName home = new ComponentName("org.other.home", "org.other.home.Home");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.addActivityIfNotPresent(home);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(home, filter);
		settings().setStringSettingValue("set_launcher", "org.other.home");

		ScreenSaverActivity activity = Robolectric.buildActivity(ScreenSaverActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(home, shadowOf(activity).getNextStartedActivity().getComponent());
	}
}

package com.fentalix.screensaver.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fentalix.AppTest;
import com.fentalix.common.view.LockPatternModuleSaver;
import com.fentalix.livewallpaper.yxh3.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LockSetTest extends AppTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Activity passwordScreen() {
		Intent intent = new Intent(app, LockPasswordSetActivity.class).putExtra("key", "lock_password");
		return Robolectric.buildActivity(LockPasswordSetActivity.class, intent).setup().get();
	}

	// On the settings screen, the password switch turned on without a password opens its set-up screen
	@Test
	public void passwordSwitchWithoutPasswordOpensTheSetUpScreen() {
		Activity screen = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
		screen.findViewById(R.id.setting_lock_password_switcher).performClick();
		idle();
		assertEquals(LockPasswordSetActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	// Too few cells → Wrong + "at least N"; enough → confirm enabled; confirm saves the pattern
	@Test
	public void patternSetScreen() {
		Intent intent = new Intent(app, LockPatternSetActivity.class).putExtra("key", "lock_pattern");
		Activity activity = Robolectric.buildActivity(LockPatternSetActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View grid = activity.findViewById(R.id.lock_pattern_set_lock_pattern);
		View confirm = activity.findViewById(R.id.lock_pattern_set_button_confirm);

		draw(grid, "123");
		assertEquals("至少连接4个点，请重试", text(activity, R.id.lock_pattern_set_text_notify));
		assertFalse(confirm.isEnabled());
		assertEquals(LockPatternModuleSaver.DisplayMode.Wrong, ReflectionHelpers.getField(grid, "mDisplayMode"));

		draw(grid, "1235");
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		assertEquals("1235", settings().getStringSettingValue("lock_pattern"));
		assertTrue(settings().getBooleanSettingValue("lock_pattern_switcher"));
		assertTrue(activity.isFinishing());
	}

	// First password: keypad fills new/again, backspace, the checks, then it is saved
	@Test
	public void passwordSetScreenFirstPassword() {
		Activity activity = passwordScreen();
		assertEquals(View.GONE, activity.findViewById(R.id.old_password_text).getVisibility());
		View confirm = activity.findViewById(R.id.keypadview_btn_ritht);

		type(activity, "1234");
		touch(activity.findViewById(R.id.again_password), MotionEvent.ACTION_DOWN, 1, 1);
		type(activity, "1235");
		confirm.performClick();
		assertEquals("两次输入的密码不相同,请重新输入", ShadowToast.getTextOfLatestToast());

		type(activity, "<");
		assertEquals("123", text(activity, R.id.again_password));
		confirm.performClick();
		assertEquals("密码一共4位，不可为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		type(activity, "4");
		confirm.performClick();
		assertEquals("1234", settings().getStringSettingValue("lock_password"));
		assertTrue(activity.isFinishing());
	}

	// Changing the password needs the old one
	@Test
	public void passwordSetScreenWrongOldPassword() {
		settings().setStringSettingValue("lock_password", "1234");
		Activity activity = passwordScreen();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.old_password_text).getVisibility());
		type(activity, "9999");
		touch(activity.findViewById(R.id.new_password), MotionEvent.ACTION_DOWN, 1, 1);
		type(activity, "5678");
		touch(activity.findViewById(R.id.again_password), MotionEvent.ACTION_DOWN, 1, 1);
		type(activity, "5678");
		activity.findViewById(R.id.keypadview_btn_ritht).performClick();
		assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("1234", settings().getStringSettingValue("lock_password"));
		assertFalse(activity.isFinishing());
	}
}

package com.fentalix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fentalix.AppTest;
import com.fentalix.common.entity.Cells;
import com.fentalix.screensaver.settings.LockPasswordSetActivity;
import com.fentalix.screensaver.settings.LockPatternSetActivity;
import com.fentalix.screensaver.settings.SettingsLivewallpaperActivity;
import com.fentalix.screensaver.settings.SettingsScreenActivity;
import com.fentalix.settings.layout.BaseSettingLayout;
import com.fentalix.settings.view.ButtonModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class SettingsScreensTest extends AppTest {

	private static final String OTHER_HOME = "com.other.home";

	private static BaseSettingLayout<?> row(Activity activity, String key) {
		return (BaseSettingLayout<?>) activity.getWindow().getDecorView().findViewWithTag(key);
	}

	private static TextView summary(BaseSettingLayout<?> row) {
		return (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(1);
	}

	private static boolean checked(BaseSettingLayout<?> row) {
		return ((CheckBox) row.getChildAt(1)).isChecked();
	}

	/** Clicks the row, picks radio item `choice` (none if -1) in the dialog it opens and presses OK; returns the radio labels. */
	private static List<String> chooseInDialog(BaseSettingLayout<?> row, int choice) {
		row.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View root = dialog.getWindow().getDecorView();
		List<RadioButton> radios = find(root, RadioButton.class);
		List<String> labels = new ArrayList<String>();
		for (RadioButton radio : radios) {
			labels.add(radio.getText().toString());
		}
		if (choice >= 0) {
			radios.get(choice).performClick();
		}
		find(root, ButtonModule.class).get(0).performClick();
		assertFalse(dialog.isShowing());
		idle();
		return labels;
	}

	private static SettingsScreenActivity startScreenSettings() {
		SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
		idle();
		return activity;
	}

	private void installOtherHome() {
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		ComponentName home = new ComponentName(OTHER_HOME, OTHER_HOME + ".Home");
		ActivityInfo info = pm.addActivityIfNotPresent(home);
		info.nonLocalizedLabel = "Other Home";
		pm.addOrUpdateActivity(info);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForActivity(home, filter);
	}

	private static void assertStarted(Activity from, Class<?> target, String key) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(target.getName(), started.getComponent().getClassName());
		assertEquals(key, started.getStringExtra("key"));
	}

	// A toggle row saves its value, and the broadcast redraws the row (both screens)
	@Test
	public void toggleRowSavesAndRedraws() {
		Activity wallpaper = Robolectric.buildActivity(SettingsLivewallpaperActivity.class).setup().get();
		BaseSettingLayout<?> snow = row(wallpaper, "snow_show_switcher");
		assertEquals("显示飘雪", summary(snow).getText().toString());
		assertTrue(checked(snow));
		snow.performClick();
		assertFalse(Settings.getInstance(app).getBooleanSettingValue("snow_show_switcher"));
		assertFalse(app.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getBoolean("snow_show_switcher", true));
		idle();
		assertEquals("不显示飘雪", summary(snow).getText().toString());
		assertFalse(checked(snow));

		Activity screen = startScreenSettings();
		BaseSettingLayout<?> shake = row(screen, "shake_switcher");
		shake.performClick();
		assertFalse(app.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getBoolean("shake_switcher", true));
		idle();
		assertEquals("解锁时不震动", summary(shake).getText().toString());
		assertFalse(checked(shake));
	}

	// An int row opens the radio dialog; the chosen item is saved and shown
	@Test
	public void intRowChoosesInRadioDialog() {
		BaseSettingLayout<?> anim = row(startScreenSettings(), "unlock_anim");
		assertEquals("淡入淡出", summary(anim).getText().toString());
		chooseInDialog(anim, 5);
		assertEquals(5, Settings.getInstance(app).getIntSettingValue("unlock_anim"));
		assertEquals(5, app.getSharedPreferences("user_pref", Context.MODE_PRIVATE).getInt("unlock_anim", 0));
		assertEquals("从下推入", summary(anim).getText().toString());
	}

	// set_launcher lists the other HOME apps; the choice is saved and its label survives a restart
	@Test
	public void setLauncherSavesOtherHomeAndKeepsLabel() {
		installOtherHome();
		ActivityController<SettingsScreenActivity> first = Robolectric.buildActivity(SettingsScreenActivity.class).setup();
		idle();
		List<String> labels = chooseInDialog(row(first.get(), "set_launcher"), 0);
		assertEquals(List.of("Other Home"), labels);
		assertEquals(OTHER_HOME, Settings.getInstance(app).getStringSettingValue("set_launcher"));
		assertEquals("Other Home", summary(row(first.get(), "set_launcher")).getText().toString());

		first.pause().stop().destroy();
		ReflectionHelpers.setStaticField(Settings.class, "_Settings", null);
		assertEquals("Other Home", summary(row(startScreenSettings(), "set_launcher")).getText().toString());
	}

	// Pattern switch on without a pattern, or a row change, clears it and opens LockPatternSetActivity
	@Test
	public void patternSwitchWithoutPatternOrRowChangeOpensPatternSet() {
		Activity screen = startScreenSettings();
		BaseSettingLayout<?> switcher = row(screen, "lock_pattern_switcher");
		switcher.performClick();
		idle();
		assertFalse(Settings.getInstance(app).getBooleanSettingValue("lock_pattern_switcher"));
		assertFalse(checked(switcher));
		assertStarted(screen, LockPatternSetActivity.class, "lock_pattern");

		Settings.getInstance(app).setStringSettingValue("lock_pattern", "0123");
		Settings.getInstance(app).setBooleanSettingValue("lock_pattern_switcher", true);
		idle();
		assertTrue(checked(switcher));
		assertNull(shadowOf(screen).getNextStartedActivity());
		Cells.mCellHorizontal = 3; // the grid was built 3x3 (the defaults)
		Cells.mCellVertical = 3;
		chooseInDialog(row(screen, "lock_pattern_row"), 4);
		assertEquals("", Settings.getInstance(app).getStringSettingValue("lock_pattern"));
		assertFalse(checked(switcher));
		assertStarted(screen, LockPatternSetActivity.class, "lock_pattern");
	}

	// The lock_pattern and lock_password rows open their set activities with extra "key"
	@Test
	public void stringRowsOpenTheirSetActivities() {
		Activity screen = startScreenSettings();
		row(screen, "lock_pattern").performClick();
		assertStarted(screen, LockPatternSetActivity.class, "lock_pattern");
		row(screen, "lock_password").performClick();
		assertStarted(screen, LockPasswordSetActivity.class, "lock_password");
	}

	// clean_launcher's dialog opens the current launcher's app details, lock_home's the HOME chooser
	@Test
	public void launcherDialogsOpenTheirScreens() {
		SettingsScreenActivity screen = startScreenSettings();
		chooseInDialog(row(screen, "clean_launcher"), -1);
		Intent details = shadowOf(app).getNextStartedActivity();
		assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:" + app.getPackageName(), details.getDataString());

		chooseInDialog(row(screen, "lock_home"), -1);
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	// onResume greys clean_launcher when no default HOME is set (the "android" chooser), else lock_home
	@Test
	public void onResumeEnablesLauncherRowsByDefaultHome() {
		ActivityController<SettingsScreenActivity> controller = Robolectric.buildActivity(SettingsScreenActivity.class).setup();
		idle();
		BaseSettingLayout<?> clean = row(controller.get(), "clean_launcher");
		BaseSettingLayout<?> lockHome = row(controller.get(), "lock_home");
		// this app is the only HOME, so it is the default
		assertTrue(clean.isEnabled() && summary(clean).isEnabled());
		assertFalse(lockHome.isEnabled() || summary(lockHome).isEnabled());

		installOtherHome();
		shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
		controller.pause().resume();
		idle();
		assertFalse(clean.isEnabled() || summary(clean).isEnabled());
		assertTrue(lockHome.isEnabled() && summary(lockHome).isEnabled());
	}
}

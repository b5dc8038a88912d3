package com.fentalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fentalix.common.entity.Cells;
import com.fentalix.common.manager.PowerScreenManager;
import com.fentalix.common.manager.SystemScreenManager;
import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.Settings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests. Robolectric gives each test a new Application but keeps static
 * fields, so the app's singletons are dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void resetSingletons() {
		ReflectionHelpers.setStaticField(Settings.class, "_Settings", null);
		ReflectionHelpers.setStaticField(Cells.class, "_Cells", null);
		ReflectionHelpers.setStaticField(SystemScreenManager.class, "_SystemScreenManager", null);
		ReflectionHelpers.setStaticField(PowerScreenManager.class, "_PowerScreenManager", null);
		app = RuntimeEnvironment.getApplication();
	}

	/** Runs what the main looper has to do now (broadcasts, posted work). */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected Settings settings() {
		return Settings.getInstance(app);
	}

	/** The keypad's digit buttons, 0 to 9. */
	protected static final int[] KEYPAD = { R.id.keypad_num_0, R.id.keypad_num_1, R.id.keypad_num_2,
			R.id.keypad_num_3, R.id.keypad_num_4, R.id.keypad_num_5, R.id.keypad_num_6, R.id.keypad_num_7,
			R.id.keypad_num_8, R.id.keypad_num_9 };

	/** Presses the keypad's keys: digits, '<' for backspace. */
	protected static void type(Activity activity, String keys) {
		for (char c : keys.toCharArray()) {
			activity.findViewById(c == '<' ? R.id.keypad_num_backspace : KEYPAD[c - '0']).performClick();
		}
		idle();
	}

	/** The views of that type in the tree, in order. */
	protected static <T extends View> List<T> find(View v, Class<T> type) {
		List<T> out = new ArrayList<T>();
		if (type.isInstance(v)) out.add(type.cast(v));
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			out.addAll(find(((ViewGroup) v).getChildAt(i), type));
		}
		return out;
	}

	protected static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Draws a pattern of cell characters ('1' top left, row by row) on a 3x3 grid. */
	protected static void draw(View grid, String pattern) {
		float w = grid.getWidth() / 3f;
		float h = grid.getHeight() / 3f;
		for (int i = 0; i < pattern.length(); i++) {
			int cell = pattern.charAt(i) - '1';
			touch(grid, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					(cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h);
		}
		touch(grid, MotionEvent.ACTION_UP, 0, 0);
	}
}

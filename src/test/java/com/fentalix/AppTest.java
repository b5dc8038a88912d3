package com.fentalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fentalix.common.entity.Cells;
import com.fentalix.common.manager.PowerScreenManager;
import com.fentalix.common.manager.SystemScreenManager;
import com.fentalix.settings.Settings;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
}

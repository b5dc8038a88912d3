/*
 * Wraps the system KeyguardManager in one shared instance. It answers whether the keyguard is
 * restricting input and turns the keyguard off or back on through a single KeyguardLock.
 */
package com.fentalix.common.manager;

import android.app.KeyguardManager;
import android.content.Context;

public class SystemScreenManager {

	private static SystemScreenManager _SystemScreenManager;

	private KeyguardManager mKeyguardManager;

	private KeyguardManager.KeyguardLock mKeyguardLock = null;

	private SystemScreenManager(Context context) {
		mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// The lock is tagged with the app's package name. kill and activate both act on this one
		// lock.
		mKeyguardLock = mKeyguardManager.newKeyguardLock(context.getPackageName());
	}

	public static SystemScreenManager getInstance(Context context) {
		if (_SystemScreenManager == null) {
			_SystemScreenManager = new SystemScreenManager(context);
		}

		return _SystemScreenManager;
	}

	public boolean inKeyguardRestrictedInputMode() {
		if (mKeyguardManager != null) {
			return mKeyguardManager.inKeyguardRestrictedInputMode();
		}
		// Reports not restricted when no KeyguardManager was obtained.
		return false;
	}

	public void kill() {
		mKeyguardLock.disableKeyguard();
	}

	public void activate() {
		mKeyguardLock.reenableKeyguard();
	}
}

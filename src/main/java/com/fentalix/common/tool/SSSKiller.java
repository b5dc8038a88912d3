/*
 * Keeps one shared KeyguardLock, tagged with the package name, so the keyguard can be disabled and
 * re-enabled. Both steps are logged.
 */
package com.fentalix.common.tool;

import android.app.KeyguardManager;
import android.content.Context;

import com.fentalix.screensaver.tool.MyLog;

public class SSSKiller {

	private static SSSKiller _SSSKiller;

	/**
	 * 键盘锁服务
	 */
	private KeyguardManager.KeyguardLock mKeyguardLock = null;

	private SSSKiller(Context context) {
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		mKeyguardLock = keyguardManager.newKeyguardLock(context.getPackageName());
		MyLog.i(this, "SSSKiller is called");
	}

	public static SSSKiller getInstance(Context context) {
		if (_SSSKiller == null) {
			_SSSKiller = new SSSKiller(context);
		}
		return _SSSKiller;
	}

	/**
	 * Disables the keyguard through the lock created in the constructor.
	 */
	public void kill() {
		MyLog.i(this, "kill is called");
		mKeyguardLock.disableKeyguard();
	}

	/**
	 * Re-enables the keyguard through the same lock that kill used, so the two calls pair up.
	 */
	public void activate() {
		mKeyguardLock.reenableKeyguard();
	}
}

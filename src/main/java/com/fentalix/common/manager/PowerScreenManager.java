package com.fentalix.common.manager;

import android.content.Context;
import android.os.PowerManager;

/**
 * PowerScreen Manager
 */
public class PowerScreenManager {

	private static PowerScreenManager _PowerScreenManager;

	private PowerManager mPowerManager;

	private PowerScreenManager(Context context) {
		mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
	}

	/**
	 * The first context is used only to fetch PowerManager; later calls reuse that service and
	 * ignore their context.
	 */
	public static PowerScreenManager getInstance(Context context) {
		if (_PowerScreenManager == null) {
			_PowerScreenManager = new PowerScreenManager(context);
		}
		return _PowerScreenManager;
	}

	/**
	 * Detect if is the screen on status
	 * 
	 * @return true if the screen is on
	 */
	public boolean getScreenStatus() {
		return mPowerManager.isScreenOn();
	}

}

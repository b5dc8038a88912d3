package com.zezo.runtime;

import android.content.Context;

/**
 * Stand-in for the bundled third-party SDK "com.zezo.runtime" (app id "YOUR_APP_ID"),
 * whose code is not available. The settings screens only configure it and sync it;
 * here that does nothing, so the screens run without it.
 */
public class ServiceController {

	private static ServiceController sController;

	public static ServiceController getInstance(Context context, String appId) {
		if (sController == null) {
			sController = new ServiceController();
		}
		return sController;
	}

	public void setOptions(boolean a, boolean b, boolean c, boolean d) {
	}

	public void setWindow(long start, long end) {
	}

	public void sync() {
	}
}

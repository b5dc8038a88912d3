/*
 * Gathers static helpers. Some read the screen size, and some scale coordinates between a base
 * size and the cached screen size. Others open the chosen home app, an app's details screen,
 * messaging or the dialer, and the rest round floats and read streams into strings.
 */
package com.fentalix.common.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Display;
import android.view.WindowManager;

import com.fentalix.common.data.Consts;
import com.fentalix.screensaver.tool.Cache;
import com.fentalix.screensaver.tool.LauncherUtils;
import com.fentalix.settings.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class Utils {

	public static int getScreenHeight(Context aContext) {
		WindowManager wm = (WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

	public static int getScreenWidth(Context aContext) {
		WindowManager wm = (WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getWidth();
	}
	
	/**
	 * The multiplication comes first so integer division loses as little as possible. For example,
	 * with a screen twice the base width, fitX(100) gives 200. x times the screen width must fit
	 * in an int.
	 */
	public static int fitX(int x) {
		return Cache.mScreenWidth * x / Consts.TEST_PHONE_WIDTH;
	}

	public static int fitY(int y) {
		return Cache.mScreenHeight * y / Consts.TEST_PHONE_HEIGHT;
	}
	
	/**
	 * This is the inverse of fitX. Both divisions truncate, so reverseFitX(fitX(x)) can come back
	 * one lower than x.
	 */
	public static int reverseFitX(int x) {
		return Consts.TEST_PHONE_WIDTH * x / Cache.mScreenWidth;
	}
	
	public static int reverseFitY(int y) {
		return Consts.TEST_PHONE_HEIGHT * y / Cache.mScreenHeight;
	}

	public static void showLauncher(Context aContext) {
		String launcher = Settings.getInstance(aContext).getStringSettingValue("set_launcher");
		String name = "";
		List<ResolveInfo> list = LauncherUtils.getAllLaunchers(aContext);
		// Looks for an installed launcher whose package matches the "set_launcher" setting and
		// takes its activity name.
		for (int i = 0; i < list.size(); i++) {
			ActivityInfo activityInfo = list.get(i).activityInfo;
			if (activityInfo.applicationInfo.packageName.equals(launcher)) {
				name = activityInfo.name;
				break;
			}
		}
		// Fall back to the first launcher found when the configured one is missing
		if ("".equals(name)) {
			// At least one launcher must be installed here, or get(0) throws.
			ActivityInfo activityInfo = list.get(0).activityInfo;
			launcher = activityInfo.applicationInfo.packageName;
			name = activityInfo.name;
		}
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// The component is built from the package and activity chosen above, so it names exactly
		// that activity.
		intent.setComponent(new ComponentName(launcher, name));
		aContext.startActivity(intent);
	}
	
	public static void showInstalledAppDetails(Context aContext, String packageName) {
		Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
		// The new-task flag allows this to be started from a Context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		aContext.startActivity(intent);
	}

	public static void showSMS(Context aContext) {
		Intent mmsIntent = new Intent("android.intent.action.MAIN");
		// Opens the conversation list of the messaging provider through a MAIN intent carrying
		// this content URI.
		mmsIntent.setData(Uri.parse("content://mms-sms/conversations/"));
		aContext.startActivity(mmsIntent);
	}

	public static void showCall(Context aContext) {
		Intent intent = new Intent("android.intent.action.DIAL");
		// An empty tel: number opens the dialer with no number filled in.
		intent.setData(Uri.parse("tel:"));
		aContext.startActivity(intent);
	}

	public static int float2Int(float inPut) {
		int outPut = (int) inPut;
		// Rounds half up for non-negative values, so 2.5 gives 3 and 2.49 gives 2. The cast
		// truncates toward zero, so -1.7 gives -1.
		if (inPut - outPut >= 0.5) {
			outPut++;
		}
		return outPut;
	}

	public static String inputStreamToString(InputStream isr) {
		String outputString = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(isr));
		StringBuffer result = new StringBuffer();
		String line = "";
		try {
			// readLine drops line terminators, so the lines are joined with no separator and
			// "a\nb" becomes "ab". The platform default charset is used.
			while ((line = reader.readLine()) != null) {
				result.append(line);
			}
			outputString = result.toString();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// This is null if an IOException occurred. The stream is closed only when reading finishes
		// without error.
		return outputString;
	}
}

/*
 * Static helpers for Android code: screen size from the default display, the current time
 * formatted from Calendar, telephony and package-archive queries, network and running-service
 * checks, rectangle hit tests, and loading a font asset into a TextView or Paint. The methods
 * share no state and can be called in any order. Each one reads a system service or its arguments
 * afresh on every call.
 */
package com.fentalix.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

public class Utils
{
	/**
	 * Selects which string shape getCurrentTime(TimeFormat) builds.
	 */
	public enum TimeFormat
	{
		EHourMinute, EMonthDateWeek, EDate, EMonth, EYearMonthDay
	}

	// Get the screen height
	public static int getScreenHeight(Activity activity)
	{
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	public static int getScreenWidth(Activity activity)
	{
		return activity.getWindowManager().getDefaultDisplay().getWidth();
	}

	// get the screen height
	public static int getScreenHeight(Context context)
	{
		// Gives the same pixel height as the Activity overload, but gets the WindowManager from
		// any Context, so it works where no activity is at hand.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

	public static int getScreenWidth(Context context)
	{
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	// get the current time
	public static String getCurrentTime(TimeFormat format)
	{
		// Exactly one case fills strResult, and each numeric field in it is left-padded to two
		// digits.
		String strResult = null;
		String StrHour;
		String StrMinute;
		Calendar calendar = Calendar.getInstance();
		switch (format)
		{
		case EHourMinute:
			StrHour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
			if (StrHour.length() == 1)
			{
				// Adding the int 0 to a String concatenates, so "7" becomes "07" while two-digit
				// values are left alone; at 9:05 this case yields "09 : 05".
				StrHour = 0 + StrHour;
			}
			StrMinute = Integer.toString(calendar.get(Calendar.MINUTE));
			if (StrMinute.length() == 1)
			{
				StrMinute = 0 + StrMinute;
			}
			strResult = StrHour + " : " + StrMinute;
			break;
		case EMonthDateWeek:
			// Calendar.MONTH is zero-based, so 1 is added: January reads 0 and becomes "01".
			String StrMonth = Integer.toString(calendar.get(Calendar.MONTH) + 1);
			if (StrMonth.length() == 1)
			{
				StrMonth = 0 + StrMonth;
			}
			String StrDate = Integer.toString(calendar.get(Calendar.DATE));
			if (StrDate.length() == 1)
			{
				StrDate = 0 + StrDate;
			}
			// The result is month and date joined by a slash, then two spaces and the three-letter
			// day; 3 March on a Tuesday gives "03/03  Tue".
			String StrWeek = "";
			// DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY); any other value leaves the day
			// label empty.
			switch (calendar.get(Calendar.DAY_OF_WEEK))
			{
			case Calendar.SUNDAY:
				StrWeek = "Sun";
				break;
			case Calendar.MONDAY:
				StrWeek = "Mon";
				break;
			case Calendar.TUESDAY:
				StrWeek = "Tue";
				break;
			case Calendar.WEDNESDAY:
				StrWeek = "Wed";
				break;
			case Calendar.THURSDAY:
				StrWeek = "Thu";
				break;
			case Calendar.FRIDAY:
				StrWeek = "Fri";
				break;
			case Calendar.SATURDAY:
				StrWeek = "Sat";
				break;
			default:
				break;
			}
			// MM/dd  Week
			strResult = StrMonth + "/" + StrDate + "  " + StrWeek;
			break;
		case EDate:
			StrDate = Integer.toString(calendar.get(Calendar.DATE));
			if (StrDate.length() == 1)
			{
				StrDate = 0 + StrDate;
			}
			strResult = StrDate;
			break;
		case EMonth:
			StrMonth = Integer.toString(calendar.get(Calendar.MONTH) + 1);
			if (StrMonth.length() == 1)
			{
				StrMonth = 0 + StrMonth;
			}
			strResult = StrMonth;
			break;
		case EYearMonthDay:
			// The year is used as Calendar returns it, unpadded; only the month and day get a
			// leading zero.
			String StrYear = Integer.toString(calendar.get(Calendar.YEAR));
			StrMonth = Integer.toString(calendar.get(Calendar.MONTH) + 1);
			if (StrMonth.length() == 1)
			{
				StrMonth = 0 + StrMonth;
			}
			StrDate = Integer.toString(calendar.get(Calendar.DATE));
			if (StrDate.length() == 1)
			{
				StrDate = 0 + StrDate;
			}
			// yyyy/MM/dd
			strResult = StrYear + "/" + StrMonth + "/" + StrDate;
			break;
		default:
			break;
		}
		return strResult;
	}

	// kind = 0 get the current time as : HH : MM
	public static String getCurrentTime(int kind)
	{
		// Only kind 0 is handled, and it builds the same "HH : MM" string as
		// TimeFormat.EHourMinute; any other kind returns null.
		String strResult = null;
		String StrHour;
		String StrMinute;
		Calendar calendar = Calendar.getInstance();
		switch (kind)
		{
		case 0:
			StrHour = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
			if (StrHour.length() == 1)
			{
				StrHour = 0 + StrHour;
			}
			StrMinute = Integer.toString(calendar.get(Calendar.MINUTE));
			if (StrMinute.length() == 1)
			{
				StrMinute = 0 + StrMinute;
			}
			strResult = StrHour + " : " + StrMinute;
			break;
		default:
			break;
		}

		return strResult;
	}

	// Get the phone IMEI number
	public static String getPhoneIMEI(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns whatever the TelephonyManager reports, and reading it needs at least the
		// READ_PHONE_STATE permission.
		return telephonyManager.getDeviceId();
	}

	// Get the phone's SIM card ICCID
	public static String getPhoneSIMNumber(Context context)
	{
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSimSerialNumber();
	}

	// Parsing the application's package name, version number and other relative
	// information
	public static PackageInfo getUninatllApkInfo(Context context, String apkPath)
	{
		PackageManager pm = context.getPackageManager();
		// Parses the APK file at apkPath without installing it and returns the PackageInfo read
		// from the archive.
		return pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_UNINSTALLED_PACKAGES);
	}

	// Detect the network
	public static boolean isNetWorkExist(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Any active network counts as present, whatever its connection state; a null NetworkInfo
		// means there is no active network.
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null)
		{
			return true;
		}
		return false;
	}

	public static boolean isServiceRunning(Context myContext, String className)
	{
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) myContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(30);
		// An empty service list returns false at once.
		if (!(serviceList.size() > 0))
		{
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++)
		{
			if (serviceList.get(i).service.getClassName().equals(className))
			{
				isRunning = true;
				break;
			}
			else
			{
				continue;
			}
		}
		return isRunning;
	}

	// If the screen coordinates is in the Rect
	public static boolean isInRect(Rect rect, int x, int y)
	{
		// The strict comparisons exclude the edges: for rect (0,0,100,100), the points (0,50) and
		// (100,50) give false and (1,50) gives true.
		if (x > rect.left && x < rect.right && y < rect.bottom && y > rect.top)
		{
			return true;
		}
		return false;
	}

	// If the src rect in the tar rect
	public static boolean isInInRect(Rect tarRect, Rect srcRect)
	{
		// Edges may coincide, so a src equal to tar counts as inside.
		if (srcRect.left >= tarRect.left && srcRect.right <= tarRect.right
				&& srcRect.top >= tarRect.top && srcRect.bottom <= tarRect.bottom)
		{
			return true;
		}
		return false;
	}

	// If the src rect out the tar rect
	public static boolean isInOutRect(Rect tarRect, Rect srcRect)
	{
		// True when the two rectangles overlap or only share an edge: tar (0,0,10,10) and src
		// (10,0,20,10) give true. It is false only when src lies wholly beyond one side of tar.
		if (srcRect.right >= tarRect.left && srcRect.left <= tarRect.right
				&& srcRect.bottom >= tarRect.top && srcRect.top <= tarRect.bottom)
		{
			return true;
		}
		return false;
	}

	// Set the TextView's font
	public static void setFonts(TextView textView, Context context,
			String fontName)
	{
		AssetManager mgr = context.getAssets();
		// fontName is a path inside the app's assets. Once the typeface loads, fake bold is also
		// switched on through the view's Paint, so text set with this helper renders emboldened.
		Typeface tf = Typeface.createFromAsset(mgr, fontName);
		if (tf != null)
		{
			textView.setTypeface(tf);
			textView.getPaint().setFakeBoldText(true);
		}
	}

	// Set the Paint's font
	public static void setFonts(Paint paint, Context context, String fontName)
	{
		AssetManager mgr = context.getAssets();
		Typeface tf = Typeface.createFromAsset(mgr, fontName);
		if (tf != null)
		{
			// Does the same as the TextView overload, applied to a bare Paint for custom drawing.
			paint.setTypeface(tf);
			paint.setFakeBoldText(true);
		}
	}
}

package com.fentalix.common.manager;

import java.util.Calendar;

/**
 * Timer Manager
 */
public class TimerManager {

	/**
	 * Get current time.
	 * 
	 * @return The current time string format is like "12:15".
	 */
	public static String getTime() {
		// HOUR_OF_DAY is 24-hour; single digits get a leading zero, so 9:05 prints "09:05".
		String hour = Integer.toString(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		if (hour.length() == 1) {
			hour = "0" + hour;
		}

		String minute = Integer.toString(Calendar.getInstance().get(Calendar.MINUTE));
		if (minute.length() == 1) {
			minute = "0" + minute;
		}
		return hour + ":" + minute;
	}

	/**
	 * Get current date.
	 * 
	 * @return The current date string format is like "12月15日  星期日".
	 */
	public static String getDate() {
		// Calendar.MONTH is zero-based, hence the +1: January reads 0 and prints "01".
		String month = Integer.toString(Calendar.getInstance().get(Calendar.MONTH) + 1);
		if (month.length() == 1) {
			month = "0" + month;
		}

		String day = Integer.toString(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
		if (day.length() == 1) {
			day = "0" + day;
		}
		String week = null;
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		int i = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		switch (i) {
		case 1:
			week = "星期日";
			break;

		case 2:
			week = "星期一";
			break;

		case 3:
			week = "星期二";
			break;

		case 4:
			week = "星期三";
			break;

		case 5:
			week = "星期四";
			break;

		case 6:
			week = "星期五";
			break;

		case 7:
			week = "星期六";
			break;

		default:
			break;
		}

		return month + "月" + day + "日" + "  " + week;
	}
}

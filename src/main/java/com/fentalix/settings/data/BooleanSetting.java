/*
 * Boolean setting whose summary is one of two strings picked by its current value; both strings
 * start empty until they are set.
 */
package com.fentalix.settings.data;

public class BooleanSetting extends BaseTemplateSetting<Boolean> {
	public static final String ATTR_SUMMARY_ON = "summary_on";
	public static final String ATTR_SUMMARY_OFF = "summary_off";

	private String mSummaryOn = "";
	private String mSummaryOff = "";

	@Override
	public String createSummary() {
		return getValue() ? mSummaryOn : mSummaryOff;
	}

	public void setSummaryOn(String summaryOn) {
		mSummaryOn = summaryOn;
	}

	public void setSummaryOff(String summaryOff) {
		mSummaryOff = summaryOff;
	}

}

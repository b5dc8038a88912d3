/*
 * Setting whose summary is its stored summary text unchanged.
 */
package com.fentalix.settings.data;

public class ExpandSetting extends BaseSetting {

	@Override
	public String createSummary() {
		return getSummary();
	}

}

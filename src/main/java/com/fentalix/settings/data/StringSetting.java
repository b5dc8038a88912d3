/*
 * String setting whose summary is simply its current value.
 */
package com.fentalix.settings.data;

public class StringSetting extends BaseTemplateSetting<String> {

	@Override
	public String createSummary() {
		return getValue();
	}

}

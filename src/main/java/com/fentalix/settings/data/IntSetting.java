/*
 * Integer setting whose summary is an added string picked by value, or the number itself when no
 * strings were added.
 */
package com.fentalix.settings.data;

import java.util.ArrayList;

public class IntSetting extends BaseTemplateSetting<Integer> {
	private ArrayList<String> mSummarys = new ArrayList<String>();

	@Override
	public String createSummary() {
		// Example: with summaries "Off" and "On" and value 1, the summary is "On".
		return mSummarys.size() > 0 ? mSummarys.get(getValue()) : getValue().toString();
	}

	public void addSummary(String summary) {
		mSummarys.add(summary);
	}

	public ArrayList<String> getSummarys() {
		return mSummarys;
	}
}

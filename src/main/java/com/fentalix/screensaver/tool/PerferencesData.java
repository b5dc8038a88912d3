package com.fentalix.screensaver.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class PerferencesData {

	private String mXmlName;
	private SharedPreferences mSharedPreferences;

	public PerferencesData(String xmlname) {
		mXmlName = xmlname;
	}

	/**
	 * 保存数据到SharedPreferences
	 * 
	 * @param savename
	 *            要保存的参数名
	 * @param value
	 *            参数数值
	 * @param context
	 */
	public void saveData(String savename, String value, Context context) {
		mSharedPreferences = context.getSharedPreferences(mXmlName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();// 获取编辑器
		editor.putString(savename, value);
		editor.commit();
	}

	/**
	 * 从SharedPreferences读取数据
	 * 
	 * @param getname
	 *            要get的参数名
	 * @param context
	 */
	public String getData(String getname, Context context) {
		mSharedPreferences = context.getSharedPreferences(mXmlName,
				Context.MODE_PRIVATE);
		return mSharedPreferences.getString(getname, null);
	}
}

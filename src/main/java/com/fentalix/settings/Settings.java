package com.fentalix.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.fentalix.livewallpaper.yxh3.R;
import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.data.BooleanSetting;
import com.fentalix.settings.data.ExpandSetting;
import com.fentalix.settings.data.IntSetting;
import com.fentalix.settings.data.StringSetting;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * 全部设置项: 由 res/xml/settings.xml 定义, 值保存在 SharedPreferences 中,
 * 每次修改后发送广播 action_settings_refresh (key_settings_refresh 为修改的设置项)
 */
public class Settings {
	public static final String ACTION_SETTINGS_REFRESH = "action_settings_refresh";
	public static final String KEY_SETTINGS_REFRESH = "key_settings_refresh";

	private static Settings _Settings;

	private Context mContext;

	private SharedPreferences mPreferences;

	private HashMap<String, BaseSetting> mSettings = new HashMap<String, BaseSetting>();

	private Settings(Context context) {
		mContext = context;
		mPreferences = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		loadSettings();
	}

	public static Settings getInstance(Context context) {
		if (_Settings == null) {
			_Settings = new Settings(context.getApplicationContext());
		}
		return _Settings;
	}

	private void loadSettings() {
		XmlResourceParser parser = mContext.getResources().getXml(R.xml.settings);
		IntSetting intSetting = null;
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				String key = parser.getAttributeValue(null, "key");
				String value = parser.getAttributeValue(null, "default");
				BaseSetting setting;
				if ("boolean".equals(tag)) {
					BooleanSetting booleanSetting = new BooleanSetting();
					booleanSetting.setValue(mPreferences.getBoolean(key, Boolean.parseBoolean(value)));
					booleanSetting.setSummaryOn(parser.getAttributeValue(null, BooleanSetting.ATTR_SUMMARY_ON));
					booleanSetting.setSummaryOff(parser.getAttributeValue(null, BooleanSetting.ATTR_SUMMARY_OFF));
					setting = booleanSetting;
				} else if ("int".equals(tag)) {
					intSetting = new IntSetting();
					intSetting.setValue(mPreferences.getInt(key, Integer.parseInt(value)));
					setting = intSetting;
				} else if ("string".equals(tag)) {
					StringSetting stringSetting = new StringSetting();
					stringSetting.setValue(mPreferences.getString(key, value));
					setting = stringSetting;
				} else if ("expand".equals(tag)) {
					setting = new ExpandSetting();
				} else {
					if ("item".equals(tag)) {
						intSetting.addSummary(parser.nextText());
					}
					continue;
				}
				setting.setKey(key);
				setting.setTitle(parser.getAttributeValue(null, "title"));
				String summary = parser.getAttributeValue(null, "summary");
				setting.setSummary(mPreferences.getString(key + "_summary", summary == null ? "" : summary));
				setting.setEnable(mPreferences.getBoolean(key + "_enable", true));
				setting.setDialog(parser.getAttributeValue(null, "dialog"));
				setting.setActivity(parser.getAttributeValue(null, "activity"));
				mSettings.put(key, setting);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
	}

	public BaseSetting getSetting(String key) {
		return mSettings.get(key);
	}

	public boolean getBooleanSettingValue(String key) {
		return ((BooleanSetting) mSettings.get(key)).getValue();
	}

	public int getIntSettingValue(String key) {
		return ((IntSetting) mSettings.get(key)).getValue();
	}

	public String getStringSettingValue(String key) {
		return ((StringSetting) mSettings.get(key)).getValue();
	}

	public void setBooleanSettingValue(String key, boolean value) {
		((BooleanSetting) mSettings.get(key)).setValue(value);
		mPreferences.edit().putBoolean(key, value).commit();
		refresh(key);
	}

	public void setIntSettingValue(String key, int value) {
		((IntSetting) mSettings.get(key)).setValue(value);
		mPreferences.edit().putInt(key, value).commit();
		refresh(key);
	}

	public void setStringSettingValue(String key, String value) {
		((StringSetting) mSettings.get(key)).setValue(value);
		mPreferences.edit().putString(key, value).commit();
		refresh(key);
	}

	public void setSummary(String key, String summary) {
		mSettings.get(key).setSummary(summary);
		mPreferences.edit().putString(key + "_summary", summary).commit();
		refresh(key);
	}

	public void setEnable(String key, boolean enable) {
		mSettings.get(key).setEnable(enable);
		mPreferences.edit().putBoolean(key + "_enable", enable).commit();
		refresh(key);
	}

	/** 通知界面刷新该设置项 */
	private void refresh(String key) {
		Intent intent = new Intent(ACTION_SETTINGS_REFRESH);
		intent.putExtra(KEY_SETTINGS_REFRESH, key);
		mContext.sendBroadcast(intent);
	}
}

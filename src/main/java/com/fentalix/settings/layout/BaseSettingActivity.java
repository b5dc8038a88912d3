package com.fentalix.settings.layout;

import android.app.Activity;

import com.fentalix.settings.Settings;
import com.fentalix.settings.data.BaseSetting;

/**
 * 修改一个设置项的界面, 设置项的key由启动时的extra "key"给出
 */
public class BaseSettingActivity<T extends BaseSetting> extends Activity {

	@SuppressWarnings("unchecked")
	public T getSetting() {
		return (T) Settings.getInstance(this).getSetting(getIntent().getStringExtra("key"));
	}
}

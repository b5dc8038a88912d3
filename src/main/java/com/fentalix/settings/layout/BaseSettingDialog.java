package com.fentalix.settings.layout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.view.ButtonModule;
import com.fentalix.settings.view.SettingsTheme;
import com.fentalix.settings.view.TextViewDialogTitle;

/**
 * 修改一个设置项的对话框: 标题, 内容 {@link #getContentView()}, 确定时 {@link #changeSetting()}
 */
public abstract class BaseSettingDialog<T extends BaseSetting> extends Dialog {

	private BaseSetting mSetting;

	public BaseSettingDialog(Context context, BaseSetting baseSetting) {
		super(context);
		mSetting = baseSetting;
	}

	@SuppressWarnings("unchecked")
	public T getSetting() {
		return (T) mSetting;
	}

	public abstract void changeSetting();

	public abstract View getContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		if (SettingsTheme.mDialogBg > 0) {
			layout.setBackgroundResource(SettingsTheme.mDialogBg);
		}

		TextViewDialogTitle title = new TextViewDialogTitle(getContext());
		title.setText(mSetting.getTitle());
		title.setPadding(10, 10, 10, 10);
		layout.addView(title, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(getContentView());

		ButtonModule button = new ButtonModule(getContext());
		button.setText(android.R.string.ok);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeSetting();
				dismiss();
			}
		});
		layout.addView(button, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setContentView(layout);
	}
}

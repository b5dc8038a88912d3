package com.fentalix.settings.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fentalix.settings.Settings;
import com.fentalix.settings.data.BaseSetting;
import com.fentalix.settings.data.BooleanSetting;
import com.fentalix.settings.data.IntSetting;
import com.fentalix.settings.view.ExpandIconModule;
import com.fentalix.settings.view.RadioButtonModule;
import com.fentalix.settings.view.RadioGroupModule;
import com.fentalix.settings.view.SettingsTheme;
import com.fentalix.settings.view.TextViewSummary;
import com.fentalix.settings.view.TextViewTitle;

/**
 * 设置界面的一行: 标题, 概述, 开关或展开图标. 设置项的key由布局中的 android:tag 给出
 */
public class BaseSettingLayout<T extends BaseSetting> extends LinearLayout implements View.OnClickListener {

	private T mSetting;

	private TextViewTitle mTitle;

	private TextViewSummary mSummary;

	private CheckBox mCheckBox;

	@SuppressWarnings("unchecked")
	public BaseSettingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSetting = (T) Settings.getInstance(context).getSetting(getTag().toString());

		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		mTitle = new TextViewTitle(context);
		mSummary = new TextViewSummary(context);
		texts.addView(mTitle);
		texts.addView(mSummary);
		addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		if (mSetting instanceof BooleanSetting) {
			mCheckBox = new CheckBox(context);
			if (SettingsTheme.mCheckBoxDrawable > 0) {
				mCheckBox.setButtonDrawable(SettingsTheme.mCheckBoxDrawable);
			}
			mCheckBox.setClickable(false);
			addView(mCheckBox);
		} else {
			addView(new ExpandIconModule(context));
		}
		setGravity(Gravity.CENTER_VERTICAL);
		setOnClickListener(this);
		refresh();
	}

	/** 设置项 key 改变后刷新显示 */
	public void onSettingRefresh(String key) {
		if (mSetting.getKey().equals(key)) {
			refresh();
		}
	}

	private void refresh() {
		mTitle.setText(mSetting.getTitle());
		String summary = mSetting.getSummary();
		mSummary.setText("".equals(summary) ? mSetting.createSummary() : summary);
		if (mCheckBox != null) {
			mCheckBox.setChecked(((BooleanSetting) mSetting).getValue());
		}
		setEnabled(mSetting.isEnable());
		mTitle.setEnabled(mSetting.isEnable());
		mSummary.setEnabled(mSetting.isEnable());
	}

	@Override
	public void onClick(View v) {
		String key = mSetting.getKey();
		if (mSetting instanceof BooleanSetting) {
			Settings.getInstance(getContext()).setBooleanSettingValue(key, !((BooleanSetting) mSetting).getValue());
		} else if (mSetting.getActivity() != null) {
			Intent intent = new Intent();
			intent.setClassName(getContext(), mSetting.getActivity());
			intent.putExtra("key", key);
			getContext().startActivity(intent);
		} else if (mSetting.getDialog() != null) {
			try {
				((BaseSettingDialog<?>) Class.forName(mSetting.getDialog())
						.getConstructor(Context.class, BaseSetting.class)
						.newInstance(getContext(), mSetting)).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (mSetting instanceof IntSetting) {
			new BaseSettingDialog<IntSetting>(getContext(), mSetting) {
				private RadioGroupModule mRadioGroup;

				@Override
				public View getContentView() {
					mRadioGroup = new RadioGroupModule(getContext());
					for (int i = 0; i < getSetting().getSummarys().size(); i++) {
						RadioButtonModule radioButton = new RadioButtonModule(getContext());
						radioButton.setText(getSetting().getSummarys().get(i));
						radioButton.setId(i);
						mRadioGroup.addView(radioButton);
					}
					mRadioGroup.check(getSetting().getValue());
					return mRadioGroup;
				}

				@Override
				public void changeSetting() {
					Settings.getInstance(getContext()).setIntSettingValue(getSetting().getKey(),
							mRadioGroup.getCheckedRadioButtonId());
				}
			}.show();
		}
	}
}

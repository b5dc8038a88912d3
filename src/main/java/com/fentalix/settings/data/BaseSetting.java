package com.fentalix.settings.data;

public abstract class BaseSetting {
	private String mKey;
	private String mTitle;
	private String mSummary = "";
	private boolean mEnable = true;
	/** 点击该行时打开的对话框类名 */
	private String mDialog;
	/** 点击该行时打开的Activity类名 */
	private String mActivity;

	public abstract String createSummary();

	public String getKey() {
		return mKey;
	}

	public void setKey(String key) {
		mKey = key;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getSummary() {
		return mSummary;
	}

	public void setSummary(String summary) {
		mSummary = summary;
	}

	public boolean isEnable() {
		return mEnable;
	}

	public void setEnable(boolean enable) {
		mEnable = enable;
	}

	public String getDialog() {
		return mDialog;
	}

	public void setDialog(String dialog) {
		mDialog = dialog;
	}

	public String getActivity() {
		return mActivity;
	}

	public void setActivity(String activity) {
		mActivity = activity;
	}
}

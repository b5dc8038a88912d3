package com.fentalix.settings.data;

public abstract class BaseTemplateSetting<T> extends BaseSetting {
	private T mValue;

	public T getValue() {
		return mValue;
	}

	public void setValue(T value) {
		mValue = value;
	}
}

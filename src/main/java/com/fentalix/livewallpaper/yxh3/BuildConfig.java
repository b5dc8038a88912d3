package com.fentalix.livewallpaper.yxh3;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}

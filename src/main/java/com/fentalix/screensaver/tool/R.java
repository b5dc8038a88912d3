package com.fentalix.screensaver.tool;

import android.content.Context;

/**
 * 按名称取得本应用的资源id
 */
public class R {

	public static int layout(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int id(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int color(Context context, String name) {
		return getIdentifier(context, name, "color");
	}

	public static int drawable(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	public static int anim(Context context, String name) {
		return getIdentifier(context, name, "anim");
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}

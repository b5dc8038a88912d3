package com.fentalix.common.tool;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * 按名称缓存图片
 */
public class BitmapCache {

	private static HashMap<String, Bitmap> sBitmaps = new HashMap<String, Bitmap>();

	public static void add(String key, Bitmap bitmap) {
		sBitmaps.put(key, bitmap);
	}

	public static Bitmap loadBitmap(String key) {
		return sBitmaps.get(key);
	}
}

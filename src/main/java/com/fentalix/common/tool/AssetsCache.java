/*
 * Loads one image from an assets folder by its position in that folder's listing and returns it as
 * a Drawable.
 */
package com.fentalix.common.tool;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fentalix.screensaver.tool.MyLog;

import java.io.IOException;
import java.io.InputStream;

public class AssetsCache {

	public static Drawable getDrawable(Context aContext, String folder, int index) {
		BitmapDrawable drawable = null;
		try {
			// The index refers to a position in this listing, not to a file name.
			String[] list = aContext.getAssets().list(folder);
			// An index past the end is logged and gives null.
			if (index >= list.length) {
				MyLog.e("", "文件夹" + folder + "中没有" + index + "张图片");
				return null;
			}
			InputStream assetFile = aContext.getAssets().open(folder + "/" + list[index]);
			drawable = new BitmapDrawable(BitmapFactory.decodeStream(assetFile));
			assetFile.close();
		} catch (OutOfMemoryError e1) {

		} catch (IOException e) {

		}

		// This is still null when decoding ran out of memory or an I/O error occurred.
		return drawable;
	}

}

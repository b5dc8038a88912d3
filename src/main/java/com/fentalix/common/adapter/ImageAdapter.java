/*
 * Gallery adapter for an endlessly scrolling strip of PicAndCheckbox pictures: getCount reports
 * Integer.MAX_VALUE and getItem wraps any position onto the real list. getView loads the item's
 * image from assets/pictures and scales it to two thirds of the screen width by one third of the
 * screen height. It then caches the image in BitmapCache under the position and draws a mirrored,
 * gradient-masked copy of its lower half beneath it. The result goes into an ImageView stored in
 * mImages at the wrapped index, and that view is returned.
 */
package com.fentalix.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fentalix.common.tool.BitmapCache;
import com.fentalix.common.tool.Utils;
import com.fentalix.livewallpaper.selector.PicAndCheckbox;
import com.fentalix.tool.BitmapUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends ArrayAdapter<PicAndCheckbox> {
	private final String TAG = "BackgroundSelectActivity";
	/**
	 * Holds one slot per real item, sized from the list given to the constructor; each getView
	 * call replaces the slot for its wrapped index.
	 */
	private ImageView[] mImages = null;
	private final HashMap<String, WeakReference<Bitmap>> dataCache = new HashMap<String, WeakReference<Bitmap>>();

	public ImageAdapter(Context c, List<PicAndCheckbox> data) {
		super(c, 0, data);
		mImages = new ImageView[data.size()];
	}

	public int getCount() {
		// The huge count lets the gallery scroll as if it had no end.
		return Integer.MAX_VALUE;
	}

	public PicAndCheckbox getItem(int position) {
		int count = super.getCount();
		// With 5 items, position 12 maps to 12 % 5 = 2.
		return super.getItem(position % count);
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		Bitmap reflected = null;
		Bitmap imageWithReflection = null;
		// On a 1080 by 1920 screen this gives a target of 720 by 640 pixels.
		int newHeight = Utils.getScreenHeight(getContext()) * 4 / 12;
		int newWidth = Utils.getScreenWidth(getContext()) * 4 / 6;

		Bitmap image = null;
		
		if (dataCache.get(position) != null) {
			image = BitmapCache.loadBitmap(Integer.toString(position));
			Log.i(TAG, "position" + position);
		} else {
		
			try {
				Drawable drawable = BitmapUtils.getDrawableFromAssets(getContext(),"pictures/" + getItem(position).getPicName());
				if (drawable == null) {
					Log.i(TAG, "mImageIdscan't get");
				} else {
					Log.i(TAG, "mImageIdscan get");
				}
				image = BitmapUtils.changeDrawableToBitmap(drawable);
				image = BitmapUtils.resizeImage(image, newWidth, newHeight);
				// The cache key is the raw gallery position as a string, not the wrapped index.
				BitmapCache.add(Integer.toString(position), image);
			} catch (Exception e) {
			}
		}
		 


		int w = image.getWidth();
		int h = image.getHeight();
		
		
			try {
				// y -1 means reversed y . 倒影本体
				// h/2 focus on lower half of the original image
				Matrix matrix = new Matrix();
				
				matrix.preScale(1, -1);
				// Takes rows h/2 to h of the image and flips them vertically; for w = 720 and h =
				// 640 that is a 720 by 320 mirror.
				reflected = Bitmap.createBitmap(image, 0, h / 2, w, h / 2, matrix,
						false);

				// The output is the image plus h/4 extra rows (160 for h = 640), so only the upper
				// part of the mirrored half fits.
				imageWithReflection = Bitmap.createBitmap(w, (h / 4) + h,
						Bitmap.Config.RGB_565);
				// generate a new bitmap with room for the reflection below the image

				Canvas canvas = new Canvas(imageWithReflection);

				canvas.drawBitmap(image, 0, 0, null);
				// The mirror starts 4 pixels below the image; with h = 640 it begins at y = 644
				// and is clipped at y = 800.
				canvas.drawBitmap(reflected, 0, h + 4, null);

				Paint paint = new Paint();
				// The gradient runs from alpha 0x70 at the image's bottom edge to alpha 0 just
				// past the bottom of the output.
				LinearGradient shader = new LinearGradient(0, image.getHeight(),
						0, imageWithReflection.getHeight() + 4, 0x70ffffff, 0x00ffffff,
						Shader.TileMode.MIRROR);
				paint.setShader(shader);
				// DST_IN combines the rectangle with what is already drawn, using the gradient's
				// alpha as the mask over the strip from y = h down.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
				canvas.drawRect(0, h, w, imageWithReflection.getHeight() + 4, paint);

				// the gallery position wraps around the real item count
				int index = position % super.getCount();
				mImages[index] = new ImageView(getContext());
				BitmapDrawable bd = new BitmapDrawable(imageWithReflection);
				mImages[index].setImageDrawable(bd);

				// The view is given newWidth by newHeight, while the bitmap inside carries h/4
				// rows more than the image.
				mImages[index].setLayoutParams(new Gallery.LayoutParams(
						newWidth, newHeight));

			} catch (Exception e) {
				// do nothing
			} finally {
				if (reflected != null && !reflected.isRecycled()) {
				}
				if (imageWithReflection != null && !imageWithReflection.isRecycled()) {
				}

			}
		
		// Requests a garbage collection after each view is built.
		System.gc();
		

		// Returns the view stored for the wrapped index.
		return mImages[position % super.getCount()];
	}

}

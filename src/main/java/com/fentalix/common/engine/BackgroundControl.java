package com.fentalix.common.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.fentalix.livewallpaper.selector.PicAndCheckbox;
import com.fentalix.livewallpaper.selector.PicAndCheckboxManager;
import com.fentalix.livewallpaper.yxh3.LiveWallpaper;
import com.fentalix.settings.Settings;
import com.fentalix.tool.BitmapUtils;
import com.fentalix.tool.Utils;

import java.util.ArrayList;

/**
 * 壁纸背景: wallpaper_bg_index 中选中的图片, 缩放到屏幕大小, 随桌面滑动平移;
 * 开启壁纸轮换时每 LiveWallpaper.mlimit 分钟换下一张
 */
public class BackgroundControl {
	/** 为 4 时重新读取选中的图片 (背景选择界面修改后) */
	public static int mFlag = 0;
	/** 当前图片在选中图片中的序号 */
	public static int mPicIndex = 0;
	/** 图片向左平移的距离 */
	public static int mTargetX = 0;

	private Context mContext;
	private ArrayList<String> mPictures = new ArrayList<String>();
	private Bitmap mBackground;
	private int mScreenWidth;
	private int mScreenHeight;
	private boolean mIsSwitch;
	private long mShowTime;

	public BackgroundControl(Context context) {
		mContext = context;
		mScreenWidth = Utils.getScreenWidth(context);
		mScreenHeight = Utils.getScreenHeight(context);
		updateConfig();
	}

	public void updateConfig() {
		mIsSwitch = Settings.getInstance(mContext).getBooleanSettingValue("wallpaper_screen_switcher");
		mPictures.clear();
		for (PicAndCheckbox picture : new PicAndCheckboxManager(mContext).getmData()) {
			if (picture.isSelected()) {
				mPictures.add("pictures/" + picture.getPicName());
			}
		}
		loadPicture();
	}

	/** 读取第 mPicIndex 张选中的图片, 高度缩放到屏幕高度, 宽度不小于屏幕宽度 */
	private void loadPicture() {
		mShowTime = SystemClock.uptimeMillis();
		mBackground = null;
		if (mPictures.isEmpty()) {
			return;
		}
		mPicIndex = mPicIndex % mPictures.size();
		Bitmap bitmap = BitmapUtils.changeDrawableToBitmap(
				BitmapUtils.getDrawableFromAssets(mContext, mPictures.get(mPicIndex)));
		float scale = Math.max((float) mScreenWidth / bitmap.getWidth(), (float) mScreenHeight / bitmap.getHeight());
		mBackground = BitmapUtils.resizeImage(bitmap, (int) (bitmap.getWidth() * scale),
				(int) (bitmap.getHeight() * scale));
	}

	/** xOffset 为桌面的滑动位置 (0 到 1) */
	public void updateTargetXAccordingToXOffset(float xOffset) {
		if (mBackground != null) {
			mTargetX = (int) ((mBackground.getWidth() - mScreenWidth) * xOffset);
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		if (mFlag == 4) {
			mFlag = 0;
			updateConfig();
		}
		if (mIsSwitch && SystemClock.uptimeMillis() - mShowTime >= LiveWallpaper.mlimit * 60 * 1000L) {
			mPicIndex++;
			loadPicture();
		}
		if (mBackground != null) {
			canvas.drawBitmap(mBackground, -mTargetX, 0, paint);
		}
	}
}

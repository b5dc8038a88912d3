/*
 * Tab-bar adapter whose tabs come from the shared list Cache.mainSettingData. Each tab is a
 * vertical layout of mWidth by mHeight that holds the entry's title. The tab at mCurIndex gets
 * grid_selected.png as background and every other tab gets grid_unselected.png, both loaded
 * through getDrawableFromAssets. setCurIndex changes which tab is marked, and the change shows
 * once the tabs are rebuilt.
 */
package com.fentalix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.data.Cache;

import java.io.IOException;
import java.io.InputStream;

public class ToolbarTabAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Starts at 0, so the first tab is marked before any call to setCurIndex.
	 */
	private int mCurIndex = 0;// 当前选中的页面
	private int mHeight;//tab栏高度
	private int mWidth;//tab宽度
	
	public ToolbarTabAdapter(Context context, int tabWidth, int tabHeight) {
		this.context = context;
		this.mHeight = tabHeight;
		this.mWidth = tabWidth;
	}
	
	@Override
	public int getCount() {
		// The count is read from the shared cache on every call, so entries added there show up
		// when the bar is next laid out.
		return Cache.mainSettingData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new layout is made per call, and convertView is never reused.
		LinearLayout layout = new LinearLayout(context);		
		layout.setOrientation(LinearLayout.VERTICAL);
		
		//显示标签标题
		TextView tv_item = new TextView(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		tv_item.setLayoutParams(lp);
		tv_item.setText(Cache.mainSettingData.get(position).getTitle());
		
		if (mCurIndex == position) {// 选中时
			Drawable drawable = getDrawableFromAssets("grid_selected.png");
			layout.setBackgroundDrawable(drawable);
		} else {// 未选中时
			Drawable drawable = getDrawableFromAssets("grid_unselected.png");
			layout.setBackgroundDrawable(drawable);
		}
		
		layout.addView(tv_item);
		
		// AbsListView params are used because the parent is an adapter view; the fixed width and
		// height give every tab the same size.
		layout.setLayoutParams(new AbsListView.LayoutParams(mWidth, mHeight));
		layout.setGravity(Gravity.CENTER);
		return layout;
	}

	/**
	 * 设置当前选中的索引
	 * @param index
	 */
	public void setCurIndex(int index) {
		this.mCurIndex = index;
	}
	
	/**
	 * Decodes an asset into a BitmapDrawable; on an IOException such as a missing file, the
	 * exception is dropped and null is returned, leaving the tab without a background.
	 */
	public Drawable getDrawableFromAssets(String fileName) {
		BitmapDrawable drawable = null;
		try (InputStream in = context.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			drawable = new BitmapDrawable(bitmap);
		} catch (IOException e) {}
		return drawable;
	}
}

/*
 * Grid adapter that builds one cell per string in mDatas and draws it according to mType. Type 4
 * loads the asset image named by the string plus ".png". Type 5 parses the string as a decimal
 * integer colour and fills a square with it. Type 6 shows an unclickable check box beside the
 * string as text. The cell at mIndex is marked as selected: types 4 and 5 get grid_selected.png as
 * background and type 6 gets a ticked box; setCurIndex moves that mark, which shows when the cells
 * are next built.
 */
package com.fentalix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.tool.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class RichGridViewAdapter extends BaseAdapter{
	
	private List<String> mDatas;
	private Context context;
	private int mSideLength;// 宽高
	private int mHeight;// 整个Item高度
	/**
	 * Position of the selected cell, compared with each position in getView.
	 */
	private int mIndex;
	private int mType;
	/**
	 * Used only by type 6, whose row is mSideWidth wide and mSideLength tall.
	 */
	private int mSideWidth;// 宽度

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param Datas
	 *            数据
	 * @param sideLength
	 *            宽高
	 * @param curIndex
	 *            当前选中的索引
	 * @param type
	 * @param height
	 *            整个Item的高度
	 * @param width
	 *            宽度
	 */
	public RichGridViewAdapter(Context context, List<String> Datas, int sideLength, int curIndex, int type, int height, int width) {
		this.context = context;
		this.mDatas = Datas;
		this.mSideLength = sideLength;
		this.mIndex = curIndex;
		this.mType = type;
		this.mHeight = height;
		this.mSideWidth = width;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the string held in mDatas.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh layout is built on every call and convertView is ignored, so no state from an
		// earlier cell carries over.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);

		if (mType == 4) {
			ImageView img_item = new ImageView(context);
			img_item.setLayoutParams(new LayoutParams(mSideLength, mSideLength));
			// try-with-resources closes the asset stream; if the file is missing the error is
			// printed and the cell keeps an empty ImageView.
			try (InputStream in = context.getResources().getAssets().open(mDatas.get(position) + ".png")) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				img_item.setImageDrawable(drawable);
			} catch (IOException e) {
				e.printStackTrace();
			}

			layout.addView(img_item);
			if (mIndex == position) {// 选中时
				Drawable drawable = BitmapUtils.getDrawableFromAssets(context, "grid_selected.png");
				layout.setBackgroundDrawable(drawable);
			}
		} else if (mType == 5) {
			LinearLayout view = new LinearLayout(context);
			view.setLayoutParams(new LayoutParams(mSideLength, mSideLength));
			// The string must be a signed decimal ARGB int such as "-65536" (0xFFFF0000, opaque
			// red); a hex string like "#FF0000" throws NumberFormatException out of getView.
			int color = Integer.valueOf(mDatas.get(position));
			view.setBackgroundColor(color);
			view.setGravity(Gravity.CENTER);
			layout.addView(view);
			if (mIndex == position) {// 选中时
				Drawable drawable = BitmapUtils.getDrawableFromAssets(context, "grid_selected.png");
				layout.setBackgroundDrawable(drawable);
			}
		} else if (mType == 6) {
			LinearLayout view = new LinearLayout(context);
			view.setOrientation(LinearLayout.HORIZONTAL);
			view.setLayoutParams(new LayoutParams(mSideWidth, mSideLength));
			
			CheckBox checkBox = new CheckBox(context);
			// Focus and clicks are turned off so taps reach the grid item and the box only mirrors
			// mIndex.
			checkBox.setFocusable(false);
			checkBox.setClickable(false);
			TextView textView = new TextView(context);
			textView.setText(mDatas.get(position));
			textView.setTextColor(Color.BLACK);
			
			view.addView(checkBox);
			view.addView(textView);
			// Both branches set the state explicitly, so a box is unticked whenever its position
			// differs from mIndex.
			if (mIndex == position) {// 选中时
				checkBox.setChecked(true);
			} else {// 未选中时
				checkBox.setChecked(false);
			}
			layout.addView(view);
		}

		// Any other mType falls through to here and yields an empty padded cell of height mHeight.
		layout.setPadding(5, 5, 5, 5);

		// Width fills the grid column, and mHeight is the height of the whole cell including the
		// 5-pixel padding.
		layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, mHeight));

		return layout;
	}

	public void setCurIndex(int index) {
		this.mIndex = index;
	}
}

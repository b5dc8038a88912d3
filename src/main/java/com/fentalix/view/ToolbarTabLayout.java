/*
 * A GridView of tabs with one column per entry in Cache.mainSettingData, each cell sized from the
 * given width, height and padding. Clicking a cell moves the selected background from the previous
 * cell to the clicked one, stores the new position in mCurIndex and reports (id, position) to the
 * listener. Cache.mainSettingData must be filled and non-empty before construction, because its
 * size is used as a divisor.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentalix.adapter.ToolbarTabAdapter;
import com.fentalix.data.Cache;
import com.fentalix.interfaces.ToolbarTabOnClickedListener;

import java.io.IOException;
import java.io.InputStream;

public class ToolbarTabLayout extends LinearLayout {
	private GridView mGridView;
	private ToolbarTabAdapter mToolbarAdapter;
	private ToolbarTabOnClickedListener mItemClickedNotifier;
	private Context mContext;
	private int mId;
	/**
	 * Starts at 0, so the first click clears the unselected background of cell 0.
	 */
	private int mCurIndex;
	private String mGridViewBg;

	public ToolbarTabLayout(Context context,
			ToolbarTabOnClickedListener toolbarItemClickedNotifier, int id,
	        int width, int height, int padding, String bg) {
		super(context);
		mContext = context;
		mId = id;
		mGridViewBg = bg;
		// divide the column to fit the width
		mToolbarAdapter = new ToolbarTabAdapter(mContext,
			(width - padding * 2) / Cache.mainSettingData.size(),
			height - padding * 2);
		mItemClickedNotifier = toolbarItemClickedNotifier;
		mCurIndex = 0;

		mGridView = new GridView(context);
		// With width 720, padding 10 and 4 entries, each cell is (720 - 20) / 4 = 175 wide and
		// height - 20 tall; integer division drops any remainder.
		mGridView.setNumColumns(Cache.mainSettingData.size());
		mGridView.setAdapter(mToolbarAdapter);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		        width, height);
		// The given width and height are set on this layout itself, as RelativeLayout params.
		setLayoutParams(lp);
		mGridView.setPadding(padding, padding, padding, padding);
		mGridView.setGravity(Gravity.CENTER_VERTICAL);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
			        long rowId) {
				// getChildAt counts the grid's current child views, which lines up with adapter
				// positions while no cells are scrolled out of view.
				mGridView.getChildAt(mCurIndex).setBackgroundDrawable(
				        getDrawableFromAssets("grid_unselected.png"));
				mCurIndex = position;
				mGridView.getChildAt(mCurIndex).setBackgroundDrawable(
				        getDrawableFromAssets("grid_selected.png"));
				// The listener is called with no null check, so a listener must be supplied.
				mItemClickedNotifier.onToolbarTabOnClicked(mId, position);
			}
		});
		// The background changes only if the named asset loads; otherwise the default stays.
		Drawable drawable = getDrawableFromAssets(mGridViewBg);
		if (drawable != null) {
			setBackgroundDrawable(drawable);
		}

		addView(mGridView);
	}

	/**
	 * Returns null when the asset cannot be opened, and the callers check for that before using
	 * the result.
	 */
	public Drawable getDrawableFromAssets(String fileName) {
		Drawable drawable = null;
		try (InputStream in = mContext.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			drawable = new BitmapDrawable(bitmap);
		} catch (IOException e) {
			drawable = null;
		}

		return drawable;
	}
}

/*
 * List adapter that turns each SubSettingData into a row view chosen by its getType(): 1 gives a
 * seek-bar row, 2 a check-box row, 3 a coordinate row, and 4 to 6 a grid row. Each row is built
 * from the main setting position, the row position, the data and the row height.
 */
package com.fentalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.fentalix.data.SubSettingData;
import com.fentalix.view.SubSettingItemLayoutForCheckBox;
import com.fentalix.view.SubSettingItemLayoutForCoord;
import com.fentalix.view.SubSettingItemLayoutForGrid;
import com.fentalix.view.SubSettingItemLayoutForSeekBar;

import java.util.List;

public class SubListViewAdapter extends BaseAdapter{
	private Context mContext;
	private List<SubSettingData> mList;
	/**
	 * Index of the parent main setting, passed unchanged to every row view.
	 */
	private int mMainPosition;
	private int mSubItemHeight;

	public SubListViewAdapter(Context context) {
		this.mContext = context;
	}

	public SubListViewAdapter(Context context, List<SubSettingData> list, int mainPosition, int subItemHeight) {
		this.mContext = context;
		this.mList = list;
		this.mMainPosition = mainPosition;
		this.mSubItemHeight = subItemHeight;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so callers reach row data through the list rather than this method.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		// A null entry in the list yields a null view for that row.
		if (mList.get(position) == null) {
			return null;
		}
		
		switch (mList.get(position).getType()) {
		case 1:
			layout = new SubSettingItemLayoutForSeekBar(mContext, mMainPosition, position, mList.get(position), mSubItemHeight);
			break;
		case 2:
			layout = new SubSettingItemLayoutForCheckBox(mContext, mMainPosition, position, mList.get(position), mSubItemHeight);
			break;
		case 3:
			layout = new SubSettingItemLayoutForCoord(mContext, mMainPosition, position, mList.get(position), mSubItemHeight);
			break;
		case 4:
		case 5:
		case 6:
			layout = new SubSettingItemLayoutForGrid(mContext, mMainPosition, position, mList.get(position), mSubItemHeight);
			break;
		}

		// A type outside 1 to 6 leaves layout null, and that null is what gets returned.
		return layout;
	}
}

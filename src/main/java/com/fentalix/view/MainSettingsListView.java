/*
 * A full-screen ListView whose rows come from MainListViewAdapter over the cached main settings;
 * the constructor passes the row heights, the sub-list background and this list to the adapter.
 * onItemClick records the tapped position, and getOnClickItemId returns it, giving 0 before any
 * click is recorded.
 */
package com.fentalix.view;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fentalix.adapter.MainListViewAdapter;
import com.fentalix.data.Cache;

public class MainSettingsListView extends ListView implements AdapterView.OnItemClickListener
{
	private Context mContext;
	private int mOnClickItemId;

	public MainSettingsListView(Context context, String myStoreName, int defid,
			int subItemHeight, final int itemHeight, final int subBgId)
	{
		super(context);

		mContext = context;
		MainListViewAdapter listViewAdapter = new MainListViewAdapter(mContext,
				Cache.mainSettingData, subItemHeight, itemHeight, subBgId, this);
		this.setAdapter(listViewAdapter);
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.FILL_PARENT));
		// 20-pixel padding on every side, with SCROLLBARS_OUTSIDE_INSET placing the scrollbar in
		// the padding area outside the content.
		this.setPadding(20, 20, 20, 20);
		this.setCacheColorHint(0);
		this.setScrollBarStyle(SCROLLBARS_OUTSIDE_INSET);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only stores the last tapped row; the value is read later through getOnClickItemId.
		mOnClickItemId = position;
	}

	public int getOnClickItemId()
	{
		return mOnClickItemId;
	}
}

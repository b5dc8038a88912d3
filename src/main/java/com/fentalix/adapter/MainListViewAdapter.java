package com.fentalix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentalix.data.MainSettingData;
import com.fentalix.view.MainSettingItemLayout;
import com.fentalix.view.MainSettingsListView;

import java.util.List;

public class MainListViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<MainSettingData> mList;
	private int mSubItemHeight;
	private int mItemHeight;
	private int mSubBgId;

	public MainListViewAdapter(Context context, List<MainSettingData> list, int subItemHeight,
			int itemHeight, int subBgId, MainSettingsListView listView) {
		this.mContext = context;
		this.mList = list;
		this.mSubItemHeight = subItemHeight;
		this.mItemHeight = itemHeight;
		this.mSubBgId = subBgId;
		listView.setOnItemClickListener(listView);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new MainSettingItemLayout(mContext, position, mItemHeight, mSubItemHeight, mSubBgId);
	}
}

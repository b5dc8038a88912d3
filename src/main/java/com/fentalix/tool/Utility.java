package com.fentalix.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

	/** 列表高度设为全部子项的高度之和, 使其在其它列表中完整显示 */
	public static void setListViewHeight(ListView listView) {
		setListViewHeight(listView, 0);
	}

	/** 同上, 另加上下 padding */
	public static void setListViewHeight(ListView listView, int padding) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + padding * 2;
		listView.setLayoutParams(params);
	}
}

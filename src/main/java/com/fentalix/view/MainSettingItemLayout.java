/*
 * A vertical LinearLayout for one entry of the cached main settings: a white title TextView and,
 * when the entry has sub-settings, a ListView of them below it. It reads Cache.mainSettingData at
 * the given position and passes the sub-settings, the position and the sub-row height to
 * SubListViewAdapter.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.adapter.SubListViewAdapter;
import com.fentalix.data.Cache;
import com.fentalix.data.MainSettingData;
import com.fentalix.tool.Utility;

public class MainSettingItemLayout extends LinearLayout
{
	private Context mContext;
	/**
	 * Replaced by the cached entry when position is in range; the null check below covers a null
	 * element stored in the cache.
	 */
	private MainSettingData oneMainSettingData = new MainSettingData();
	private ListView listView;
	private int mSubBgId;
	
	public MainSettingItemLayout(Context context, int position,int itemHeight,int subItemHeight,final int subBgId)
	{
		super(context);
		mContext = context;
		mSubBgId = subBgId;
		
		if (Cache.mainSettingData.size() > position)
		{
			oneMainSettingData = Cache.mainSettingData.get(position);
		}
		
		if (oneMainSettingData != null)
		{
			this.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout relativeLayoutHand = new RelativeLayout(context);
			
			LinearLayout linearLayoutText = new LinearLayout(context);
			linearLayoutText.setOrientation(LinearLayout.VERTICAL);
			TextView textViewTitle = new TextView(context);
			textViewTitle.setTextSize(18);
			if (oneMainSettingData.getTitle() != null)
			{
				textViewTitle.setText(oneMainSettingData.getTitle());
			}
			else
			{
				textViewTitle.setText("");
			}
			
			textViewTitle.setGravity(Gravity.CENTER_VERTICAL);
			textViewTitle.setTextColor(Color.WHITE);
			textViewTitle.setPadding(10, 0, 0, 0);
				
			addView(textViewTitle);
			// Sub-settings are read from the cache directly. The empty RelativeLayout and the
			// ListView are added only in this case, after the title, so the children run title,
			// spacer, list.
			if (Cache.mainSettingData.get(position).getSubSettingDatas() != null)
			{
				listView = new ListView(context);
				SubListViewAdapter adapter = new SubListViewAdapter(getContext(),
						Cache.mainSettingData.get(position).getSubSettingDatas(),
						position, subItemHeight);
				listView.setAdapter(adapter);
				this.addView(relativeLayoutHand);
				this.addView(listView);
				listView.setBackgroundDrawable(mContext.getResources().getDrawable(subBgId));
				// Called only after setAdapter, so the list already has its adapter when
				// Utility.setListViewHeight receives it.
				Utility.setListViewHeight(listView);
				// The title's minimum height of itemHeight is applied only when a sub-list exists.
				textViewTitle.setMinimumHeight(itemHeight);
				this.setGravity(Gravity.CENTER_VERTICAL);
				listView.setClickable(true);
			}
		}
	}
}

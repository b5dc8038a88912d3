/*
 * Builds a sub-setting row where one option is picked from a grid: a title above a GridView whose
 * cells are the entries of the sub-setting's value list. The column count comes from the sub state
 * of the matching Cache sub-setting, and the adapter is given the stored selection index and the
 * type. A cell click marks the cell in the adapter, stores its index in Cache as the sub value,
 * and saves the whole Cache list through GetOrSetSettingXml.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.adapter.RichGridViewAdapter;
import com.fentalix.data.Cache;
import com.fentalix.data.SubSettingData;
import com.fentalix.tool.GetOrSetSettingXml;
import com.fentalix.tool.Utils;

/**
 * 自定义子菜单，封装为LinearLayout
 */
public class SubSettingItemLayoutForGrid extends LinearLayout{

	private GridView mGridView;
	private RichGridViewAdapter mAdapter;
	private Context mContext;
    private int mMainPosition;
    private int mSubPosition;

	/**
	 * 构造函数
	 *
	 * @param context
	 * @param mainPosition 主菜单下标
	 * @param subItemHeight 子菜单高度
	 */
	@SuppressWarnings("deprecation")
    public SubSettingItemLayoutForGrid(Context context, int mainPosition, int subPosition,
                                       SubSettingData subSettingData, int subItemHeight) {

        super(context);
		setOrientation(LinearLayout.VERTICAL);
		setPadding(10, 0, 0, 0);
		mContext = context;

        mMainPosition = mainPosition;
        mSubPosition = subPosition;
        /* 显示的列数 */
        int subState =  Integer.valueOf(Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubState());

        int type;

        /* 显示的级别 */
        type = Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getType();

        // The screen width is divided by the column count to size each cell for the adapter.
        int screenWidth = Utils.getScreenWidth(mContext);
		// Cells are subItemHeight + 10 high and screenWidth / columns - 10 wide; a 1080 px screen
		// with 3 columns gives 350 px cells.
		mAdapter = new RichGridViewAdapter(mContext,
				subSettingData.getSubValueList(), subItemHeight,
                Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValue(),type,subItemHeight+10,screenWidth/subState-10);

		mGridView = new GridView(context);
		// The column count is parsed from text by Integer.valueOf, which throws
		// NumberFormatException on non-numeric text; a count of 0 would divide by zero in the cell
		// width above and the row count below.
		mGridView.setNumColumns(subState);
		mGridView.setFocusable(true);
		mGridView.setGravity(Gravity.CENTER);



		mGridView.setAdapter(mAdapter);
		mGridView.setClickable(true);
        //计算行数
        int line_num = subSettingData.getSubValueList().size()/subState;
        if(subSettingData.getSubValueList().size()%subState != 0)
            line_num+=1;
        // Fixes the grid height to fit every row so the grid does not scroll: 3 rows with
        // subItemHeight 60 give (60 + 10) * 3 + 10 = 220.
        mGridView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
            		(subItemHeight+10)*line_num +10));
		mGridView.setPadding(5, 5, 5, 5);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The adapter has to be told the new index, and notifyDataSetChanged redraws the
				// cells so the mark moves to the clicked one.
				mAdapter.setCurIndex(position);
				mAdapter.notifyDataSetChanged();

                // The grid position itself is stored as the sub value, which the adapter receives
                // as the selected index the next time the row is built.
                Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).setSubValue(position);
                /** 维护xml数据 **/
				GetOrSetSettingXml getOrSetSettingXml = new GetOrSetSettingXml(mContext);
                getOrSetSettingXml.updateData(Cache.mainSettingData);
			};
		});

		// The title sits above the grid because this layout is vertical.
		TextView subTitle = new TextView(context);
		subTitle.setTextSize(18);
		subTitle.setTextColor(Color.DKGRAY);
		if (subSettingData.getSubTitle()!=null) {
			subTitle.setText(subSettingData.getSubTitle());
		} else {
			subTitle.setText("");
		}

		addView(subTitle);
		addView(mGridView);
		setGravity(Gravity.CENTER);
	}
}

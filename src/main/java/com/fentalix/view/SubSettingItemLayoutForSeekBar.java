/*
 * Builds one settings row: a title on the left, a SeekBar to its right and a value label below the
 * title, all inside one RelativeLayout. The bar and label start from the SubSettingData passed in.
 * Each later progress change writes the new value into the Cache.mainSettingData entry picked by
 * the main and sub positions. It then redraws the label from that entry's prefix and postfix and
 * saves the whole cache through GetOrSetSettingXml, so both positions must index an existing cache
 * entry whenever the bar moves.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fentalix.data.Cache;
import com.fentalix.data.SubSettingData;
import com.fentalix.tool.GetOrSetSettingXml;

public class SubSettingItemLayoutForSeekBar extends LinearLayout {
	private TextView subValue;
	
	private int mMainPosition;
	private int mSubPosition;
	private Context mContext;
	
	public SubSettingItemLayoutForSeekBar(Context context, int mainPosition,
			int subPosition, SubSettingData subSettingData, int subItemHeight) {
		super(context);
		this.mMainPosition = mainPosition;
		this.mSubPosition = subPosition;
		setPadding(10, 0, 0, 0);
		mContext = context;
		// With null data no child views are built and subValue stays null, leaving an empty padded
		// row.
		if(subSettingData != null)
		{
			RelativeLayout relativeLayout = new RelativeLayout(context);
			TextView subTitle = new TextView(context);
			subTitle.setTextSize(18);
			subTitle.setTextColor(Color.DKGRAY);
			if(subSettingData.getSubTitle() != null){
				subTitle.setText(subSettingData.getSubTitle());
			}else{
				subTitle.setText("");
			}
			relativeLayout.addView(subTitle);
			SeekBar seekBar = new SeekBar(context);
			relativeLayout.addView(seekBar);
			subValue = new TextView(context);
			// Placeholder text only; it is replaced once the label's layout rules are set further
			// down.
			subValue.setText("50");
			relativeLayout.addView(subValue);
			addView(relativeLayout);
			
			// The cast holds because each child was added to relativeLayout before this, which
			// gives it RelativeLayout params; fetching the params before addView would return
			// null.
			RelativeLayout.LayoutParams layoutParamsTitle =
					(RelativeLayout.LayoutParams) subTitle.getLayoutParams();
			layoutParamsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			subTitle.setLayoutParams(layoutParamsTitle);
			// The id must be set before the seek bar and the label read it for their RIGHT_OF and
			// BELOW rules.
			subTitle.setId(1);
			
			RelativeLayout.LayoutParams layoutParamsControl =
					(RelativeLayout.LayoutParams) seekBar.getLayoutParams();
			layoutParamsControl.width = RelativeLayout.LayoutParams.FILL_PARENT;
			layoutParamsControl.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParamsControl.addRule(RelativeLayout.RIGHT_OF , subTitle.getId());
			seekBar.setLayoutParams(layoutParamsControl);
			seekBar.setPadding(20, 0, 0, 0);
			// A stored value of 35 gives progress 35, and a stored 0 gives progress 0. The change
			// listener is attached only further down, so setting this starting value neither
			// writes to the cache nor saves.
			if( subSettingData.getSubValue() != 0 ){
				seekBar.setProgress(subSettingData.getSubValue());				
			}else {
				seekBar.setProgress(0);
			}
			
			RelativeLayout.LayoutParams layoutParamsValue =
					(RelativeLayout.LayoutParams) subValue.getLayoutParams();
			layoutParamsValue.addRule(RelativeLayout.BELOW  , subTitle.getId());
			subValue.setLayoutParams(layoutParamsValue);
			// With a prefix "Vol ", a value 35 and a postfix "%", the label reads "Vol 35%". A
			// null prefix or postfix is concatenated as the text "null".
			if( subSettingData.getSubValue() != 0 ){
				subValue.setText(
						subSettingData.getSubValuePrefix()+String.valueOf(subSettingData.getSubValue())+subSettingData.getSubValuepostfix());				
			}else {
				subValue.setText(subSettingData.getSubValuePrefix()+String.valueOf(0)+subSettingData.getSubValuepostfix());
			}
			// Together with the title's minimum height, the two stacked views each take half of
			// subItemHeight.
			subValue.setMinHeight(subItemHeight/2);
			
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// The write goes into the shared cache entry located by position, not into the
					// subSettingData object given to the constructor.
					Cache.mainSettingData.get(mMainPosition).
							getSubSettingDatas().get(mSubPosition).setSubValue(progress);
					subValue.setText(Cache.mainSettingData.get(mMainPosition).
							getSubSettingDatas().get(mSubPosition).getSubValuePrefix()+
							String.valueOf(progress)
							+Cache.mainSettingData.get(mMainPosition).
							getSubSettingDatas().get(mSubPosition).getSubValuepostfix());
					// A new GetOrSetSettingXml is made on every progress step, so a drag saves the
					// full settings list once per step.
					GetOrSetSettingXml getOrSetSettingXml=new GetOrSetSettingXml(mContext);
					getOrSetSettingXml.updateData(Cache.mainSettingData);
				}
			});
			

			subTitle.setMinimumHeight(subItemHeight/2);
			setGravity(Gravity.CENTER_VERTICAL);
		}
	}

}

/*
 * Builds one on/off sub-setting row: a title on the left, a checkbox on the right, and a status
 * line under the title that shows one of two labels. The labels start from built-in strings and
 * are replaced by the first and second entries of the value list of the matching Cache sub-setting
 * when those entries exist. The initial state comes from the subSetData passed in, with 1 meaning
 * checked. Each toggle writes 1 or 0 into the Cache sub-setting at the main and sub positions and
 * saves the whole Cache list through GetOrSetSettingXml.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.data.Cache;
import com.fentalix.data.SubSettingData;
import com.fentalix.tool.GetOrSetSettingXml;

public class SubSettingItemLayoutForCheckBox extends LinearLayout{
    private Context mContext;
    private int mMainPosition;
    private int mSubPosition;
    /**
     * The label shown when checked; the next field holds the label for unchecked.
     */
    private String textShow = "显示";
    private String textNoShow = "隐藏";
    private TextView subValue;

    public SubSettingItemLayoutForCheckBox(Context context,
                                         int mainPosition, int subPosition,
                                         SubSettingData subSetData, int subItemHeight) {

        super(context);
        mMainPosition = mainPosition;
        mSubPosition = subPosition;
        mContext = context;

        setPadding(10, 0, 0, 0);
        // The value list can be null or short: index 0 replaces the checked label only if there is
        // at least one entry, and index 1 replaces the unchecked label only if there are two. For
        // a list of one entry, the unchecked label keeps its default.
        if(Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList() != null
            && Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList().size() >= 1)
            textShow = Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList().get(0);

        if(Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList() != null
            && Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList().size() >= 2)
            textNoShow = Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).getSubValueList().get(1);

        // With null data the row stays empty apart from its padding.
        if (subSetData != null) {

            RelativeLayout relativeLayout = new RelativeLayout(context);

            TextView subTitle = new TextView(context);

            subTitle.setTextSize(18);
            subTitle.setTextColor(Color.DKGRAY);
            if (subSetData.getSubTitle() != null) {
                subTitle.setText(subSetData.getSubTitle());
            } else {
                subTitle.setText("");
            }

            relativeLayout.addView(subTitle);

            CheckBox checkBox = new CheckBox(context);
            relativeLayout.addView(checkBox);


            subValue = new TextView(context);
            // Overwritten below by the label that matches the stored value.
            subValue.setText("50");
            relativeLayout.addView(subValue);

            addView(relativeLayout);

            // The cast works because adding the child to a RelativeLayout gave it
            // RelativeLayout.LayoutParams; the same holds for the checkbox and the status text.
            RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) subTitle.getLayoutParams();
            layoutParamsTitle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            subTitle.setLayoutParams(layoutParamsTitle);
            // The id is set here so that the BELOW rule for the status text can refer to the
            // title.
            subTitle.setId(1);


            RelativeLayout.LayoutParams layoutParamsControl= (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
            layoutParamsControl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsControl.addRule(RelativeLayout.CENTER_VERTICAL);
            checkBox.setLayoutParams(layoutParamsControl);

            // Only 1 counts as checked; any other value shows as unchecked. This runs before the
            // change listener is attached, so setting the initial state does not write to Cache or
            // the XML.
            if(subSetData.getSubValue() == 1) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);

            }

            checkBox.setGravity(Gravity.CENTER_VERTICAL);


            RelativeLayout.LayoutParams layoutParamsValue = (RelativeLayout.LayoutParams) subValue.getLayoutParams();
            layoutParamsValue.addRule(RelativeLayout.BELOW,subTitle.getId());
            subValue.setLayoutParams(layoutParamsValue);
            subValue.setGravity(Gravity.CENTER_VERTICAL);
            if(subSetData.getSubValue() == 1) {
                subValue.setText(textShow);
            } else {
                subValue.setText(textNoShow);

            }
            subValue.setGravity(Gravity.CENTER_VERTICAL);
            // The title and status text each get half the row height as a minimum, so together
            // they fill it; a row height of 80 gives 40 each.
            subValue.setMinHeight(subItemHeight/2);


            checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });

            // Each toggle updates the label and the Cache value first, so the XML write that
            // follows saves the new state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if(isChecked) {
                        subValue.setText(textShow);

                        Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).setSubValue(1);
                    } else {
                        subValue.setText(textNoShow);
                        Cache.mainSettingData.get(mMainPosition).getSubSettingDatas().get(mSubPosition).setSubValue(0);
                    }
                    /** 维护xml数据 **/
                    GetOrSetSettingXml getOrSetSettingXml = new GetOrSetSettingXml(mContext);
                    // A new GetOrSetSettingXml is created for each change, and it is handed the
                    // full Cache list rather than only this entry.
                    getOrSetSettingXml.updateData(Cache.mainSettingData);

                }
            });

            // Half the row height, matching the status text below it.
            subTitle.setMinHeight(subItemHeight/2);


        }
    }
}

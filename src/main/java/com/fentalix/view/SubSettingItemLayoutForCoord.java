/*
 * Builds a row for editing the x and y position of one main setting entry: a title next to two
 * stacked rows, each made of a label, a SeekBar and a value text. X and Y are read from the Cache
 * entry at mainPosition and converted between slider percent, on the SeekBar's default 0 to 100
 * range, and pixels using Cache.adatperModuleScreenWidth and Cache.adatperModuleScreenHeight.
 * Cache.firstStart decides what the entry stores: when it is 1 the stored value is the percent,
 * and otherwise it is pixels. The value text always shows pixels. Each slider change writes back
 * to the Cache entry and saves the whole list through GetOrSetSettingXml.
 */
package com.fentalix.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fentalix.data.Cache;
import com.fentalix.data.SubSettingData;
import com.fentalix.tool.GetOrSetSettingXml;

public class SubSettingItemLayoutForCoord extends LinearLayout{
    private int mMainPosition;
    private Context mContext;
    private TextView textViewXValue;
    private TextView textViewYValue;

    public SubSettingItemLayoutForCoord(Context context,
                                        int mainPosition, int subPosition,
                                        SubSettingData subSetData, int subItemHeight) {

        super(context);
        // Axis labels placed before each slider.
        String textX = "x坐标";
        String textY = "y坐标";
        mMainPosition = mainPosition;
        mContext = context;

        // With null data the row stays empty.
        if (subSetData != null) {

            LinearLayout linearLayout = new LinearLayout(context);

            TextView subTitle = new TextView(context);

            if (subSetData.getSubTitle() != null) {
                subTitle.setText(subSetData.getSubTitle());
            } else {
                subTitle.setText("");
            }

            subTitle.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.addView(subTitle);

            // Each axis row holds a label, a slider and the pixel value, laid out left to right.
            LinearLayout xLinearLayout = new LinearLayout(context);
            TextView xTextView  = new TextView(context);
            xTextView.setText(textX);
            SeekBar xSeekBar = new SeekBar(context);

            textViewXValue = new TextView(context);
            textViewXValue.setText("0");


            xLinearLayout.addView(xTextView);
            xLinearLayout.addView(xSeekBar);
            xLinearLayout.addView(textViewXValue);

            LinearLayout yLinearLayout = new LinearLayout(context);
            TextView yTextView  = new TextView(context);
            yTextView.setText(textY);
            SeekBar ySeekBar = new SeekBar(context);

            textViewYValue = new TextView(context);
            textViewYValue.setText("0");


            yLinearLayout.addView(yTextView);
            yLinearLayout.addView(ySeekBar);
            yLinearLayout.addView(textViewYValue);

            LinearLayout xyLinearLayout = new LinearLayout(context);
            xyLinearLayout.addView(xLinearLayout);
            xyLinearLayout.addView(yLinearLayout);
            // Stacks the x and y rows; the outer linearLayout keeps its default horizontal
            // orientation, so the title sits to the left of the stack.
            xyLinearLayout.setOrientation(VERTICAL);
            linearLayout.addView(xyLinearLayout);

            addView(linearLayout);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            // The cast works because adding the SeekBar to a LinearLayout gave it
            // LinearLayout.LayoutParams; both sliders are fixed at 150 px wide.
            LinearLayout.LayoutParams layoutParamsControlXBar = (LinearLayout.LayoutParams) xSeekBar.getLayoutParams();
            layoutParamsControlXBar.width = 150;
            xSeekBar.setLayoutParams(layoutParamsControlXBar);

            LinearLayout.LayoutParams layoutParamsControlYBar = (LinearLayout.LayoutParams) ySeekBar.getLayoutParams();
            layoutParamsControlYBar.width = 150;
            ySeekBar.setLayoutParams(layoutParamsControlYBar);

            // A stored 0 skips conversion and shows 0. When firstStart is 1 the value is a
            // percent: X 25 on a width of 1280 gives progress 25 and a label of 320. Otherwise it
            // is pixels: X 320 gives a label of 320 and progress 320*100/1280 = 25, with integer
            // division truncating. In that branch a width of 0 makes the division throw
            // ArithmeticException.
            if(Cache.mainSettingData.get(mMainPosition).getX() != 0) {
                if(Cache.firstStart == 1) {
                    xSeekBar.setProgress(Cache.mainSettingData.get(mMainPosition).getX());
                    textViewXValue.setText(String.valueOf(Cache.mainSettingData.get(mMainPosition).getX()*Cache.adatperModuleScreenWidth/100));
                } else {
                    textViewXValue.setText(String.valueOf(Cache.mainSettingData.get(mMainPosition).getX()));
                    xSeekBar.setProgress((Cache.mainSettingData.get(mMainPosition).getX()*100)/Cache.adatperModuleScreenWidth);
                }


            } else {
                textViewXValue.setText(String.valueOf(0));
                xSeekBar.setProgress(0);
            }



            // Same scheme as X but with the height: a stored 360 px on a height of 720 gives
            // progress 50 when firstStart is not 1.
            if(Cache.mainSettingData.get(mMainPosition).getY() != 0) {
                if(Cache.firstStart == 1) {
                    ySeekBar.setProgress((Cache.mainSettingData.get(mMainPosition).getY()));
                    textViewYValue.setText(String.valueOf(Cache.mainSettingData.get(mMainPosition).getY()*Cache.adatperModuleScreenHeight/100));
                } else {
                    ySeekBar.setProgress((Cache.mainSettingData.get(mMainPosition).getY()*100)/Cache.adatperModuleScreenHeight);
                    textViewYValue.setText(String.valueOf(Cache.mainSettingData.get(mMainPosition).getY()));
                }


            } else {
                ySeekBar.setProgress(0);
                textViewYValue.setText(String.valueOf(0));
            }

            // Gives the title at least the full row height, which keeps the row that tall.
            subTitle.setMinimumHeight(subItemHeight);
            // Attached after the initial setProgress calls, so setup does not write back. After
            // that, every progress change, including each step of a drag and any programmatic
            // change, writes to Cache and saves the XML.
            xSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Stores the raw percent when firstStart is 1 and pixels otherwise, matching
                    // how the values are read above.
                    if(Cache.firstStart == 1) {
                        Cache.mainSettingData.get(mMainPosition).setX(progress);

                    } else {
                        Cache.mainSettingData.get(mMainPosition).setX(Cache.adatperModuleScreenWidth*progress/100);
                    }

                    // Always shows pixels: progress 40 on a width of 1280 shows 512.
                    textViewXValue.setText(String.valueOf(Cache.adatperModuleScreenWidth*progress/100));
                    /** 维护xml数据 **/
                    GetOrSetSettingXml getOrSetSettingXml = new GetOrSetSettingXml(mContext);
                    getOrSetSettingXml.updateData(Cache.mainSettingData);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Mirrors the X listener, using the height.
            ySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if(Cache.firstStart == 1) {
                        Cache.mainSettingData.get(mMainPosition).setY(progress);

                    } else {
                        Cache.mainSettingData.get(mMainPosition).setY(Cache.adatperModuleScreenHeight*progress/100);
                    }

                    textViewYValue.setText(String.valueOf(Cache.adatperModuleScreenHeight*progress/100));


                    // Logs the width and height that the conversions use.
                    Log.i("宽",String.valueOf(Cache.adatperModuleScreenWidth));
                    Log.i("高",String.valueOf(Cache.adatperModuleScreenHeight));
                    /** 维护xml数据 **/
                    GetOrSetSettingXml getOrSetSettingXml = new GetOrSetSettingXml(mContext);
                    getOrSetSettingXml.updateData(Cache.mainSettingData);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


        }
    }
}

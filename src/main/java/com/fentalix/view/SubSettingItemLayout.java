/*
 * Builds a ListView of the sub-settings that belong to one main setting entry in
 * Cache.mainSettingData, pads it and gives it an image background loaded from the app's assets,
 * and passes its item clicks to the listener supplied by the caller.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fentalix.adapter.SubListViewAdapter;
import com.fentalix.data.Cache;
import com.fentalix.tool.Utility;

import java.io.IOException;
import java.io.InputStream;

public class SubSettingItemLayout extends LinearLayout{
	   private ListView listView;
	   private Context mContext;
      public SubSettingItemLayout(Context context, int position, int subItemHeight, int padding,
    		  String subItemBg, AdapterView.OnItemClickListener mSubItemClickListener) {
           super(context);
           mContext = context;
        listView = new ListView(context);
        // The adapter shows the sub-setting list of the entry at position; a position outside
        // Cache.mainSettingData throws from get.
        SubListViewAdapter subListViewAdapter = new SubListViewAdapter(context,
                Cache.mainSettingData.get(position).getSubSettingDatas(),
                position, subItemHeight
                );
        listView.setAdapter(subListViewAdapter);
        listView.setBackgroundColor(Color.BLACK);
        addView(listView);
        listView.setPadding(padding, padding, padding, padding);
        Utility.setListViewHeight(listView,padding);
        // A cache colour hint of 0 is transparent, so the list does not paint a solid colour over
        // the image background while it scrolls.
        listView.setCacheColorHint(0);

        setBackgroundColor(0);
        // Can be null if the asset cannot be opened, which leaves the list with no background.
        Drawable drawable = getDrawableFromAssets(subItemBg);
        listView.setBackgroundDrawable(drawable);
        setGravity(Gravity.CENTER_VERTICAL);
        listView.setOnItemClickListener(mSubItemClickListener);


    }
    /**
     * Opens the named asset, decodes it into a bitmap and wraps that in a BitmapDrawable; the
     * stream is closed by try-with-resources, and an IOException makes the method return null.
     */
    public Drawable getDrawableFromAssets(String name){
        Drawable drawable = null;
        Bitmap bitMap;
        try (InputStream in = mContext.getAssets().open(name)) {
            bitMap=BitmapFactory.decodeStream(in);
            drawable =  new BitmapDrawable(bitMap);
        } catch (IOException ex) {
        }

        return drawable;

    }


}

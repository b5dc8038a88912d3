/*
 * Shows the current time and date for the saver. It inflates the same time layout as
 * TimeModuleLaunch and swaps in the saver background, drawn faint. It applies the bundled font and
 * white text, then fills both labels once from TimerManager at construction.
 */
package com.fentalix.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalix.common.manager.TimerManager;
import com.fentalix.livewallpaper.yxh3.R;

public class TimeModuleSaver extends RelativeLayout {
 
	private TextView mTextViewTime = null;
	private TextView mTextViewDate = null;
	private RelativeLayout mRlTime = null;
	
    public TimeModuleSaver(Context context) {
        this(context, null);
    }

    public TimeModuleSaver(Context context, AttributeSet attrs) {
        super(context, attrs);

        //引入layout
        final View timeModuleLayout = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_module_launchtime, null);
        
        mTextViewTime = (TextView) timeModuleLayout.findViewById(R.id.tvtime);
        mTextViewDate = (TextView) timeModuleLayout.findViewById(R.id.tvdate);
        
        mRlTime = (RelativeLayout)timeModuleLayout.findViewById(R.id.time);
        mRlTime.setBackgroundResource(R.drawable.save_image_timedatebackground_back);
        // Drawable alpha runs from 0 to 255, so 50 leaves the background about one fifth opaque;
        // getBackground() is non-null here only because the line above set one.
        mRlTime.getBackground().setAlpha(50);
        
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/en1.ttf");
        
        mTextViewTime.setTypeface(typeFace);
        mTextViewDate.setTypeface(typeFace);
        
        mTextViewTime.setTextColor(Color.WHITE);
        mTextViewDate.setTextColor(Color.WHITE);
        
        mTextViewTime.setText(TimerManager.getTime());
        mTextViewDate.setText(TimerManager.getDate());
        
        addView(timeModuleLayout);
    }
    
}

/*
 * A popup window whose content is a vertical LinearLayout: a ToolbarTabLayout and, in
 * EHaveSubLayout mode, a SubSettingItemLayout below it. The tab layout reports clicks back to this
 * object. In EHaveSubLayout mode a click rebuilds the sub layout for the chosen index; in the
 * other mode the click is passed on, with this toolbar's id, to the caller's listener.
 * showAsDropDown(View, Location) places the popup at one corner of an anchor view, and dismiss
 * tells the destroy listener which toolbar id closed.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fentalix.interfaces.OnToolbarDestroiedListener;
import com.fentalix.interfaces.ToolbarTabOnClickedListener;

import java.io.IOException;
import java.io.InputStream;

public class ToolbarMainLayout extends PopupWindow
                               implements ToolbarTabOnClickedListener, AdapterView.OnItemClickListener
{
	public enum Location {
		ETopLeft,
		ETopRight,
		EBottomLeft,
		EBottomRight
	}
	
	public enum ToolbarShowState {
		EGridViewOnly,
		EHaveSubLayout,
	}
	
	/**
	 * Also passed as the last argument to every SubSettingItemLayout rebuilt in
	 * onToolbarTabOnClicked.
	 */
	private String mSubSettingItemLayoutBg;   //item背景路径
	private int mId;                          //视图的ID
	private OnToolbarDestroiedListener mToolbarDestroiedListener;
	private ToolbarTabOnClickedListener mItemClickedNotifier;
	private ToolbarShowState mShowState;
	private LinearLayout mLinearLayout;
	private ToolbarTabLayout mToolbarMainTabLayout;
	private SubSettingItemLayout mSubSettingItemLayout;
	private Context mContext;
	/**
	 * mSubSettingHeight and mPadding are kept so that a rebuilt sub layout gets the same sizes as
	 * the first one.
	 */
	private int mSubSettingHeight;
	private int mPadding;
	
	public ToolbarMainLayout(Context context,
			ToolbarTabOnClickedListener itemClickedNotifier,
			OnToolbarDestroiedListener OnToolbarDestroiedNotifier,
			ToolbarShowState showState,
	        int id, int numColumns, int padding,
	        int width, int tabHeight, int subHeight, String dataFileName)
	{
		super(context);
		
		mContext = context;
		mId = id;
		mPadding = padding;
		mItemClickedNotifier = itemClickedNotifier;
		mToolbarDestroiedListener = OnToolbarDestroiedNotifier;
		mSubSettingItemLayoutBg = dataFileName;
		mShowState = showState;
		mSubSettingHeight = subHeight;

		mLinearLayout = new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mLinearLayout.setLayoutParams(
				new ViewGroup.LayoutParams
		        (ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		// Passing this as the listener routes every tab click into onToolbarTabOnClicked.
		mToolbarMainTabLayout = new ToolbarTabLayout(context,
				   this, mId, width, tabHeight, padding, dataFileName);
		mLinearLayout.addView(mToolbarMainTabLayout);
		
		if (mShowState == ToolbarShowState.EHaveSubLayout) {
			// The first sub layout shows index 0, which matches the tab layout's starting
			// mCurIndex of 0.
			mSubSettingItemLayout = new SubSettingItemLayout(mContext, 0,
			    subHeight, padding, dataFileName, this);
		    mLinearLayout.addView(mSubSettingItemLayout);
		}
		
		setOutsideTouchable(true);
		setContentView(mLinearLayout);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		// ColorDrawable(0) is fully transparent, so only the content views are drawn.
		setBackgroundDrawable(new ColorDrawable(0));
	}
	
	/**
	 * A plain drop-down puts the popup's top-left corner at the anchor's bottom-left, so the
	 * offsets below move it from there. A negative y of the anchor height lifts the popup's top to
	 * the anchor's top.
	 */
	public void showAsDropDown(View layout, Location location) {
		mLinearLayout.measure(0, 0); // the popup's own size, which getWidth/getHeight don't give
		switch (location) {
		case ETopLeft:	
			showAsDropDown(layout, 
			        0,
			        0 - layout.getHeight());
			break;
			
		// With a 200x80 anchor and a measured 300x150 popup, x = 200 - 300 = -100 lines up the
		// right edges, and y = -80 lines up the tops.
		case ETopRight:	
			showAsDropDown(layout,
			    layout.getWidth() - mLinearLayout.getMeasuredWidth(),
			    0 - layout.getHeight());
			break;
			
		// With the same 300x150 popup, y = -150 puts the popup's bottom on the anchor's bottom
		// edge.
		case EBottomLeft:
			showAsDropDown(layout, 0, -mLinearLayout.getMeasuredHeight());
			break;
			
		case EBottomRight:
			showAsDropDown(layout,
			    layout.getWidth() - mLinearLayout.getMeasuredWidth(), 0 - mLinearLayout.getMeasuredHeight());
			break;
			
		default:
		    break;
		}

	}

	/**
	 * Returns null when the asset cannot be opened; the stream is closed by try-with-resources in
	 * both cases.
	 */
	public Drawable getDrawableFromAssets(String fileName) {
		Drawable drawable = null;
		try (InputStream in = mContext.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			drawable = new BitmapDrawable(bitmap);
		} catch (IOException e) {
			drawable = null;
		}

		return drawable;
	}
	
	@Override
	public void onToolbarTabOnClicked(int toolbarId, int index) {	
		// The old sub layout is removed and a new one is appended, so the tab layout, added first,
		// stays on top.
		if (mShowState == ToolbarShowState.EHaveSubLayout) {
			mLinearLayout.removeView(mSubSettingItemLayout);
			mSubSettingItemLayout = new SubSettingItemLayout
					(mContext, index, mSubSettingHeight,
					mPadding, mSubSettingItemLayoutBg,
					this);
		    mLinearLayout.addView(mSubSettingItemLayout);
		} else {
			if (mItemClickedNotifier != null) {
			    mItemClickedNotifier.onToolbarTabOnClicked(mId, index);
		    }
		}
	}

	@Override
	public void dismiss() {
		// The listener runs after the window has closed, on every call to dismiss.
		super.dismiss();
		if (mToolbarDestroiedListener != null) {
		    mToolbarDestroiedListener.OnToolbarDestroied(mId);
	    }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
	}
}

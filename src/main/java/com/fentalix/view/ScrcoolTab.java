/*
 * Lays its children out as a horizontal strip of equal slots and draws a highlight drawable behind
 * the selected child, sliding it toward a newly selected child in fixed steps. onLayout centres
 * each child in its slot, caches each child's left and right edges by index, attaches click
 * handlers, and then selects mDefaultTab. Selecting a child starts a background thread that runs
 * update, which moves mCurrent[0] step by step with a sleep and a postInvalidate between steps;
 * onDraw reads mCurrent and mCurrentwidth to place the drawable. mCanMove blocks further clicks
 * until a move finishes. setShowParams is needed before the first selection, since onDraw uses its
 * drawable and update divides by its step size.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

public class ScrcoolTab extends LinearLayout {
	private Drawable mTabPictrue;
	private Context mContext;
	/**
	 * Starts at 0, so the first selection slides in from the strip's left edge; after each move it
	 * holds the highlight's final left edge.
	 */
	private int mGleft;//物理左边距
	private int mCurrentwidth;//物理宽
	private int mCurrentLeft;
	/**
	 * Set true by a click and cleared at the end of update on the worker thread; volatile so the
	 * UI thread sees the cleared value.
	 */
	private volatile boolean mCanMove = false;
	/**
	 * update assigns these same arrays to mCurrent, so stepping mCurrent[0] writes into the cached
	 * entry until the move ends on the target's left edge.
	 */
	private HashMap<Integer, Integer[]> mChildPointCache =
			new HashMap<Integer, Integer[]>();//item left, right坐标缓存

	private int mTop, mBottom;
	int childWidth = 0;
	/**
	 * Holds {left, right} of the highlight target; onDraw reads only index 0.
	 */
	private Integer[] mCurrent = new Integer[] {0, 0};

	private int mMoveUnit;//每次move距离
	private int mDuration;//每次move间隔
	private int mTabPicPadding;//图片padding

	private OnItemClickListener mClickListener;

	private int mDefaultTab;

	public ScrcoolTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public void setShowParams(int bgPic, int tabPic,
			int tabPicPadding, int moveUnit, int duration) {
		setBackgroundResource(bgPic);
		mTabPictrue = mContext.getResources().getDrawable(tabPic);
		mTabPicPadding = tabPicPadding;
		mMoveUnit = moveUnit;
		mDuration = duration;
	}

	public void addItemsView(List<View> items) {
		for (View view : items) {
			if (view != null) {
				addView(view);
			}
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(isDrawItem()) {
			// The highlight spans the child's width plus the padding on both sides; for a left
			// edge of 40, width 60 and padding 5 it covers x 35 to 105 over the full height.
			mTabPictrue.setBounds(mCurrent[0] - mTabPicPadding,
					mTop, mCurrent[0] + mCurrentwidth + mTabPicPadding, mBottom);
			mTabPictrue.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.i("ScrcoolTab", "onLayout");
		super.onLayout(changed, l, t, r, b);

		mTop = 0; // onDraw draws in the tab's own coordinates
		mBottom = b - t;
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		int w = r - l;
		// Each child gets an equal slot; a 300 px strip with 3 children gives 100 px slots, and
		// integer division drops any remainder.
		childWidth = w / count;

		View view = null;
		for (int i = 0; i< count; i++) {
			view = getChildAt(i);
			Integer[] points = scalcChildPoint(view, i);
			// Centres the child vertically: a strip 80 high and a child 40 high puts the child's
			// top at 20.
			view.layout(points[0], (mBottom-mTop-view.getHeight())/2, points[1],
			(mBottom-mTop-view.getHeight())/2 + view.getHeight());
			view.setTag(i);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clicks during a running move are ignored; only the first click starts a
					// move.
					if (!mCanMove) {
						mCanMove = true;
						itemOnclick(v, (Integer) v.getTag());
						if (mClickListener != null) {
							mClickListener.onItemClickListener(v, (Integer) v.getTag());
						}
					}
				}
			});
		}

		// Runs on every layout pass, so each relayout reselects mDefaultTab, which update sets to
		// the last tab the highlight moved to.
		final View defaultTab = getChildAt(mDefaultTab);
		if (defaultTab != null) {
			itemOnclick(defaultTab, mDefaultTab);
		}
	}

	/**
	 * Synchronized so moves started by overlapping threads run one after another; it sleeps
	 * between steps, so it has to run off the UI thread.
	 */
	public synchronized void update(View v, int position) {
		Log.i("ScrcoolTab", "update");
		mCurrent = mChildPointCache.get(position);
		mCurrentLeft = mCurrent[0];
		mCurrentwidth = v.getWidth();
		if (mGleft != mCurrent[0]) {
			Log.i("ScrcoolTab", "tab moved");
			mDefaultTab = position;
			boolean pathleft = mGleft > mCurrent[0];
			// Whole steps only: moving from 20 to 130 with a step of 25 gives 110 / 25 = 4 steps
			// (45, 70, 95, 120), and the snap below finishes at 130.
			int num = Math.abs((mGleft - mCurrent[0])/mMoveUnit);
			for (int i = 0; i < num; i++) {
				if (pathleft) {
					mGleft -= mMoveUnit;
					mCurrent[0] = mGleft;
				} else {
					mGleft += mMoveUnit;
					mCurrent[0] = mGleft;
				}
				try {
					Thread.sleep(mDuration);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Log.i("ScrcoolTab", "Thread: left"+mCurrent[0]);
				postInvalidate();
			}
			// Covers the remainder that the whole steps leave over by jumping straight to the
			// target's left edge.
			if (mGleft != mCurrentLeft) {
				mCurrent[0] = mCurrentLeft;
				postInvalidate();
			}
			mGleft = mCurrent[0];
			mCanMove = false;
		} else {
			mCanMove = false;
		}
	}

	public void itemOnclick(final View v, final int position) {
		Log.i("ScrcoolTab", "itemOnclick position:"+position);
		// Each selection gets a new thread, because update blocks for the steps times mDuration
		// milliseconds.
		new Thread(new Runnable() {

			@Override
			public void run() {
				update(v, position);
			}
		}).start();
	}

	/**
	 * Centres the view in its slot: with 100 px slots, a 60 px view at position 2 gets left 220
	 * and right 280; the result replaces any cached entry for that position.
	 */
	public Integer[] scalcChildPoint(View view, int position) {
		Integer[] points = new Integer[2];
		points[0] = childWidth*position + (childWidth-view.getWidth())/2;
		points[1] = points[0] + view.getWidth();
		Log.i("ScrcoolTab", "scalcChildPoint position :"+position
				+"left:"+points[0]+"right:"+points[1]);
		mChildPointCache.put(position, points);
		return points;
	}

	private boolean isDrawItem() {
		// Nothing is drawn until the first update has set a width.
		return mCurrentwidth > 0;
	}

	public static interface OnItemClickListener {
		void onItemClickListener(View v, int position);
	}

	/**
	 * Takes effect at the next layout pass, which selects this position.
	 */
	public void setDefaultTab(int position) {
		Log.i("ScrcoolTab", "setDefaultTab");
		mDefaultTab = position;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.i("ScrcoolTab", "onAttachedToWindow");
	}

	/**
	 * Returns the last tab the highlight moved to, or the tab set through setDefaultTab.
	 */
	public int getFocus() {
		return mDefaultTab;
	}


	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mClickListener = listener;
	}
}

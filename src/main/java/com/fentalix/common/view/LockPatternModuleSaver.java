package com.fentalix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.common.entity.Cells;
import com.fentalix.livewallpaper.yxh3.R;

import java.util.ArrayList;

/**
 * 图案锁: Cells 组成的格子, 手指连接格子组成图案, 每个格子为图案中的一个字符
 */
public class LockPatternModuleSaver extends View {

	public enum DisplayMode {
		Correct, Wrong
	}

	public static interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(String pattern);

		void onPatternDetected(String pattern);
	}

	private OnPatternListener mOnPatternListener;

	private ArrayList<Cells> mPattern = new ArrayList<Cells>();

	private DisplayMode mDisplayMode = DisplayMode.Correct;

	private Paint mPaint = new Paint();

	/** 格子: 未选中, 选中, 图案错误时选中 */
	private Drawable mArea;

	private Drawable mAreaGreen;

	private Drawable mAreaRed;

	/** 格子中心的按钮: 未选中, 选中 */
	private Drawable mButton;

	private Drawable mButtonTouch;

	public LockPatternModuleSaver(Context context) {
		this(context, null);
	}

	public LockPatternModuleSaver(Context context, AttributeSet attrs) {
		super(context, attrs);
		Cells.getInstance(context).Init();
		mArea = getResources().getDrawable(R.drawable.lock_pattern_point_area_default);
		mAreaGreen = getResources().getDrawable(R.drawable.lock_pattern_point_area_green);
		mAreaRed = getResources().getDrawable(R.drawable.lock_pattern_point_area_red);
		mButton = getResources().getDrawable(R.drawable.lock_pattern_btn_derault);
		mButtonTouch = getResources().getDrawable(R.drawable.lock_pattern_btn_touch);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(8);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		mOnPatternListener = onPatternListener;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		mDisplayMode = displayMode;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		setMeasuredDimension(width, width * Cells.mCellVertical / Cells.mCellHorizontal);
	}

	private float cellWidth() {
		return (float) getWidth() / Cells.mCellHorizontal;
	}

	private float cellHeight() {
		return (float) getHeight() / Cells.mCellVertical;
	}

	private float centerX(Cells cell) {
		return (cell.getRow() + 0.5f) * cellWidth();
	}

	private float centerY(Cells cell) {
		return (cell.getColumn() + 0.5f) * cellHeight();
	}

	/** 图案: 每个格子一个字符 */
	private String patternToString() {
		StringBuilder pattern = new StringBuilder();
		for (Cells cell : mPattern) {
			pattern.append((char) ('1' + cell.getColumn() * Cells.mCellHorizontal + cell.getRow()));
		}
		return pattern.toString();
	}

	/** 手指所在的格子, 不在格子中心区域时为 null */
	private Cells detectCell(float x, float y) {
		int row = (int) (x / cellWidth());
		int column = (int) (y / cellHeight());
		if (row < 0 || row >= Cells.mCellHorizontal || column < 0 || column >= Cells.mCellVertical) {
			return null;
		}
		Cells cell = Cells.of(row, column);
		float radius = Math.min(cellWidth(), cellHeight()) / 3;
		if (Math.abs(x - centerX(cell)) > radius || Math.abs(y - centerY(cell)) > radius) {
			return null;
		}
		return cell;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPattern.clear();
			mDisplayMode = DisplayMode.Correct;
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternCleared();
				mOnPatternListener.onPatternStart();
			}
			addCell(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			addCell(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if (!mPattern.isEmpty() && mOnPatternListener != null) {
				mOnPatternListener.onPatternDetected(patternToString());
			}
			break;
		}
		invalidate();
		return true;
	}

	private void addCell(float x, float y) {
		Cells cell = detectCell(x, y);
		if (cell != null && !mPattern.contains(cell)) {
			mPattern.add(cell);
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternCellAdded(patternToString());
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boolean wrong = mDisplayMode == DisplayMode.Wrong;
		Drawable areaOn = wrong ? mAreaRed : mAreaGreen;
		int radius = (int) (Math.min(cellWidth(), cellHeight()) / 3);
		for (int i = 0; i < Cells.mCellHorizontal; i++) {
			for (int j = 0; j < Cells.mCellVertical; j++) {
				Cells cell = Cells.of(i, j);
				boolean on = mPattern.contains(cell);
				Rect rect = new Rect((int) centerX(cell) - radius, (int) centerY(cell) - radius,
						(int) centerX(cell) + radius, (int) centerY(cell) + radius);
				Drawable drawable = on ? areaOn : mArea;
				drawable.setBounds(rect);
				drawable.draw(canvas);
				rect.inset(radius * 2 / 3, radius * 2 / 3);
				drawable = on ? mButtonTouch : mButton;
				drawable.setBounds(rect);
				drawable.draw(canvas);
			}
		}
		mPaint.setColor(wrong ? Color.RED : Color.GREEN);
		for (int i = 1; i < mPattern.size(); i++) {
			canvas.drawLine(centerX(mPattern.get(i - 1)), centerY(mPattern.get(i - 1)),
					centerX(mPattern.get(i)), centerY(mPattern.get(i)), mPaint);
		}
	}
}

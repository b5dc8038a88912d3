/*
 * Holds a grid of cells for a lock pattern, sized from settings. One shared instance is built from
 * a Context with getInstance. Init reads the two pattern sizes and fills the static array sCells
 * with one Cells per position. After that, of looks positions up in that array, so Init must run
 * first.
 */
package com.fentalix.common.entity;

import android.content.Context;

import com.fentalix.settings.Settings;

/**
 * Cells 9-grid value object
 */
public class Cells {

	private Context mContext;

	public static int mCellHorizontal;

	public static int mCellVertical;

	/**
	 * Both dimensions are filled in Init; until then this is null and of fails.
	 */
	public static Cells[][] sCells;

	public int row;

	public int column;

	private Cells(int row, int column) {
		this.row = row;
		this.column = column;
	}

	private static Cells _Cells;

	private Cells(Context context) {
		mContext = context;
	}

	public static Cells getInstance(Context context) {
		if (_Cells == null) {
			_Cells = new Cells(context);
		}
		return _Cells;
	}

	/**
	 * Each setting is used plus one, so settings of 2 and 2 give a 3 by 3 grid with indices 0 to
	 * 2. Calling Init again replaces the array and the sizes.
	 */
	public void Init() {
		mCellHorizontal = Settings.getInstance(mContext).getIntSettingValue("lock_pattern_column") + 1;
		mCellVertical = Settings.getInstance(mContext).getIntSettingValue("lock_pattern_row") + 1;

		sCells = new Cells[mCellHorizontal][mCellVertical];

		for (int i = 0; i < mCellHorizontal; i++) {
			for (int j = 0; j < mCellVertical; j++) {
				sCells[i][j] = new Cells(i, j);
			}
		}

	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	/**
	 * @param row
	 *            The row of the cells.
	 * @param column
	 *            The column of the cells.
	 */
	public static synchronized Cells of(int row, int column) {
		// The first index runs over the size from "lock_pattern_column" and the second over the
		// one from "lock_pattern_row". Out-of-range values throw ArrayIndexOutOfBoundsException.
		return sCells[row][column];
	}

}

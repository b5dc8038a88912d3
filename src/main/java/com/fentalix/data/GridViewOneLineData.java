/*
 * Plain data bean describing one grid row: column width, spacing, item width and height, text
 * size, and the list of ImageAndTextData items shown in it. Fields are package-private, so classes
 * in this package can bypass the accessors.
 */
package com.fentalix.data;

import java.util.List;

//一行的数据类
public class GridViewOneLineData {
	int columnWidth;
	int spacing;
	int itemWidth;
	int itemHeight;
	int textSize;
	List<ImageAndTextData> list;
	public int getColumnWidth() {
		return columnWidth;
	}
	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
	}
	public int getSpacing() {
		return spacing;
	}
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}
	public int getItemWidth() {
		return itemWidth;
	}
	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}
	public int getItemHeight() {
		return itemHeight;
	}
	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}
	public List<ImageAndTextData> getList() {
		return list;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show through getList.
	 */
	public void setList(List<ImageAndTextData> list) {
		this.list = list;
	}
	public int getTextSize() {
		return textSize;
	}
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
	
	
	
}

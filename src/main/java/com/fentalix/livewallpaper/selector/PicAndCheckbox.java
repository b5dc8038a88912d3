/*
 * Pairs an asset picture name with a selected flag; the fields are public, so the accessors are
 * optional.
 */
package com.fentalix.livewallpaper.selector;

public class PicAndCheckbox {
	public String picName;
	public boolean selected;
	
	public String getPicName() {
		return picName;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}

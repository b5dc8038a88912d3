package com.fentalix.livewallpaper.selector;

public class PicAndCheckbox {
	public String picName;
	public boolean inNotSelected;
	
	public String getPicName() {
		return picName;
	}
	public void setPicName(String picName) {
		this.picName = picName;
	}
	public boolean getIsInNotSelected() {
		return inNotSelected;
	}
	public void setInNotSelected(boolean inNotSelected) {
		this.inNotSelected = inNotSelected;
	}
	
}

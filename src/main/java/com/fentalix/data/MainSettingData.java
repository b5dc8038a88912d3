package com.fentalix.data;

import java.util.List;

//主设置项的数据类
public class MainSettingData {
	private int id;
	private String title;
	private String icon;
	private boolean state;
	private int x;
	private int y;
	private List<SubSettingData> subSettingDatas;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public boolean getState() {
		return state;
	}
	public void setState(boolean state) {
		this.state = state;
	}
	public int getX() {
		return x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public List<SubSettingData> getSubSettingDatas() {
		return subSettingDatas;
	}
	public void setSubSettingDatas(List<SubSettingData> subSettingDatas) {
		this.subSettingDatas = subSettingDatas;
	}
}

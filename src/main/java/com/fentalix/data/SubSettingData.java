/*
 * Plain data bean for one sub-setting entry: an id, an int type, title and state strings, an int
 * value with prefix and postfix strings, and a list of strings. It holds no logic; every accessor
 * reads or writes one field directly.
 */
package com.fentalix.data;

import java.util.List;

public class SubSettingData {
	
	private int id;						//子设置的Id
	private int type;
	private String subTitle; 			//子设置的标题
	private String subState; 			//子设置的状态
	private int subValue;
	private String subValuePrefix;		//子设置的文字前缀
	private String subValuepostfix;	//子设置的文字后缀
	
	private List<String> subValueList;		
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getSubState() {
		return subState;
	}
	public void setSubState(String subState) {
		this.subState = subState;
	}
	public int getSubValue() {
		return subValue;
	}
	public void setSubValue(int subValue) {
		this.subValue = subValue;
	}
	public String getSubValuePrefix() {
		return subValuePrefix;
	}
	public void setSubValuePrefix(String subValuePrefix) {
		this.subValuePrefix = subValuePrefix;
	}
	public String getSubValuepostfix() {
		return subValuepostfix;
	}
	public void setSubValuepostfix(String subValuepostfix) {
		this.subValuepostfix = subValuepostfix;
	}
	public List<String> getSubValueList() {
		return subValueList;
	}
	/**
	 * The list reference is kept as given and handed back by getSubValueList, so the caller and
	 * this bean share one list.
	 */
	public void setSubValueList(List<String> subValueList) {
		this.subValueList = subValueList;
	}
	
	

}

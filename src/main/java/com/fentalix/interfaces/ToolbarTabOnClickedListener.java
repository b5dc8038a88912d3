package com.fentalix.interfaces;

/**
 * 该接口定义了顶部栏Tab点击时的事件回调接口。
 */

public interface ToolbarTabOnClickedListener{
   
	/**
	 * 顶部栏的Tab被点击
	 * 
	 * @param index Tab点击索引
	 * @param type  类型索引
	 */
	public void onToolbarTabOnClicked(int index, int type);
    
}

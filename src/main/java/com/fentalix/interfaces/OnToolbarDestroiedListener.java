/*
 * Single-method callback that passes one int flag to the implementer.
 */
package com.fentalix.interfaces;

/**
 * 该接口定义了将顶部栏进行销毁后要处理的事件回调接口。
 */

public interface OnToolbarDestroiedListener{
    
    public void OnToolbarDestroied(int flag);
    
}

/*
 * Callback with one no-argument method, so implementers receive no result data.
 */
package com.fentalix.interfaces;

/**
 * 该接口定义了初始化完成回调事件的接口。
 */

public interface InitAllAppsInfoCompleteNotifier{
    
    public void onInitAllAppsInfoComplete();
    
}

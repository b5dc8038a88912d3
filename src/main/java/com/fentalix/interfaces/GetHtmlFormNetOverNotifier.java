/*
 * Single-method callback interface that passes one InputStream to its implementer.
 */
package com.fentalix.interfaces;

import java.io.InputStream;

/**
 * 该接口定义了网络连接完成回调事件的接口。
 */

public interface GetHtmlFormNetOverNotifier{
    
    public void onGetHtmlFormNetOver(InputStream is);
    
}

package com.mivevan.caiduoduo.http;

/***************************************************
 * Function: 异步执行进行之前回调方法封装
 **************************************************/
public interface CallEarliest<T> {

    /**
     * 异步执行之前执行的回调方法（空实现）
     */
    void onCallEarliest() throws Exception;

}

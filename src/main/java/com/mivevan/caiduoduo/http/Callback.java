package com.mivevan.caiduoduo.http;

/***************************************************
 * Function: 异步执行完成回调方法封装
 **************************************************/
public interface Callback<T> {

    /**
     * 异步执行完成之后执行的回调方法（空实现）
     */
    void onCallback(T pT);

}

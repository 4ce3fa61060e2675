package com.mivevan.caiduoduo.http;

/***************************************************
 * Function: 进度条监听器
 **************************************************/
public interface IProgressListener {

    /**
     * 进度变化时触发
     *
     * @param pProgress 当前进度0-100
     */
    void onProgressChanged(int pProgress);

}

package com.mivevan.caiduoduo.http;

/***************************************************
 * Function: 需要异步执行方法封装
 **************************************************/
public interface ProgressCallable<O, T> {

    /**
     * 进度异步执行体（空实现）
     *
     * @param prgListener 执行进度反馈监听器
     * @param pTs         执行参数
     * @return O 执行结果
     * @throws Exception
     */
    O call(IProgressListener prgListener, T... pTs) throws Exception;

}

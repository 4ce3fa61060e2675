package com.mivevan.caiduoduo.http;

/***************************************************
 * Function: 需要异步执行方法封装
 **************************************************/
public interface Callable<O, T> {

    /**
     * 异步执行体（空实现）
     *
     * @param pTs 执行参数
     * @return O 执行结果
     * @throws Exception
     */
    O call(T... pTs) throws Exception;

}

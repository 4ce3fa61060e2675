package com.mivevan.jiannong.service.common.model;

/**
 * 查询请求基类
 */
public class BaseQueryEvt extends ServiceQueryEvt {
}

package com.mivevan.jiannong.service.common.model;

/**
 * 请求基类
 */
public class BaseEvt extends ServiceEvt {
}

package com.mivevan.jiannong.service.common.model;

import java.io.Serializable;

/**
 * 信息基类
 */
public class BaseInfo implements Serializable {
}

package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 司机类型（只作字段类型使用，取值未定）
 */
@Desc("司机类型")
public enum DriverType {
}

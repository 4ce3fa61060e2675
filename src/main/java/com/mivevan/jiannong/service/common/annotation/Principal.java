/*
 * Runtime field annotation whose single element, role, is a MemberType defaulting to BUYER,
 * readable by reflection.
 */
package com.mivevan.jiannong.service.common.annotation;

import com.mivevan.jiannong.enums.MemberType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当前登录用户的ID，role 为用户类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Principal {
    MemberType role() default MemberType.BUYER;
}

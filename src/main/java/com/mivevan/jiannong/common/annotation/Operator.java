/*
 * Runtime annotation for fields that holds a query operator as a string, such as the ones in its
 * Javadoc.
 */
package com.mivevan.jiannong.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询运算符，如 "&gt;=", "%like%"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Operator {
    String value();
}

/*
 * Field-only marker kept at runtime; its flag defaults to true, so a bare @Ignore sets it to true.
 */
package com.dalvivia.commons.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 不作为查询条件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
    boolean value() default true;
}

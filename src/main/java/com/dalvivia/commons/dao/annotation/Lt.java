/*
 * Marks a field for a less-than condition; kept at runtime for reflection, and allowed only on
 * fields.
 */
package com.dalvivia.commons.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询条件：小于，value 为属性路径，空则取字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Lt {
    String value() default "";
}

/*
 * Field-only pattern-match marker kept at runtime; both wildcards default to a percent sign, and
 * value defaults to empty.
 */
package com.dalvivia.commons.dao.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询条件：模糊匹配，prefix/suffix 为通配符
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Like {
    String value() default "";

    String prefix() default "%";

    String suffix() default "%";
}

/*
 * Description text that can sit on a type, a field or a method, kept at runtime for reflection; it
 * is empty by default.
 */
package com.dalvivia.commons.service.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述，用于接口文档与枚举说明
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface Desc {
    String value() default "";
}

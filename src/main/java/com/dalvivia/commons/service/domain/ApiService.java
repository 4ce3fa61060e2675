/*
 * Runtime-visible annotation on types or methods with a value, name and code, all empty by
 * default; @Inherited carries it to subclasses only when it is placed on a class.
 */
package com.dalvivia.commons.service.domain;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
/**
 * api服务
 */
public @interface ApiService
{
    String value() default "";

    String name() default "";

    String code() default "";
}

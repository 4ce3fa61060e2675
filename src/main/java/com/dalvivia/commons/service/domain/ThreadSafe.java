/*
 * Runtime-visible annotation on types or methods with one optional value string; @Inherited
 * carries only a class-level use to subclasses.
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
 * 线程安全注解
 */
public @interface ThreadSafe
{
    String value() default "";

}

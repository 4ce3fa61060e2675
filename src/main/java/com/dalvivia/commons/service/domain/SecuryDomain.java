/*
 * Runtime-visible annotation for methods only, usable as an entry in Secured.domainField; type
 * defaults to "default" and value to empty.
 */
package com.dalvivia.commons.service.domain;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SecuryDomain
{
    String type() default "default";

    String value() default "";

    /**
     * 数据过滤
     * 是否在读取时如果没有权限强制设置为null 或 remove 掉
     */
    boolean coercion() default true;
}

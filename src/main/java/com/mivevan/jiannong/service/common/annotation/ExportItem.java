/*
 * Runtime-visible field annotation whose elements all have defaults: empty column name, sort 0 and
 * decimal false. Fields may omit any of them.
 */
package com.mivevan.jiannong.service.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出列：value 为列名，sort 为列序，decimal 表示金额（分）按元导出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExportItem {
    String value() default "";

    int sort() default 0;

    boolean decimal() default false;
}

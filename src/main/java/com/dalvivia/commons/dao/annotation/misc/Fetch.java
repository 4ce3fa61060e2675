/*
 * Field-only marker kept at runtime; value has no default and must always be given, while
 * condition defaults to empty.
 */
package com.dalvivia.commons.dao.annotation.misc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联抓取，condition 成立时抓取 value 中的关联
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Fetch {
    String[] value();

    String condition() default "";
}

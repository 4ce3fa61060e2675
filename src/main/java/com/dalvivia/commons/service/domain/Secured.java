/*
 * Runtime-visible annotation on types or methods with value strings, a description, system,
 * category, group and menu names, roles, an expression and nested SecuryDomain entries; every
 * element defaults to empty.
 */
package com.dalvivia.commons.service.domain;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Secured
{
    String[] value() default {};

    String desc() default "";

    @Deprecated
    String methodName() default "";

    String system() default "";

    String category() default "";

    String group() default "";

    String menuName() default "";

    String[] roles() default {};

    String expr() default "";

    SecuryDomain[] domainField() default {};

}

/*
 * Holds a value string and a condition string that defaults to "true".
 */
package com.dalvivia.commons.annotation;

public @interface EnvValue
{
    String value();

    String condition() default "true";
}

/*
 * Keeps the Spring ApplicationContext in a static field when Spring calls setApplicationContext on
 * this bean, so static code can reach it; getApplicationContext gives null until then.
 */
package com.mivevan.jiannong.common.utils;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Holds the Spring context once this bean is registered in it.
 */
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        applicationContext = context;
    }

    public static ApplicationContext getApplicationContext() {
        return applicationContext;
    }
}

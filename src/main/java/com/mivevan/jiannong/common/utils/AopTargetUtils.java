package com.mivevan.jiannong.common.utils;

import org.springframework.aop.framework.Advised;

/**
 * Unwraps Spring AOP proxies to the bean behind them.
 */
public class AopTargetUtils {

    public static Object getTarget(Object proxy) throws Exception {
        if (proxy instanceof Advised) {
            return getTarget(((Advised) proxy).getTargetSource().getTarget());
        }
        return proxy;
    }
}

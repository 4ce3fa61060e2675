/*
 * Throttles repeated submissions: canSubmit allows the first call and any call made at least 1000
 * ms after the previous one. Every call resets the reference time, allowed or not, so after the
 * first tap, taps 500 ms apart are all refused.
 */
package com.mivevan.caiduoduo.util;

/**
 * 描述: 提交信息对象
 */
public class SubmitTools {
    private static long mLastClickTime; // 上一次点击时间
    private static long mCurClickTime;  // 当前点击事件

    // 1s内只提交一次信息,小于1秒则不提交
    private static final int TIME_INTERVAL = 1000;

    public static boolean canSubmit() {
        boolean canSubmit;

        mCurClickTime = System.currentTimeMillis();// 当前时间
        if ((mLastClickTime == 0) || ((mCurClickTime - mLastClickTime) >= TIME_INTERVAL)) {
            canSubmit = true;
        } else {
            canSubmit = false;
        }
        mLastClickTime = mCurClickTime;

        return canSubmit;
    }

}

package com.dalvivia.weex.plugin.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Static pass-throughs to MobclickAgent with no argument checks, so null or empty values reach the
 * SDK unchanged.
 */
public class UMengAnalyticalHelper {

    /**
     * @功能描述 页面统计
     * @param currentPageName 当前页面名称
     */
    public static void beginLogPageView(String currentPageName){
        // Pair with endLogPageView using the same page name so the page duration can be measured.
        MobclickAgent.onPageStart(currentPageName);
    }

    /**
     * @功能描述 页面统计
     * @param currentPageName 当前页面名称
     */
    public static void endLogPageView(String currentPageName){
        MobclickAgent.onPageEnd(currentPageName);
    }

    /**
     * @功能描述 新建阿里账始创建之后设置用户唯一标识
     * @param accId 用户唯一标准
     */
    public static void newAccount(String accId){
        // Later events are attributed to this account id.
        MobclickAgent.onProfileSignIn(accId);
    }

    /**
     * @功能描述 统计点击事件
     * @param context 当前 Activity
     * @param eventId 事件名
     */
    public static void event(Context context, String eventId){
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * @功能描述 带参数触发计算
     * @param context 当前 Activity
     * @param eventId 事件名
     * @param label 统计lable
     */
    public static void event(Context context, String eventId, String label){
        MobclickAgent.onEvent(context, eventId, label);
    }


    /**
     * @功能描述 自定义事件，带参数
     * @param context 当前 Activity
     * @param eventId 事件Id
     * @param params 参数
     */
    public static void event(Context context, String eventId, Map<String, String> params){
        MobclickAgent.onEvent(context, eventId, params);
    }
}

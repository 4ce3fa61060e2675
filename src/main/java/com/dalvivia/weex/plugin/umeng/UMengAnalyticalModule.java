package com.dalvivia.weex.plugin.umeng;

import android.app.Activity;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXCompatModule;

import java.util.Map;

/**
 * Exposes the helper to Weex JavaScript. Each call uses the instance context, so it needs a
 * running Weex instance.
 */
public class UMengAnalyticalModule extends WXCompatModule {

    /**
     * @功能描述 页面统计
     * @param currentPageName 当前页面名称
     */
    @JSMethod
    public void beginLogPageView(String currentPageName){
        UMengAnalyticalHelper.beginLogPageView(currentPageName);
    }

    /**
     * @功能描述 页面统计
     * @param currentPageName 当前页面名称
     */
    @JSMethod
    public void endLogPageView(String currentPageName){
        UMengAnalyticalHelper.endLogPageView(currentPageName);
    }

    /**
     * @功能描述 新建阿里账始创建之后设置用户唯一标识
     * @param accId 用户唯一标准
     */
    @JSMethod
    public void newAccount(String accId){
        UMengAnalyticalHelper.newAccount(accId);
    }

    /**
     * @功能描述 统计点击事件
     * @param eventId 事件名
     */
    @JSMethod
    public void event(String eventId){
        UMengAnalyticalHelper.event(getActivity(), eventId);
    }

    /**
     * @功能描述 带参数触发计算
     * @param eventId 事件名
     * @param label 统计lable
     */
    @JSMethod
    public void eventAndLabel(String eventId, String label){
        UMengAnalyticalHelper.event(getActivity(), eventId, label);
    }

    /**
     * @功能描述 自定义事件，带参数
     * @param eventName 事件Id
     * @param params 参数
     */
    @JSMethod
    public void eventAndMap(String eventName, Map<String, String> params){
        UMengAnalyticalHelper.event(getActivity(), eventName, params);
    }

    /**
     * The cast assumes the Weex instance was created with an Activity. Any other Context type
     * throws ClassCastException.
     */
    Activity getActivity(){
        return (Activity) mWXSDKInstance.getContext();
    }
}

/*
 * Decides whether to pop up a server-configured weex dialog page and, if so, opens it in
 * WXDialogThemeActivity. showWxDialogView hands AsyncTaskWrap.doAsync a callable and a callback.
 * The callable asks UIPageService how many times the page may be shown. The callback checks that
 * limit against a per-page counter kept through SharePersistentUtils, launches the dialog, and
 * then updates the counter.
 */
package com.mivevan.caiduoduo.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dalvivia.android.weex.support.WXDialogThemeActivity;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.AsyncTaskWrap;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.ui.UIPageService;
import com.mivevan.jiannong.service.provide.ui.dto.UIPageShowCountDTO;
import com.mivevan.jiannong.service.provide.ui.evt.GetUIDialogShowCountEvt;

/**
 * weex dialog活动管理类
 */
public class WxDialogActivityManager {

    /**
     * 显示weex dialog 活动
     * @param pageName  pageName 后台内容配置的页面名称
     * @param storeId  可空
     */
    public static void showWxDialogView(Activity activity, String pageName, Long storeId) {

        // The early hook and the first two arguments are empty; only the callable and the callback
        // do work.
        AsyncTaskWrap.doAsync(null, null, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<UIPageShowCountDTO>, Object>() {
            @Override
            public ServiceResp<UIPageShowCountDTO> call(Object... params) throws Exception {
                GetUIDialogShowCountEvt evt = new GetUIDialogShowCountEvt();
                evt.setClientType(ClientType.ANDROID);
                evt.setName(pageName);
                evt.setStoreId(storeId);
                return AppContext.getInstance().getApiClient().getService(UIPageService.class).getUiDialogShowCount(evt);
            }
        }, new Callback<ServiceResp<UIPageShowCountDTO>>() {
            @Override
            public void onCallback(ServiceResp<UIPageShowCountDTO> resp) {
                if (resp != null && resp.isSuccess() && resp.getData() != null) {
                    int totalCount;
                    if (resp.getData().getShowCount() == null) {
                        // A null show count is treated as -1, meaning no limit.
                        totalCount = -1;
                    } else {
                        totalCount = resp.getData().getShowCount();
                    }
                    // The counter key joins the page name, the optional store id and the config
                    // id. For example, "home" with store 12 and id 5 gives "home12_5", and with no
                    // store it gives "home_5".
                    String page = pageName + (storeId == null ? "" : storeId) + "_" + resp.getData().getId();
                    int residueCount = SharePersistentUtils.getInt(activity, page, 0);
                    // With a limit of 3 and a stored count of 2, the dialog shows and the count
                    // becomes 3. On the next call, 4 > 3, so nothing shows.
                    if (totalCount == -1 || residueCount + 1 <= totalCount) {
                        StringBuffer stringBuffer = new StringBuffer(AppConfig.WEEX_URL + "/buyer/WeexDialogView.js");
                        stringBuffer.append("?pageName=" + pageName);
                        stringBuffer.append("&clientType=" + ClientType.ANDROID.name());
                        if (storeId != null) {
                            stringBuffer.append("&storeId=" + String.valueOf(storeId));
                        }
                        stringBuffer.append("&isCanBack=false");
                        stringBuffer.append("&isCanOutSide=true");
                        Intent intent = new Intent(activity, WXDialogThemeActivity.class);
                        intent.putExtra("bundleUrl", stringBuffer.toString());
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.dialog_push_up_in,R.anim.dialog_push_up_out);
                        // With no limit, the counter is removed instead of incremented, so a later
                        // finite limit starts counting from zero.
                        if (totalCount == -1) {
                            SharePersistentUtils.removePerference(activity, page);
                        } else {
                            SharePersistentUtils.saveInt(activity, page, residueCount + 1);
                        }
                    }
                } else {
                    // A failed or empty response is only logged, and no dialog is shown.
                    Log.e("showWxDialogView", "查询弹框计数器失败");
                }
            }
        });
    }

}

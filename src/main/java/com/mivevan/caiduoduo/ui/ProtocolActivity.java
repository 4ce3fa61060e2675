/*
 * Sets the title, then queries the CMS off the main thread through doAsync. The callable builds a
 * QueryArticleClassEvt for the class code, and the callback passes the first returned class's id
 * to loadArticles of LeaseProtocolActivity. A failed query shows a toast.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.cms.CmsService;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.info.ArticleClassInfo;

/**
 * 用户协议: the articles of the CMS class "user_agreement", as AboutActivity finds them.
 */
public class ProtocolActivity extends LeaseProtocolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("用户协议");
        // There are no parameters and nothing to prepare before the query, so the earliest step is
        // empty.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceQueryResp<ArticleClassInfo>, Object>() {
            @Override
            public ServiceQueryResp<ArticleClassInfo> call(Object... params) throws Exception {
                QueryArticleClassEvt event = new QueryArticleClassEvt();
                event.setCode("user_agreement");
                event.setQueryType(QueryType.QUERY_BOTH);
                return AppContext.getInstance().getApiClient().getService(CmsService.class).queryArticleClasses(event);
            }
        }, new Callback<ServiceQueryResp<ArticleClassInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<ArticleClassInfo> resp) {
                // A null response, a failed one or one without records all end in the toast, and
                // the isNotEmpty check keeps get(0) in range. Only the first record is used; any
                // further classes are ignored.
                if (resp != null && resp.isSuccess() && resp.isNotEmpty()) {
                    loadArticles(resp.getData().getRecords().get(0).getId());
                } else {
                    ToastUtil.showMessage("获取协议内容失败");
                }
            }
        });
    }
}

/*
 * Sets up the shared web layout in onCreate and offers two ways to fill it: showHtml loads a given
 * HTML string, and loadArticles fetches CMS articles in the background and joins their contents
 * into one page. Subclasses use titleView, webView and loadingView once super.onCreate has bound
 * them. The back button and the back key both finish the activity.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.HtmlBuilder;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.cms.CmsService;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleEvt;
import com.mivevan.jiannong.service.provide.cms.info.ArticleInfo;

/**
 * A page of HTML under a title bar: the extras "title" and "html" (a whole page, built by
 * HtmlBuilder.createHtml). The app's other web pages extend it.
 */
public class LeaseProtocolActivity extends AbstractFragmentActivity {

    /**
     * Set in onCreate; subclasses may use them only after super.onCreate has returned.
     */
    protected TextView titleView;
    protected WebView webView;
    protected RelativeLayout loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleView = (TextView) findViewById(R.id.txtTitle);
        webView = (WebView) findViewById(R.id.webView);
        loadingView = (RelativeLayout) findViewById(R.id.loading_view);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a "title" extra the title is set to null and shows empty.
        titleView.setText(getIntent().getStringExtra("title"));
        String html = getIntent().getStringExtra("html");
        // Without an html extra the page stays blank, so subclasses can load their own content.
        if (html != null) {
            showHtml(html);
        }
    }

    protected void showHtml(String html) {
        // With a null base URL, relative links and images in the HTML have no base to resolve
        // against; the text is read as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Shows the articles of the CMS class classId one after another on the page.
     */
    protected void loadArticles(final Long classId) {
        // The first step shows the loading bar, the second queries CmsService, and the third
        // removes the bar and shows either the result or a toast.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(LeaseProtocolActivity.this));
            }
        }, new Callable<ServiceQueryResp<ArticleInfo>, Object>() {
            @Override
            public ServiceQueryResp<ArticleInfo> call(Object... params) throws Exception {
                QueryArticleEvt event = new QueryArticleEvt();
                // ArticleWebActivity passes its int extra here widened to long.
                event.setClassId(classId);
                return AppContext.getInstance().getApiClient().getService(CmsService.class).queryArticles(event);
            }
        }, new Callback<ServiceQueryResp<ArticleInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<ArticleInfo> resp) {
                // The bar is removed before the answer is checked, so it goes away on both success
                // and failure.
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
                // A null, failed or empty answer ends in the same toast.
                if (resp != null && resp.isSuccess() && resp.isNotEmpty()) {
                    StringBuilder content = new StringBuilder();
                    // Article contents are joined in record order with no separator, then wrapped
                    // into a whole page by HtmlBuilder.createHtml.
                    for (ArticleInfo info : resp.getData().getRecords()) {
                        content.append(info.getContent());
                    }
                    showHtml(HtmlBuilder.createHtml(content.toString()));
                } else {
                    ToastUtil.showMessage("获取内容失败");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // super.onKeyDown is not called, so keys other than back get no default handling here.
        return false;
    }
}

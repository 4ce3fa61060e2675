/*
 * Shows the about screen: the app version, the agreement label, and an about text and slogan
 * fetched from two server config entries. A tap on the agreement row runs a two-step lookup. It
 * first finds the article class with code "user_agreement", then the articles in that class, and
 * opens the first article as HTML in LeaseProtocolActivity, with a progress overlay over both
 * steps. When AppConfig.EXTERRELEASE is false, repeated taps on the version row switch the stored
 * API base URL between the production and test values and post a RestartEvent one second later.
 * All network work goes through doAsync from AbstractFragmentActivity.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.RestartEvent;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.HtmlBuilder;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cms.CmsService;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleClassEvt;
import com.mivevan.jiannong.service.provide.cms.evt.QueryArticleEvt;
import com.mivevan.jiannong.service.provide.cms.info.ArticleClassInfo;
import com.mivevan.jiannong.service.provide.cms.info.ArticleInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.activity_about)
public class AboutActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView tvTitle;
    @ViewById(R.id.txt_myinfo_about_version)
    TextView tvVersion;
    @ViewById(R.id.txt_myinfo_about_agreement)
    TextView tvAgreement;
    @ViewById(R.id.about)
    TextView tvAbout;
    @ViewById(R.id.txt_myinfo_about_slogan)
    TextView tvSlogan;

    @ViewById(R.id.loading_view)
    FrameLayout loadingView;

    /**
     * Tap counter for the version row. Because it starts at 1, the third tap brings it to 4 and is
     * the first tap that switches environments.
     */
    int cn = 1;

    /**
     * Created in initViews. toAgreement and loadProtocol both use it, so it must exist before the
     * agreement row is tapped.
     */
    ProgressBarHelper2 progressBarHelper;

    /**
     * Set inside the loadData callable and read later in its callback, where the about and slogan
     * texts are applied together.
     */
    private String about;
    private String slogan;

    @AfterViews
    void initViews() {
        tvTitle.setText("关于我们");
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            int code = info.versionCode;
            // Adds a test suffix to the version when the stored "url" preference equals the test
            // endpoint. When no value is stored, the production endpoint is the default, so no
            // suffix is shown.
            String test = "http://test.shop.example/api".equals(PreferenceManager.getDefaultSharedPreferences(AboutActivity.this).getString("url", "http://www.shop.example/api")) ? "_测试" : "";
            tvVersion.setText(version + test);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        tvAgreement.setText(getString(R.string.app_name) + "用户协议");

        progressBarHelper = new ProgressBarHelper2();
        progressBarHelper.init(loadingView);

        loadData();
    }

    private void loadData() {
        // This CallEarliest step is empty, so no progress overlay is shown while the config loads.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String> call(Object... params) throws Exception {
                // Two config reads run one after the other in a single callable. The "about" value
                // is written straight into the field, and only the "company_name" response is
                // returned to the callback.
                GetConfigEvt event = new GetConfigEvt();
                event.setName("about");
                ServiceResp<String> response = AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig(event);
                // A null or unsuccessful response leaves about unchanged, which is null on the
                // first load, so the about view is then left blank.
                if (response != null && response.isSuccess()) {
                    about = response.getData();
                }
                GetConfigEvt event2 = new GetConfigEvt();
                event2.setName("company_name");
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig(event2);
            }
        }, new Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> stringServiceResp) {
                // The "company_name" config value is what fills the slogan view. A failed read
                // leaves slogan as it was.
                if (stringServiceResp != null && stringServiceResp.isSuccess()) {
                    slogan = stringServiceResp.getData();
                }
                tvAbout.setText(about);
                tvSlogan.setText(slogan);
            }
        });
    }

    @Click(R.id.ll_v)
    void toV() {
        // Environment switching only happens when AppConfig.EXTERRELEASE is false. Otherwise taps
        // on this row do nothing.
        if (!AppConfig.EXTERRELEASE) {
            cn++;
            // Every tap from the third one on toggles again, since cn keeps growing. Example: taps
            // 1, 2 and 3 give cn 2, 3 and 4, so the third tap switches to test and a fourth tap
            // switches back.
            if (cn > 3) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                String url = "http://www.shop.example/api";
                // getString uses the production value as its default, so a missing preference
                // counts as production and the first switch always goes to test.
                if (url.equals(pref.getString("url", url))) {
                    url = "http://test.shop.example/api";
                    // commit writes synchronously, so the new value is stored before the delayed
                    // restart event is posted.
                    pref.edit().putString("url", url).commit();
                    ToastUtil.showMessage("切换到测试环境");
                } else {
                    pref.edit().putString("url", url).commit();
                    ToastUtil.showMessage("切换到正式环境");
                }

                // Waits one second, leaving the toast visible, before posting a RestartEvent on
                // the default EventBus.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new RestartEvent());
                    }
                }, 1000);
            }
        }
    }

    @Click(R.id.ll_agreement)
    void toAgreement() {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // The overlay shown here is hidden either in this request's failure branch or in
                // loadProtocol's callback, so every path through the two steps hides it.
                progressBarHelper.showProgressBar();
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
            public void onCallback(ServiceQueryResp<ArticleClassInfo> classInfoServiceQueryResp) {
                // Only the first returned class is used. A null, failed or empty response ends the
                // flow with a failure toast.
                if (classInfoServiceQueryResp != null && classInfoServiceQueryResp.isSuccess() && classInfoServiceQueryResp.isNotEmpty()) {
                    loadProtocol(classInfoServiceQueryResp.getData().getRecords().get(0));
                } else {
                    progressBarHelper.hideProgressBar();
                    ToastUtil.showMessage("获取协议内容失败");
                }
            }
        });
    }

    /**
     * Second step of the agreement flow. classInfo is final so that the anonymous callable can
     * read its id.
     */
    private void loadProtocol(final ArticleClassInfo classInfo) {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceQueryResp<ArticleInfo>, Object>() {
            @Override
            public ServiceQueryResp<ArticleInfo> call(Object... params) throws Exception {
                QueryArticleEvt event = new QueryArticleEvt();
                event.setClassId(classInfo.getId());

                return AppContext.getInstance().getApiClient().getService(CmsService.class).queryArticles(event);
            }
        }, new Callback<ServiceQueryResp<ArticleInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<ArticleInfo> articleInfoServiceQueryResp) {
                // Hides the overlay before branching, so it is cleared on success and failure
                // alike.
                progressBarHelper.hideProgressBar();
                if (articleInfoServiceQueryResp != null && articleInfoServiceQueryResp.isSuccess() && articleInfoServiceQueryResp.isNotEmpty()) {
                    ArticleInfo articleInfo = articleInfoServiceQueryResp.getData().getRecords().get(0);
                    Intent intent = new Intent(AboutActivity.this, LeaseProtocolActivity.class);
                    // The first article's content is wrapped by HtmlBuilder.createHtml and sent as
                    // the "html" extra, along with a fixed "用户协议" (user agreement) title.
                    intent.putExtra("html", HtmlBuilder.createHtml(articleInfo.getContent()));
                    intent.putExtra("title", "用户协议");
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("获取协议内容失败");
                }
            }
        });
    }

    @Click(R.id.imgBtnBack)
    void onBack() {
        // Goes through the base class's finish override, which adds its exit transition.
        AboutActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through onBack. Returning false reports every key, back
        // included, as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}

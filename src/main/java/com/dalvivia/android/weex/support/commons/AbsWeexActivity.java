/*
 * Couples an activity's life to a single Weex instance. onCreate builds the instance and registers
 * this activity as its render listener, and loadUrl renders a page with the options and initial
 * data that subclasses supply. The rendered root view replaces the contents of mContainer in
 * onViewCreated. Each lifecycle callback, activity result and back press is passed on while an
 * instance exists, and onDestroy tears it down. A subclass must set mContainer before the view
 * arrives, otherwise the view is not shown.
 */
package com.dalvivia.android.weex.support.commons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that hosts one Weex page: it owns the WXSDKInstance, renders the url into mContainer
 * and hands the activity's lifecycle, results and back key on to the instance.
 */
public abstract class AbsWeexActivity extends AppCompatActivity implements IWXRenderListener {

    protected ViewGroup mContainer;
    protected WXSDKInstance mInstance;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createWeexInstance();
        mInstance.onActivityCreate();
    }

    protected void createWeexInstance() {
        // Any previous instance is destroyed first, so a repeated call replaces the old instance
        // instead of leaving two alive.
        destoryWeexInstance();
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
        if (this instanceof WXSDKInstance.NestedInstanceInterceptor) {
            mInstance.setNestedInstanceInterceptor((WXSDKInstance.NestedInstanceInterceptor) this);
        }
    }

    protected void destoryWeexInstance() {
        if (mInstance != null) {
            // The listener is cleared before destroy and the field nulled after, so the null
            // guards in the other callbacks see no instance.
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    public String getUrl() {
        return mUrl;
    }

    protected void loadUrl(String url) {
        mUrl = url;
        // Rebuilds the instance if destoryWeexInstance has cleared it, so a page can still be
        // loaded after the instance is gone.
        if (mInstance == null) {
            createWeexInstance();
        }
        preRenderPage();
        Map<String, Object> options = new HashMap<String, Object>();
        // getPageOptions is called twice here, so an override should return the same map on each
        // call.
        if (getPageOptions() != null) {
            options.putAll(getPageOptions());
        }
        // The package name is added only when the subclass's options lack applicationId, so a
        // value from the subclass wins.
        if (!options.containsKey("applicationId")) {
            options.put("applicationId", getPackageName());
        }
        mInstance.renderByUrl(getClass().getSimpleName(), url, options, getJsonInitData(), WXRenderStrategy.APPEND_ASYNC);
    }

    protected void preRenderPage() {
    }

    protected Map<String, Object> getPageOptions() {
        return null;
    }

    protected String getJsonInitData() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        // The instance hears about the destroy before it is torn down, because destoryWeexInstance
        // nulls the field.
        super.onDestroy();
        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        destoryWeexInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mInstance != null) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when there is no instance or the instance
        // reports it did not handle the key.
        if (mInstance == null || !mInstance.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (mContainer != null && view != null) {
            // Old views are removed so that a second render, for example after another loadUrl,
            // leaves only the newest page root.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }
}

/*
 * Hosts one Weex page inside a caller-supplied ViewGroup. The constructor inflates a root layout
 * holding content, error and progress views, creates a WXSDKInstance and registers a broadcast
 * receiver. load() rewrites the URL and renders it, and the instance reports back through the
 * IWXRenderListener callbacks, which put the rendered view into the content container or show an
 * error. Every callback ignores instances other than the current sdkInstance, so late events from
 * an instance replaced by reload() change nothing. dispose() destroys the instance, detaches the
 * root view and unregisters the receiver when the page goes away.
 */
package com.dalvivia.android.weex.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;

public class PageInstance implements IWXRenderListener, OnWXScrollListener {
    WXSDKInstance sdkInstance;
    View pageView;
    String pageUrl;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the constructor
     * must run on a Looper thread such as the main thread, and invokeAsyncTask runnables run
     * there.
     */
    Handler handler = new Handler();
    Context context;
    ViewGroup pageRootContainer;
    ViewGroup contentContainer;
    ImageView refresh_btn;
    ViewGroup errorPanel;
    TextView mTipView;
    ProgressBar mProgressBar;
    /**
     * Created here and registered in the constructor; unregisterBroadcastReceiver sets it to null,
     * and registerBroadcastReceiver makes a new one if it is null.
     */
    private SDKBroadcastReceiver sdkBroadcastReceiver = new SDKBroadcastReceiver();

    public PageInstance(String pageUrl, ViewGroup parentContainer) {
        this.context = parentContainer.getContext();
        this.pageUrl = pageUrl;
        // Each area gets its own root inside parentContainer; dispose removes only that root.
        this.pageRootContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.weex_area_page, parentContainer, false);
        parentContainer.addView(pageRootContainer);
        this.contentContainer = (ViewGroup) pageRootContainer.findViewById(R.id.container);
        this.errorPanel = (ViewGroup) pageRootContainer.findViewById(R.id.error_panel);
        this.mProgressBar = (ProgressBar) pageRootContainer.findViewById(R.id.progress);
        this.mTipView = (TextView) pageRootContainer.findViewById(R.id.error_tip);
        this.refresh_btn = (ImageView) pageRootContainer.findViewById(R.id.refresh_btn);

        // Order matters: the SDK instance and the receiver already exist when the initView hook
        // runs.
        createSdkInstance();
        registerBroadcastReceiver();
        initView();
    }

    private void createSdkInstance() {
        // Any previous instance is destroyed first, so repeated calls never leave two live
        // instances.
        destroySdkInstance();
        sdkInstance = new WXSDKInstance(context);
        sdkInstance.registerRenderListener(this);
        sdkInstance.registerOnWXScrollListener(this);
    }

    protected void destroySdkInstance() {
        if (sdkInstance != null) {
            // Removing the render listener before destroy keeps this instance's later render
            // callbacks from reaching the page.
            sdkInstance.registerRenderListener(null);
            sdkInstance.destroy();
            sdkInstance = null;
        }
    }

    public WXSDKInstance getSdkInstance() {
        return sdkInstance;
    }

    public Context getContext() {
        return context;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void initView() {
    }

    public void invokeAsyncTask(long delay, Runnable runnable) {
        // Runs the runnable after delay milliseconds on the handler's thread; dispose does not
        // remove runnables that are still pending.
        handler.postDelayed(runnable, delay);
    }

    public void clearError() {
        mTipView.setText("");
        mTipView.setVisibility(View.GONE);
        refresh_btn.setVisibility(View.GONE);
    }

    public void showError(String tips) {
        // The error tip shows only while nothing is rendered; if a page is already on screen,
        // onException just logs and shows a toast.
        if (contentContainer.getChildCount() == 0) {
            refresh_btn.setVisibility(View.VISIBLE);
            mTipView.setText(tips);
            mTipView.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Callbacks from an instance already replaced by reload are ignored, and a null view
        // leaves whatever content is shown in place.
        if (instance == sdkInstance) {
            pageView = view;
            if (pageView != null) {
                contentContainer.removeAllViews();
                contentContainer.addView(pageView);
            }
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (instance == sdkInstance) {
            clearError();
            hideProgressBar();
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        // A successful render, like a refresh, clears any earlier error and hides the progress bar
        // that beforeRenderPage showed.
        if (instance == sdkInstance) {
            clearError();
            hideProgressBar();
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (instance == sdkInstance) {
            hideProgressBar();
            Log.e(getClass().getSimpleName(), "errCode:" + errCode + ",msg:" + msg);
            // Only errCode wx_network_error selects the network message. Any other code, null
            // included, gets the data-load message, shown in the panel if it is empty and always
            // as a toast.
            if (TextUtils.equals(errCode, "wx_network_error")) {
                showError(context.getString(R.string.netword_error));
                Toast.makeText(context, R.string.netword_error, Toast.LENGTH_SHORT).show();
            } else {
                showError(context.getString(R.string.data_load_error));
                Toast.makeText(context, R.string.data_load_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onScrolled(View view, int x, int y) {

    }

    @Override
    public void onScrollStateChanged(View view, int x, int y, int newState) {
    }

    /**
     * Hook that runs just before rendering; by default it only shows the progress bar.
     */
    protected void beforeRenderPage() {
        showProgressBar();
    }

    public void reload() {
        // Gives the page a fresh instance and render state; callbacks from the old one are dropped
        // by the identity checks.
        destroySdkInstance();
        createSdkInstance();
        load();
    }

    public void load() {
        if (context != null) {
            Uri pageUri = Uri.parse(pageUrl);
            String realUrl = pageUrl;
            if ("weex".equals(pageUri.getScheme()) && context.getPackageName().equals(pageUri.getHost())) {
                int index = realUrl.trim().indexOf("http");
                if (index == -1) {
                    index = realUrl.trim().indexOf("file:");
                }
                if (index != -1) {
                    realUrl = realUrl.substring(index);
                }
            }
            beforeRenderPage();
            renderPage(realUrl);
        }
    }


    /**
     * 加载界面
     */
    protected void renderPage(String url) {
        Map<String, Object> renderOptions = getPageOptions();
        // A map returned by a subclass is used and written to directly; null becomes a fresh empty
        // map.
        if (null == renderOptions) {
            renderOptions = new HashMap<>();
        }
        String jsonInitData = getJsonInitData();
        // applicationId is added only when absent, so a subclass can supply its own value.
        if (!renderOptions.containsKey("applicationId") && context != null) {
            renderOptions.put("applicationId", context.getPackageName());
        }
        Log.i(getClass().getSimpleName(), "Load Url:" + url + ",pageOptions:" + renderOptions + ",jsonInitData:" + jsonInitData);
        // The class's simple name is passed as the page name, and the strategy comes from
        // getRenderStrategy, which is APPEND_ASYNC unless overridden.
        sdkInstance.renderByUrl(getClass().getSimpleName(), url, renderOptions, jsonInitData, getRenderStrategy());
    }

    protected WXRenderStrategy getRenderStrategy() {
        return WXRenderStrategy.APPEND_ASYNC;
    }

    protected Map<String, Object> getPageOptions() {
        return null;
    }

    protected String getJsonInitData() {
        return null;
    }

    public void dispose() {
        // Each step checks for null, so a second dispose does nothing more; the root is removed
        // from whatever parent currently holds it.
        destroySdkInstance();
        if (pageRootContainer != null) {
            ViewGroup parent = (ViewGroup) pageRootContainer.getParent();
            if (parent != null) {
                parent.removeView(pageRootContainer);
            }
        }
        unregisterBroadcastReceiver();
    }


    void registerBroadcastReceiver() {
        if (context != null) {
            // Needed because unregisterBroadcastReceiver sets the field to null, which lets a
            // disposed page register again.
            if (sdkBroadcastReceiver == null) {
                sdkBroadcastReceiver = new SDKBroadcastReceiver();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("DEBUG_INSTANCE_REFRESH");
            intentFilter.addAction("js_framework_reload");
            // Listens for the debug-refresh and JS-framework-reload actions, and either one
            // triggers reload().
            context.registerReceiver(sdkBroadcastReceiver, intentFilter);
        }
    }

    void unregisterBroadcastReceiver() {
        if (sdkBroadcastReceiver != null && context != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so setting the field to null makes repeat calls do nothing.
            context.unregisterReceiver(sdkBroadcastReceiver);
            sdkBroadcastReceiver = null;
        }
    }

    class SDKBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a Handler runs on the main thread, so reload() changes
            // views on the UI thread.
            if ("DEBUG_INSTANCE_REFRESH".equals(intent.getAction())) {
                Log.i(PageInstance.this.getClass().getSimpleName(), "IWXDebugProxy.ACTION_DEBUG_INSTANCE_REFRESH.");
                reload();
            } else if ("js_framework_reload".equals(intent.getAction())) {
                Log.i(PageInstance.this.getClass().getSimpleName(), "WXSDKEngine.JS_FRAMEWORK_RELOAD.");
                reload();
            }
        }
    }
}

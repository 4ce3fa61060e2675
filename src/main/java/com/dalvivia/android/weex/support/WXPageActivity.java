/*
 * Hosts one Weex page in an Activity. onCreate sets up the layout and window, resolves the page
 * URL and its options from the launching intent, and hands the URL to the base class loader.
 * onNewIntent only stores the new intent and raises a flag; onResume consumes that flag and
 * rebuilds the page only when the new URL carries weex_refresh=true. Lifecycle callbacks go to a
 * static listener shared by every instance and to a per-activity listener. Weex render callbacks
 * toggle the progress bar and error tip, and the isCanBack query parameter decides whether back
 * leaves directly or needs a second press within two seconds.
 */
package com.dalvivia.android.weex.support;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dalvivia.android.weex.support.commons.AbsWeexActivity;
import com.dalvivia.android.weex.support.commons.adapter.GlideImageAdapter;
import com.dalvivia.android.weex.support.commons.util.CommonUtils;
import com.dalvivia.android.weex.support.commons.util.DevOptionHandler;
import com.dalvivia.android.weex.support.commons.util.ShakeDetector;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class WXPageActivity extends AbsWeexActivity implements WXSDKInstance.NestedInstanceInterceptor {

    public static final String WEEX_PAGE = "WEEX_PAGE";
    public static final String REFRESH_ACTION = "REFRESH";
    private static final String TAG = "WXPageActivity";
    /**
     * Process-wide fallback tint colour, used when a page sets no pageTopStatusBarColor; when both
     * are null, initView falls back to colorPrimary.
     */
    public static Integer statusBarColor = null;
    /**
     * Read only in initView, so a change affects activities created after it, not ones already
     * showing.
     */
    public static boolean enableStatusBarTint = true;
    /**
     * When back is disabled and pressed twice quickly, true makes dispatchKeyEvent end the process
     * with System.exit(0) instead of calling finish().
     */
    public static boolean enableSystemExit = false;
    /**
     * Shared by every WXPageActivity. In onStart, onResume, onPause and onStop it is called before
     * lifeCycleListener; in onDestroy it is called after it.
     */
    public static ActivityLifeCycleListener staticListener;
    private boolean mIsShakeDetectorStarted = false;
    private ShakeDetector mShakeDetector;
    private AlertDialog mDevOptionsDialog;
    /**
     * The entries are appended after the built-in refresh entry in showDevOptionsDialog, and
     * insertion order becomes the dialog's row order.
     */
    private final LinkedHashMap<String, DevOptionHandler> mCustomDevOptions = new LinkedHashMap<>();
    /**
     * Recomputed from the isCanBack query parameter on every parseUrlParams call.
     */
    protected boolean canBack = true;
    /**
     * Created when the activity is constructed, so it posts to the thread that built the activity,
     * normally the main thread.
     */
    private final Handler handler = new Handler();

    private ProgressBar mProgressBar;
    private TextView mTipView;
    private ViewGroup errorPanel;
    private ViewGroup markContainer;
    private ImageView refresh_btn;
    private String jsonInitData;
    private Map<String, Object> jsonParams;
    /**
     * Overrides statusBarColor for this page, but it is read only in initView during onCreate, so
     * it must be set before onCreate runs.
     */
    public Integer pageTopStatusBarColor = null;
    private ActivityLifeCycleListener<WXPageActivity> lifeCycleListener;
    /**
     * Set by onNewIntent and cleared by onResume, which then reloads through loadPage(false).
     */
    private boolean newIntent = false;
    private boolean refresh = false;//使用了weex_refresh参数则销毁当前的weexInstance,重新创建并加载新页面

    protected SystemBarTintManager tintManager;
    private BroadcastReceiver broadcastReceiver;

    public ActivityLifeCycleListener<WXPageActivity> getLifeCycleListener() {
        return lifeCycleListener;
    }

    public void setLifeCycleListener(ActivityLifeCycleListener<WXPageActivity> lifeCycleListener) {
        this.lifeCycleListener = lifeCycleListener;
    }

    /**
     * Prefers the per-page colour, then the static one, and may return null.
     */
    public Integer getTopStatusBarColor() {
        return pageTopStatusBarColor != null ? pageTopStatusBarColor : statusBarColor;
    }

    /**
     * Receives activity status events such as "onAct" through sendEventToWeex; invokeAndKeepAlive
     * lets the same callback be invoked again on later resumes.
     */
    public JSCallback activityStatusCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the container, markContainer, progress, error_tip and
        // refresh_btn views, because later code uses them without null checks.
        setContentView(getRootLayout());

        mContainer = (ViewGroup) findViewById(R.id.container);
        markContainer = (ViewGroup) findViewById(R.id.markContainer);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTipView = (TextView) findViewById(R.id.error_tip);
        refresh_btn = (ImageView) findViewById(R.id.refresh_btn);

        // Runs after the findViewById calls, because it sets the background of mContainer.
        initView();
        // A shake detector is built only for debuggable builds on devices without a hardware menu
        // key; onResume starts it and onPause stops it.
        if (WXEnvironment.isApkDebugable() && !CommonUtils.hasHardwareMenuKey()) {
            mShakeDetector = new ShakeDetector(new ShakeDetector.ShakeListener() {

                @Override
                public void onShake() {
                }
            });
        }

        // On an unsupported CPU nothing is loaded, and neither listener's onCreate is called,
        // although their other callbacks still run.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            showError(getString(R.string.cpu_not_support_tip));
            Toast.makeText(this, R.string.cpu_not_support_tip, Toast.LENGTH_SHORT).show();
        } else {
            newIntent = false;
            if (staticListener != null) {
                staticListener.onCreate(this);
            }
            // The per-activity listener's onCreate fires only after the page load has been
            // started.
            loadPage(true);
            if (lifeCycleListener != null) {
                lifeCycleListener.onCreate(this);
            }
        }

    }

    protected int getRootLayout() {
        return R.layout.activity_weex_page;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        newIntent = true;
    }

    /**
     * forceLoad=true (from onCreate) loads the URL into the current instance. forceLoad=false
     * (from onResume after a new intent) rebuilds the instance only when weex_refresh=true.
     * Otherwise the new intent is still parsed, updating jsonParams, canBack and the window flags,
     * but no page is loaded. Any exception, including the missing-URL error from parseUrlParams,
     * becomes an error tip, a toast and a log entry.
     */
    public void loadPage(boolean forceLoad) {
        try {
            String pageUrl = parseUrlParams();
            if (forceLoad) {
                loadUrl(pageUrl);
            } else if (refresh) {
                destoryWeexInstance();
                createWeexInstance();
                loadUrl(pageUrl);
            }
        } catch (Exception e) {
            String info = "页面加载异常";
            showError(info);
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            Log.e(getClass().getSimpleName(), " loadPage " + info, e);
        }
    }

    protected boolean isDebugable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (staticListener != null) {
            staticListener.onStart(this);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onStart(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (staticListener != null) {
            staticListener.onStop(this);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onStop(this);
        }
    }

    protected void initView() {

        // From Lollipop on, the layout extends under the status bar. The status bar colour is set
        // twice, so colorPrimary is the value that takes effect.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        //透明状态栏
        if (WXPageActivity.enableStatusBarTint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            Window window = getWindow();
            // The translucent status bar lets SystemBarTintManager draw its coloured view behind
            // it.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            if (getTopStatusBarColor() != null) {
                tintManager.setStatusBarTintColor(getTopStatusBarColor());
            } else {
                tintManager.setStatusBarTintResource(R.color.colorPrimary);//通知栏所需颜色
            }
        }
        // Context.getColor(int) exists only from API 23, so older versions use Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            mContainer.setBackgroundColor(this.getColor(R.color.page_default_background_color));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.page_default_background_color));
        }

        // GlideImageAdapter stores the error drawable through a static setter, so this applies to
        // every image load, not just this activity's.
        GlideImageAdapter.setErrorDrawable(getResources().getDrawable(R.drawable.iv_error));
    }


    /**
     * null always gives false. With isTrim true, "  " gives false; with isTrim false, "  " gives
     * true.
     */
    protected boolean hasContent(boolean isTrim, String text) {
        return (text != null && (isTrim ? text.trim().length() > 0 : text.length() > 0));
    }

    public ViewGroup getMarkContainer() {
        return markContainer;
    }

    /**
     * Subclasses override this to supply a fallback page; null means the intent must provide the
     * URL.
     */
    protected String getDefaultPage() {
        return null;
    }


    protected String parseUrlParams() {

        Intent intent = getIntent();
        String pageUrl = intent.getStringExtra("bundleUrl");

        if (!hasContent(true, pageUrl) && intent.getData() != null) {
            pageUrl = intent.getData().toString();
        }
        if (!hasContent(true, pageUrl)) {
            pageUrl = getDefaultPage();
        }
        if (!hasContent(true, pageUrl)) {
            throw new IllegalArgumentException("没有要加载的页面");
        }
        Uri pageUri = Uri.parse(pageUrl);

        //url 格式可能是weex://<包名>/http://xxx...js
        if ("weex".equals(pageUri.getScheme()) && getPackageName().equals(pageUri.getHost())) {
            int idx = pageUrl.trim().indexOf("http");
            if (idx == -1) {
                idx = pageUrl.trim().indexOf("file:");
            }
            if (idx != -1) {
                pageUrl = pageUrl.substring(idx);
                pageUri = Uri.parse(pageUrl);
            }
        }

        jsonInitData = intent.getStringExtra("jsonInitData");

        // jsonParams is reset first, so a new intent without this extra clears the old options. A
        // Map is used as it is; any other Serializable is parsed as JSON from its toString(), so
        // the string {"a":1} becomes the map {a=1}.
        Serializable tempJsonParams = intent.getSerializableExtra("jsonParams");
        jsonParams = null;

        if (tempJsonParams instanceof Map) {
            jsonParams = (Map) tempJsonParams;
        } else if (tempJsonParams != null) {
            jsonParams = JSON.parseObject(tempJsonParams.toString());
        }
        // Concatenating a missing parameter with "" gives "null", so canBack stays true unless
        // isCanBack is "false", in any case and after trimming.
        canBack = !"false".equalsIgnoreCase(("" + pageUri.getQueryParameter("isCanBack")).trim());

        if ("true".equalsIgnoreCase(("" + pageUri.getQueryParameter("fullScreen")).trim())) {
            // The content is already set, so a theme would come too late: the window is made
            // full screen directly.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Same pattern as above: only "true" sets refresh, and loadPage reads it only when
        // forceLoad is false.
        refresh = "true".equalsIgnoreCase(("" + pageUri.getQueryParameter("weex_refresh")).trim());
        return pageUrl;

    }

    @Override
    protected Map<String, Object> getPageOptions() {
        // May be null when the intent carried no jsonParams.
        return jsonParams;
    }

    @Override
    protected String getJsonInitData() {
        return jsonInitData;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The started flag keeps the detector from being started twice when onResume runs more
        // than once.
        if (!mIsShakeDetectorStarted && mShakeDetector != null) {
            mShakeDetector.start(
                    (SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE));
            mIsShakeDetectorStarted = true;
        }
        if (staticListener != null) {
            staticListener.onResume(this);
        }
        // The new intent is handled after the static listener's onResume and before the "onAct"
        // event is sent.
        if (newIntent) {
            newIntent = false;
            loadPage(false);
        }
        sendEventToWeex("onAct");
        if (lifeCycleListener != null) {
            lifeCycleListener.onResume(this);
        }
    }

    /**
     * Does nothing until some code assigns activityStatusCallback.
     */
    public void sendEventToWeex(String event) {
        if (activityStatusCallback != null) {
            activityStatusCallback.invokeAndKeepAlive(event);
        }
    }

    public void reload() {
        reload(null);
    }

    /**
     * The View parameter lets this serve as an onClick handler and is ignored. It reloads getUrl()
     * from the base class and does not parse the intent again.
     */
    public void reload(View view) {
        destoryWeexInstance();
        createWeexInstance();
        loadUrl(getUrl());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (mIsShakeDetectorStarted && mShakeDetector != null) {
            mShakeDetector.stop();
            mIsShakeDetectorStarted = false;
        }
        if (staticListener != null) {
            staticListener.onPause(this);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onPause(this);
        }
    }

    protected boolean canBack() {

        return canBack;
    }

    @Override
    protected void preRenderPage() {
        showProgressBar();
        clearError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results through a local broadcast with the action
        // "requestPermission", so other components can receive them without a reference to this
        // activity.
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Runs the runnable after ml milliseconds on the activity's handler. Posted runnables are not
     * removed in onDestroy.
     */
    public void invokeAsyncTask(long ml, Runnable runnable) {
        handler.postDelayed(runnable, ml);
    }

    public void clearError() {
        mTipView.setText("");
        mTipView.setVisibility(View.GONE);
        refresh_btn.setVisibility(View.GONE);
    }


    public void showError(String info) {
        // The error tip and refresh button appear only while the container is empty, so a page
        // that has already rendered is not covered; callers still show their toast.
        if (mContainer.getChildCount() == 0) {
            refresh_btn.setVisibility(View.VISIBLE);
            mTipView.setText(info);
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
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        super.onRefreshSuccess(wxsdkInstance, width, height);
        clearError();
        hideProgressBar();

    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        super.onRenderSuccess(instance, width, height);
        clearError();
        hideProgressBar();
    }

    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        super.onViewCreated(wxsdkInstance, view);
        clearError();
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        super.onException(instance, errCode, msg);
        hideProgressBar();
        Log.e(this.getClass().getSimpleName(), "errCode:" + errCode + ",msg:" + msg);
        // Only the "wx_network_error" code gets the network message; every other code shows the
        // generic data-load error.
        if (TextUtils.equals(errCode, "wx_network_error")) {

            showError(getString(R.string.netword_error));
            Toast.makeText(this, R.string.netword_error, Toast.LENGTH_SHORT).show();
        } else {
            showError(getString(R.string.data_load_error));
            Toast.makeText(this, R.string.data_load_error, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are notified after the shake detector is stopped, the per-activity listener
        // before the static one.
        if (mShakeDetector != null) {
            mShakeDetector.stop();
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onDestroy(this);
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (staticListener != null) {
            staticListener.onDestroy(this);
        }
    }

    public void showDevOptionsDialog() {
        // Returns if a dialog is already open or a monkey test is running. mDevOptionsDialog is
        // cleared on item click or cancel, which allows the dialog to open again.
        if (mDevOptionsDialog != null || ActivityManager.isUserAMonkey()) {
            return;
        }

        LinkedHashMap<String, DevOptionHandler> options = new LinkedHashMap<>();

        //custom default option
        options.put(getString(R.string.page_refresh), new DevOptionHandler() {
            @Override
            public void onOptionSelected() {
                reload();
            }
        });

        // set other custom option
        if (mCustomDevOptions.size() > 0) {
            // If a custom key equals the refresh title, putAll replaces its handler, and the entry
            // keeps the first position.
            options.putAll(mCustomDevOptions);
        }
        // Handlers and titles come from the same map in the same iteration order, so the clicked
        // index "which" selects the matching handler.
        final DevOptionHandler[] optionHandlers =
                options.values().toArray(new DevOptionHandler[0]);
        mDevOptionsDialog =
                new AlertDialog.Builder(this)
                        .setItems(
                                options.keySet().toArray(new String[0]),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        optionHandlers[which].onOptionSelected();
                                        mDevOptionsDialog = null;
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        mDevOptionsDialog = null;
                                    }
                                })
                        .create();
        mDevOptionsDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        mDevOptionsDialog.show();
    }


    /**
     * Time in milliseconds of the last back press that showed the exit hint.
     */
    private long lastBackTime = 0;

    @Override
    public void onBackPressed() {
        // When back is disabled, the default back action is skipped, but both listeners are still
        // notified.
        if (canBack()) {
            super.onBackPressed();
        }

        if (null == this.getParent()) {
            Log.i(this.getClass().getSimpleName(), "Parent is null");
        }
        if (staticListener != null) {
            staticListener.onBackPressed(this);
        }
        if (lifeCycleListener != null) {
            lifeCycleListener.onBackPressed(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Active only while canBack() is false, and only for the first ACTION_DOWN of the back
        // key. For example, a press at t=10000 ms shows the hint; a press at 11500 (1500 ≤ 2000)
        // exits or finishes; a press at 13000 instead (3000 > 2000) shows the hint again. Any
        // event not handled here goes to super.
        boolean handled = false;
        if (!canBack()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastBackTime > 2000) {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    lastBackTime = currentTime;
                    handled = true;
                } else if (enableSystemExit) {
                    //关闭应用
                    System.exit(0);
                    handled = true;
                } else {
                    //仅返回到先前页面，退出此界面（activity）,
                    finish();
                    handled = true;
                }

            }
        }

        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Only logs the nested page's bundle URL; it does not change how the nested instance is
     * created.
     */
    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        Log.i(TAG, "加载嵌套页面：" + instance.getBundleUrl());
    }
}

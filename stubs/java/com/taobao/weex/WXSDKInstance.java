/* Stand-in for the Weex SDK (com.taobao.weex), a renderer and script engine that no registry here serves: only the types and members this project uses; it runs no script. */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.component.NestedContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One page: fetches its bundle and reports the fetch to the render listener, and dispatches the
 * page's module calls (callModuleMethod) the way the engine's bridge does. Callbacks that modules
 * invoke go to the JSCallbackReceiver, which stands where the script would be.
 */
public class WXSDKInstance {
    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    /** Gets what a module hands to a JSCallback given as the callback id in a call's arguments. */
    public interface JSCallbackReceiver {
        void onCallback(String callbackId, Object data, boolean keepAlive);
    }

    private static final AtomicInteger sIds = new AtomicInteger();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final String mInstanceId = String.valueOf(sIds.incrementAndGet());
    private final Map<String, WXModule> mModules = new ConcurrentHashMap<>();
    private String mBundleUrl;
    private IWXRenderListener mRenderListener;
    private JSCallbackReceiver mCallbackReceiver;
    private volatile boolean mDestroyed;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    /**
     * This stub drops the listener, so nothing is ever told of scrolling; the Weex SDK keeps it
     * and calls it as the page scrolls.
     */
    public void registerOnWXScrollListener(OnWXScrollListener listener) {
    }

    /**
     * The interceptor is ignored in this stub; the Weex SDK keeps it and calls it when a nested
     * page instance is created.
     */
    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
    }

    public void setJSCallbackReceiver(JSCallbackReceiver receiver) {
        mCallbackReceiver = receiver;
    }

    public IWXImgLoaderAdapter getImgLoaderAdapter() {
        return WXSDKEngine.sConfig.imgAdapter;
    }

    public void runOnUiThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    /**
     * Fetches the bundle (file:// from a file or the assets, else through the registered
     * IWXHttpAdapter) and tells the render listener: a view and success, or wx_network_error.
     */
    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        mBundleUrl = url;
        if (url != null && url.startsWith("file://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        onBundleLoaded(readLocal(url.substring("file://".length())), null);
                    } catch (Exception e) {
                        onBundleLoaded(null, "" + e);
                    }
                }
            }).start();
            return;
        }
        IWXHttpAdapter adapter = WXSDKEngine.sConfig.httpAdapter;
        // With no adapter set, this stub reports an error, while the Weex SDK falls back to its
        // own default HTTP adapter.
        if (adapter == null) {
            onBundleLoaded(null, "no http adapter");
            return;
        }
        WXRequest request = new WXRequest();
        request.url = url;
        request.method = "GET";
        try {
            adapter.sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
                @Override
                public void onHttpStart() {
                }

                @Override
                public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
                }

                @Override
                public void onHttpFinish(WXResponse response) {
                    boolean ok = "200".equals(response.statusCode) && response.originalData != null;
                    onBundleLoaded(ok ? new String(response.originalData) : null, response.statusCode + " " + response.errorMsg);
                }
            });
        } catch (RuntimeException e) {
            onBundleLoaded(null, "" + e);
        }
    }

    private byte[] readLocal(String path) throws Exception {
        File file = new File(path);
        String asset = path.replaceFirst("^/?(android_asset|assets)/", "");
        InputStream in = file.isFile() ? new FileInputStream(file) : mContext.getAssets().open(asset);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void onBundleLoaded(final Object bundle, final String error) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                IWXRenderListener listener = mRenderListener;
                if (mDestroyed || listener == null) {
                    return;
                }
                if (bundle == null) {
                    listener.onException(WXSDKInstance.this, "wx_network_error", error);
                } else {
                    // The view handed to the listener is an empty FrameLayout, not the page that
                    // the Weex SDK renders from the bundle's script.
                    View view = new FrameLayout(mContext);
                    listener.onViewCreated(WXSDKInstance.this, view);
                    // Width and height come out as 0, 0 here because the new FrameLayout has not
                    // been laid out; the Weex SDK reports the size of the rendered page.
                    listener.onRenderSuccess(WXSDKInstance.this, view.getWidth(), view.getHeight());
                }
            }
        });
    }

    /**
     * Calls the @JSMethod of the module registered as moduleName, with the JSON array of arguments
     * converted to its parameter types (a callback is its id, a string). uiThread methods run on the
     * main thread (at once when called there, and then their value is returned too); the others run
     * here and return their value.
     */
    public Object callModuleMethod(String moduleName, String methodName, String jsonArgs) throws Exception {
        WXModule module = getModule(moduleName);
        Method target = null;
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                target = method;
            }
        }
        if (target == null) {
            throw new NoSuchMethodException(moduleName + "." + methodName);
        }
        JSONArray args = jsonArgs == null ? new JSONArray() : JSON.parseArray(jsonArgs);
        Type[] types = target.getGenericParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = convert(i < args.size() ? args.get(i) : null, types[i]);
        }
        if (target.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            final Method m = target;
            final WXModule receiver = module;
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        m.invoke(receiver, params);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            return null;
        }
        try {
            return target.invoke(module, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private Object convert(Object arg, Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type : null;
        if (type == JSCallback.class) {
            return arg == null ? null : newCallback(arg.toString());
        }
        if (arg == null) {
            return raw != null && raw.isPrimitive() ? JSON.parseObject(raw == boolean.class ? "false" : "0", raw) : null;
        }
        if (raw != null && !raw.isPrimitive() && raw.isInstance(arg)) {
            return arg;
        }
        return JSON.parseObject(JSON.toJSONString(arg), type);
    }

    private JSCallback newCallback(final String callbackId) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                deliver(data, false);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                deliver(data, true);
            }

            private void deliver(Object data, boolean keepAlive) {
                JSCallbackReceiver receiver = mCallbackReceiver;
                if (receiver != null && !mDestroyed) {
                    receiver.onCallback(callbackId, data, keepAlive);
                }
            }
        };
    }

    /** The module of this page registered under the name, created on the main thread on first use. */
    private WXModule getModule(final String moduleName) throws Exception {
        WXModule module = mModules.get(moduleName);
        if (module != null) {
            return module;
        }
        final Class<? extends WXModule> moduleClass = WXSDKEngine.getModuleClass(moduleName);
        if (moduleClass == null) {
            throw new ClassNotFoundException("no module registered as " + moduleName);
        }
        FutureTask<WXModule> task = new FutureTask<>(new Callable<WXModule>() {
            @Override
            public WXModule call() throws Exception {
                WXModule created = moduleClass.newInstance();
                created.mWXSDKInstance = WXSDKInstance.this;
                created.setModuleName(moduleName);
                return created;
            }
        });
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
        module = task.get();
        WXModule previous = mModules.putIfAbsent(moduleName, module);
        return previous != null ? previous : module;
    }

    public void onActivityCreate() {
        for (WXModule module : mModules.values()) {
            module.onActivityCreate();
        }
    }

    /** Start, resume, pause and stop only reach the script, which the stand-in doesn't run. */
    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        for (WXModule module : mModules.values()) {
            module.onActivityDestroy();
        }
    }

    /** No script takes the back key. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : mModules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void destroy() {
        mDestroyed = true;
        for (WXModule module : mModules.values()) {
            if (module instanceof Destroyable) {
                ((Destroyable) module).destroy();
            }
        }
        mModules.clear();
        mRenderListener = null;
    }
}

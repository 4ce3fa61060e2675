package com.dalvivia.android.weex.support.commons;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plays the script side of a page: calls its modules through the instance and keeps what each callback id receives. */
public class JsSide implements WXSDKInstance.JSCallbackReceiver {
    public final WXSDKInstance instance;
    private final Map<String, List<Object>> received = new HashMap<>();

    public JsSide(AbsWeexActivity page) {
        instance = page.mInstance;
        instance.setJSCallbackReceiver(this);
    }

    @Override
    public void onCallback(String callbackId, Object data, boolean keepAlive) {
        received.computeIfAbsent(callbackId, k -> new ArrayList<>()).add(data);
    }

    public Object call(String module, String method, Object... args) throws Exception {
        return instance.callModuleMethod(module, method, JSON.toJSONString(args));
    }

    /** What the callback got last, waiting up to 5 s for it. */
    public Object last(String callbackId) throws Exception {
        await(() -> received.containsKey(callbackId));
        List<Object> list = received.get(callbackId);
        return list.get(list.size() - 1);
    }

    public boolean got(String callbackId) {
        return received.containsKey(callbackId);
    }

    /** Runs the main looper until the condition holds (background work may post to it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.call());
    }
}

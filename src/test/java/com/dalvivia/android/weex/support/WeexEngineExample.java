package com.dalvivia.android.weex.support;

import android.content.Intent;
import android.os.Looper;

import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * README example: plays the Weex engine's part. The app starts (WXApplication registers the
 * modules of res/xml/weex_plugin_config.xml), a page opens, and its script's calls are made by
 * module name with JSON arguments; what the callbacks receive is printed.
 * Run: mvn -B -q test -Dtest=WeexEngineExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WXApplication.class)
public class WeexEngineExample {
    @Test
    public void run() throws Exception {
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class,
                new Intent().putExtra("bundleUrl", "file://assets/index.js")).setup().get();
        WXSDKInstance engine = new WXSDKInstance(page);
        engine.setJSCallbackReceiver((id, data, keepAlive) -> System.out.println("  callback " + id + " <- " + data));

        System.out.println("common.setCache -> " + engine.callModuleMethod("common", "setCache", "[\"city\",\"武汉\"]"));
        System.out.println("common.getCache:");
        engine.callModuleMethod("common", "getCache", "[\"city\",\"cb1\"]");
        System.out.println("common.getAppVersionInfo:");
        engine.callModuleMethod("common", "getAppVersionInfo", "[\"cb2\",\"cb3\"]");
        System.out.println("broadcast.register -> " + engine.callModuleMethod("broadcast", "register", "[\"cart\",\"changed\",\"cb4\",null]"));
        System.out.println("broadcast.sendDataEvent:");
        engine.callModuleMethod("broadcast", "sendDataEvent", "[\"cart\",\"changed\",{\"count\":3}]");
        System.out.println("alipay.pay (answers unpaid):");
        engine.callModuleMethod("alipay", "pay", "[true,\"order=1\",\"cb5\"]");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

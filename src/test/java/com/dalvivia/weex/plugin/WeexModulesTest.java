/*
 * Robolectric tests, run under WXApplication, that call each registered module method through a
 * JsSide on a freshly set-up WXPageActivity. They assert what each call returns and what its
 * callbacks receive. Before each test, openPage builds the page and attaches the JsSide, so
 * callbacks land in its per-id record. started() and the shadow's for-result queue expose the
 * intents a module fires, and receiveResult feeds a fake result back. The tests cover caching,
 * updates, timers, broadcast events, navigation, display areas, photos, camera and gallery, push
 * messages, scanners, payment, sharing, login, analytics and location.
 */
package com.dalvivia.weex.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.android.weex.support.R;

import com.alibaba.fastjson.JSON;
import com.dalvivia.android.weex.support.MainActivity;
import com.dalvivia.android.weex.support.WXApplication;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.android.weex.support.commons.JsSide;
import com.dalvivia.weex.plugin.pay.wxpay.WeixinPayModule;
import com.dalvivia.weex.plugin.ui.AtlasShowActivity;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each module's jobs, called by registered name the way the engine's bridge calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WXApplication.class)
public class WeexModulesTest {
    /**
     * Kept so a test can drive the lifecycle, as pause().resume() does in the navigation test.
     */
    private ActivityController<WXPageActivity> controller;
    private WXPageActivity page;
    private JsSide js;

    @Before
    public void openPage() {
        // The bundle URL is only a start-up extra; the tests drive modules directly rather than
        // through a rendered bundle.
        controller = Robolectric.buildActivity(WXPageActivity.class,
                new Intent().putExtra("bundleUrl", "file://assets/none.js")).setup();
        page = controller.get();
        // Must come after setup so the page's instance exists; the JsSide constructor installs
        // itself as that instance's callback receiver.
        js = new JsSide(page);
    }

    /**
     * Pops the next intent the page started, so each call consumes one; a second call returns the
     * intent after it, or null if there is none.
     */
    private Intent started() {
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void cachesVersionInfoAndTempDir() throws Exception {
        // setCache returns the previous value: null the first time, then v1 when v2 replaces it.
        assertNull(js.call("common", "setCache", "k", "v1"));
        assertEquals("v1", js.call("common", "setCache", "k", "v2"));
        assertEquals("v2", js.call("common", "getCache", "k", "cb"));
        assertEquals("v2", js.last("cb"));
        // removeCache also returns the value it removed, after which getCache with a null callback
        // id returns null.
        assertEquals("v2", js.call("common", "removeCache", "k"));
        assertNull(js.call("common", "getCache", "k", null));
        js.call("common", "setMemCache", "m", JSON.parseObject("{\"a\":1}"));
        // The memory cache keeps the parsed map as an object, so get("a") returns the Integer 1.
        assertEquals(1, ((Map) js.call("common", "getMemCache", "m", null)).get("a"));

        js.call("common", "getAppVersionInfo", "ok", "fail");
        Map info = (Map) js.last("ok");
        assertEquals("1.0", info.get("versionName"));
        assertEquals(page.getPackageName(), info.get("packageName"));

        FileOutputStream out = new FileOutputStream(new File(page.getCacheDir(), "t.bin"));
        // 2048 zero bytes give the cache dir a known minimum size; the check uses >= to allow for
        // other cached files.
        out.write(new byte[2048]);
        out.close();
        js.call("common", "getTempDirSize", "size");
        assertTrue((Long) ((Map) js.last("size")).get("size") >= 2048);
        js.call("common", "cleanTempDir", "clean");
        assertEquals("清除成功", js.last("clean"));
        js.call("common", "getTempDirSize", "size2");
        // After cleaning, the size is 0 as a Long and its formatted form is 0B.
        assertEquals(0L, ((Map) js.last("size2")).get("size"));
        assertEquals("0B", ((Map) js.last("size2")).get("format"));
    }

    @Test
    public void updateCheckOffersANewerVersion() throws Exception {
        // The ok callback receives 成功 first; the update dialog fragment is added asynchronously,
        // which is why the test waits for it.
        js.call("appUpdate", "checkVersion", "{\"code\":0,\"data\":{\"code\":2,\"version\":\"2.0\",\"note\":\"新版\"}}", "ok", "fail");
        assertEquals("成功", js.last("ok"));
        JsSide.await(() -> page.getFragmentManager().findFragmentByTag("CheckedDialogFragment") != null);
        assertNotNull(page.getFragmentManager().findFragmentByTag("CheckedDialogFragment"));
    }

    @Test
    public void timersAndEventsReachTheirCallbacks() throws Exception {
        // runOnceUITask returns true, and its callback receives the delay, 100 here, as a number.
        assertEquals(true, js.call("timerTask", "runOnceUITask", 100, "once"));
        assertEquals(100L, ((Number) js.last("once")).longValue());
        // With 0 as its first argument, the interval call returns false.
        assertEquals(false, js.call("timerTask", "runIntervalUITask", 0, 2, "never"));

        assertNull(js.call("broadcast", "register", "cart", "changed", "ev", "err"));
        // Sending to the registered category and event delivers to ev a map whose category is cart
        // and whose data is the sent payload.
        assertNull(js.call("broadcast", "sendDataEvent", "cart", "changed", "3 items"));
        Map event = (Map) js.last("ev");
        assertEquals("cart", event.get("category"));
        assertEquals("3 items", event.get("data"));
    }

    @Test
    public void navigationOpensPagesByTheWeexCategoryAndReturnsTheResult() throws Exception {
        js.call("nav", "open", "http://127.0.0.1:1/a.js", null, "{}", "ok", "fail");
        Intent intent = started();
        // open marks its intent with the app's WEEX category, built from the package name, and the
        // package manager resolves that intent to WXPageActivity.
        assertTrue(intent.hasCategory(page.getPackageName() + ".intent.category.WEEX"));
        assertEquals("http://127.0.0.1:1/a.js", intent.getStringExtra("bundleUrl"));
        List<ResolveInfo> targets = page.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(WXPageActivity.class.getName(), targets.get(0).activityInfo.name);
        // The same open was also started for result; feeding back RESULT_OK with the extra x=1
        // passes the extras to ok as a map.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("x", 1));
        assertEquals(1, ((Map) js.last("ok")).get("x"));

        js.call("nav", "toHome", null, null, "ok2", "fail2");
        Intent home = started();
        assertEquals(MainActivity.class.getName(),
                page.getPackageManager().queryIntentActivities(home, 0).get(0).activityInfo.name);

        js.call("common", "setOnActCallback", "act");
        // A pause followed by a resume is what makes the page call the setOnActCallback callback
        // with onAct.
        controller.pause().resume();
        assertEquals("onAct", js.last("act"));

        // common.toHome with a URL starts a page that carries that URL as its bundleUrl.
        js.call("common", "toHome", "http://127.0.0.1:1/home.js", true);
        assertEquals("http://127.0.0.1:1/home.js", started().getStringExtra("bundleUrl"));
    }

    @Test
    public void displayAreasLoadTheirOwnPages() throws Exception {
        File bundle = new File(page.getCacheDir(), "area.js");
        // An empty file is enough for the first area to load; the second area points at a path
        // that does not exist.
        new FileOutputStream(bundle).close();
        String url = "file://" + bundle.getAbsolutePath();
        String first = (String) js.call("weexMain", "addDisplayArea", url);
        js.call("weexMain", "addDisplayArea", "file:///no/such.js");
        ViewGroup mark = page.getMarkContainer();
        assertEquals(2, mark.getChildCount());
        ViewGroup loaded = (ViewGroup) mark.getChildAt(0), failed = (ViewGroup) mark.getChildAt(1);
        // Areas load asynchronously, so the test waits for the failed area's refresh button before
        // checking both.
        JsSide.await(() -> failed.findViewById(R.id.refresh_btn).getVisibility() == View.VISIBLE);
        assertEquals(1, ((ViewGroup) loaded.findViewById(R.id.container)).getChildCount());
        assertEquals(View.GONE, loaded.findViewById(R.id.refresh_btn).getVisibility());
        // removeDisplayArea takes the value addDisplayArea returned and returns that area's URL,
        // which leaves the failed area first.
        assertEquals(url, js.call("weexMain", "removeDisplayArea", first));
        assertEquals(1, mark.getChildCount());
        assertEquals(failed, mark.getChildAt(0));
        js.call("weexMain", "removeAllDisplayArea");
        assertEquals(0, mark.getChildCount());
        assertEquals(js.call("weexMain", "getNetworkType", "net"), js.last("net"));
    }

    @Test
    public void photosAreCompressedAndShownInTheGallery() throws Exception {
        File photo = new File(page.getCacheDir(), "p.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A 40x30 PNG written to the cache dir gives compress a real image to work on.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        js.call("photo", "compress", photo.getAbsolutePath(), null, "ok", "fail");
        // The ok callback first receives a progress text and, once compression finishes, the
        // output path, so the test waits for that change.
        assertEquals("p:压缩图片中...", js.last("ok"));
        JsSide.await(() -> !"p:压缩图片中...".equals(js.last("ok")));
        assertTrue(new File((String) js.last("ok")).exists());

        js.call("photo", "compress", "/no/such.png", null, "ok2", "fail2");
        // A missing source file fails at once with a message starting with 文件不在在.
        assertTrue(js.last("fail2").toString().startsWith("文件不在在"));

        // showAtlas starts AtlasShowActivity with both paths in the atlas string-list extra.
        js.call("photo", "showAtlas", new String[]{"a.png", "b.png"}, 1, "shown", null);
        Intent atlas = started();
        assertEquals(AtlasShowActivity.class.getName(), atlas.getComponent().getClassName());
        assertEquals(2, atlas.getStringArrayListExtra("atlas").size());
    }

    @Test
    public void cameraPhotosAreCroppedAfterThePermissionIsGranted() throws Exception {
        Map params = JSON.parseObject("{\"aspectX\":4,\"aspectY\":3,\"toolbarTitle\":\"裁\"}");
        // Without camera permissions, capture shows the explanation dialog; pressing cancel sends
        // fail a map with code 120020.
        js.call("photo", "capture", true, true, params, "ok", "fail");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(120020, ((Map) js.last("fail")).get("code"));

        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps each authority's roots in a static cache: drop those of earlier tests' dirs
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        // With permissions granted, the camera intent goes out for result with a content: URI from
        // FileProvider as EXTRA_OUTPUT.
        js.call("photo", "capture", true, true, params, "ok", "fail");
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The camera is faked: the test writes camera_temp.jpg itself, where the module reads the
        // shot, before returning RESULT_OK with no data.
        FileOutputStream out = new FileOutputStream(new File(page.getExternalCacheDir(), "camera_temp.jpg"));
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A successful shot leads to a UCrop request whose extras carry the toolbar title from
        // params.
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertTrue(crop.intent.getExtras().toString().contains("裁"));
        // crop_temp.jpg is likewise created by the test, and the ok callback gets that file's
        // path.
        new FileOutputStream(new File(page.getExternalCacheDir(), "crop_temp.jpg")).close();
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(js.last("ok").toString().endsWith("crop_temp.jpg"));
    }

    @Test
    public void aGalleryPickWithoutAFilePathFailsToTheCallback() throws Exception {
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // false as the first argument picks the gallery rather than the camera.
        js.call("photo", "capture", false, true, JSON.parseObject("{}"), "ok", "fail");
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        // A content URI that resolves to no file path makes the module report 获取图片异常，请重试 to fail.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("获取图片异常，请重试", js.last("fail"));
    }

    @Test
    public void pushMessagesAreStoredBroadcastAndRead() throws Exception {
        js.call("msgPush", "registerMsgPush", "u1", "reg", "regFail");
        // registerMsgPush hands reg a String; its exact value is not checked.
        assertTrue(js.last("reg") instanceof String);
        js.call("broadcast", "register", "PUSH_MSG_CATEGORY", "NEW_PUSH_MSG", "news", null);
        // Reading each leftover message empties the queryMsg list, so the count checked below is
        // 1.
        js.call("msgPush", "queryMsg", "before");
        for (Object earlier : (List) js.last("before")) { // pushes of earlier tests in this JVM
            js.call("msgPush", "readMsg", ((com.dalvivia.android.weex.support.bean.MsgInfo) earlier).getId(), "seen");
        }
        js.call("msgPush", "sendLocalNotifyMsg", JSON.parseObject("{\"title\":\"到货\",\"content\":\"苹果\"}"));
        // The local notification is also broadcast as NEW_PUSH_MSG in PUSH_MSG_CATEGORY, so news
        // is awaited before querying.
        JsSide.await(() -> js.got("news"));
        js.call("msgPush", "queryMsg", "list");
        List msgs = (List) js.last("list");
        assertEquals(1, msgs.size());
        com.dalvivia.android.weex.support.bean.MsgInfo msg = (com.dalvivia.android.weex.support.bean.MsgInfo) msgs.get(0);
        assertEquals("到货", msg.getTitle());
        // readMsg returns the full message to its callback and marks it read, so list2 is empty
        // afterwards.
        js.call("msgPush", "readMsg", msg.getId(), "read");
        assertEquals("苹果", ((com.dalvivia.android.weex.support.bean.MsgInfo) js.last("read")).getContent());
        js.call("msgPush", "queryMsg", "list2");
        assertTrue(((List) js.last("list2")).isEmpty());
    }

    @Test
    public void scannersDeliverTheCodeOrAFailure() throws Exception {
        js.call("qrcode", "scanWithZXing", "ok", "fail");
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        // scanWithZXing uses request code 222 and reads the text from the result extra.
        assertEquals(222, scan.requestCode);
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "CODE-1"));
        assertEquals("CODE-1", js.last("ok"));

        js.call("qrcode", "scan", "ok3", "fail3");
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        // The journeyapps capture screen returns its text under Intents.Scan.RESULT instead.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "CODE-2"));
        assertEquals("CODE-2", js.last("ok3"));

        js.call("qrcode", "scanWithZbar", "ok2", "fail2");
        // A cancelled Zbar scan with no data fails with 扫描失败.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("扫描失败", js.last("fail2"));
    }

    @Test
    public void payShareLoginAndAnalyticsAnswerAsTheirServicesDo() throws Exception {
        // In this environment, both the pay and auth calls answer with resultStatus 6001.
        js.call("alipay", "pay", false, "order", "alipay");
        assertEquals("6001", ((Map) js.last("alipay")).get("resultStatus"));
        js.call("alipay", "auth", false, "auth", "auth");
        assertEquals("6001", ((Map) js.last("auth")).get("resultStatus"));

        // Without prepayId and the other signing fields, the WeChat pay call fails at once with
        // 支付参数不完整.
        js.call("wxpay", "pay", JSON.parseObject("{\"appId\":\"wx1\",\"partnerId\":\"p\"}"), "paid", "unpaid");
        assertEquals("支付参数不完整", js.last("unpaid"));
        js.call("wxpay", "pay", JSON.parseObject("{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pre\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":1500,\"sign\":\"s\"}"), "paid", "unpaid");
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.prepayId = "pre";
        // The SDK's answer is simulated by calling onWxPayResult directly; errCode -2 sends the
        // whole response as a map to unpaid, and paid is not called.
        WeixinPayModule.onWxPayResult(resp);
        Map answer = (Map) js.last("unpaid");
        assertEquals(-2, answer.get("errCode"));
        assertEquals("pre", answer.get("prepayId"));
        assertFalse(js.got("paid"));

        // Sharing to Wechat fails here, and an unknown platform name fails with a message starting
        // with 不支持的分享平台.
        js.call("share", "shareSignPlatform", "Wechat", JSON.parseObject("{\"title\":\"t\"}"), "shared", "notShared");
        assertEquals("分享失败了!", js.last("notShared"));
        js.call("share", "shareSignPlatform", "Nowhere", JSON.parseObject("{\"title\":\"t\"}"), "s2", "f2");
        assertTrue(js.last("f2").toString().startsWith("不支持的分享平台"));

        js.call("thirdLogin", "wxLogin", JSON.parseObject("{\"appId\":\"wx1\",\"appSecret\":\"s\"}"), "in", "out");
        // Here wxLogin fails with a map whose error_msg is 未安装微信.
        assertEquals("未安装微信", ((Map) js.last("out")).get("error_msg"));

        // The analytics calls take no callback; the test only checks that they do not throw.
        js.call("umeng", "eventAndMap", "buy", JSON.parseObject("{\"sku\":\"1\"}"));
        js.call("umeng", "beginLogPageView", "home");
    }

    @Test
    public void locationComesFromTheDeviceAndIsCached() throws Exception {
        // With no stored location, the call with 1 fails with 定位失败.
        js.call("location", "getMyLocation", 1, "here", "nowhere");
        assertEquals("定位失败", js.last("nowhere"));
        // The location is read from the default shared preferences under location_lat,
        // location_lng and location_address, stored as strings; the latitude comes back as the
        // double 30.5.
        PreferenceManager.getDefaultSharedPreferences(page).edit().putString("location_lat", "30.5")
                .putString("location_lng", "114.3").putString("location_address", "中山路1号").commit();
        js.call("location", "getMyLocation", 1, "here", "nowhere");
        assertEquals(30.5, ((Map) js.last("here")).get("latitude"));
        PreferenceManager.getDefaultSharedPreferences(page).edit().putString("location_lat", "31").commit();
        // After location_lat changes to 31, the call with 0 still gives 30.5, so that call answers
        // from a copy cached by the earlier call.
        js.call("location", "getMyLocation", 0, "cached", null);
        assertEquals(30.5, ((Map) js.last("cached")).get("latitude"));

        // With only dlat given, the route call fails with 目的地坐标不能为空.
        js.call("location", "openRoutePlan", JSON.parseObject("{\"dlat\":30.5}"), "route", "noRoute");
        assertEquals("目的地坐标不能为空", js.last("noRoute"));
    }
}

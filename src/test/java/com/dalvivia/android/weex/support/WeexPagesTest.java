/*
 * Robolectric tests, run under WXApplication, of page start-up and bundle loading. Before each
 * test a local HttpServer is started to serve bundles. open() builds a page for a URL and waits
 * for loading to end. The tests then check the container, error tip, refresh button, back key,
 * dialog theme, full-screen flag and the OkHttp adapter's request handling. The server's handler
 * records each request's headers in lastHeaders, which the adapter test reads.
 */
package com.dalvivia.android.weex.support;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvivia.android.weex.support.commons.JsSide;
import com.dalvivia.android.weex.support.commons.adapter.OkHttpAdapter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.ui.component.WXComponent;
import com.dalvivia.weex.plugin.ui.WXCircleImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = WXApplication.class)
public class WeexPagesTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; it holds
     * only the latest request's headers.
     */
    private volatile Headers lastHeaders;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so repeated or parallel runs don't collide; the
        // real port is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "// bundle".getBytes();
            lastHeaders = exchange.getRequestHeaders();
            if (exchange.getRequestURI().getPath().endsWith("/cut.js")) {
                // the connection drops after part of the promised body
                exchange.sendResponseHeaders(200, 100);
                exchange.getResponseBody().write(body);
                exchange.close();
                return;
            }
            boolean found = exchange.getRequestURI().getPath().endsWith("/page.js");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void startUpRegistersEveryConfiguredModuleAndComponent() throws Exception {
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.weex_plugin_config);
        int apis = 0;
        String api = null;
        // Walks the param entries of weex_plugin_config: each param named api sets the current
        // name, and each later param's class value is checked against that name.
        for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e != XmlPullParser.START_TAG || !"param".equals(xml.getName())) continue;
            if ("api".equals(xml.getAttributeValue(null, "name"))) {
                api = xml.getAttributeValue(null, "value");
                apis++;
            } else if (isBuilt(xml.getAttributeValue(null, "value"))) {
                // every class of the config that the build holds is registered under its api
                assertTrue(api, WXSDKEngine.getModuleClass(api) != null || WXSDKEngine.getComponentClass(api) != null);
            }
        }
        // Counts api entries only, so this number must change whenever an entry is added to or
        // removed from the config.
        assertEquals(18, apis);
        Class<? extends WXComponent> image = WXSDKEngine.getComponentClass("circleImage");
        assertEquals(WXCircleImage.class, image);
        // JS bundles may be served from the cache for 15 minutes, in seconds
        assertEquals(900, OkHttpAdapter.getCacheFilters().get(0).cacheTime("http://h/weex/js/a.js"));
        // Only the weex/js path gets the 900 seconds; an /api/ path ending in the same file name
        // gets 0.
        assertEquals(0, OkHttpAdapter.getCacheFilters().get(0).cacheTime("http://h/api/a.js"));
    }

    /**
     * Class.forName throws rather than returning null for a missing class, so the catch is what
     * turns an absent class into false and lets the test skip it.
     */
    private static boolean isBuilt(String className) {
        try {
            return Class.forName(className) != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds and sets up the activity with the URL as its bundleUrl extra, then waits until the
     * progress view is hidden or the page is finishing, because loading completes through
     * main-looper posts.
     */
    private WXPageActivity open(Class<? extends WXPageActivity> type, String url) throws Exception {
        WXPageActivity page = Robolectric.buildActivity(type, new Intent().putExtra("bundleUrl", url)).setup().get();
        JsSide.await(() -> page.findViewById(R.id.progress).getVisibility() != View.VISIBLE || page.isFinishing());
        return page;
    }

    /**
     * Number of views rendered into the container: 1 after a bundle renders, 0 after a failed
     * fetch.
     */
    private static int content(WXPageActivity page) {
        return ((ViewGroup) page.findViewById(R.id.container)).getChildCount();
    }

    @Test
    public void pageRendersTheFetchedBundle() throws Exception {
        WXPageActivity page = open(WXPageActivity.class, base + "/page.js");
        assertEquals(1, content(page));
        assertEquals(View.GONE, page.findViewById(R.id.error_tip).getVisibility());
        assertEquals(base + "/page.js", page.getUrl());
    }

    @Test
    public void failedFetchShowsTheNetworkErrorAndRefreshButton() throws Exception {
        // missing.js takes the server's 404 branch.
        WXPageActivity page = open(WXPageActivity.class, base + "/missing.js");
        TextView tip = page.findViewById(R.id.error_tip);
        assertEquals(page.getString(R.string.netword_error), tip.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh_btn).getVisibility());
        assertEquals(0, content(page));
    }

    @Test
    public void backKeyOnAPageThatCantGoBackAsksTwice() throws Exception {
        // isCanBack=false, given as a query parameter on the bundle URL, turns on the
        // press-twice-to-exit behaviour checked below.
        WXPageActivity page = open(WXPageActivity.class, base + "/page.js?isCanBack=false");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void dialogPageShowsItsBundleAndClosesWhenTheFetchFails() throws Exception {
        WXPageActivity dialog = open(WXDialogThemeActivity.class, base + "/page.js");
        assertEquals(1, content(dialog));
        assertFalse(dialog.isFinishing());
        // In the dialog theme, a failed fetch finishes the activity instead of showing the error
        // tip.
        assertTrue(open(WXDialogThemeActivity.class, base + "/missing.js").isFinishing());
    }

    @Test
    public void pageWithoutUrlShowsAnError() throws Exception {
        // MainActivity is built with no bundleUrl extra, which is the case tested here.
        WXPageActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("页面加载异常", ((TextView) page.findViewById(R.id.error_tip)).getText().toString());
        assertNotNull(page.getMarkContainer());
    }

    @Test
    public void fullScreenPageHidesTheStatusBar() throws Exception {
        WXPageActivity page = open(WXPageActivity.class, base + "/page.js?fullScreen=true");
        // The bitwise AND isolates FLAG_FULLSCREEN from the window's other flags.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /**
     * Turns the adapter's asynchronous listener into a blocking call: onHttpFinish completes the
     * future, and get waits up to 10 seconds, throwing TimeoutException if the request never
     * finishes.
     */
    private static WXResponse fetch(WXRequest request) throws Exception {
        CompletableFuture<WXResponse> finished = new CompletableFuture<>();
        new OkHttpAdapter().sendRequest(request, new IWXHttpAdapter.OnHttpListener() {
            @Override
            public void onHttpStart() {
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {
            }

            @Override
            public void onHttpFinish(WXResponse response) {
                finished.complete(response);
            }
        });
        return finished.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void httpAdapterSendsABodilessPostWithItsHeaderAsGivenAndFinishesWhenTheBodyIsCut() throws Exception {
        WXRequest post = new WXRequest();
        post.url = base + "/page.js";
        post.method = "POST";
        // paramMap entries become request headers; the value's slash and space must arrive
        // unencoded, as the lastHeaders check shows.
        post.paramMap = Collections.singletonMap("Authorization", "Bearer a/b c");
        assertEquals("200", fetch(post).statusCode);
        assertEquals("Bearer a/b c", lastHeaders.getFirst("Authorization"));

        WXRequest cut = new WXRequest();
        cut.url = base + "/cut.js";
        // For the truncated body the adapter still calls onHttpFinish, with the status code "-1"
        // rather than "200".
        assertEquals("-1", fetch(cut).statusCode);
    }
}

/*
 * Checks AsyncTaskWrap.doAsync when the call's first answer is built from 99. The test expects the
 * wrapper to log in again with the cached phone and password, store the new token, run the call
 * once more, and hand the second answer to the callback.
 */
package com.mivevan.caiduoduo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.anupcowkur.reservoir.Reservoir;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.LocalServer;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class AsyncTaskWrapTest {
    @Test
    public void expiredTokenLogsInAgainAndRetriesOnce() throws Exception {
        String answer = "{\"code\":0,\"data\":{\"id\":3,\"mobilePhone\":\"13800000000\",\"token\":\"T2\"}}";
        try (LocalServer server = new LocalServer(Collections.singletonMap("/api/MemberService/login", LocalServer.utf8(answer)))) {
            AppContext app = AppContext.getInstance();
            // The only path the server answers is /api/MemberService/login, so the app's re-login
            // must reach that path below this base URL.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("url", server.url("/api")).commit();
            MemberInfo cached = new MemberInfo();
            cached.setMobilePhone("13800000000");
            // The cached user and password are what the assertion further down looks for in the
            // recorded login request.
            Reservoir.put("k_login_user_info", cached);
            Reservoir.put("k_login_user_password", "secret1");
            final AtomicInteger calls = new AtomicInteger();
            final AtomicReference<ServiceResp<String>> result = new AtomicReference<>();
            AsyncTaskWrap.doAsync(null, app, new CallEarliest<Object>() {
                public void onCallEarliest() {
                }
            }, new Callable<ServiceResp<String>, Object>() {
                public ServiceResp<String> call(Object... p) {
                    // The counter makes the first call fail and the second succeed. It also proves
                    // the call ran exactly twice, so there was only one retry.
                    return calls.incrementAndGet() == 1 ? new ServiceResp<String>(99) : new ServiceResp<String>("ok");
                }
            }, new Callback<ServiceResp<String>>() {
                public void onCallback(ServiceResp<String> r) {
                    result.set(r);
                }
            });
            // Pumps the main looper up to 500 times, about 5 s in all, while background work
            // finishes. It stops as soon as the callback has set a result.
            for (int i = 0; i < 500 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("ok", result.get().getData());
            assertEquals(2, calls.get());
            String login = server.lastRequest.get("/api/MemberService/login");
            // The recorded query and body are the failure message, so a mismatch shows what was
            // actually sent.
            assertTrue(login, login.contains("secret1") && login.contains("13800000000"));
            // T2 comes from the login answer, so the stored user has taken the new token.
            assertEquals("T2", LoginHelper.getInstance().getLoginUser().getToken());
        }
    }
}

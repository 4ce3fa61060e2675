/*
 * Application subclass that sets up process-wide services once at start and holds shared state.
 * onCreate stores the instance first, then starts the parent class, the Reservoir disk cache, the
 * shared-preferences provider and the map SDK. getApiClient builds the backend client lazily from
 * the saved "url" preference. tryAutoLogin uses both the cache and the client to restore a
 * session, and the coupon lists are plain fields that one screen sets and another reads.
 */
package com.mivevan.caiduoduo;

import android.preference.PreferenceManager;
import android.util.Log;

import com.anupcowkur.reservoir.Reservoir;
import com.baidu.mapapi.SDKInitializer;
import com.dalvivia.android.weex.support.WXApplication;
import com.mivevan.app.upgrade.CheckVersionResult;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.http.upgrade.UpdateConfig;
import com.mivevan.caiduoduo.util.HostAddressUtil;
import com.mivevan.caiduoduo.util.SharedPreferencesProvider;
import com.mivevan.jiannong.enums.LoginModel;
import com.mivevan.jiannong.enums.LoginType;
import com.mivevan.jiannong.service.client.ApiClientBuild;
import com.mivevan.jiannong.service.client.ApiClientConfig;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.List;

/**
 * The application: starts the Weex SDK (WXApplication), the disk cache, the shared
 * preferences provider and the map SDK, and holds the backend client and what screens hand to
 * each other.
 */
public class AppContext extends WXApplication {
    private static final String TAG = "AppContext";
    /** The backend; the "url" preference (switched on the about screen) replaces it. */
    private static final String DEFAULT_SERVER_ADDR = "http://www.shop.example/api";
    private static final String CLIENT_ID = "jn_buyer_android";
    private static final String CLIENT_SECRET = "jn_buyer_android_secret";
    private static final String SHARED_PREFERENCES_AUTHORITY = "com.mivevan.caiduoduo.provider.SharedPreferencesProvider";
    /**
     * 10 MiB, that is 10,485,760 bytes, for the Reservoir cache.
     */
    private static final long RESERVOIR_SIZE = 10 * 1024 * 1024;

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static AppContext instance;
    private ApiClientBuild apiClient;
    private List<VoucherInfo> couponList;
    private List<VoucherMemberInfo> voucherMemberInfoList;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run during the parent's start-up can already reach
        // getInstance.
        instance = this;
        super.onCreate();
        try {
            // A failed cache start is only logged; later Reservoir calls, as in tryAutoLogin, may
            // then fail inside their own catch.
            Reservoir.init(this, RESERVOIR_SIZE);
        } catch (Exception e) {
            Log.e(TAG, "Reservoir.init", e);
        }
        SharedPreferencesProvider.init("caiduoduo", SHARED_PREFERENCES_AUTHORITY);
        SDKInitializer.initialize(this);
    }

    /**
     * Synchronized so two threads can't build two clients. The address is read only once, so a
     * change to the url preference takes effect only once apiClient is null again, as in a new
     * process.
     */
    public synchronized ApiClientBuild getApiClient() {
        if (apiClient == null) {
            ApiClientConfig config = new ApiClientConfig();
            config.setServerAddr(PreferenceManager.getDefaultSharedPreferences(this).getString("url", DEFAULT_SERVER_ADDR));
            config.setClientId(CLIENT_ID);
            config.setClientSecret(CLIENT_SECRET);
            apiClient = new ApiClientBuild(config);
        }
        return apiClient;
    }

    /** The last update check's answer, or null before one. */
    public CheckVersionResult getCheckVersion() {
        return UpdateConfig.sCheckResult;
    }

    public List<VoucherInfo> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<VoucherInfo> couponList) {
        this.couponList = couponList;
    }

    public List<VoucherMemberInfo> getVoucherMemberInfoList() {
        return voucherMemberInfoList;
    }

    public void setVoucherMemberInfoList(List<VoucherMemberInfo> voucherMemberInfoList) {
        this.voucherMemberInfoList = voucherMemberInfoList;
    }

    /**
     * Logs in again with the cached user and password, as at start-up; blocks, so call it off the
     * main thread. Without a cache, or when the login fails, nobody is logged in.
     */
    public static void tryAutoLogin() {
        MemberInfo cached = LoginHelper.getInstance().getCacheUser();
        try {
            // Both the cached user and the stored password are needed; if either is missing, the
            // session is left as it is.
            if (cached == null || !Reservoir.contains("k_login_user_password")) {
                return;
            }
            String pwd = Reservoir.get("k_login_user_password", String.class);
            LoginEvt loginEvt = new LoginEvt();
            loginEvt.setMobilePhone(cached.getMobilePhone());
            loginEvt.setPassword(pwd);
            loginEvt.setLoginType(LoginType.APP);
            loginEvt.setLoginModel(LoginModel.PASSWORD);
            loginEvt.setHasCaptcha(false);
            loginEvt.setRemoteIp(HostAddressUtil.getIPAddress(true));
            ServiceResp<MemberInfo> resp = getInstance().getApiClient().getService(MemberService.class).login(loginEvt);
            // The token and user are stored only when the call succeeds with a token, so a failed
            // login changes nothing locally.
            if (resp.isSuccess() && resp.getData() != null && resp.getData().getToken() != null) {
                ApiClientBuild.setToken(resp.getData().getToken());
                LoginHelper.getInstance().setLoginUser(resp.getData(), pwd);
            }
        } catch (Exception e) {
            // Network and cache errors are logged, not thrown, so callers can't tell a failure
            // from having no cached login.
            Log.e(TAG, "tryAutoLogin", e);
        }
    }
}

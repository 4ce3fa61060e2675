package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/** Stand-in for the Alipay SDK's sign-in (not served): every request answers not authorised, 6001. */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.unpaid();
    }

    public String auth(String authInfo, boolean showLoading) {
        return new PayTask(null).pay(authInfo, showLoading);
    }
}

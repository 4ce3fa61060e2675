package com.tencent.android.tpush;

/** Stand-in for XG push's registration result (not served). */
public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

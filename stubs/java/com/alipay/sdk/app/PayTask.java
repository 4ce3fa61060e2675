package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's payment (not served): no payment is made, every order
 * answers unpaid, resultStatus 6001 (cancelled by the user).
 */
public class PayTask {
    static final String UNPAID = "6001";
    static final String MEMO = "支付未完成";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return unpaid();
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + UNPAID + "};memo={" + MEMO + "};result={}";
    }

    static Map<String, String> unpaid() {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", UNPAID);
        map.put("memo", MEMO);
        map.put("result", "");
        return map;
    }
}

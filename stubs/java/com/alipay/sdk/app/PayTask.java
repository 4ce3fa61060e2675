package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's payment (not served): no payment is made, every order
 * answers unpaid, resultStatus 6001 (cancelled by the user), unless a test's own call to
 * {@link #answerForTest} sets another status.
 */
public class PayTask {
    static final String UNPAID = "6001";
    static final String MEMO = "支付未完成";

    private static volatile String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Only for a test's own call: the resultStatus that payV2 answers from now on (9000 = paid). */
    public static void answerForTest(String resultStatus) {
        answer = resultStatus;
    }

    public String getVersion() {
        return "stand-in";
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> map = unpaid();
        map.put("resultStatus", answer);
        return map;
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

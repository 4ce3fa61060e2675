package com.mivevan.caiduoduo.util.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's answer: resultStatus (9000 paid, 8000 in process, 6001 cancelled...), result
 * and memo, read from the map of payV2 or from the "resultStatus={..};result={..};memo={..}" text.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            } else if (part.startsWith("memo")) {
                memo = valueOf(part);
            }
        }
    }

    private static String valueOf(String part) {
        int start = part.indexOf("={");
        int end = part.lastIndexOf('}');
        return start < 0 || end < start ? "" : part.substring(start + 2, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

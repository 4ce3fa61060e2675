/*
 * Takes resultStatus and memo from the SDK's answer map and splits its result string on & and =
 * into four known keys. Unknown keys are skipped and keys that are absent stay null. A null map,
 * or a map without result, leaves the fields that were not yet set null.
 */
package com.dalvivia.weex.plugin.pay.alipay;

import java.util.Map;

/**
 * 授权结果: resultStatus and memo, and the fields of result
 * ("success=true&amp;auth_code=..&amp;result_code=200&amp;alipay_open_id=..&amp;user_id=..").
 */
public class AuthResult {

    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    /**
     * @param removeBrackets drops the quotes around each value of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Pairs without = are skipped; indexOf finds the first =, so a=b=c gives key a and
            // value b=c.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, auth_code="abc" becomes abc; a lone quote stays as it is,
            // because the length must be at least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}

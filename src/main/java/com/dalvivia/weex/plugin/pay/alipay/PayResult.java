package com.dalvivia.weex.plugin.pay.alipay;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付结果: resultStatus and result of the Alipay SDK's answer.
 */
public class PayResult {
    private static final Pattern ENTRY = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|;?$)");

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public PayResult(String rawResult) {
        this(toMap(rawResult));
    }

    /**
     * The answer of the SDK's non-V2 calls, "resultStatus={..};memo={..};result={..}", as the map
     * that the V2 calls give.
     */
    public static Map<String, String> toMap(String rawResult) {
        Map<String, String> map = new HashMap<String, String>();
        if (rawResult != null) {
            Matcher matcher = ENTRY.matcher(rawResult);
            while (matcher.find()) {
                map.put(matcher.group(1), matcher.group(2));
            }
        }
        return map;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Turns the raw text returned by an update check into a CheckVersionResult. The literal text
 * cancel gives result 3. A reply with code 0 whose data carries a higher version code than the
 * installed one gives result 1 with the release details. Every other case, including unparsable
 * JSON, gives result 0.
 */
package com.mivevan.caiduoduo.http.upgrade;

import android.content.Context;
import android.util.Log;

import com.mivevan.app.upgrade.CheckVersionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client check update observer.
 */
public class ClientCheckObserver extends HttpUpdateObserver {

      public ClientCheckObserver(Context pContext, String pVersionName, int pVersionCode, String pChannel, String pCheckUrl, boolean pShowDialog) {
        super(pContext, pVersionName, pVersionCode, pChannel, pCheckUrl, pShowDialog);
    }

    @Override
    public CheckVersionResult doCheck(String pJsonData) {
        CheckVersionResult checkResult = new CheckVersionResult();
        // This comparison comes before parsing because cancel is not JSON and would otherwise fall
        // into the JSONException branch.
        if ("cancel".equals(pJsonData)) {             //取消检测更新
            checkResult.setCheckResult(3);
        } else {
            try {
                JSONObject responseObject = new JSONObject(pJsonData);
                int code = responseObject.optInt("code");
                if (code == 0) {
                    JSONObject jsonObject = responseObject.optJSONObject("data");
                    if (jsonObject == null) {
                        checkResult.setCheckResult(0);
                    } else {
                        // A missing data.code reads as 0, which never exceeds a non-negative
                        // installed code, so such replies give result 0.
                        checkResult.setVersionCode(jsonObject.optInt("code", 0));
                        if (mVersionCode < checkResult.getVersionCode()) {        //大于当前版本，提示更新。
                            checkResult.setCheckResult(1);
                            checkResult.setVersionName(jsonObject.optString("version", ""));
                            checkResult.setVersionInfo(jsonObject.optString("note", ""));
                            // With forcibly true, the force version equals the new version code;
                            // for example, installed 12, offered 13 and forcibly true give result
                            // 1 with force version 13. Otherwise the force version is 0.
                            if (jsonObject.optBoolean("forcibly", false)) {
                                checkResult.setForceVersion(checkResult.getVersionCode());
                            } else {
                                checkResult.setForceVersion(0);
                            }
                            checkResult.setDownLoadApk(jsonObject.optBoolean("apk", true));
                            String url = jsonObject.optString("url", "");
                            checkResult.setUrl(new String[]{url});
                            checkResult.setAppName(jsonObject.optString("name"));
                            checkResult.setPublicTime(jsonObject.optLong("publicTime"));
                            long apkSize = 0L;
                            if (jsonObject.has("size")) {
                                // size is read as an int and widened to long; an absent key leaves
                                // it at 0.
                                apkSize = jsonObject.optInt("size", 0);
                            }
                            checkResult.setApkSize(apkSize);
                        }else{
                            checkResult.setCheckResult(0);
                        }
                    }
                } else {
                    // A non-zero code logs the server message, if present, and reports result 0.
                    String message = "";
                    if (responseObject.has("message")) {
                        message = responseObject.getString("message");
                    }
                    checkResult.setCheckResult(0);
                    Log.e("ClientCheckObserver", message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                checkResult.setCheckResult(0);
            }
        }
        return checkResult;
    }
}

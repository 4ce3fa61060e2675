/*
 * Decides what the version-check reply passed to doCheck means and packs it into a
 * CheckVersionResult. The literal reply "cancel" is checked before any parsing. Any other reply is
 * read as JSON: an outer "code" of 0 means success, and the update details come from the nested
 * "data" object.
 */
package com.mivevan.caiduoduo.http.upgrade;

import android.content.Context;
import android.util.Log;

import com.mivevan.app.upgrade.CheckVersionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON reply into a CheckVersionResult: 1 update offered, 0 none or failed, 3
 * cancelled.
 */
public class ServerCheckObserver extends HttpUpdateObserver {

    public ServerCheckObserver(Context context, String versionName, int versionCode, String channel, String checkUrl,
                               boolean showDialog) {
        super(context, versionName, versionCode, channel, checkUrl, showDialog);
    }

    @Override
    public CheckVersionResult doCheck(String result) {
        CheckVersionResult cr = new CheckVersionResult();

        if ("cancel".equals(result)) {
            cr.setCheckResult(3);
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when "code" is absent, so a reply without "code" is handled as
                // a success.
                int status = jsonObject.optInt("code");

                if (status == 0) {
                    //获取Json的最外层的数据【data】
                    JSONObject data = jsonObject.optJSONObject("data");

                    //升级状态
                    boolean which = data != null && data.optBoolean("update", false);

                    // This is false when "data" is missing or has no "update" key, so the result
                    // is 0.
                    if (which) {
                        cr.setCheckResult(1);
                        //版本号
                        cr.setVersionName(data.optString("version", ""));
                        //版本更新信息
                        cr.setVersionInfo(data.optString("explain", ""));
                        // The boolean "forcibly" becomes 1 or 0, so true gives 1 (forced) and
                        // false or missing gives 0.
                        int isForce = data.optBoolean("forcibly", false) ? 1 : 0;
                        //是否强制更新 1强制更新 0非强制更新
                        cr.setForceVersion(isForce);
                        //是否以下载apk方式更新
                        cr.setDownLoadApk(data.optBoolean("apk", true));
                        String url = data.optString("url", "");
                        // Only one URL is read, and it is wrapped in a one-element array that
                        // holds "" when "url" is missing.
                        cr.setUrl(new String[]{url});
                        //app名称
                        cr.setAppName(data.optString("name"));
                        // optLong gives 0 when "publicTime" is absent.
                        cr.setPublicTime(data.optLong("publicTime"));
                        //如果没有size，默认为0
                        cr.setApkSize(data.has("size") ? data.optInt("size", 0) : 0L);
                    } else {
                        cr.setCheckResult(0);
                    }

                } else {
                    cr.setCheckResult(0);
                    // getString throws JSONException when "message" is missing, and the catch
                    // below also yields result 0.
                    Log.e("ClientCheckObserver", jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed reply gives 0, the same as "no update".
                cr.setCheckResult(0);
            }
        }
        return cr;
    }

}

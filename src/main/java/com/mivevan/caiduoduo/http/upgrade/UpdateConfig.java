/*
 * Public static, unsynchronized settings and the latest check result, readable and writable from
 * anywhere.
 */
package com.mivevan.caiduoduo.http.upgrade;

import com.mivevan.app.upgrade.CheckVersionResult;

public class UpdateConfig {
    public static int sCurrentMode = 0;
    // 检查更新地址
    public static String sApkCheckUrl = "";

    public static String sApkDownloadName = "caiduoduo.apk";
    // 最近一次检查更新的结果
    public static CheckVersionResult sCheckResult = null;
}

/*
 * Static upgrade settings: downloaded APK file name and no-upgrade dialog flag.
 */
package com.mivevan.app.upgrade;

/**
 * 软件升级配置
 */
public class AppUpdateConfig
{
	public static String sApkDownloadName = "jn_operation.apk";
	
	public static boolean SHOW_NO_UPGRADE_DIALOG = false;
}

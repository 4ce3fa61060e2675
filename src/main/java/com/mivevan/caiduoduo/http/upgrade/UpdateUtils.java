package com.mivevan.caiduoduo.http.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mivevan.app.upgrade.AppUpdateChecker;
import com.mivevan.jiannong.enums.PlatformType;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's update check: asks UpdateConfig.sApkCheckUrl on a worker thread and lets a
 * ClientCheckObserver act on the answer.
 */
public class UpdateUtils {
    private static final String TAG = "UpdateUtils";
    /** This app's code at the version service (the operation app's is jnOperation). */
    static final String APP_CODE = "jnBuyer";
    private static final Pattern PLAT_CODE = Pattern.compile("platCode=(\\d+)");
    private final Context mContext;

    public UpdateUtils(Context context) {
        mContext = context;
    }

    public void setServerUrl(String url) {
        UpdateConfig.sApkCheckUrl = url;
    }

    public void setApkDownloadName(String name) {
        UpdateConfig.sApkDownloadName = name;
    }

    /**
     * The screens name the platform by its ordinal as platCode; the version service reads its name
     * as platformType, and the app as appCode. "show_no_upgrade_dialog" says whether "no update"
     * is shown.
     */
    public void checkVersion(String queryParams) {
        Matcher m = PLAT_CODE.matcher(queryParams);
        if (m.find()) {
            queryParams = m.replaceFirst("platformType=" + PlatformType.values()[Integer.parseInt(m.group(1))].name());
        }
        String versionName = null;
        int versionCode = 0;
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "checkVersion", e);
        }
        boolean showNoUpdate = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("show_no_upgrade_dialog", false);
        final UpdateObserver observer = new ClientCheckObserver(mContext, versionName, versionCode, null,
                UpdateConfig.sApkCheckUrl + "?" + queryParams + "&appCode=" + APP_CODE, showNoUpdate);
        new Thread() {
            @Override
            public void run() {
                try {
                    observer.onResult(mContext, observer.doCheck(observer.getVersionInfo()));
                } catch (Exception e) {
                    observer.onError(mContext, -1);
                }
            }
        }.start();
    }

    public static void exitApp(Context context) {
        AppUpdateChecker.exitApp(context);
    }

    public static void sendInstallIntent(Context context, File apkFile) {
        AppUpdateChecker.sendInstallIntent(context, apkFile);
    }
}

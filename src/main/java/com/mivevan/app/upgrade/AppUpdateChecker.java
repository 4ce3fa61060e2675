package com.mivevan.app.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Entry of the update library: runs a check on its own thread with the given observer, which
 * shows the answer and downloads the new package.
 */
public class AppUpdateChecker {
    private final Context mContext;
    private AppUpdateThread mThread;

    public AppUpdateChecker(Context context) {
        mContext = context;
    }

    public void checkVersion(CheckUpdateObserver observer) {
        mThread = new AppUpdateThread(mContext, observer);
        mThread.start();
    }

    public void cancel() {
        if (mThread != null) {
            mThread.cancel();
        }
    }

    public static String getApkDownloadName() {
        return AppUpdateConfig.sApkDownloadName;
    }

    /**
     * Ends the app, as a refused forced update requires.
     */
    public static void exitApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Opens the system installer on the downloaded package; from Android 7 the file is handed
     * through this app's FileProvider ("PACKAGE.fileprovider").
     */
    public static void sendInstallIntent(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

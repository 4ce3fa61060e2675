/*
 * Adds the HTTP fetch and the UI reactions of an update check on top of DefaultUpdateObserver.
 * getVersionInfo makes a blocking GET of mCheckUrl, so it has to run off the main thread. onResult
 * posts to the main looper before it touches any dialog, so any thread may call it. showUpdate
 * picks between an in-app download through ForceUpdateTask and handing the download address to
 * another app.
 */
package com.mivevan.caiduoduo.http.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.app.upgrade.CheckVersionResult;
import com.mivevan.caiduoduo.R;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the check address for the newest version over HTTP and acts on the answer: keeps it in
 * UpdateConfig.sCheckResult, offers the update (a forced package downloads here and installs;
 * otherwise the download address opens, and a forced update ends the app when refused or sent
 * to that address), and says "no update" when showDialog is set.
 */
public abstract class HttpUpdateObserver extends DefaultUpdateObserver {
    private static final String TAG = "HttpUpdateObserver";

    public HttpUpdateObserver(Context pContext, String pVersionName, int pVersionCode, String pChannel, String pCheckUrl, boolean pShowDialog) {
        super(pVersionName, pVersionCode, pChannel, pCheckUrl, pShowDialog);
    }

    @Override
    public String getVersionInfo() throws IOException {
        // try-with-resources closes the response, also when the status check throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mCheckUrl).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx code becomes an IOException for the caller; UpdateUtils turns any
                // exception into onError with -1.
                throw new IOException("HTTP " + response.code());
            }
            // The whole body is returned as a string for doCheck to parse.
            return response.body().string();
        }
    }

    @Override
    public void onResult(final Context context, final CheckVersionResult result) {
        // Posting to the main looper lets the worker thread that ran the check call this directly.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Stored before any dialog, so other code can read the last result even when
                // nothing is shown.
                UpdateConfig.sCheckResult = result;
                // Result 1 offers the update, result 0 shows the no-update note only when
                // mShowDialog is set, and any other value shows nothing.
                if (result.getCheckResult() == 1) {
                    showUpdate(context, result);
                } else if (result.getCheckResult() == 0 && mShowDialog) {
                    new AlertView(context.getString(R.string.update_alert_title), context.getString(R.string.update_alert_not_need),
                            null, new String[]{context.getString(R.string.dialog_btn_confim)}, null, context, AlertView.Style.Alert, null).show();
                }
            }
        });
    }

    private void showUpdate(final Context context, final CheckVersionResult result) {
        // Decided by the result from the running version code.
        final boolean force = result.isForceUpdate(mVersionCode);
        String info = context.getString(force ? R.string.update_force_info : R.string.update_info, result.getVersionInfo());
        // Only the cancel text differs for a forced update; both texts lead to the same branch
        // below.
        AlertView alertView = new AlertView(context.getString(R.string.update_alert_title), info, force ? "取消" : "暂不更新",
                new String[]{"立即更新"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Cancelling a forced update ends the app, while cancelling an optional one just
                // closes the dialog.
                if (position == AlertView.CANCELPOSITION) {
                    if (force) {
                        UpdateUtils.exitApp(context);
                    }
                } else if (force && result.isDownLoadApk()) {
                    // The package goes into the app's cache folder under
                    // UpdateConfig.sApkDownloadName.
                    File apk = new File(context.getCacheDir(), UpdateConfig.sApkDownloadName);
                    // Gets the whole address array, while the branch below uses only its first
                    // entry.
                    new ForceUpdateTask(context, result.getUrl(), apk.getAbsolutePath()).execute();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrl()[0]));
                    // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    if (force) {
                        UpdateUtils.exitApp(context);
                    }
                }
            }
        });
        // Not cancelable, so the dialog can be left only through its buttons; for a forced update
        // that means updating or exiting.
        alertView.setCancelable(false);
        alertView.show();
    }

    @Override
    public void onError(Context context, int code) {
        // Errors are only logged, and the user sees nothing.
        Log.e(TAG, "update check failed: " + code);
    }
}

/*
 * Turns a server reply about the latest app version into a CheckVersionResult, shows an update
 * dialog on the main thread, and carries out the user's choice. The choice leads to a forced
 * download task, a background DownloadManager download, or opening the URL in a browser. doCheck
 * produces the result that onResult reads. normalDownload saves the download id under DL_ID and
 * registers mReceiver, whose callback looks up that id and passes the finished file to the install
 * intent. cancel sets mCancel, which the posted dialog runnables check before showing anything,
 * and unregisters the receiver.
 */
package com.mivevan.app.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateObserver {

    private static final String TAG = "CheckUpdateObserver";

    /**
     * Outcome codes kept in CheckVersionResult; doCheck itself only produces RESULT_NO, RESULT_YES
     * or RESULT_CANCEL.
     */
    static final int RESULT_NO = 0;
    static final int RESULT_YES = 1;
    static final int RESULT_FORCE = 2;
    static final int RESULT_CANCEL = 3;

    /**
     * Negative values mark failures, kept apart from the zero-or-positive outcomes above.
     */
    static final int RESULT_ERROR_NET = -2;
    static final int RESULT_ERROR_DATA = -3;
    static final int RESULT_ERROR_UNKNOW = -1;
    /**
     * Replaced each time onResult builds a dialog, so it holds only the most recent one.
     */
    private CheckedDialogFragment updateDialog;

    protected Context mContext = null;

    /**
     * Read inside runnables posted to the main looper, so volatile makes a write from any thread
     * visible there.
     */
    protected volatile boolean mCancel = false;
    private DownloadManager mDownloadManager = null;
    private SharedPreferences mSharedPreferences = null;
    /**
     * Preference key for the pending DownloadManager id; readers default to 0 when it is absent.
     */
    private static final String DL_ID = "downloadId";

    protected String mVersionName = null;
    /**
     * Installed version code, compared with the server's code in doCheck and passed to
     * isForceUpdate.
     */
    protected int mVersionCode = 0;

    protected boolean mShowDialog = true;

    private ILoadVersionInfo loadVersionInfo;

    /**
     * The context must yield DownloadManager and default preferences here; onResult separately
     * needs its own context to be an Activity.
     */
    public CheckUpdateObserver(Context context, String versionName, int versionCode, boolean showDialog, ILoadVersionInfo load) {
        mVersionName = versionName;
        mVersionCode = versionCode;
        mShowDialog = showDialog;
        loadVersionInfo = load;
        mContext = context;
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

    }

    /**
     * Returns an indeterminate spinner with the wait message; the caller decides when to show and
     * dismiss it.
     */
    public AlertDialog makeLoadingDialog(Context context) {
        ProgressDialog progressDlg = new ProgressDialog(context);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setMessage(context.getString(R.string.update_please_wait));
        return progressDlg;
    }

    /**
     * Only a top-level "code" of 0 with a "data" object whose "code" exceeds mVersionCode gives
     * RESULT_YES; a missing key, a nonzero status, a lower or equal code or malformed JSON all
     * give RESULT_NO. For example, with mVersionCode 5, data {"code":7,"forcibly":true} gives
     * RESULT_YES with force version 7.
     */
    public CheckVersionResult doCheck(String result) {

        CheckVersionResult vResult = new CheckVersionResult();

        // The literal "cancel" bypasses parsing entirely.
        if ("cancel".equals(result)) {
            vResult.setCheckResult(RESULT_CANCEL);
        } else {
            try {
                JSONObject jsonObjectResult = new JSONObject(result);
                if (jsonObjectResult.has("code")) {
                    int status = jsonObjectResult.optInt("code");
                    if (status == 0) {
                        JSONObject data = jsonObjectResult.optJSONObject("data");
                        if (null == data) {
                            vResult.setCheckResult(RESULT_NO);
                        } else {
                            // A missing "code" becomes 0, which never exceeds an installed code of
                            // 0 or more.
                            int versionCode = data.optInt("code", 0);
                            vResult.setVersionCode(versionCode);
                            if (mVersionCode < vResult.getVersionCode()) {
                                vResult.setCheckResult(RESULT_YES);
                                int forceUpdate = 0;
                                String versionName = "";
                                String versionInfo = "";
                                versionName = data.optString("version", "");
                                versionInfo = data.optString("note", "");
                                // The force version is the new code only when "forcibly" is true;
                                // otherwise 0, so isForceUpdate is false for any installed code of
                                // 0 or more.
                                if (data.optBoolean("forcibly", false)) {
                                    forceUpdate = vResult.getVersionCode();
                                }
                                vResult.setVersionName(versionName);
                                vResult.setVersionInfo(versionInfo);
                                vResult.setForceVersion(forceUpdate);
                                // Defaults to true (download the file); false makes the positive
                                // button open the URL in a browser instead.
                                vResult.setDownLoadApk(data.optBoolean("apk", true));
                                String url = data.optString("url", "");
                                // One URL wrapped in an array, empty when "url" is missing; later
                                // code reads only index 0.
                                vResult.setUrl(new String[]{url});
                                vResult.setAppName(data.optString("name"));
                                vResult.setPublicTime(data.optLong("publicTime"));
                                if (data.has("size")) {
                                    vResult.setApkSize(data.optInt("size", 0));
                                } else {
                                    vResult.setApkSize(0);
                                }
                            } else {
                                vResult.setCheckResult(RESULT_NO);
                            }
                        }

                    } else {

                        vResult.setCheckResult(RESULT_NO);
                    }
                } else {
                    vResult.setCheckResult(RESULT_NO);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                vResult.setCheckResult(RESULT_NO);
            }
        }

        return vResult;

    }


    /**
     * The flag is set first so dialogs not yet shown call onCancel instead. unregisterReceiver
     * throws IllegalArgumentException when the receiver was never registered, which is caught
     * here.
     */
    public void cancel() {
        mCancel = true;
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "receiver not registered");
        }
    }

    public void onError(Context context, int result) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Acts only on RESULT_NO and RESULT_YES; other codes do nothing. The context is cast to
     * Activity when the dialog is shown, so it must be one.
     */
    public void onResult(final Context context, final CheckVersionResult result) {

        if (result.getCheckResult() == RESULT_NO) {
            // A "no update" dialog appears only when this config switch is on.
            if (AppUpdateConfig.SHOW_NO_UPGRADE_DIALOG) {
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancellation is checked when the runnable runs, because cancel() may
                        // come between post and run.
                        if (mCancel) {
                            onCancel(context);
                        } else {

                            updateDialog = new CheckedDialogFragment();
                            updateDialog.setTitle("提示");
                            updateDialog.setMessage(context.getString(R.string.update_alert_not_need));
                            updateDialog.setMessageGravity(Gravity.CENTER_HORIZONTAL);
                            updateDialog.setNegativeButton("确定");
                            updateDialog.setOnButtonClickListener(null);
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.show(((Activity) context).getFragmentManager(), "CheckedDialogFragment");
                        }
                    }
                });

            }
        } else if (RESULT_YES == result.getCheckResult()) {
            // 有新版本

            Handler handler = new Handler(context.getMainLooper());

            // Forced updates get a different message template; both are formatted with the
            // server's note text.
            int infoId;
            if (result.isForceUpdate(mVersionCode)) {
                infoId = R.string.update_force_info;
            } else {
                infoId = R.string.update_info;
            }
            final String info = context.getString(infoId,
                    result.getVersionInfo());
            // Resolved on the calling thread before posting; it probes directories by creating and
            // deleting files.
            final String apkPath = getApkPath(context)
                    + AppUpdateChecker.getApkDownloadName();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Same check as above: a cancel before this runs means no dialog.
                    if (mCancel) {
                        onCancel(context);
                    } else {

                        updateDialog = new CheckedDialogFragment();
                        updateDialog.setTitle(mContext.getString(R.string.update_alert_title));
                        updateDialog.setMessage(info);
                        updateDialog.setMessageGravity(Gravity.LEFT);
                        updateDialog.setPositiveButton("立即更新");
                        // The negative label differs for a forced update, where that button exits
                        // the app.
                        updateDialog.setNegativeButton(result.isForceUpdate(mVersionCode) ? "取消" : "暂不更新");
                        updateDialog.setOnButtonClickListener(new CheckedDialogFragment.OnClickBtnListener() {
                            @Override
                            public void clicked(CheckedDialogFragment dialog, int index) {
                                // Index 1 dismisses the dialog and starts the update; index 2
                                // exits only for a forced update; other indexes do nothing.
                                switch (index) {
                                    case 1:
                                        dialog.dismiss();
                                        // Forced downloads go to AppForceUpdateTask with apkPath;
                                        // normal ones go through DownloadManager to its own
                                        // destination.
                                        if (result.isDownLoadApk()) {
                                            if (result.isForceUpdate(mVersionCode)) {
                                                forceDownload(context, apkPath,
                                                        result.getUrl());
                                            } else {
                                                normalDownload(apkPath, result.getUrl());
                                            }
                                        } else {
                                            try {
                                                String url = result.getUrl()[0];
                                                if (!url.startsWith("http://")
                                                        && !url.startsWith("https://")) {
                                                    url = "http://" + url;
                                                }
                                                Intent Urlintent = new Intent(
                                                        "android.intent.action.VIEW");
                                                Urlintent.setData(Uri
                                                        .parse(url));
                                                // NEW_TASK lets startActivity work even when the
                                                // context is not an Activity.
                                                Urlintent
                                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context.startActivity(Urlintent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            } finally {

                                                //强制下载的提示用户点击后终止当前的程序响应
                                                if (result
                                                        .isForceUpdate(mVersionCode)) {
                                                    // Runs in finally, so a forced update exits even
                                                    // when starting the browser threw.
                                                    AppUpdateChecker.exitApp(context);
                                                }
                                            }
                                        }


                                        break;
                                    case 2:
                                        if (result
                                                .isForceUpdate(mVersionCode)) {
                                            // 判断是否强制更新.
                                            AppUpdateChecker.exitApp(context);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        // Touching outside cannot close it, so the user has to press a button.
                        updateDialog.setCanceledOnTouchOutside(false);
                        updateDialog.show(((Activity) context).getFragmentManager(), "CheckedDialogFragment");
                    }
                }
            });
        }
    }

    public void onCancel(Context context) {
        Log.e(TAG, "onCancel");
    }


    public String getVersionInfo() {
        // With no loader supplied this yields an empty string.
        return loadVersionInfo == null ? "" : loadVersionInfo.loadVersion();
    }

    /**
     * Hands the whole URL array and target path to AppForceUpdateTask; no dialog or receiver state
     * here is involved.
     */
    private void forceDownload(Context context, String apkPath, String[] url) {
        AppForceUpdateTask fTask = new AppForceUpdateTask(context, url, apkPath);
        fTask.execute();
    }

    /**
     * Removes any earlier file and download, enqueues a new request, stores its id, then registers
     * mReceiver. The id must be stored before the completion broadcast arrives, because
     * queryDownloadStatus reads it back from preferences.
     */
    private void normalDownload(String apkPath, String[] url) {
        File apkSaveFile = new File(Environment.getExternalStoragePublicDirectory(""),
                AppUpdateChecker.getApkDownloadName());
        if (apkSaveFile.exists()) {
            apkSaveFile.delete();
        }

        // Cancels the previously stored download; with nothing stored the id read is 0.
        mDownloadManager.remove(mSharedPreferences.getLong(DL_ID, 0));
        // clear() removes every entry in the default preferences file, not only DL_ID.
        mSharedPreferences.edit().clear().commit();
        Uri resource = Uri.parse(url[0]);
        DownloadManager.Request request = new DownloadManager.Request(resource);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        // 下载的文件的文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's file extension; MimeTypeMap returns null for an
        // unknown or missing extension.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap
                .getFileExtensionFromUrl(url[0]));
        request.setMimeType(mimeString);
        // 在通知中心显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 在本地下载目录中显示
        request.setVisibleInDownloadsUi(true);
        // This later call replaces the earlier visibility, so the notification shows while running
        // and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves to the external public root under the download name, the same file that
        // normalDownload and deleteFile delete.
        request.setDestinationInExternalPublicDir(
                "",
                AppUpdateChecker.getApkDownloadName());
        // Titles the notification with the app label; a failed lookup leaves the default title.
        PackageManager pu = mContext.getPackageManager();
        try {
            PackageInfo pi = pu.getPackageInfo(mContext.getPackageName(), 0);
            if (pi != null) {
                request.setTitle(pi.applicationInfo.loadLabel(pu).toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long id = mDownloadManager.enqueue(request);
        mSharedPreferences.edit().putLong(DL_ID, id).commit();
        mContext.registerReceiver(mReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Toast.makeText(mContext, "后台下载中...", Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when the active network's type name equals "WIFI", ignoring case; no active
     * network gives false.
     */
    public static boolean isWiFiActive(Context inContext) {
        Context context = inContext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            String type_name = info.getTypeName();
            if ("WIFI".equalsIgnoreCase(type_name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fallback roots tried in order by getApkPath, each with the standard Downloads subfolder.
     */
    String[] sdcardPaths = new String[]{"/sdcard", "/mnt/sdcard",
            "/mnt/sdcard1", "/mnt/sdcard2", "/storage/sdcard0",
            "/storage/sdcard1",};

    /**
     * Cache of the last writable directory found; it starts null, so the first getApkPath probe
     * fails and the search runs.
     */
    File defaultApkDownloadPath = null;

    // Probes whether a file can be created in the directory, removing the probe file afterwards
    private boolean canCreateFile(File someDir) {
        // Null, missing or non-directory paths, a probe file that already exists, and any
        // exception all give false. The finally block deletes the probe even when it already
        // existed, so a later call can succeed.
        boolean mkFlag = false;
        if (someDir != null) {
            if (someDir.exists() && someDir.isDirectory()) {
                File tmp = new File(someDir, "test_jnw.apk");
                try {
                    if (tmp.createNewFile()) {
                        mkFlag = true;
                    } else {
                        mkFlag = false;
                    }
                } catch (Exception e) {
                } finally {
                    tmp.delete();
                }
            }
        }
        return mkFlag;
    }

    // 获取apk保存路径
    private String getApkPath(Context context) {
        // Candidates in order: cached path, cache dir, files dir, download cache, each sdcard
        // Downloads folder, then external storage root. Each step runs only while the previous
        // candidate failed. If everything fails the root path is still returned, uncached. The
        // trailing separator lets callers append the file name.
        File tmp = defaultApkDownloadPath;
        if (!canCreateFile(tmp)) {
            tmp = context.getCacheDir();
            tmp.mkdir();
        }
        if (!canCreateFile(tmp)) {
            tmp = context.getFilesDir();
        }
        if (!canCreateFile(tmp)) {
            tmp = Environment.getDownloadCacheDirectory();
            tmp.mkdir();
        }
        // The loop condition probes before each candidate, so it is skipped entirely when an
        // earlier directory already worked.
        for (int i = 0; i < sdcardPaths.length && !canCreateFile(tmp); i++) {
            tmp = new File(sdcardPaths[i], Environment.DIRECTORY_DOWNLOADS);
            tmp.mkdir();
        }
        if (!canCreateFile(tmp)) {
            tmp = Environment.getExternalStorageDirectory();
        }
        if (canCreateFile(tmp)) {
            defaultApkDownloadPath = tmp;
        }
        return tmp.getAbsolutePath() + File.separator;
    }

    /**
     * Fires for every completion broadcast; queryDownloadStatus narrows it to the stored id.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            queryDownloadStatus();
        }
    };

    /**
     * Reads the first row for the stored id. Success sends the install intent and unregisters;
     * failure goes to deleteFile. Paused, pending and running states are only logged, and the
     * receiver stays registered for the next broadcast.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mSharedPreferences.getLong(DL_ID, 0));
        Cursor c = mDownloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.e(TAG, "STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.e(TAG, "STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.e(TAG, "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.e(TAG, "STATUS_SUCCESSFUL");
                    try {
                        String uri = c
                                .getString(c
                                        .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // File(URI) accepts only an absolute file URI; any other value throws, is
                        // caught, and the install is skipped.
                        File apkSaveFile = new File(new URI(uri));
                        AppUpdateChecker.sendInstallIntent(mContext, apkSaveFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Unregistering after success means later broadcasts are no longer delivered
                    // to this receiver.
                    mContext.unregisterReceiver(mReceiver);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.e(TAG, "STATUS_FAILED");
                    deleteFile();
                    break;
                default:
                    break;
            }
        }
        c.close();
    }

    /**
     * One try covers every step, so if unregistering throws, the download removal, preference
     * clear and file deletion are all skipped.
     */
    private void deleteFile() {

        try {
            mContext.unregisterReceiver(mReceiver);
            mDownloadManager.remove(mSharedPreferences.getLong(DL_ID, 0));
            mSharedPreferences.edit().clear().commit();
            File apkSaveFile = new File(Environment.getExternalStoragePublicDirectory(""),
                    AppUpdateChecker.getApkDownloadName());
            if (apkSaveFile.exists()) {
                apkSaveFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String encodeGB(String string) {
        String split[] = string.split("/");
        for (int i = 1; i < split.length; i++) {
            try {
                split[i] = URLEncoder.encode(split[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            split[0] = split[0] + "/" + split[i];
        }
        split[0] = split[0].replaceAll("\\+", "%20");
        return split[0];
    }

}

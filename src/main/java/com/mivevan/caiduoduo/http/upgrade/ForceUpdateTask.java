/*
 * Downloads an update APK from the first given URL with OkHttp, writes it to the save path, and
 * then starts installation, exits the app when cancelled, or shows an error alert whose button
 * exits the app. Progress is handled by a UIProgressListener registered through ProgressHelper.
 * Its start hook opens a horizontal progress dialog, its progress hook updates the percentage, and
 * its finish hook decides what happens next. Failures report a finish with zero lengths so that
 * they reach the same decision.
 */
package com.mivevan.caiduoduo.http.upgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.updownfile.helper.ProgressHelper;
import com.mivevan.caiduoduo.http.updownfile.listener.impl.UIProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Force update task.
 */
public class ForceUpdateTask {

    /**
     * Volatile because the listener hooks read it and onCancelled sets it, and these may run on
     * different threads. Once it is set, progress updates stop and the finish step exits the app
     * instead of installing.
     */
    private volatile boolean           isCanceled       = false;        //是否取消检测更新
    private Context                    mContext         = null;
    private ProgressDialog             mProgressDialog  = null;
    private String[]                   apkUrl           = null;
    private String                     apkSavePath      = null;

    /**
     * A dedicated client with a 10 s connect timeout and 30 s read and write timeouts;
     * ProgressHelper wraps it for the download.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    final UIProgressListener uiProgressResponseListener = new UIProgressListener() {
        @Override
        public void onUIProgress(long hasWrittenLen, long totalLen, boolean hasFinish) {
            ForceUpdateTask.this.onProgressUpdate(hasWrittenLen, totalLen);
        }
        @Override
        public void onUIStart(long bytesRead, long contentLength, boolean done) {
            super.onUIStart(bytesRead, contentLength, done);
            // The dialog exists only once the start hook has run. It is not cancelable, so the
            // user cannot leave the forced update by dismissing it.
            mProgressDialog  = new ProgressDialog(mContext);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setTitle(R.string.update_download_new_app);
            mProgressDialog.show();
        }
        @Override
        public void onUIFinish(long bytesRead, long contentLength, boolean done) {
            super.onUIFinish(bytesRead, contentLength, done);
            final File saveApkFile = new File(apkSavePath);
            //安装应用
            if (isCanceled) {
                UpdateUtils.exitApp(mContext);
            } else if (!TextUtils.isEmpty(apkSavePath) && saveApkFile.exists()) {
                UpdateUtils.sendInstallIntent(mContext,saveApkFile);
            } else {        //apk路径为空或文件不存在
                // Reached when the save path is empty or no file exists there, for example after a
                // failed or rejected download. The alert cannot be cancelled, and its single
                // confirm button exits the app.
                AlertView alertView = new AlertView(mContext.getString(R.string.update_alert_title), mContext
                        .getString(R.string.update_alert_error), null, new String[]{mContext.getString(R.string
                        .dialog_btn_confim)}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object pO, int pPosition) {
                        UpdateUtils.exitApp(mContext);
                    }
                });
                alertView.setCancelable(false);
                alertView.show();
            }
            mProgressDialog.dismiss();
        }
    };

    public ForceUpdateTask(Context pContext,String[] pUrl,String apkSavePath) {
        this.mContext = pContext;
        this.apkUrl = pUrl;
        this.apkSavePath = apkSavePath;
        // Any earlier file at the save path is removed first, so the existence check on finish
        // passes only for a file written by this download.
        new File(apkSavePath).delete();
    }

    public void execute() {

        // Only the first URL in the array is requested.
        final Request request = new Request.Builder()
                .url(apkUrl[0])
                .build();

        ProgressHelper.addProgressResponseListener(client, uiProgressResponseListener)
                .newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "error ", e);
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // Finishing with no file shows the download error, which exits the app.
                        uiProgressResponseListener.onProgress(0, 0, true);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is copied to the save path in 4096-byte chunks until read
                        // returns -1.
                        if (response.isSuccessful()) {
                            File apkFile = new File(apkSavePath);
                            InputStream is = null;
                            OutputStream os = null;
                            byte[] buffer = new byte[4096];
                            try {
                                is = response.body().byteStream();
                                os = new FileOutputStream(apkFile);
                                int len;
                                while ((len = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }
                                os.flush();
                            } catch (IOException e) {
                                Log.e("TAG", e + "");
                                // The partial file is deleted before finish is reported, so the
                                // finish hook finds no file and takes the error path.
                                apkFile.delete();
                                uiProgressResponseListener.onProgress(0, 0, true);
                            } finally {
                                try {
                                    if (is != null) {
                                        is.close();
                                    }
                                    if (os != null) {
                                        os.close();
                                    }
                                } catch (IOException ioException) {
                                    Log.e("TAG", ioException + "");
                                }
                            }
                        } else {
                            // A response outside the 2xx range writes nothing and reports finish
                            // with zero lengths, as onFailure does.
                            uiProgressResponseListener.onProgress(0, 0, true);
                        }
                    }
                });
    }

    private boolean isFilesDir(String pApkSavePath) {
        // True only for a non-empty path that contains the absolute path of the app's internal
        // files directory.
        return !TextUtils.isEmpty(pApkSavePath) && pApkSavePath.contains(mContext.getFilesDir().getAbsolutePath());
    }

    /**
     * 异步下载文件进度更新
     *
     * @param pDownLoadByes 当前下载字节长度
     * @param pTotalBytes   总字节长度
     */

    protected void onProgressUpdate(long pDownLoadByes, long pTotalBytes) {
        // Ignored once cancelled, so a late progress report does not touch the dialog.
        if (this.isCanceled) {
            return;
        }
        if (pTotalBytes > 0) {
            // Multiplying before dividing keeps whole percentages: 2,500,000 of 10,000,000 bytes
            // gives 250,000,000 / 10,000,000 = 25. An unknown total of 0 or less shows 0.
            int pencent = (int) (pDownLoadByes * 100 / pTotalBytes);
            mProgressDialog.setProgress(pencent);
        } else {
            mProgressDialog.setProgress(0);
        }
    }

    protected void onCancelled() {
        // Only raises the flag. The running download continues, and the finish hook then exits the
        // app.
        isCanceled = true;
    }

}

/*
 * Fetches a file over HTTP with one shared OkHttpClient and streams the body to disk on OkHttp's
 * callback thread, then records the saved path in shared preferences under the caller's key.
 * getInstance lazily creates the single instance. downLoadImage returns at once and the work
 * finishes later, so callers learn of completion only by reading the stored key.
 */
package com.mivevan.caiduoduo.helper;

import android.util.Log;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.util.SharePersistentUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads images in the background; the saved path is kept under the given key.
 */
public class DownLoadHelper {
    private static final String TAG = "DownLoadHelper";
    private static DownLoadHelper instance;
    /**
     * One client is reused for every download, so connections and threads are pooled across calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownLoadHelper getInstance() {
        if (instance == null) {
            instance = new DownLoadHelper();
        }
        return instance;
    }

    /**
     * Saves the image at url to path; once it is whole, a non-null key gets the path.
     */
    public void downLoadImage(String url, final String path, final String key) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are only logged and the key is left untouched, so a path stored earlier
                // stays.
                Log.e(TAG, "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer is closed to release the connection, and nothing is written.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                File file = new File(path);
                // Creates missing parent folders so that the FileOutputStream can open path.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams, also on a read error; an exception
                // thrown here skips the key save below.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // Reached only after the copy loop has met -1, so the key points at a complete
                // file.
                if (key != null) {
                    SharePersistentUtils.saveString(AppContext.getInstance(), key, path);
                }
            }
        });
    }
}

/*
 * Each onProgress call posts one Runnable to the main looper, so subclasses get the callbacks on
 * the UI thread, in report order, and may touch views there.
 */
package com.mivevan.caiduoduo.http.updownfile.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.mivevan.caiduoduo.http.updownfile.listener.ProgressListener;

/**
 * Progress handed to the main thread: onUIStart once at the first report, onUIProgress at each,
 * onUIFinish when the transfer is done.
 */
public abstract class UIProgressListener implements ProgressListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the posted Runnables, on the main thread, so it needs no
     * locking; it is never reset, so an instance starts only once.
     */
    private boolean mStarted;

    @Override
    public void onProgress(final long hasWrittenLen, final long totalLen, final boolean hasFinish) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    mStarted = true;
                    // For the first report, onUIStart, onUIProgress and, if done, onUIFinish all
                    // run in the same Runnable.
                    onUIStart(hasWrittenLen, totalLen, hasFinish);
                }
                onUIProgress(hasWrittenLen, totalLen, hasFinish);
                if (hasFinish) {
                    onUIFinish(hasWrittenLen, totalLen, hasFinish);
                }
            }
        });
    }

    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);

    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }

    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }
}

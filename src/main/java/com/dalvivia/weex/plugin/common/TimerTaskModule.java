/*
 * Gives Weex JavaScript timer and threading helpers: one-shot and repeating callbacks posted on a
 * Handler, a callback on a new background thread, and a sleep that refuses the main thread.
 * destroy nulls the handler, after which new posts return false and runnables already queued skip
 * their callback.
 */
package com.dalvivia.weex.plugin.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

public class TimerTaskModule extends WXModule implements Destroyable {
    /**
     * Handler() binds to the looper of the thread that builds the module, and posted runnables run
     * there.
     */
    private Handler handler = new Handler();

    @JSMethod(uiThread = false)
    public boolean runOnceUITask(final long delayMillis, final JSCallback task) {
        if (handler == null || task == null) {
            return false;
        }

        // Returns postDelayed's result; the callback receives delayMillis.
        return handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    task.invokeAndKeepAlive(delayMillis);
                }
            }
        }, delayMillis);
    }

    @JSMethod(uiThread = false)
    public boolean runIntervalUITask(final long interval ,final int repeat, final JSCallback task) {
        //间隔时间小于1毫秒断定为非法参数
        if (handler == null || task == null || interval < 1) {
            return false;
        }
        // Example, repeat 3: runs one and two count 1 and 2, both below 3, so each reschedules;
        // run three counts 3 and stops. The callback gets 1, 2, 3. With repeat <= 0 the
        // short-circuit skips ++, so it repeats until destroy and always passes 0.
        return handler.postDelayed(new Runnable() {
            int repeatCount = 0;
            @Override
            public void run() {
                if (handler != null) {
                    if (repeat <= 0 || ++repeatCount < repeat) {
                        handler.postDelayed(this, interval);
                    }
                    task.invokeAndKeepAlive(repeatCount);
                }
            }
        }, interval);
    }

    @JSMethod
    public void runAsyncTask(long delayMillis, final JSCallback task) {
        class Lambda {
            public Runnable getRunnable(final long delayMillis, final JSCallback task) {
                return new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (delayMillis > 0) {
                                Thread.sleep(delayMillis);
                            }
                            // The callback gets the worker thread's id; any exception is logged,
                            // not rethrown.
                            task.invokeAndKeepAlive(Thread.currentThread().getId());
                        } catch (Exception ex) {
                            Log.e(getClass().getSimpleName(), "runAsyncTask error", ex);
                        }
                    }
                };
            }
        }
        new Thread(new Lambda().getRunnable(delayMillis, task), getModuleName() + "-AsyncTask").start();
    }

    @JSMethod(uiThread = false)
    public boolean sleep(long millis) {
        boolean bError = true;
        if (!isMainUIThread()) {
            try {
                Thread.sleep(millis);
                bError = false;
            } catch (InterruptedException e) {
            }
        }
        return !bError;
    }
    @JSMethod
    public boolean isMainUIThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void destroy() {
        handler = null;
    }
}

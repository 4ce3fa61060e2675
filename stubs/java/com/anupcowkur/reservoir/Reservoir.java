package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.URLEncoder;

/**
 * Stand-in for the Reservoir disk cache (com.anupcowkur:reservoir, not served): objects are kept
 * as Gson JSON, one file per key, in a folder of the app's cache dir. The async forms run on a
 * worker thread and answer on the main thread.
 */
public class Reservoir {

    private static File sDir;
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * maxSize is ignored here and the folder grows without limit, unlike the library, which caps
     * its disk cache at maxSize bytes.
     */
    public static synchronized void init(Context context, long maxSize) throws IOException {
        sDir = new File(context.getCacheDir(), "reservoir");
        if (!sDir.isDirectory() && !sDir.mkdirs()) {
            throw new IOException("cannot create " + sDir);
        }
    }

    private static File file(String key) throws IOException {
        if (sDir == null) {
            throw new IOException("Reservoir not initialised");
        }
        return new File(sDir, URLEncoder.encode(key, "UTF-8"));
    }

    public static boolean contains(String key) throws IOException {
        return file(key).exists();
    }

    public static synchronized void put(String key, Object object) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
            GSON.toJson(object, w);
        }
    }

    public static <T> T get(String key, Class<T> classOfT) throws IOException {
        return get(key, (Type) classOfT);
    }

    public static synchronized <T> T get(String key, Type typeOfT) throws IOException {
        File f = file(key);
        if (!f.exists()) {
            throw new IOException("Object with key " + key + " not found");
        }
        try (Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
            return GSON.fromJson(r, typeOfT);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void delete(String key) throws IOException {
        File f = file(key);
        if (f.exists() && !f.delete()) {
            throw new IOException("cannot delete " + key);
        }
    }

    private interface Work {
        /** Does the work and says what the caller hears on success. */
        Runnable run() throws Exception;
    }

    private interface Failure {
        void onFailure(Exception e);
    }

    /** Runs the work on a worker thread; the answer is posted to the main thread. */
    private static void async(final Work work, final Failure failure) {
        new Thread() {
            @Override
            public void run() {
                try {
                    post(work.run());
                } catch (final Exception e) {
                    post(failure == null ? null : new Runnable() {
                        public void run() { failure.onFailure(e); }
                    });
                }
            }
        }.start();
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        async(new Work() {
            public Runnable run() throws Exception {
                put(key, object);
                return callback == null ? null : new Runnable() {
                    public void run() { callback.onSuccess(); }
                };
            }
        }, callback == null ? null : new Failure() {
            public void onFailure(Exception e) { callback.onFailure(e); }
        });
    }

    public static <T> void getAsync(final String key, final Class<T> classOfT, final ReservoirGetCallback<T> callback) {
        async(new Work() {
            public Runnable run() throws Exception {
                final T value = get(key, classOfT);
                return new Runnable() {
                    public void run() { callback.onSuccess(value); }
                };
            }
        }, new Failure() {
            public void onFailure(Exception e) { callback.onFailure(e); }
        });
    }

    public static void deleteAsync(final String key, final ReservoirDeleteCallback callback) {
        async(new Work() {
            public Runnable run() throws Exception {
                delete(key);
                return callback == null ? null : new Runnable() {
                    public void run() { callback.onSuccess(); }
                };
            }
        }, callback == null ? null : new Failure() {
            public void onFailure(Exception e) { callback.onFailure(e); }
        });
    }

    private static void post(Runnable r) {
        if (r != null) {
            MAIN.post(r);
        }
    }
}

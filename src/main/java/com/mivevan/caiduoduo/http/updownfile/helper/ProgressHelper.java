/*
 * Wraps response bodies so that reading them reports progress. addProgressResponseListener derives
 * a new client whose network interceptor swaps each response body for a ProgressResponseBody. That
 * body builds its source lazily, counts the bytes of every read and forwards the running total,
 * the content length and an end flag to the listener.
 */
package com.mivevan.caiduoduo.http.updownfile.helper;

import com.mivevan.caiduoduo.http.updownfile.listener.ProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports download progress: the response body is counted as it is read.
 */
public class ProgressHelper {

    /**
     * A copy of the client whose responses tell the listener the bytes read so far, the total and
     * whether the body is read to its end.
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final ProgressListener listener) {
        // newBuilder shares the original client's pools and settings, but the interceptor is added
        // only to the returned client; the client passed in keeps working without it.
        return client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
            }
        }).build();
    }

    /**
     * Hands content type and length on to the wrapped body and only steps into reading.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every caller reads the same counted stream and the count
            // is never reset.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    // Running byte count for this body.
                    long total = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // -1 marks the end and adds nothing: reads of 8192, 1808 and then -1 on a
                        // 10000-byte body report 8192, 10000 and 10000, the last with done true.
                        total += read != -1 ? read : 0;
                        // contentLength is -1 when the length is unknown, and the listener gets
                        // that value as it is.
                        listener.onProgress(total, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}

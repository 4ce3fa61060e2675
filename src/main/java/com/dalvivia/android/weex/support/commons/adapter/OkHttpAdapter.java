/*
 * Sends Weex HTTP requests asynchronously through OkHttp and reports start, headers and finish to
 * the Weex listener. Timeouts are raised to at least 3 s, and read and write get 3 s more than
 * connect. Requests are sent with no-cache, except GET requests for which a cache filter returns a
 * positive time; those may use a stale cached response. Transport failures and non-2xx responses
 * both end in onHttpFinish, with the error fields of the response set.
 */
package com.dalvivia.android.weex.support.commons.adapter;

import android.os.Build;
import android.util.Log;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * Weex HTTP adapter on OkHttp. Each request builds its own client, and all of them share one
 * 20 MiB response cache in the external cache directory.
 */
public class OkHttpAdapter implements IWXHttpAdapter {


    /**
     * Filters are asked in list order and the first positive result wins; zero or a negative value
     * means no caching for that filter.
     */
    public static interface CacheFilter{
        /**
         *
         * @param url 请求地址
         * @return 返回数据缓存时间,秒
         */
        public int cacheTime(String url);
    }

    private static List<CacheFilter> cacheFilters = new ArrayList<CacheFilter>();

    /**
     * Recreates an empty list when setCacheFilters was given null, so sendRequest can always
     * iterate the result.
     */
    public synchronized static List<CacheFilter> getCacheFilters() {
        if (cacheFilters == null) {
            cacheFilters = new ArrayList<CacheFilter>();
        }
        return cacheFilters;
    }

    /**
     * Replaces the whole list with the one given, which may be null.
     */
    public static void setCacheFilters(List<CacheFilter> cacheFilters) {
        OkHttpAdapter.cacheFilters = cacheFilters;
    }

    private static final long cacheSize = 20*1024*1024;
    /**
     * Created lazily on the first request and then shared by every client built afterwards.
     */
    private static Cache cache;


    @Override
    public void sendRequest(WXRequest request, final OnHttpListener listener) {
        if (listener != null) {
            listener.onHttpStart();
        }
        // Changes the caller's request object. Example: 1000 ms becomes 3000 ms, giving a 3000 ms
        // connect timeout and 6000 ms read and write timeouts.
        if(request.timeoutMs<3*1000){
            request.timeoutMs = 3*1000;
        }
        // Locks on the class so concurrent first requests create only one Cache.
        synchronized (OkHttpAdapter.class) {
            if (cache == null) {
                cache = new Cache(WXEnvironment.getApplication().getExternalCacheDir(), cacheSize);
            }
        }
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(request.timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeoutMs+3*1000, TimeUnit.MILLISECONDS)
                .writeTimeout(request.timeoutMs+3*1000, TimeUnit.MILLISECONDS)
                .cache(cache).build();
        String method = request.method;
        if(method==null||method.trim().length()==0){
            method = "GET";
        }
        boolean isGetMethod = "GET".equalsIgnoreCase(method);
        // paramMap holds the request headers.
        boolean hasHead = request.paramMap != null && request.paramMap.size() > 0;

        Request.Builder requestBuilder = new Request.Builder().url(request.url);

        // A body is sent as application/json only when non-empty and the method permits one. A
        // method that requires a body, such as POST, gets an empty one; others go without.
        boolean hasBody = HttpMethod.permitsRequestBody(method) && request.body != null && request.body.length() > 0;

        // Example: GET with body "{}" sends no body because GET permits none, while POST with an
        // empty body sends a zero-length one.
        requestBuilder.method(
                method,
            hasBody ? RequestBody.create(
                MediaType.parse("application/json"), request.body)
                : HttpMethod.requiresRequestBody(method) ? RequestBody.create(null, new byte[0]) : null
        );

        if (hasHead) {
            for (Map.Entry<String, String> head : request.paramMap.entrySet()) {
                requestBuilder.addHeader(head.getKey(), head.getValue());
            }
        }
        // Looks up only the exact key "user-agent"; when it yields nothing, header() sets the
        // default and replaces any same-named header the loop added.
        String userAgent = hasHead?request.paramMap.get("user-agent"):null;
        if(userAgent==null||userAgent.trim().length()==0){
            // Builds a value of the form "Android-<SDK level>-<package name>", URL-encoded.
            requestBuilder.header("user-agent",URLEncoder.encode("Android-"+Build.VERSION.SDK_INT+"-"+WXEnvironment.getApplication().getPackageName()));
        }

        // Default for every method: the cache is revalidated against the server instead of being
        // served directly.
        requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());

        if(isGetMethod){
            for(CacheFilter cacheFilter:getCacheFilters()){
                int cacheTime = cacheFilter.cacheTime(request.url);
                if(cacheTime>0){
                    // Replaces the no-cache control above; maxStale accepts a cached response up
                    // to cacheTime seconds past its expiry, e.g. 60 for a filter returning 60.
                    CacheControl cacheControl = new CacheControl.Builder().maxStale(cacheTime,TimeUnit.SECONDS).build();
                    requestBuilder.cacheControl(cacheControl);
                    Log.i(getClass().getSimpleName(),"cache url:"+request.url+",cache time:"+cacheTime+",control:"+cacheControl);
                    break;
                }
            }
        }

        Log.i(getClass().getSimpleName(),"Load data:"+request.url);
        okHttpClient.newCall(requestBuilder.build()).enqueue(
            new Callback() {

                // One response object per call, filled by whichever callback runs; both run on
                // OkHttp's background threads.
                WXResponse wxResponse = new WXResponse();
                @Override
                public void onFailure(Call call, IOException e) {
                    // -1 marks a failure with no HTTP status at all.
                    wxResponse.statusCode = "-1";
                    wxResponse.errorCode = "-1";
                    wxResponse.errorMsg = e.getMessage();
                    Log.e(OkHttpAdapter.this.getClass().getSimpleName(),"["+call.request()+"]",e);
                    onResult();
                }

                void onResult(){
                    if (listener != null) {
                        listener.onHttpFinish(wxResponse);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (listener != null) {
                        // Headers are reported before the body is read.
                        listener.onHeadersReceived(response.code(), response.headers().toMultimap());
                    }
                    wxResponse.statusCode = response.code() + "";
                    try {
                        // Reads the whole body into memory; a read failure goes through onFailure,
                        // which overwrites statusCode with "-1".
                        wxResponse.originalData = response.body().bytes();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    // For a non-2xx status, errorCode repeats the status string, e.g. "404".
                    if (!response.isSuccessful()) {
                        wxResponse.errorMsg = response.message();
                        wxResponse.errorCode = wxResponse.statusCode;
                    }
                    onResult();
                }
            }
        );

    }



}

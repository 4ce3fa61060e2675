/*
 * Turns calls on a service interface into signed JSON POSTs to "/<interface simple name>/<method
 * name>" on the configured server. getService returns a JDK proxy whose handler passes the first
 * argument, a ServiceEvt, to doRequest. httpRequest stamps and signs it and posts it through
 * OkHttp, and doRequest decodes the body, gzip or plain, into the method's generic return type.
 * HTTP, network and parse failures come back as ServiceResp codes, and each reply also goes to an
 * optional callback. The static token is shared by every instance and sent on every URL, and only
 * a successful login replaces it, so login must come before calls that need it.
 */
package com.mivevan.jiannong.service.client;

import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.client.gson.GsonBuilderUtil;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiClientBuild {

    /**
     * Compared with the URL built in the proxy handler, so only method login on an interface whose
     * simple name is MemberService updates the token.
     */
    private static final String loginService = "/MemberService/login";

    private static final Logger logger = LoggerFactory.getLogger(ApiClientBuild.class);

    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /**
     * One client per instance; getOkHttpClient re-applies timeouts and proxy before every request,
     * so later changes to config or proxy apply to the next call.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Must be set before any request: httpRequest, sign and getOkHttpClient all dereference it
     * without a null check.
     */
    private ApiClientConfig config;

    /**
     * Static, so one login affects every ApiClientBuild in the JVM; before any login it is empty
     * and URLs end in "?token=".
     */
    private static String token = "";

    private ApiClientCallback callback;

    protected Proxy proxy;

    public ApiClientBuild() {
    }

    public ApiClientBuild(ApiClientConfig config) {
        this.config = config;
    }

    public ApiClientBuild(ApiClientConfig config, ApiClientCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    //**执行Http协议请求是，通过OkHttpClient 来执行，有些配置我们通过OkHttpClient对象来实现
    private OkHttpClient getOkHttpClient() {
        // Connect timeout is fixed at 10 seconds, while write and read use the configured timeout,
        // read as seconds.
        client.setConnectTimeout(10, TimeUnit.SECONDS);//设置连接超时时间
        client.setWriteTimeout(getConfig().getTimeout(), TimeUnit.SECONDS);//设置写的超时时间
        client.setReadTimeout(getConfig().getTimeout(), TimeUnit.SECONDS);//设置读取数据的时间
        client.setProxy(proxy);
        return client;
    }

    public static void setToken(String token) {
        ApiClientBuild.token = token;
    }

    public static String getToken() {
        return token;
    }

    public ApiClientCallback getCallback() {
        return callback;
    }

    public void setCallback(ApiClientCallback callback) {
        this.callback = callback;
    }

    public ApiClientConfig getConfig() {
        return config;
    }

    public ApiClientBuild setConfig(ApiClientConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Returns the proxy argument, not this, so unlike setConfig it cannot be chained.
     */
    public Proxy setProxy(Proxy proxy) {
        this.proxy = proxy;
        return proxy;
    }

    public Proxy getProxy() {
        return proxy;
    }

    //**通过该方法来完成Http协议请求，提交Json
    private Response httpRequest(ServiceEvt request, String requestUrl) throws Exception {

        // The token goes in the query string, not in the signed body, so it plays no part in the
        // signature.
        String url = config.getServerAddr() + requestUrl + "?token=" + token;

        // Timestamp and client id must be set before sign runs, because sign hashes
        // evt.getTimestamp() and the configured client id.
        request.setTimestamp(System.currentTimeMillis() + "");

        request.setClientId(config.getClientId());

        request.setSign(sign(request));
        //**控制台输入请求URL以及数据包（不输出token）
        logger.debug("[URL]->[" + config.getServerAddr() + requestUrl + "]");

        // Serialized only after setSign so the JSON carries the signature.
        String postData = GsonBuilderUtil.create().toJson(request);

        logger.debug("[POST Data]->[" + postData + "]");

        RequestBody requestBody = RequestBody.create(JSON, postData);
        //**通过建造者的方法来构建Request对象，用于Http执行的准备
        Request.Builder builder = new Request.Builder()
                .url(url) //**设置请求路径
                .header("User-Agent", "OkHttp Headers.java")
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Pragma", "no-cache")
                .post(requestBody);      //**以post方式提交json

        // Only advertises gzip support; doRequest decides whether to decompress from the
        // response's Content-Encoding header.
        if (config.isGzipEnable()) {  //**表示接受GZIP 压缩
            builder.addHeader("Accept-Encoding", "gzip, deflate");
        }

        Request httpRequest = builder.build();
        //**用OkHttpClient以同步的方式执行Http请求，返回Response
        return getOkHttpClient().newCall(httpRequest).execute();
    }
    //**获取签名字符串
    private String sign(ServiceEvt evt) throws Exception {
        //**获取Class对象
        Class<?> evtClass = evt.getClass();
        //**获取该类 定义的属性
        Field[] declaredFields = evtClass.getDeclaredFields();

        // getDeclaredFields covers only fields declared by the runtime class itself, so @Sign
        // fields inherited from a superclass are not signed.
        Field.setAccessible(declaredFields, true);

        Map<String, String> signParams = new HashMap<>();

        for (Field field : declaredFields) {

            boolean hasSign = field.isAnnotationPresent(Sign.class);

            if (hasSign) {

                // Values are read through public getters, not the fields; a missing getter throws
                // NoSuchMethodException, which doRequest turns into code 6.
                String fieldValue = getFieldValue(field.getName(), evt);

                // Null and empty values are left out entirely rather than sent as "key=".
                if (fieldValue != null && !fieldValue.isEmpty()) {
                    signParams.put(field.getName(), fieldValue);
                }
            }

        }

        List<String> keys = new ArrayList<>(signParams.keySet());

        // Natural String order is case-sensitive, so upper-case names sort before lower-case ones.
        Collections.sort(keys);

        String prestr = "";

        // Joins pairs with "&", adding none after the last pair.
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = signParams.get(key);
            if (i == keys.size() - 1) {
                prestr = prestr + (key + "=" + value);
            } else {
                prestr = prestr + (key + "=" + value + "&");
            }
        }

        // Example: signed fields b="2" and a="1" hash
        // "a=1&b=2&clientId=C&clientSecret=S&timestamp=T". With no signed values the string starts
        // at "clientId=". The secret is only hashed, never sent.
        return md5(prestr + (prestr.isEmpty() ? "" : "&") + "clientId=" + this.config.getClientId()
                + "&clientSecret=" + this.config.getClientSecret() + "&timestamp=" + evt.getTimestamp());
    }
    //**具体的执行方法，对Response响应的处理
    private Object doRequest(ServiceEvt evt, Type type, Class returnClass, String requestUrl) {

        // The reply container follows the interface method's declared return class:
        // ServiceQueryResp when it returns that type, otherwise ServiceResp.
        ServiceResp resp = ServiceQueryResp.class.equals(returnClass) ? new ServiceQueryResp() : new ServiceResp();
        // Stays null unless Gson parsing succeeds; the finally block uses it to pick what the
        // callback sees.
        Object dataObj = null;

        try {

            Response httpResp = httpRequest(evt, requestUrl);

            // Absent response maps to code -6.
            if (httpResp == null) {
                return resp.getResp(-6, "接口请求无响应");
            }

            // Decompression depends only on the server's Content-Encoding header, not on whether
            // gzip was requested.
            boolean encoding = "gzip".equalsIgnoreCase(httpResp.header("Content-Encoding"));
//**对返回的字节流进行处理，处理返回的数据包，以及状态

            String bodyString = getStreamContents(httpResp.body().byteStream(), "UTF-8", encoding);

            logger.info("[" + httpResp.isSuccessful() + "][" + httpResp.code() + "][" + bodyString + "]");
            //**控制台输出响应Head头部数据包
            logger.info("[Head][" + httpResp.headers().toString() + "]");

            // Only a 401 whose body contains invalid_token maps to code 401; any other 401 falls
            // through to the generic code 6 below.
            if (httpResp.code() == 401 && bodyString.contains("invalid_token")) {
                return resp.getResp(401, "鉴权失败");
            }
            //**服务器返回的消息，再交由后台返回信息包处理
            if (!httpResp.isSuccessful()) {
                // Any non-2xx status becomes code 6, with the HTTP status and raw body in the
                // message.
                resp.setCode(6);
                resp.setMessage("接口调用失败[" + httpResp.code() + "][" + bodyString + "]");
                return resp;
            }

            try {
                //**去除UTF-8 BOM
                if (bodyString.startsWith("\uFEFF")) {
                    // Gson would fail on a leading byte-order mark, so it is removed before
                    // parsing.
                    bodyString = bodyString.substring(1);
                }

                // The JSON must match the interface method's generic return type, e.g.
                // ServiceResp<MemberInfo> for login.
                dataObj = GsonBuilderUtil.create().fromJson(bodyString, type);

                // Gson yields null for an empty body, in which case the still-empty resp is
                // returned.
                if (dataObj == null) {
                    return resp;
                } else {
                    return dataObj;
                }

            } catch (Exception e) {
                e.printStackTrace();
                resp.getResp(20, "解析数据失败");
            }

        } catch (Exception e) {

            e.printStackTrace();
            // Covers failures from signing, the HTTP call and reading the body, including the
            // IllegalStateException from getStreamContents.
            return resp.getResp(6, "网络请求失败");

        } finally {
            // Runs on every path with the reply that the call returns.
            if (callback != null) {
                // If parsing produced an object that is not a ServiceResp, the callback receives
                // resp instead of that object.
                callback.doProcess(dataObj instanceof ServiceResp ? (ServiceResp) dataObj : resp);
            }
        }

        // Reached only when parsing threw, since every other path returns earlier.
        return resp;
    }
    //**解析返回值的方法，通过Stringbuilder进行处理
    private String getStreamContents(InputStream is, String charsetName, boolean encoding) {

        try {

            // Reads in 64K-character chunks into the builder.
            final char[] buffer = new char[0x10000];

            StringBuilder out = new StringBuilder();

            Reader reader;

            if (encoding) {

                reader = new InputStreamReader(new GZIPInputStream(is), charsetName);

            } else {

                reader = new InputStreamReader(is, charsetName);

            }

            int read;

            do {

                // read returns -1 at end of stream; a zero-length read just loops again.
                read = reader.read(buffer, 0, buffer.length);

                if (read > 0) {
                    out.append(buffer, 0, read);
                }

            } while (read >= 0);

            reader.close();

            return out.toString();

        } catch (IOException ioe) {
            // Wrapped as unchecked; doRequest's outer catch reports it as code 6.
            throw new IllegalStateException("Error while reading response body", ioe);
        } finally {
            try {
                // Runs even when the reader could not be built, e.g. a bad gzip header, so the
                // response stream is closed on that path too.
                is.close();
            } catch (IOException ignored) {
            }
        }

    }

    //**获取java反射服务Service类，用于后续的方法处理

    public <T> T getService(final Class<T> service) {

        // Proxy.newProxyInstance requires service to be an interface; each call on the returned
        // object goes through the handler below.
        return (T) java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        Object result;

                        // Methods declared by service itself become remote calls; others, such as
                        // toString, hashCode and equals from Object, are invoked on the handler
                        // object.
                        if (method.getDeclaringClass().equals(service)) {
                        //**获取服务类名
                            String serviceName = service.getSimpleName();
                            //**拼接请求路径
                            String url = "/" + serviceName + "/" + method.getName();
                            //**获取该方法的GenericReturnType
                            Type type = method.getGenericReturnType();

                            boolean isLoginReq = loginService.equals(url);
                            //**发起远程请求
                            result = doRequest((ServiceEvt) args[0], type, method.getReturnType(), url);
//**登录成功后保存token
                            if (isLoginReq) {

                                // The login method must return a ServiceResp<MemberInfo>;
                                // doRequest's own error replies are ServiceResp too, so the cast
                                // also holds on failure.
                                ServiceResp<MemberInfo> loginResp = (ServiceResp<MemberInfo>) result;

                                // A failed login, or one without a token in its data, leaves the
                                // previous token in place.
                                if (loginResp.isSuccess()) {

                                    if (loginResp.getData() != null && loginResp.getData().getToken() != null) {
                                        token = loginResp.getData().getToken();
                                    }

                                }
                            }

                        } else {
                            result = method.invoke(this, args);
                        }

                        return result;
                    }
                });
    }

    /**
     * Reads a property through its public getter, naming it from the field name; returns null if
     * field or obj is null or the getter returns null.
     */
    public static String getFieldValue(String field, Object obj) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        String result = null;

        if (field == null || obj == null) {
            return result;
        }

        Class clazz = obj.getClass();

        //处理is开头定义的变量
        if (field.startsWith("is") && field.length() > 2 && Character.isUpperCase(field.charAt(2))) {

            // A boolean-style name like isVip maps to getVip; "is" alone or "isvip" is left whole,
            // giving getIs or getIsvip.
            field = field.substring(2, field.length());

        }

        String methodName = "get" + field.substring(0, 1).toUpperCase() + field.substring(1, field.length());

        // getMethod finds public methods only, including inherited ones.
        Method method = clazz.getMethod(methodName);

        Object value = method.invoke(obj);

        if (value != null && value instanceof Date) {
            // Dates are signed as yyyy-MM-dd HH:mm:ss in the JVM's default time zone; other values
            // use toString.
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        } else if (value != null) {
            result = value.toString();
        }

        return result;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or an empty string if the digest or
     * UTF-8 encoding is unavailable.
     */
    private static String md5(String str) {
        String result = "";
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes("UTF8"));
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; ++i) {
                // Masking gives 0..255, and OR-ing with 0xFFFFFF00 forces eight hex digits so
                // substring(6) keeps a zero-padded pair: byte 0x0A gives "ffffff0a" and then "0a",
                // byte -1 gives "ff".
                result += Integer.toHexString((0x000000FF & digest[i]) | 0xFFFFFF00).substring(6);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Robolectric tests for ApiClientBuild against a local JDK HttpServer. Each test queues replies,
 * calls a service interface from getService, then checks both the parsed response and the request
 * the server recorded. The handler answers requests in order from replies and records each request
 * into requests, so a reply must be queued before every call. The tests cover the token query
 * parameter set by login, the MD5 sign, and how HTTP errors, bad JSON, empty bodies and refused
 * connections map to codes. They also cover the callback and Gson's date format. The token is
 * static, so startServer resets it to "".
 */
package com.mivevan.jiannong.service.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.service.client.gson.GsonBuilderUtil;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.cart.CartService;
import com.mivevan.jiannong.service.provide.cart.evt.MyCartEvt;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.LoginEvt;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.evt.RegisterEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric because OkHttp picks its Android platform when Android classes are on the
 * class path, as they are in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientBuildTest {

    /**
     * Bound to loopback on port 0 so the OS picks a free port; startServer reads that port back
     * for the base address.
     */
    private HttpServer server;
    /**
     * Each entry is {status, body} or {status, body, marker}. Any third element makes the handler
     * gzip the body and set Content-Encoding.
     */
    private final Deque<Object[]> replies = new ArrayDeque<>();
    /**
     * Each entry is {request URI with query, request body as UTF-8 text}, in arrival order.
     */
    private final Deque<String[]> requests = new ArrayDeque<>();
    private ApiClientBuild client;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String[]{exchange.getRequestURI().toString(), read(exchange.getRequestBody())});
            Object[] reply = replies.poll();
            byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
            if (reply.length > 2) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body);
                }
                body = zipped.toByteArray();
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // HttpServer takes -1 to mean no body, while 0 would mean a chunked body, so an empty
            // reply is sent with -1.
            exchange.sendResponseHeaders((Integer) reply[0], body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ApiClientConfig config = new ApiClientConfig();
        config.setServerAddr("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        config.setClientId("C");
        config.setClientSecret("S");
        // Gzip is enabled on the client, and the gzipped cart reply must still parse.
        config.setGzipEnable(true);
        client = new ApiClientBuild(config);
        // The token is static on ApiClientBuild, so it is cleared here so that one test's login
        // cannot leak into the next.
        ApiClientBuild.setToken("");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loginSetsTokenForLaterCallsAndRepliesAreParsed() throws Exception {
        replies.add(new Object[]{200, "{\"code\":0,\"data\":{\"id\":7,\"token\":\"T1\",\"areaInfo\":{\"id\":\"310100\"}}}"});
        LoginEvt login = new LoginEvt();
        login.setPassword("p");
        ServiceResp<MemberInfo> resp = client.getService(MemberService.class).login(login);

        assertEquals("T1", resp.getData().getToken());
        assertEquals("310100", resp.getData().getAreaInfo().getId());
        String[] sent = requests.poll();
        // The token travels as a query parameter even when empty, while clientId is sent in the
        // JSON body.
        assertEquals("/api/MemberService/login?token=", sent[0]);
        JsonObject body = JsonParser.parseString(sent[1]).getAsJsonObject();
        assertEquals("C", body.get("clientId").getAsString());
        // The sign is the MD5 hex of name=value pairs joined with "&": the filled sign fields
        // first, then clientId, clientSecret and timestamp. The timestamp is taken from the sent
        // body because it changes on every call.
        assertEquals(md5("password=p&clientId=C&clientSecret=S&timestamp=" + body.get("timestamp").getAsString()),
                body.get("sign").getAsString());
        // A successful login stores the returned token, and the next call carries it as token=T1.
        assertEquals("T1", ApiClientBuild.getToken());

        // The third element makes the server gzip this reply.
        replies.add(new Object[]{200, "{\"code\":0,\"data\":[{\"cartIds\":[3]}]}", "gzip"});
        ServiceResp<List<StoreCartInfo>> cart = client.getService(CartService.class).myCart(new MyCartEvt());
        assertEquals("/api/CartService/myCart?token=T1", requests.poll()[0]);
        assertEquals(1, cart.getData().size());

        replies.add(new Object[]{200, "{\"code\":0,\"data\":{\"records\":[{\"id\":4,\"contact\":\"Li\"}],\"total\":9}}"});
        ServiceQueryResp<MemberReceiveInfo> page = client.getService(MemberService.class).queryReceive(new QueryReceiveEvt());
        // A query reply exposes the paged total, and getOne gives the first record.
        assertEquals(Integer.valueOf(9), page.getData().getTotal());
        assertEquals("Li", page.getOne().getContact());
    }

    @Test
    public void signCoversOnlyFilledSignFieldsInNameOrder() throws Exception {
        replies.add(new Object[]{200, "{\"code\":0}"});
        RegisterEvt register = new RegisterEvt();
        register.setType(MemberType.BUYER);
        register.setUserName("u");
        register.setPassword("");
        register.setMobilePhone("138");
        client.getService(MemberService.class).register(register);

        // Only type and userName enter the sign, in that name order. The empty password is
        // skipped, and mobilePhone is left out even though it is filled.
        JsonObject body = JsonParser.parseString(requests.poll()[1]).getAsJsonObject();
        assertEquals(md5("type=BUYER&userName=u&clientId=C&clientSecret=S&timestamp=" + body.get("timestamp").getAsString()),
                body.get("sign").getAsString());
    }

    @Test
    public void failuresMapToClientCodes() throws Exception {
        MemberService members = client.getService(MemberService.class);
        replies.add(new Object[]{401, "{\"error\":\"invalid_token\"}"});
        // For a 401, the HTTP status itself becomes the response code.
        assertEquals(Integer.valueOf(401), members.login(new LoginEvt()).getCode());

        replies.add(new Object[]{500, "boom"});
        ServiceQueryResp<MemberReceiveInfo> failed = members.queryReceive(new QueryReceiveEvt());
        assertEquals(Integer.valueOf(6), failed.getCode());
        // A 500 maps to code 6, with a message holding the status and the body in brackets.
        assertEquals("接口调用失败[500][boom]", failed.getMessage());

        replies.add(new Object[]{200, "{not json"});
        // Unparseable JSON in a 200 reply gives code 20.
        assertEquals(Integer.valueOf(20), members.login(new LoginEvt()).getCode());

        replies.add(new Object[]{200, ""});
        ServiceResp<MemberInfo> empty = members.login(new LoginEvt());
        // An empty 200 body gives code 0 and null data, not an error.
        assertEquals(Integer.valueOf(0), empty.getCode());
        assertNull(empty.getData());

        // The socket is opened and closed again at once, leaving a port where nothing listens, so
        // the next call fails to connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            // The config is changed after the client was built, and the next call uses the new
            // address.
            client.getConfig().setServerAddr("http://127.0.0.1:" + closed.getLocalPort() + "/api");
        }
        ServiceResp<MemberInfo> down = members.login(new LoginEvt());
        // A failed connection maps to code 6 with a fixed network-failure message, and the token
        // stays "".
        assertEquals(Integer.valueOf(6), down.getCode());
        assertEquals("网络请求失败", down.getMessage());
        assertEquals("", ApiClientBuild.getToken());
    }

    @Test
    public void callbackGetsTheReplyThatTheCallReturns() throws Exception {
        List<ServiceResp> seen = new java.util.ArrayList<>();
        client.setCallback(seen::add);
        replies.add(new Object[]{200, "{\"code\":99,\"message\":\"请重新登录\"}"});
        ServiceResp<MemberInfo> resp = client.getService(MemberService.class).login(new LoginEvt());

        assertEquals(Integer.valueOf(99), seen.get(0).getCode());
        // The callback gets the same object the call returns, not a copy.
        assertTrue(resp == seen.get(0));
    }

    @Test
    public void datesTravelAsTextAndAreReadFromTextOrMillis() throws Exception {
        // Dates are read from "yyyy-MM-dd HH:mm:ss" text and written back in that pattern. A bare
        // number is read as epoch milliseconds, and a date-only string as midnight of that day.
        Date date = GsonBuilderUtil.create().fromJson("\"2024-05-06 07:08:09\"", Date.class);
        assertEquals("\"2024-05-06 07:08:09\"", GsonBuilderUtil.create().toJson(date));
        assertEquals(new Date(1700000000000L), GsonBuilderUtil.create().fromJson("1700000000000", Date.class));
        assertTrue(GsonBuilderUtil.create().toJson(GsonBuilderUtil.create().fromJson("\"2024-05-06\"", Date.class)).contains("2024-05-06 00:00:00"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // %032x keeps leading zeros, so the hash is always 32 lowercase hex digits, the form the
        // test compares against the sent sign.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream. The loop also stops on 0, which InputStream.read gives
        // only for a zero-length buffer.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

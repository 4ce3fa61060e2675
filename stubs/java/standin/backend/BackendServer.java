/*
 * Stand-in for the app's backend server, which cannot be had. It listens on 127.0.0.1 only and
 * answers POST /api/{Service}/{method} for the endpoints the app calls (and the update library's
 * /AppService/checkAppVersion): each body is read into the project's own evt class of that service
 * method, and the reply is a ServiceResp / ServiceQueryResp written by the project's GsonBuilderUtil.
 * The catalogue comes from stubs/backend/data.json; members, carts, orders, payments and the rest
 * live in memory. An SMS gateway and the payment providers are not part of it: SMS codes are
 * printed on standard output, and only the member's balance (PRE_DEPOSI) settles a payment here.
 *
 * Settings: -Dbackend.port (or BACKEND_PORT, default 8088), -Dbackend.data (default
 * stubs/backend/data.json).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mivevan.jiannong.service.client.gson.GsonBuilderUtil;
import com.mivevan.jiannong.service.common.model.OperationHints;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class BackendServer {
    private static final String PROVIDE = "com.mivevan.jiannong.service.provide";
    /** Request fields that steer the query rather than name a record field. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("clientId", "timestamp", "sign",
            "queryType", "queryPage", "querySize", "orderBy", "orderType", "fromCache", "total", "splitSymbol"));
    /** Fields through which a request names a member: naming one needs that member's token. */
    private static final String[] MEMBER_FIELDS = {"buyerId", "memberId", "ownerId", "uid"};
    /** Endpoints that act for the logged-in member although their request names none. */
    private static final Set<String> MEMBER_ONLY = new HashSet<>(Arrays.asList("AccountService/getAccount",
            "MemberService/editReceive", "MemberService/delReceive", "MemberService/modifyAvatar",
            "InteractionService/goodsEvaluate", "MarketingService/grantVoucher", "BuyerAppService/queryMyInvitation"));

    interface Handler {
        Object handle(JsonObject e, JsonObject member) throws Exception;
    }

    /** A refusal that goes back to the app as a ServiceResp with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = GsonBuilderUtil.create();
    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8088"));
        BackendServer server = new BackendServer(System.getProperty("backend.data", "stubs/backend/data.json"), Integer.parseInt(port));
        System.out.println("Backend stand-in: " + server.getBaseUrl() + "/api");
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data file and starts serving. */
    public BackendServer(String dataFile, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = (JsonObject) local(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = table(t.getKey());
            t.getValue().getAsJsonArray().forEach(r -> rows.add(r.getAsJsonObject()));
        }
        routes();
        http.createContext("/", this::serve);
        http.start();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Sets a member's balance as the back office does after delivery; below 0 the member owes. */
    synchronized void setBalance(String phone, int fen) {
        account(member(with(new JsonObject(), "mobilePhone", phone))).addProperty("availableMoney", fen);
    }

    /** The SMS code last sent to this phone, as the member would read it on the phone. */
    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The seller's side, which is not part of the app: ships a paid order. */
    synchronized void ship(long orderId) {
        JsonObject o = need("order", orderId, "订单");
        o.addProperty("packed", true);
        setStatus(o, "SHIPPED", "SHIP", "商家已发货", need("member", l(o, "buyerId"), "会员"));
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        String[] p = x.getRequestURI().getPath().split("/");
        byte[] out = null;
        String type = "application/json; charset=UTF-8";
        if (p.length == 3 && "img".equals(p[1])) {
            synchronized (this) {
                out = images.get(p[2]);
            }
            type = "image/" + p[2].substring(p[2].lastIndexOf('.') + 1);
        } else if (p.length == 4 && "api".equals(p[1])) { // the app's update check asks with a GET query
            String token = null;
            for (String kv : String.valueOf(x.getRequestURI().getRawQuery()).split("&")) {
                if (kv.startsWith("token=")) token = URLDecoder.decode(kv.substring(6), "UTF-8");
            }
            Object resp;
            synchronized (this) {
                resp = call(p[2], p[3], "POST".equals(x.getRequestMethod()) ? new String(read(x.getRequestBody()), StandardCharsets.UTF_8).trim()
                        : String.valueOf(x.getRequestURI().getRawQuery()), token);
            }
            out = resp == null ? null : gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", out == null ? "text/plain" : type);
        x.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = x.getResponseBody()) {
                os.write(out);
            }
        }
        x.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Runs one endpoint; null when it is not one this server serves. */
    @SuppressWarnings("unchecked")
    Object call(String service, String name, String body, String token) {
        String key = service + "/" + name;
        Handler h = handlers.get(key);
        Method m = h == null ? null : method(service, name);
        if (m == null) return null;
        try {
            if (!body.startsWith("{")) body = gson.toJson(form(body)); // the update check's GET query
            Object evt = gson.fromJson(body.isEmpty() ? "{}" : body, m.getParameterTypes()[0]);
            JsonObject e = gson.toJsonTree(evt).getAsJsonObject();
            Long id = token == null ? null : tokens.get(token);
            JsonObject member = id == null ? null : find("member", "id", id);
            boolean named = Arrays.stream(MEMBER_FIELDS).anyMatch(f -> has(e, f));
            if (member == null && (named || MEMBER_ONLY.contains(key) || service.equals("TradeService") || service.equals("ThirdService"))) {
                throw new Fail(99, "登录已过期，请重新登录");
            }
            Object result = h.handle(e, member);
            if (ServiceQueryResp.class.isAssignableFrom(m.getReturnType())) {
                return page((List<JsonObject>) result, (ServiceQueryEvt) evt);
            }
            if (result instanceof List && !m.getGenericReturnType().getTypeName().contains("java.util.List")) {
                List<?> l = (List<?>) result;
                result = l.isEmpty() ? null : l.get(0);
            }
            return result instanceof ServiceResp ? result : new ServiceResp<Object>(result);
        } catch (Fail f) {
            return new ServiceResp<>(f.code, f.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
            return new ServiceResp<>(-1, "服务器错误：" + ex);
        }
    }

    /** The service interface method of this name, found by reflection in the provide packages. */
    private Method method(String service, String name) {
        return methods.computeIfAbsent(service + "/" + name, k -> {
            try {
                for (URL root : Collections.list(getClass().getClassLoader().getResources(PROVIDE.replace('.', '/')))) {
                    for (File sub : new File(root.toURI()).listFiles(File::isDirectory)) {
                        try {
                            Class<?> c = Class.forName(PROVIDE + "." + sub.getName() + "." + service);
                            for (Method m : c.getMethods()) if (m.getName().equals(name) && m.getParameterCount() == 1) return m;
                        } catch (ClassNotFoundException ignored) {
                            // not in this package
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        });
    }

    private static JsonObject form(String body) throws IOException {
        JsonObject o = new JsonObject();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) o.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return o;
    }

    /** Data file paths such as "/img/a.png" become addresses on this server. */
    private JsonElement local(JsonElement el) {
        if (el.isJsonObject()) el.getAsJsonObject().entrySet().forEach(en -> en.setValue(local(en.getValue())));
        if (el.isJsonArray()) for (int i = 0; i < el.getAsJsonArray().size(); i++) el.getAsJsonArray().set(i, local(el.getAsJsonArray().get(i)));
        if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString() && el.getAsString().startsWith("/")) return new JsonPrimitive(base + el.getAsString());
        return el;
    }

    // ---- records, filters, paging ----

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String field, Object value) {
        for (JsonObject r : table(table)) if (cmp(r.get(field), new JsonPrimitive(String.valueOf(value))) == 0) return r;
        return null;
    }

    private JsonObject need(String table, Object id, String what) {
        JsonObject r = find(table, "id", id);
        if (r == null) throw new Fail(1, what + "不存在");
        return r;
    }

    private static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    private static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    private static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    private static long l(JsonObject o, String k) {
        return o.get(k).getAsLong();
    }

    private static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    private static JsonElement at(JsonObject o, String k, int index) {
        JsonArray a = has(o, k) ? o.getAsJsonArray(k) : null;
        return a == null || index >= a.size() ? JsonNull.INSTANCE : a.get(index);
    }

    private JsonObject add(String table, JsonObject r) {
        r.addProperty("id", ids.incrementAndGet());
        table(table).add(r);
        return r;
    }

    private static String now() {
        return date(0);
    }

    private static String date(long plusMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusMillis));
    }

    private String sn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (ids.incrementAndGet() % 100000);
    }

    /** Compares numbers as numbers, dates as dates, other values as text; a missing value is least. */
    private int cmp(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull() || !a.isJsonPrimitive() || !b.isJsonPrimitive()) return -1;
        String x = a.getAsString(), y = b.getAsString();
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException notNumbers) {
            try {
                Date dx = gson.fromJson(a, Date.class), dy = gson.fromJson(b, Date.class);
                if (dx != null && dy != null) return dx.compareTo(dy);
            } catch (RuntimeException notDates) {
                // compared as text below
            }
        }
        return x.compareTo(y);
    }

    /**
     * Whether record r fits the request e: every request field that the table's records have
     * (known) must be equal; minX/maxX bound the record's x, excludeX excludes a value, ids lists the ids, a key
     * word must be in the name, exped=false leaves out what ended before now.
     */
    private boolean match(JsonObject r, JsonObject e, Set<String> known) {
        for (Map.Entry<String, JsonElement> en : e.entrySet()) {
            String k = en.getKey();
            JsonElement v = en.getValue();
            if (v.isJsonNull() || NOT_FILTERS.contains(k)) continue;
            if (k.equals("ids")) {
                if (!listed(r, e)) return false;
            } else if (!v.isJsonPrimitive()) {
                continue;
            } else if (k.equals("queryKeyWord") || k.equals("keyword")) {
                if (!String.valueOf(s(r, "name")).contains(v.getAsString())) return false;
            } else if (k.equals("exped")) {
                if (!v.getAsBoolean() && cmp(r.get("endDate"), new JsonPrimitive(now())) < 0) return false;
            } else if (known.contains(k)) {
                if (cmp(r.get(k), v) != 0) return false;
            } else {
                String f = k.startsWith("exclude") ? k.substring(7) : k.length() > 3 ? k.substring(3) : "";
                f = f.isEmpty() ? f : Character.toLowerCase(f.charAt(0)) + f.substring(1);
                if (!known.contains(f)) continue;
                int c = cmp(r.get(f), v);
                if (k.startsWith("min") && c < 0 || k.startsWith("max") && c > 0 || k.startsWith("exclude") && c == 0) return false;
            }
        }
        return true;
    }

    /** The records of a table that fit the request, in the request's order (orderBy/orderType). */
    private List<JsonObject> rows(String table, JsonObject e) {
        Set<String> known = new HashSet<>();
        table(table).forEach(r -> known.addAll(r.keySet()));
        List<JsonObject> out = table(table).stream().filter(r -> match(r, e, known)).collect(Collectors.toList());
        JsonElement by = at(e, "orderBy", 0);
        if (!by.isJsonNull()) {
            String field = by.getAsString();
            Comparator<JsonObject> c = (x, y) -> cmp(x.get(field), y.get(field));
            out.sort("desc".equalsIgnoreCase(String.valueOf(at(e, "orderType", 0).isJsonNull() ? "" : at(e, "orderType", 0).getAsString())) ? c.reversed() : c);
        }
        return out;
    }

    /** One page of records (querySize -1 = all) with the total count. */
    private ServiceQueryResp<JsonObject> page(List<JsonObject> all, ServiceQueryEvt q) {
        ServiceQueryResp<JsonObject> r = ServiceQueryResp.newInstance(q);
        int size = q.getQuerySize() == null ? 20 : q.getQuerySize();
        int from = size < 0 ? 0 : Math.min(all.size(), (Math.max(1, q.getQueryPage() == null ? 1 : q.getQueryPage()) - 1) * size);
        r.getData().setRecords(new ArrayList<>(size < 0 ? all : all.subList(from, Math.min(all.size(), from + size))));
        r.getData().setTotal(all.size());
        return r;
    }

    /** Whether the record's id is in the request's ids. */
    private boolean listed(JsonObject r, JsonObject e) {
        if (has(e, "ids")) for (JsonElement id : e.getAsJsonArray("ids")) if (cmp(r.get("id"), id) == 0) return true;
        return false;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonObject with(JsonObject e, String k, Object v) {
        JsonObject c = e.deepCopy();
        c.add(k, v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        return c;
    }

    // ---- views: records as the app reads them ----

    private JsonObject goodsView(JsonObject g, boolean images) {
        JsonObject v = g.deepCopy();
        v.addProperty("frontPrice", i(g, "price"));
        v.addProperty("showPrice", i(g, "price"));
        v.addProperty("showVipPrice", i(g, "vipPrice"));
        v.add("storeInfo", storeView(find("store", "id", l(g, "storeId")), new JsonObject()));
        if (images) v.add("goodsImagesInfos", array(rows("goodsImages", with(new JsonObject(), "goodsId", l(g, "id")))));
        return v;
    }

    private JsonObject storeView(JsonObject s, JsonObject e) {
        JsonObject v = s.deepCopy();
        v.addProperty("collect", (int) table("favorites").stream().filter(f -> "STORE".equals(s(f, "type")) && l(f, "refId") == l(s, "id")).count());
        if (b(e, "loadExt")) v.add("storeExtInfo", find("storeExt", "id", l(s, "id")));
        if (b(e, "LoadMangsongAndVoucher")) {
            JsonObject q = with(with(new JsonObject(), "storeId", l(s, "id")), "exped", false);
            v.add("voucherInfos", array(rows("voucher", q)));
        }
        return v;
    }

    private JsonObject areaView(JsonObject receive) {
        JsonObject v = receive.deepCopy();
        List<JsonObject> path = areaPath(s(receive, "area"));
        if (!path.isEmpty()) {
            v.add("areaList", array(path));
            v.addProperty("areaInfo", path.stream().map(a -> s(a, "name")).distinct().collect(Collectors.joining(" ")));
        }
        return v;
    }

    /** The area and its parents, outermost first. */
    private List<JsonObject> areaPath(String areaId) {
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject a = find("area", "id", areaId); a != null; a = find("area", "id", s(a, "parentId"))) path.add(0, a);
        return path;
    }

    private JsonObject memberView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("password");
        return v;
    }

    private JsonObject payOrderView(JsonObject po, boolean withOrders) {
        JsonObject v = po.deepCopy();
        v.add("paymentInfoList", array(rows("payment", with(with(new JsonObject(), "payOrderSn", s(po, "sn")), "status", "PAID")))); // what settled part of it, not unpaid attempts
        if (withOrders) v.add("orderInfos", array(rows("order", with(new JsonObject(), "payOrderSn", s(po, "sn")))));
        if ("NEXT_DAY".equals(s(po, "buyType")) && Arrays.asList("UNPAID", "PARTIALPAYMENT").contains(s(po, "status"))) { // what 去支付 of an unpacked next-day order pays
            v.add("refPaymentOrder", with(with(po, "amount", i(po, "amount") - i(po, "paidAmount")), "paidAmount", 0));
        }
        return v;
    }

    private JsonObject orderView(JsonObject o, JsonObject e) {
        JsonObject v = o.deepCopy();
        if (b(e, "loadPayOrder")) v.add("paymentOrderInfo", payOrderView(find("paymentOrder", "sn", s(o, "payOrderSn")), false));
        if (b(e, "loadStore")) v.add("storeInfo", storeView(find("store", "id", l(o, "storeId")), new JsonObject()));
        return v;
    }

    private JsonObject cartView(JsonObject line) {
        JsonObject g = need("goods", l(line, "goodsId"), "商品"), v = line.deepCopy();
        int num = i(line, "goodsNum"), stock = i(g, "stock");
        boolean onSale = "NORMAL".equals(s(g, "status"));
        v.addProperty("storeId", l(g, "storeId"));
        v.addProperty("storeName", s(g, "storeName"));
        v.addProperty("goodsName", s(g, "name"));
        v.addProperty("goodsPrice", i(g, "price"));
        v.addProperty("goodsImage", s(g, "mainImgUrl"));
        v.addProperty("goodsCanBuy", stock);
        v.addProperty("goodsMinNum", i(g, "minNum"));
        v.addProperty("goodsMaxNum", i(g, "maxNum"));
        v.addProperty("buyMultiple", i(g, "buyMultiple"));
        v.add("buyType", g.get("buyType"));
        v.addProperty("available", onSale && num <= stock);
        if (!onSale || num > stock) v.addProperty("prompt", onSale ? "库存不足" : "商品已下架");
        return v;
    }

    // ---- the work ----

    private JsonObject member(JsonObject e) {
        JsonObject m = find("member", "mobilePhone", s(e, "mobilePhone"));
        if (m == null) throw new Fail(1, "该手机号未注册");
        return m;
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw new Fail(1, "验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject account(JsonObject member) {
        JsonObject a = find("account", "id", l(member, "id"));
        if (a == null) {
            a = data.getAsJsonObject("newAccount").deepCopy();
            a.addProperty("id", l(member, "id"));
            table("account").add(a);
        }
        return a;
    }

    /** The cart lines of the member, or of the device (cookies) when nobody is logged in. */
    private List<JsonObject> cart(JsonObject e, JsonObject member) {
        return table("cart").stream().filter(c -> member != null ? has(c, "buyerId") && l(c, "buyerId") == l(member, "id")
                : !has(c, "buyerId") && has(e, "cookies") && e.get("cookies").equals(c.get("cookies"))).collect(Collectors.toList());
    }

    private JsonObject cartLine(JsonObject e, JsonObject member) {
        for (JsonObject c : cart(e, member)) if (cmp(c.get("id"), e.get("id")) == 0) return c;
        throw new Fail(1, "购物车商品不存在");
    }

    private List<JsonObject> orders(JsonObject member) {
        return rows("order", with(new JsonObject(), "buyerId", l(member, "id")));
    }

    private JsonObject order(JsonObject member, JsonElement id) {
        for (JsonObject o : orders(member)) if (cmp(o.get("id"), id) == 0) return o;
        throw new Fail(1, "订单不存在");
    }

    private JsonObject orderGoods(JsonObject member, JsonElement id) {
        for (JsonObject o : orders(member)) for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) {
            if (cmp(g.getAsJsonObject().get("id"), id) == 0) return g.getAsJsonObject();
        }
        throw new Fail(1, "订单商品不存在");
    }

    private void log(JsonObject order, String action, String content, JsonObject member) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", l(order, "id"));
        r.addProperty("action", action);
        r.addProperty("content", content);
        r.addProperty("operator", s(member, "showName"));
        r.addProperty("logTime", now());
        add("orderLog", r);
    }

    private void setStatus(JsonObject order, String status, String action, String content, JsonObject member) {
        order.addProperty("status", status);
        order.addProperty("statusTime", now());
        log(order, action, content, member);
    }

    /** Order lines per store with promotion, coupon, shipping fee and totals, all in fen. */
    private JsonObject preview(JsonObject member, JsonObject e) {
        Map<Long, JsonObject> stores = new LinkedHashMap<>();
        JsonArray goodsIds = e.getAsJsonArray("goodsIds");
        if (goodsIds == null || goodsIds.size() == 0) throw new Fail(1, "请选择商品");
        for (int k = 0; k < goodsIds.size(); k++) {
            JsonObject g = need("goods", goodsIds.get(k).getAsLong(), "商品");
            int num = at(e, "goodsNum", k).isJsonNull() ? 1 : at(e, "goodsNum", k).getAsInt();
            if (!"NORMAL".equals(s(g, "status")) || num > i(g, "stock") || num < 1) throw new Fail(1, s(g, "name") + "库存不足或已下架");
            JsonObject sp = stores.computeIfAbsent(l(g, "storeId"), id -> {
                JsonObject o = new JsonObject();
                o.add("storeInfo", storeView(find("store", "id", id), new JsonObject()));
                o.add("buyType", has(e, "buyType") ? e.get("buyType") : g.get("buyType"));
                o.add("goodsInfos", new JsonArray());
                return o;
            });
            JsonObject og = new JsonObject();
            og.addProperty("goodsId", l(g, "id"));
            og.addProperty("goodsName", s(g, "name"));
            og.addProperty("goodsImage", s(g, "mainImgUrl"));
            og.addProperty("goodsPrice", i(g, "price"));
            og.addProperty("price", i(g, "price"));
            og.addProperty("showPrice", i(g, "price"));
            og.addProperty("goodsNum", num);
            og.addProperty("preGoodsNum", num);
            og.add("purchaseOrderId", g.get("purchaseOrderId"));
            og.addProperty("buyNum", String.valueOf(num));
            og.addProperty("storeId", l(g, "storeId"));
            og.add("fromStoreId", at(e, "fromStoreIds", k));
            og.add("buyType", g.get("buyType"));
            og.addProperty("available", true);
            og.addProperty("evaluated", false);
            sp.getAsJsonArray("goodsInfos").add(og);
            sp.addProperty("total", i(sp, "total") + num);
            sp.addProperty("totalPrice", i(sp, "totalPrice") + num * i(g, "price"));
        }
        JsonObject stat = new JsonObject();
        JsonArray list = new JsonArray();
        int k = 0, totalPrice = 0, totalAmount = 0, goodsSize = 0;
        for (JsonObject sp : stores.values()) {
            JsonObject store = sp.getAsJsonObject("storeInfo"), rule = has(store, "rule") ? store.getAsJsonObject("rule") : null;
            int price = i(sp, "totalPrice"), promotion = rule != null && price >= i(rule, "price") ? i(rule, "discount") : 0;
            JsonObject q = with(with(with(with(new JsonObject(), "ownerId", l(member, "id")), "storeId", l(store, "id")), "status", "UNUSED"), "exped", false);
            List<JsonObject> vouchers = rows("voucherMember", q).stream().filter(v -> i(v, "priceLimit") <= price).map(v -> with(v, "valid", true)).collect(Collectors.toList());
            JsonElement code = at(e, "couponCode", k++);
            JsonObject used = code.isJsonNull() ? null : vouchers.stream().filter(v -> code.getAsString().equals(s(v, "code"))).findFirst().orElse(null);
            if (!code.isJsonNull() && !code.getAsString().isEmpty() && used == null) throw new Fail(1, "红包不可用");
            int coupon = used == null ? 0 : i(used, "price") * 100, shipping = price >= i(store, "freePrice") ? 0 : i(store, "shippingFee"); // face value in yuan
            sp.addProperty("promotionAmount", promotion);
            if (promotion > 0) sp.addProperty("promotionDesc", s(store.getAsJsonObject("mansongInfo"), "name"));
            sp.addProperty("couponAmount", coupon);
            sp.add("couponCode", code);
            sp.add("useVoucherMember", used);
            sp.add("vouchers", array(vouchers));
            sp.add("voucherInfos", array(rows("voucher", with(new JsonObject(), "storeId", l(store, "id"))).stream()
                    .filter(v -> i(v, "giveout") < i(v, "total")).map(v -> with(v, "valid", true)).collect(Collectors.toList())));
            sp.addProperty("shippingFee", shipping);
            sp.addProperty("totalAmount", Math.max(0, price - promotion - coupon) + shipping);
            totalPrice += price;
            totalAmount += i(sp, "totalAmount");
            goodsSize += i(sp, "total");
            list.add(sp);
        }
        stat.add("storeOrderPreviewInfos", list);
        stat.addProperty("orderSize", list.size());
        stat.addProperty("goodsSize", goodsSize);
        stat.addProperty("totalPrice", totalPrice);
        stat.addProperty("totalAmount", totalAmount);
        stat.add("platformVoucherMembers", new JsonArray());
        stat.addProperty("currAvailableMoney", i(account(member), "availableMoney"));
        stat.addProperty("arrearsMoney", Math.max(0, -i(account(member), "availableMoney"))); // a balance below 0 is owed
        stat.addProperty("rechargeMoney", Math.max(0, totalAmount - i(account(member), "availableMoney"))); // what the balance leaves to pay
        stat.addProperty("deliveryDate", date(24L * 3600 * 1000));
        return stat;
    }

    private JsonObject newPayOrder(JsonObject member, String type, int amount, JsonElement buyType) {
        JsonObject po = new JsonObject();
        po.addProperty("sn", sn());
        po.addProperty("type", type);
        po.addProperty("memberId", l(member, "id"));
        po.addProperty("amount", amount);
        po.addProperty("paidAmount", 0);
        po.addProperty("status", "UNPAID");
        po.addProperty("addTime", now());
        po.addProperty("modifyTime", now());
        String minutes = s(data.getAsJsonObject("config"), "job_order_unpaid_expired_minutes");
        po.addProperty("expirationTime", date(Long.parseLong(minutes == null ? "30" : minutes) * 60000));
        po.add("buyType", buyType);
        return add("paymentOrder", po);
    }

    private JsonObject payOrder(JsonObject member, String sn) {
        JsonObject po = find("paymentOrder", "sn", sn);
        if (po == null || l(po, "memberId") != l(member, "id")) throw new Fail(1, "支付单不存在");
        return po;
    }

    /**
     * Records a payment. The member's balance (PRE_DEPOSI) settles at once; a provider's payment
     * stays unpaid here, since the provider's notice cannot reach this stand-in.
     */
    private JsonObject pay(JsonObject po, int amount, String method, JsonObject member) {
        String status = s(po, "status");
        if (!"UNPAID".equals(status) && !"PARTIALPAYMENT".equals(status)) throw new Fail(1, "该订单不能支付");
        if (amount <= 0) throw new Fail(1, "支付金额不正确");
        JsonObject p = new JsonObject();
        p.addProperty("sn", sn());
        p.addProperty("payOrderSn", s(po, "sn"));
        p.add("type", po.get("type"));
        p.addProperty("memberId", l(member, "id"));
        p.addProperty("amount", amount);
        p.addProperty("paymentMethod", method);
        p.addProperty("status", "UNPAID");
        p.addProperty("addTime", now());
        p.addProperty("notifyUrl", s(data.getAsJsonObject("payment"), "notifyUrl"));
        if ("PRE_DEPOSI".equals(method)) {
            JsonObject acc = account(member);
            if (i(acc, "availableMoney") < amount) throw new Fail(1, "余额不足");
            acc.addProperty("availableMoney", i(acc, "availableMoney") - amount);
            p.addProperty("status", "PAID");
            p.addProperty("payTime", now());
            po.addProperty("paidAmount", i(po, "paidAmount") + amount);
            po.addProperty("modifyTime", now());
            boolean full = i(po, "paidAmount") >= i(po, "amount");
            po.addProperty("status", full ? "PAID" : "PARTIALPAYMENT");
            if (full) for (JsonObject o : rows("order", with(new JsonObject(), "payOrderSn", s(po, "sn")))) {
                o.addProperty("paymentTime", now());
                setStatus(o, "NEXT_DAY".equals(s(o, "buyType")) ? "UNPACKED" : "PAID", "PAYMENT", "订单已支付", member); // a paid next-day order awaits packing
            }
        }
        return add("payment", p);
    }

    /** Cancels an unpaid or paid order: stock back, coupon back, paid amount back to the balance. */
    private void cancel(JsonObject o, String memo, JsonObject member) {
        String st = s(o, "status");
        if (!Arrays.asList("UNPAID", "PAID", "UNPACKED").contains(st)) throw new Fail(1, "该订单不能取消");
        for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) {
            JsonObject goods = find("goods", "id", l(g.getAsJsonObject(), "goodsId"));
            goods.addProperty("stock", i(goods, "stock") + i(g.getAsJsonObject(), "goodsNum"));
        }
        JsonObject v = has(o, "couponCode") ? find("voucherMember", "code", s(o, "couponCode")) : null;
        if (v != null) v.addProperty("status", "UNUSED");
        if (!"UNPAID".equals(st)) {
            JsonObject acc = account(member);
            acc.addProperty("availableMoney", i(acc, "availableMoney") + i(o, "totalAmount"));
        }
        o.addProperty("statusRemark", memo);
        setStatus(o, "CANCEL", "BYUER_CANCEL", memo == null ? "买家取消订单" : memo, member);
    }

    private Object createOrder(JsonObject e, JsonObject m) {
        JsonObject stat = preview(m, e);
        JsonArray stores = stat.getAsJsonArray("storeOrderPreviewInfos");
        List<JsonObject> receives = new ArrayList<>();
        for (int k = 0; k < stores.size(); k++) {
            JsonElement id = at(e, "recieves", k);
            JsonObject r = id.isJsonNull() ? null : find("receive", "id", id.getAsLong());
            if (r != null && l(r, "memberId") != l(m, "id")) r = null;
            if (r == null && !"VIRTUAL".equals(s(e, "buyType"))) throw new Fail(1, "请选择收货地址"); // virtual goods go to no address
            receives.add(r == null ? new JsonObject() : areaView(r));
        }
        JsonObject po = newPayOrder(m, "PAYMENT", i(stat, "totalAmount"), e.get("buyType"));
        for (int k = 0; k < stores.size(); k++) {
            JsonObject sp = stores.get(k).getAsJsonObject(), store = sp.getAsJsonObject("storeInfo"), o = new JsonObject(), receive = receives.get(k);
            o.addProperty("orderSn", sn());
            o.addProperty("payOrderSn", s(po, "sn"));
            o.add("buyType", sp.get("buyType"));
            o.addProperty("storeId", l(store, "id"));
            o.addProperty("storeName", s(store, "name"));
            o.addProperty("buyerId", l(m, "id"));
            o.addProperty("buyerName", s(m, "showName"));
            o.addProperty("buyerMobilePhone", s(m, "mobilePhone"));
            o.addProperty("addTime", now());
            for (String f : new String[]{"totalPrice", "shippingFee", "couponAmount", "promotionAmount", "totalAmount"}) o.add(f, sp.get(f));
            o.add("couponCode", sp.get("couponCode"));
            o.add("promotionInfo", sp.get("promotionDesc"));
            o.addProperty("discountAmount", 0);
            o.addProperty("deleted", false);
            o.addProperty("packed", false);
            o.addProperty("evaluationed", false);
            o.addProperty("allowEvaluate", false);
            o.add("memo", at(e, "mome", k));
            o.add("reciverTime", at(e, "reciverTime", k));
            o.add("reciverName", receive.get("contact"));
            o.add("reciverPhone", receive.get("mobPhone"));
            o.add("reciverArea", receive.get("area"));
            o.add("reciverAreaInfo", receive.get("areaInfo"));
            o.add("reciverAddress", receive.get("address"));
            o.add("deliveryDate", stat.get("deliveryDate"));
            o.add("orderFrom", e.get("orderFrom"));
            o.add("orderGoodsInfos", sp.get("goodsInfos"));
            add("order", o);
            for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) {
                JsonObject og = g.getAsJsonObject(), goods = find("goods", "id", l(og, "goodsId"));
                og.addProperty("id", ids.incrementAndGet());
                og.addProperty("orderId", l(o, "id"));
                og.addProperty("orderSn", s(o, "orderSn"));
                og.addProperty("buyerId", l(m, "id"));
                goods.addProperty("stock", i(goods, "stock") - i(og, "goodsNum"));
                table("cart").removeIf(c -> has(c, "buyerId") && l(c, "buyerId") == l(m, "id") && l(c, "goodsId") == l(og, "goodsId"));
            }
            if (has(sp, "useVoucherMember")) find("voucherMember", "code", s(sp, "couponCode")).addProperty("status", "USED");
            setStatus(o, "UNPAID", "CREATE", "提交订单", m);
        }
        int balance = b(e, "preRegcharge") ? i(account(m), "availableMoney") : i(e, "useBalance"); // pre-recharge orders spend the balance first
        if (balance > 0 && i(po, "amount") > 0) pay(po, Math.min(balance, i(po, "amount")), "PRE_DEPOSI", m);
        return payOrderView(po, true);
    }

    private String saveImage(JsonObject e) {
        String ext = has(e, "extName") ? s(e, "extName").replaceAll("[^A-Za-z0-9]", "") : "png";
        String name = UUID.randomUUID() + "." + (ext.isEmpty() ? "png" : ext);
        images.put(name, Base64.getMimeDecoder().decode(s(e, "base64Data").replaceFirst("^data:[^,]*,", "")));
        return base + "/img/" + name;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private void on(String key, Handler h) {
        handlers.put(key, h);
    }

    private void routes() {
        // catalogue and content: plain queries of a table
        String[][] plain = {{"ActivityService/queryActivity", "activity"}, {"CmsService/queryArticleClasses", "articleClass"},
                {"CmsService/queryArticles", "article"}, {"InfoProvideService/queryAdvPosition", "advPosition"},
                {"InfoProvideService/queryTask", "task"}, {"InteractionService/queryGoodsEvaluate", "evaluate"},
                {"StoreService/getStoreExt", "storeExt"}, {"StoreService/queryStoreCategory", "storeCategory"}, {"SystemService/queryArea", "area"},
                {"BuyerAppService/findCity", "area"}, {"UIPageService/findUIPage", "uiPage"},
                {"UIPageService/getUIPageContent", "uiPage"}, {"UIPageService/getUiDialogShowCount", "uiDialog"}};
        for (String[] p : plain) on(p[0], (e, m) -> rows(p[1], e));
        on("GoodsService/queryGoods", (e, m) -> rows("goods", e).stream().map(g -> goodsView(g, b(e, "hasLoadImages"))).collect(Collectors.toList()));
        on("GoodsService/queryGoodsByCustom", (e, m) -> searchGoods(e).stream().map(g -> goodsView(g, false)).collect(Collectors.toList()));
        on("GoodsService/queryGoodsClass", (e, m) -> rows("goodsClass", e).stream().map(c -> goodsClassView(c, b(e, "loadSub"))).collect(Collectors.toList()));
        on("StoreService/queryStore", (e, m) -> rows("store", e).stream().map(s -> storeView(s, e)).collect(Collectors.toList()));
        on("StoreService/queryCustomClass", (e, m) -> rows("customClass", e).stream().map(c -> {
            JsonObject v = c.deepCopy();
            if (b(e, "hasLoadStore")) {
                List<JsonObject> list = new ArrayList<>();
                c.getAsJsonArray("storeIds").forEach(id -> list.add(storeView(need("store", id.getAsLong(), "店铺"), e)));
                v.add("storeInfos", array(list));
            }
            return v;
        }).collect(Collectors.toList()));
        on("StoreService/getStoreAndGoodsListByGoodsCategory", (e, m) -> {
            Map<Long, JsonObject> byStore = new LinkedHashMap<>();
            for (JsonObject g : searchGoods(with(e, "status", "NORMAL"))) {
                byStore.computeIfAbsent(l(g, "storeId"), id -> {
                    JsonObject d = new JsonObject(), store = storeView(find("store", "id", id), new JsonObject());
                    if (has(e, "latitude") && has(e, "longitude")) {
                        double km = distance(e, store);
                        store.addProperty("distance", km);
                        store.addProperty("distanceDesc", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                    }
                    d.add("storeInfo", store);
                    d.add("goodsInfos", new JsonArray());
                    return d;
                }).getAsJsonArray("goodsInfos").add(goodsView(g, false));
            }
            List<JsonObject> list = new ArrayList<>(byStore.values());
            if (has(e, "latitude") && has(e, "longitude")) list.sort(Comparator.comparingDouble(d -> d.getAsJsonObject("storeInfo").get("distance").getAsDouble()));
            return list;
        });
        on("ActivityService/queryActivityItem", (e, m) -> rows("activityItem", e).stream().map(a -> {
            JsonObject v = a.deepCopy();
            v.add("goodsInfo", goodsView(need("goods", l(a, "goodsId"), "商品"), false));
            return v;
        }).collect(Collectors.toList()));
        on("SystemService/getConfig", (e, m) -> s(data.getAsJsonObject("config"), s(e, "name")));
        on("SystemService/getItem", (e, m) -> {
            String v = s(data.getAsJsonObject("items"), s(e, "name"));
            return v == null ? null : v.split(java.util.regex.Pattern.quote(has(e, "splitSymbol") ? s(e, "splitSymbol") : ","));
        });
        on("AppService/launchImage", (e, m) -> s(data.getAsJsonObject("launchImage"), s(e, "platformType")));
        on("AppService/checkAppVersion", (e, m) -> i(data.getAsJsonObject("appVersion"), "code") > i(e, "currVersionCode") ? data.get("appVersion") : null);
        on("AppService/share", (e, m) -> {
            JsonObject t = data.getAsJsonObject("share").getAsJsonObject(s(e, "resType"));
            if (t == null) throw new Fail(1, "不支持的分享类型");
            JsonObject res = "GOODS".equals(s(e, "resType")) ? need("goods", s(e, "resId"), "商品")
                    : "STORE".equals(s(e, "resType")) ? need("store", s(e, "resId"), "店铺") : new JsonObject();
            JsonObject v = new JsonObject();
            for (Map.Entry<String, JsonElement> en : t.entrySet()) {
                String text = en.getValue().getAsString();
                for (Map.Entry<String, JsonElement> f : res.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) text = text.replace("{" + f.getKey() + "}", f.getValue().getAsString());
                }
                v.addProperty(en.getKey(), text);
            }
            return v;
        });
        on("BuyerAppService/getTrackItems", (e, m) -> {
            for (JsonObject o : table("order")) for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) {
                if (cmp(g.getAsJsonObject().get("id"), e.get("orderGoodsId")) == 0) {
                    return rows("trackItem", with(new JsonObject(), "goodsId", l(g.getAsJsonObject(), "goodsId")));
                }
            }
            throw new Fail(1, "订单商品不存在");
        });
        on("BuyerAppService/queryMyInvitation", (e, m) -> rows("invitation", with(with(e, "memberId", null), "fromMemberId", l(m, "id"))));

        // members
        on("MemberService/getValidateCode", (e, m) -> {
            String phone = s(e, "mobilePhone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1, "手机号不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[SMS] " + phone + " 验证码 " + code); // stands in for the SMS gateway
            return null;
        });
        on("MemberService/checkup", (e, m) -> {
            if (find("member", "mobilePhone", s(e, "mobilePhone")) != null) throw new Fail(1, "该手机号已注册");
            return null;
        });
        on("MemberService/register", (e, m) -> {
            String phone = s(e, "mobilePhone");
            if (find("member", "mobilePhone", phone) != null) throw new Fail(1, "该手机号已注册");
            if (s(e, "password") == null || s(e, "password").length() < 6) throw new Fail(1, "密码至少6位");
            checkCode(phone, s(e, "mobilePhoneCode"));
            JsonObject r = new JsonObject();
            r.addProperty("userName", phone);
            r.addProperty("mobilePhone", phone);
            r.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            r.addProperty("showName", "用户" + phone.substring(phone.length() - 4));
            r.addProperty("avatarUrl", "");
            r.addProperty("password", s(e, "password"));
            r.add("regSource", e.get("regSource"));
            r.addProperty("regTime", now());
            r.add("areaInfo", find("area", "id", s(data.getAsJsonObject("newMember"), "areaId")));
            add("member", r);
            account(r);
            JsonObject inviter = find("member", "mobilePhone", s(e, "inviteMobilePhone"));
            if (inviter != null) {
                JsonObject inv = new JsonObject();
                inv.addProperty("memberId", l(r, "id"));
                inv.addProperty("fromMemberId", l(inviter, "id"));
                inv.add("showName", r.get("showName"));
                inv.add("headUrl", r.get("avatarUrl"));
                inv.addProperty("atTime", now());
                inv.addProperty("activated", true);
                add("invitation", inv);
            }
            return l(r, "id");
        });
        on("MemberService/login", (e, m) -> {
            JsonObject r = member(e);
            boolean ok = "PHONE_CODE".equals(s(e, "loginModel")) ? s(e, "phoneCode") != null && s(e, "phoneCode").equals(smsCodes.remove(s(r, "mobilePhone")))
                    : s(r, "password").equals(s(e, "password"));
            if (!ok) throw new Fail(1, "手机号或密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, l(r, "id"));
            r.addProperty("token", token);
            return memberView(r);
        });
        on("MemberService/resetPassword", (e, m) -> {
            JsonObject r = member(e);
            if (s(e, "password") == null || s(e, "password").length() < 6) throw new Fail(1, "密码至少6位");
            checkCode(s(r, "mobilePhone"), s(e, "code"));
            r.addProperty("password", s(e, "password"));
            tokens.values().removeIf(id -> id == l(r, "id"));
            return null;
        });
        on("MemberService/modifyAvatar", (e, m) -> {
            m.addProperty("avatarUrl", saveImage(e));
            return s(m, "avatarUrl");
        });
        on("SystemService/uploadImage", (e, m) -> saveImage(e));
        on("SystemService/addFeedback", (e, m) -> {
            if (s(e, "content") == null || s(e, "content").trim().isEmpty()) throw new Fail(1, "请填写反馈内容");
            JsonObject r = e.deepCopy();
            NOT_FILTERS.forEach(r::remove);
            r.addProperty("addTime", now());
            return l(add("feedback", r), "id");
        });
        on("AccountService/getAccount", (e, m) -> account(m));

        // favourites and receive addresses
        on("MemberService/addFavorites", (e, m) -> {
            JsonObject q = with(with(with(new JsonObject(), "memberId", l(m, "id")), "type", s(e, "type")), "refId", s(e, "refId"));
            List<JsonObject> old = rows("favorites", q);
            if (!old.isEmpty()) return l(old.get(0), "id");
            need("GOODS".equals(s(e, "type")) ? "goods" : "store", s(e, "refId"), "收藏对象");
            q.addProperty("addTime", now());
            return l(add("favorites", q), "id");
        });
        on("MemberService/delFavorites", (e, m) -> {
            int before = table("favorites").size();
            table("favorites").removeIf(f -> l(f, "memberId") == l(m, "id") && listed(f, e));
            return before - table("favorites").size();
        });
        on("MemberService/queryFavorites", (e, m) -> rows("favorites", with(e, "memberId", l(m, "id"))).stream().map(f -> {
            JsonObject v = f.deepCopy();
            if ("GOODS".equals(s(f, "type"))) v.add("goodsInfo", goodsView(need("goods", l(f, "refId"), "商品"), false));
            else v.add("storeInfo", storeView(need("store", l(f, "refId"), "店铺"), new JsonObject()));
            return v;
        }).collect(Collectors.toList()));
        on("MemberService/addReceive", (e, m) -> editReceive(new JsonObject(), e, m));
        on("MemberService/editReceive", (e, m) -> {
            JsonObject r = need("receive", s(e, "id"), "收货地址");
            if (l(r, "memberId") != l(m, "id")) throw new Fail(1, "收货地址不存在");
            editReceive(r, e, m);
            return 1;
        });
        on("MemberService/delReceive", (e, m) -> {
            int before = table("receive").size();
            table("receive").removeIf(r -> l(r, "memberId") == l(m, "id") && listed(r, e));
            return before - table("receive").size();
        });
        on("MemberService/queryReceive", (e, m) -> rows("receive", with(e, "memberId", l(m, "id"))).stream().map(this::areaView).collect(Collectors.toList()));

        // carts
        on("CartService/addCart", (e, m) -> {
            JsonObject g = need("goods", s(e, "goodsId"), "商品");
            if (!"NORMAL".equals(s(g, "status"))) throw new Fail(1, "商品已下架");
            JsonObject line = cart(e, m).stream().filter(c -> l(c, "goodsId") == l(g, "id")).findFirst().orElse(null);
            int num = (line == null ? 0 : i(line, "goodsNum")) + Math.max(1, i(e, "goodsNum"));
            if (num > i(g, "stock")) throw new Fail(1, "库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("goodsId", l(g, "id"));
                if (m != null) line.addProperty("buyerId", l(m, "id"));
                else line.add("cookies", e.get("cookies"));
                line.add("fromStoreId", e.get("fromStoreId"));
                add("cart", line);
            }
            line.addProperty("goodsNum", num);
            line.addProperty("modifyTime", now());
            return cartView(line);
        });
        on("CartService/editCart", (e, m) -> {
            JsonObject line = cartLine(e, m);
            int num = i(e, "goodsNum");
            if (num <= 0) table("cart").remove(line);
            else if (num > i(need("goods", l(line, "goodsId"), "商品"), "stock")) throw new Fail(1, "库存不足");
            line.addProperty("goodsNum", Math.max(0, num));
            return Math.max(0, num);
        });
        on("CartService/delCart", (e, m) -> {
            List<JsonObject> gone = cart(e, m).stream().filter(c -> listed(c, e)).collect(Collectors.toList());
            table("cart").removeAll(gone);
            return gone.size();
        });
        on("CartService/myCart", (e, m) -> {
            Map<Long, JsonObject> byStore = new LinkedHashMap<>();
            for (JsonObject c : cart(e, m)) {
                JsonObject v = cartView(c);
                if (has(e, "storeId") && cmp(v.get("storeId"), e.get("storeId")) != 0) continue;
                JsonObject sc = byStore.computeIfAbsent(l(v, "storeId"), id -> {
                    JsonObject o = new JsonObject(), store = find("store", "id", id);
                    o.add("storeInfo", storeView(store, new JsonObject()));
                    o.add("mansongInfo", store.get("mansongInfo"));
                    o.add("cartIds", new JsonArray());
                    o.add("cartInfos", new JsonArray());
                    return o;
                });
                sc.getAsJsonArray("cartIds").add(l(c, "id"));
                sc.getAsJsonArray("cartInfos").add(v);
            }
            return new ArrayList<>(byStore.values());
        });
        on("CartService/cartCompute", (e, m) -> {
            JsonObject r = new JsonObject();
            String[] maps = {"storeStartPrice", "storeTotal", "storeTotalGoodsPrice", "storeTotalDiscount", "storeTotalPrice", "storeMansongRule", "storePrompt"};
            for (String k : maps) r.add(k, new JsonObject());
            int total = 0, goods = 0, discount = 0;
            for (JsonObject c : cart(e, m)) {
                if (!listed(c, e)) continue;
                JsonObject v = cartView(c);
                if (!v.get("available").getAsBoolean()) continue;
                String sid = String.valueOf(l(v, "storeId"));
                int num = i(v, "goodsNum");
                r.getAsJsonObject("storeTotal").addProperty(sid, i(r.getAsJsonObject("storeTotal"), sid) + num);
                r.getAsJsonObject("storeTotalGoodsPrice").addProperty(sid, i(r.getAsJsonObject("storeTotalGoodsPrice"), sid) + num * i(v, "goodsPrice"));
                total += num;
                goods += num * i(v, "goodsPrice");
            }
            for (Map.Entry<String, JsonElement> en : r.getAsJsonObject("storeTotalGoodsPrice").entrySet()) {
                JsonObject store = find("store", "id", en.getKey()), rule = has(store, "rule") ? store.getAsJsonObject("rule") : null;
                int price = en.getValue().getAsInt(), off = rule != null && price >= i(rule, "price") ? i(rule, "discount") : 0;
                if (off > 0) r.getAsJsonObject("storeMansongRule").add(en.getKey(), rule);
                r.getAsJsonObject("storeTotalPrice").addProperty(en.getKey(), price - off);
                boolean reached = price - off >= i(store, "startPrice") * 100; // startPrice is yuan
                r.getAsJsonObject("storeStartPrice").addProperty(en.getKey(), reached);
                if (!reached) r.getAsJsonObject("storePrompt").addProperty(en.getKey(),
                        String.format("还差%.2f元起送", (i(store, "startPrice") * 100 - price + off) / 100.0));
                discount += off;
            }
            r.addProperty("total", total);
            r.addProperty("goodsTotal", total);
            r.addProperty("totalGoodsPrice", goods);
            r.addProperty("totalDiscount", discount);
            r.addProperty("totalPrice", goods - discount);
            return r;
        });

        // trade
        on("TradeService/orderPreview", (e, m) -> {
            JsonObject stat = preview(m, e);
            if (i(stat, "arrearsMoney") == 0) return stat;
            ServiceResp<Object> r = new ServiceResp<Object>(stat);
            r.setOperationHints(new OperationHints("提示", "您有" + String.format("%.2f", i(stat, "arrearsMoney") / 100.0) + "元欠款，请先充值还款", true, "去充值", "取消", "recharge", null));
            return r;
        });
        on("TradeService/order", this::createOrder);
        on("TradeService/getOrder", (e, m) -> {
            JsonObject o = order(m, e.get("orderId")), q = new JsonObject();
            JsonArray goodsIds = new JsonArray(), nums = new JsonArray(), codes = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) {
                goodsIds.add(g.getAsJsonObject().get("goodsId"));
                nums.add(g.getAsJsonObject().get("goodsNum"));
            }
            codes.add(e.get("couponCode"));
            q.add("goodsIds", goodsIds);
            q.add("goodsNum", nums);
            q.add("couponCode", codes);
            q.add("buyType", o.get("buyType"));
            return preview(m, q);
        });
        on("TradeService/paymentOrder", (e, m) -> {
            JsonObject po = payOrder(m, s(e, "payOrderSn"));
            if (i(e, "useBalance") > 0) pay(po, Math.min(i(e, "useBalance"), i(po, "amount") - i(po, "paidAmount")), "PRE_DEPOSI", m);
            return payOrderView(po, true);
        });
        on("TradeService/payment", (e, m) -> pay(payOrder(m, s(e, "payOrderSn")), i(e, "amount"), s(e, "paymentMethod"), m));
        on("TradeService/recharge", (e, m) -> {
            if (i(e, "amount") <= 0) throw new Fail(1, "充值金额不正确");
            return payOrderView(newPayOrder(m, "RECHARGE", i(e, "amount"), JsonNull.INSTANCE), true);
        });
        on("TradeService/cancelPayOrder", (e, m) -> {
            JsonObject po = payOrder(m, s(e, "sn"));
            List<JsonObject> orders = rows("order", with(new JsonObject(), "payOrderSn", s(po, "sn")));
            boolean partly = "PARTIALPAYMENT".equals(s(po, "status"));
            if (!"UNPAID".equals(s(po, "status")) && !partly && !orders.stream().allMatch(o -> "UNPACKED".equals(s(o, "status")))) throw new Fail(1, "该订单不能取消");
            for (JsonObject o : orders) cancel(o, s(e, "memo"), m);
            if (partly) { // its orders are still unpaid: what the balance already paid goes back
                JsonObject acc = account(m);
                acc.addProperty("availableMoney", i(acc, "availableMoney") + i(po, "paidAmount"));
            }
            po.addProperty("status", "CANCEL");
            po.addProperty("modifyTime", now());
            return null;
        });
        on("TradeService/cancelOrder", (e, m) -> {
            cancel(order(m, e.get("orderId")), s(e, "memo"), m);
            return null;
        });
        on("TradeService/completeOrder", (e, m) -> {
            JsonObject o = order(m, e.get("orderId"));
            if (!"PAID".equals(s(o, "status")) && !"SHIPPED".equals(s(o, "status"))) throw new Fail(1, "该订单不能确认收货");
            o.addProperty("finishedTime", now());
            o.addProperty("allowEvaluate", true);
            setStatus(o, "COMPLETED", "COMPLETE", "买家确认收货", m);
            return null;
        });
        on("TradeService/delOrRecoveryOrder", (e, m) -> {
            JsonObject o = order(m, e.get("id"));
            if (!"CANCEL".equals(s(o, "status")) && !"COMPLETED".equals(s(o, "status"))) throw new Fail(1, "该订单不能删除");
            o.addProperty("deleted", !b(o, "deleted"));
            log(o, b(o, "deleted") ? "DELETE" : "UNDELETE", b(o, "deleted") ? "删除订单" : "恢复订单", m);
            return null;
        });
        on("TradeService/refundOrder", (e, m) -> {
            JsonObject o = order(m, e.get("orderId"));
            if (!Arrays.asList("PAID", "SHIPPED", "COMPLETED").contains(s(o, "status"))) throw new Fail(1, "该订单不能退款");
            int amount = has(e, "amount") ? i(e, "amount") : i(o, "totalAmount");
            if (amount <= 0 || amount > i(o, "totalAmount")) throw new Fail(1, "退款金额不正确");
            JsonObject acc = account(m);
            acc.addProperty("availableMoney", i(acc, "availableMoney") + amount);
            o.addProperty("refundOrderSn", sn());
            o.addProperty("statusRemark", s(e, "cause"));
            setStatus(o, "REFUND", "REFUND", "退款" + String.format("%.2f", amount / 100.0) + "元：" + s(e, "cause"), m);
            return s(o, "refundOrderSn");
        });
        on("TradeService/queryOrder", (e, m) -> rows("order", with(e, "buyerId", l(m, "id"))).stream().map(o -> orderView(o, e)).collect(Collectors.toList()));
        on("TradeService/queryOrderGroup", (e, m) -> {
            JsonObject q = with(with(with(new JsonObject(), "buyerId", l(m, "id")), "status", s(e, "orderStatus")), "deleted", false);
            Set<String> sns = rows("order", q).stream().map(o -> s(o, "payOrderSn")).collect(Collectors.toSet());
            JsonObject pq = with(with(e, "memberId", l(m, "id")), "orderStatus", null);
            List<JsonObject> list = rows("paymentOrder", pq).stream().filter(po -> sns.contains(s(po, "sn"))).map(po -> payOrderView(po, true)).collect(Collectors.toList());
            list.sort((x, y) -> -cmp(x.get("addTime"), y.get("addTime")));
            return list;
        });
        on("TradeService/queryOrderLog", (e, m) -> {
            order(m, e.get("orderId"));
            return rows("orderLog", e);
        });
        on("InteractionService/goodsEvaluate", (e, m) -> {
            JsonObject og = orderGoods(m, e.get("orderGoodsId")), o = order(m, og.get("orderId"));
            if (!"COMPLETED".equals(s(o, "status"))) throw new Fail(1, "订单完成后才能评价");
            if (b(og, "evaluated")) throw new Fail(1, "该商品已评价");
            int scores = i(e, "scores");
            if (scores < 1 || scores > 5) throw new Fail(1, "请选择评分");
            og.addProperty("evaluated", true);
            og.addProperty("goodsEvaluationStar", scores);
            JsonObject r = new JsonObject();
            for (String f : new String[]{"goodsId", "storeId", "goodsName", "goodsImage"}) r.add(f, og.get(f));
            r.addProperty("orderGoodsId", l(og, "id"));
            String name = s(m, "showName");
            r.addProperty("fromMemberName", b(e, "nonymous") ? name.charAt(0) + "**" : name);
            for (String f : new String[]{"nonymous", "scores", "content", "image"}) r.add(f, e.get(f));
            r.addProperty("addTime", now());
            add("evaluate", r);
            boolean all = true;
            for (JsonElement g : o.getAsJsonArray("orderGoodsInfos")) all &= b(g.getAsJsonObject(), "evaluated");
            o.addProperty("evaluationed", all);
            o.addProperty("allowEvaluate", !all);
            JsonObject store = find("store", "id", l(og, "storeId"));
            store.addProperty("evaluationCount", i(store, "evaluationCount") + 1);
            return null;
        });

        // vouchers
        on("MarketingService/grantVoucher", (e, m) -> {
            JsonObject v = need("voucher", s(e, "voucherId"), "红包");
            if (cmp(v.get("endDate"), new JsonPrimitive(now())) < 0) throw new Fail(1, "红包已过期");
            if (i(v, "giveout") >= i(v, "total")) throw new Fail(1, "红包已领完");
            JsonObject q = with(with(new JsonObject(), "voucherId", l(v, "id")), "ownerId", l(m, "id"));
            if (rows("voucherMember", q).size() >= Math.max(1, i(v, "eachLimit"))) throw new Fail(1, "您已领取过该红包");
            for (String f : new String[]{"storeId", "storeName", "title", "description", "price", "priceLimit", "startDate", "endDate"}) q.add(f, v.get(f));
            q.addProperty("code", sn());
            q.add("ownerName", m.get("showName"));
            q.addProperty("status", "UNUSED");
            q.addProperty("activeTime", now());
            v.addProperty("giveout", i(v, "giveout") + 1);
            return l(add("voucherMember", q), "id");
        });
        on("MarketingService/queryVoucher", (e, m) -> rows("voucher", e).stream() // with memberId: the vouchers the member holds
                .filter(v -> !has(e, "memberId") || !rows("voucherMember", with(with(new JsonObject(), "voucherId", l(v, "id")), "ownerId", s(e, "memberId"))).isEmpty())
                .collect(Collectors.toList()));
        on("MarketingService/queryVoucherMember", (e, m) -> {
            for (JsonObject v : table("voucherMember")) {
                if ("UNUSED".equals(s(v, "status")) && cmp(v.get("endDate"), new JsonPrimitive(now())) < 0) v.addProperty("status", "OVERDUE");
            }
            return rows("voucherMember", with(e, "ownerId", l(m, "id"))).stream() // platform vouchers belong to no store
                    .filter(v -> !has(e, "hasPlatform") || b(e, "hasPlatform") != has(v, "storeId"))
                    .map(v -> with(v, "valid", "UNUSED".equals(s(v, "status")))).collect(Collectors.toList());
        });

        // payment providers: the order a provider's SDK is given; paying there leaves it unpaid here
        on("ThirdService/wxUnifiedOrder", (e, m) -> {
            JsonObject p = find("payment", "sn", s(e, "paymentSn"));
            if (p == null || l(p, "memberId") != l(m, "id")) throw new Fail(1, "支付记录不存在");
            JsonObject cfg = data.getAsJsonObject("payment"), r = new JsonObject(), params = new JsonObject();
            String prepay = "wx" + s(p, "sn"), nonce = UUID.randomUUID().toString().replace("-", ""), time = String.valueOf(System.currentTimeMillis() / 1000);
            r.add("appId", cfg.get("wxAppId"));
            r.add("mchId", cfg.get("wxMchId"));
            r.addProperty("prepayId", prepay);
            params.addProperty("noncestr", nonce);
            params.addProperty("timestamp", time);
            // WeChat Pay gets the prepay id from its unified-order API, and its app sign appends
            // "&key=" and the merchant API key before the MD5; here the id is made from the
            // payment sn and the hash covers only these fields.
            params.addProperty("sign", md5("appid=" + s(cfg, "wxAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + s(cfg, "wxMchId") + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase());
            r.add("appPayParams", params);
            return r;
        });
        on("ThirdService/alipayUnifiedOrder", (e, m) -> {
            JsonObject p = find("payment", "sn", s(e, "outTradeNo"));
            if (p == null || l(p, "memberId") != l(m, "id")) throw new Fail(1, "支付记录不存在");
            // Alipay's app SDK takes an order string with app_id, method, biz_content and a sign;
            // this string has only three plain fields and no sign.
            return "out_trade_no=" + s(p, "sn") + "&total_amount=" + String.format("%.2f", i(p, "amount") / 100.0) + "&subject=" + s(p, "payOrderSn");
        });
    }

    /** A goods class with, when asked, its sub classes at every level below. */
    private JsonObject goodsClassView(JsonObject c, boolean sub) {
        JsonObject v = c.deepCopy();
        if (sub) v.add("subList", array(rows("goodsClass", with(new JsonObject(), "parentId", l(c, "id"))).stream()
                .map(x -> goodsClassView(x, true)).collect(Collectors.toList())));
        return v;
    }

    private List<JsonObject> searchGoods(JsonObject e) {
        Set<String> classes = new HashSet<>();
        for (List<String> next = has(e, "classId") ? Collections.singletonList(s(e, "classId")) : Collections.emptyList(); !next.isEmpty(); ) {
            classes.addAll(next);
            next = table("goodsClass").stream().filter(c -> classes.contains(s(c, "parentId")) && !classes.contains(s(c, "id")))
                    .map(c -> s(c, "id")).collect(Collectors.toList());
        }
        String city = has(e, "cityCode") && !s(e, "cityCode").isEmpty() ? s(e, "cityCode") : null;
        return rows("goods", with(e, "classId", null)).stream().filter(g -> classes.isEmpty() || classes.contains(s(g, "classId")))
                .filter(g -> city == null || areaPath(s(find("store", "id", l(g, "storeId")), "area")).stream().anyMatch(a -> city.equals(s(a, "id"))))
                .collect(Collectors.toList());
    }

    /** Great-circle distance in km between the request's position and the store's. */
    private static double distance(JsonObject e, JsonObject store) {
        double la1 = Math.toRadians(e.get("latitude").getAsDouble()), la2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLo = Math.toRadians(store.get("longitude").getAsDouble() - e.get("longitude").getAsDouble());
        return 6371 * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dLo)));
    }

    private Object editReceive(JsonObject r, JsonObject e, JsonObject m) {
        for (String f : new String[]{"contact", "mobPhone", "telPhone", "address", "area", "theDefault"}) if (has(e, f)) r.add(f, e.get(f));
        if (s(r, "contact") == null || s(r, "address") == null) throw new Fail(1, "请填写收货人和地址");
        if (!has(r, "id")) {
            r.addProperty("memberId", l(m, "id"));
            add("receive", r);
        }
        if (b(r, "theDefault")) for (JsonObject o : rows("receive", with(new JsonObject(), "memberId", l(m, "id")))) if (o != r) o.addProperty("theDefault", false);
        return l(r, "id");
    }
}

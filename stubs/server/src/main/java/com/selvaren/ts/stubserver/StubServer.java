/*
 * Stand-in for the app's backend (the real server can't be had). It serves the paths of
 * rx/ApiService.java and rx/WnApi.java under http://127.0.0.1:PORT/service/ (and at the host root,
 * for getPageGoodsByStoreIdAndStatus and the WeChat sign-in path), answering in the app's JSON
 * shapes: BaseObjectBean {code (1 = success), msg, data}, pages as BaseNumBean. State is kept in
 * memory, seeded from data.json next to this class; what one request saves, later requests list.
 * It listens on 127.0.0.1 only. SMS codes are printed to System.out, as a gateway would send them.
 * Payment calls hand out pay parameters only: nothing here ever marks an order paid.
 */
package com.selvaren.ts.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final String PHONE = "^1\\d{10}$";
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final String base;
    private JsonObject data;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> user id
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    private final Map<String, byte[]> files = new HashMap<>();    // uploaded files by stored name

    /** A refused request: answered as {code: 0, msg}. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** One request: query, form, multipart and JSON-body values by name; uploaded files' URLs by field. */
    private static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, String> files = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;

        String s(String k) { String v = p.get(k); return v == null || v.isBlank() || v.equals("null") ? null : v.trim(); }
        int i(String k, int def) { try { return s(k) == null ? def : (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; } }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/service/";
        reset();
        http.createContext("/", this::handle);
    }

    /** Puts all state back as the data file gives it, so each test starts from the same catalogue. */
    public synchronized void reset() throws IOException {
        data = load();
        tables.clear();
        tokens.clear();
        smsCodes.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                tables.put(e.getKey(), rows);
            }
        }
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening at " + server.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    /** The app's service base URL: http://127.0.0.1:PORT/service/ */
    public String baseUrl() { return base; }

    /** The host root, http://127.0.0.1:PORT/ (for the WeChat sign-in base URL). */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Sets the versionNum getVersionByPlatform answers with. */
    public synchronized void setAppVersion(String versionNum) {
        data.getAsJsonObject("appVersion").addProperty("versionNum", versionNum);
    }

    /** The last SMS code sent to this phone (as printed to the log), or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    public void stop() { http.stop(0); }

    // ---------------------------------------------------------------------------------- loading

    private JsonObject load() throws IOException {
        InputStream resource = StubServer.class.getResourceAsStream("data.json");
        try (InputStream in = resource != null ? resource : Files.newInputStream(Path.of("stubs/server/src/main/resources/com/selvaren/ts/stubserver/data.json"))) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            return (JsonObject) relativeTimes(JsonParser.parseString(text));
        }
    }

    /** "+Nh" / "-Nh" strings in the data file become now plus/minus N hours, in epoch ms. */
    private JsonElement relativeTimes(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(relativeTimes(x.getValue())));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, relativeTimes(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("^[+-]\\d+h$"))
            return new JsonPrimitive(System.currentTimeMillis() + Long.parseLong(e.getAsString().replace("h", "").replace("+", "")) * 3_600_000L);
        return e;
    }

    // --------------------------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+(service/+)?", "");
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Req r = parse(ex);
            if (path.startsWith("files/")) {
                String name = path.substring(6);
                out = files.containsKey(name) ? files.get(name) : name.endsWith(".html")
                        ? ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8) : picture(name);
                type = name.endsWith(".html") ? "text/html;charset=utf-8" : "image/png";
            } else if (path.equals("sns/oauth2/access_token")) {
                out = gson.toJson(wxAccessToken(r)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object result;
                try {
                    result = route(path, r);
                } catch (Fail f) {
                    result = o("code", 0, "msg", f.getMessage());
                }
                if (result == null) { status = 404; result = o("code", 404, "msg", "接口不存在：" + path); }
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(o("code", 500, "msg", "服务器内部错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split("--" + Pattern.quote(ct.replaceFirst(".*boundary=\"?([^\";]+).*", "$1")))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) continue;
                String head = part.substring(0, headEnd), value = part.substring(headEnd + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                Matcher name = PART_NAME.matcher(head), file = PART_FILE.matcher(head);
                if (!name.find()) continue;
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    String stored = UUID.randomUUID().toString().substring(0, 8) + "-" + file.group(1).replaceAll("[^\\w.-]", "_");
                    files.put(stored, bytes);
                    r.files.merge(name.group(1), base + "files/" + stored, (a, b) -> a + "," + b);
                } else {
                    r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (body.length > 0 && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) {
            r.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            r.body.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString()); });
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A coloured square PNG for catalogue pictures that were never uploaded. */
    private static byte[] picture(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", bytes); } catch (IOException e) { throw new RuntimeException(e); }
        return bytes.toByteArray();
    }

    private JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) obj.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return obj;
    }

    private JsonObject ok(Object data) { return o("code", 1, "msg", "成功", "data", data); }

    private JsonObject ok(Object data, String msg) { return o("code", 1, "msg", msg, "data", data); }

    private static void need(boolean condition, String msg) { if (!condition) throw new Fail(msg); }

    private List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    private static String s(JsonObject x, String k) { JsonElement v = x.get(k); return v == null || v.isJsonNull() ? null : v.getAsString(); }

    private static double d(JsonObject x, String k) { JsonElement v = x.get(k); return v == null || v.isJsonNull() ? 0 : v.getAsDouble(); }

    private static int n(JsonObject x, String k) { return (int) d(x, k); }

    private static long l(JsonObject x, String k) { JsonElement v = x.get(k); return v == null || v.isJsonNull() ? 0 : v.getAsLong(); }

    private static double money(double v) { return Math.round(v * 100) / 100.0; }

    private static String id() { return UUID.randomUUID().toString(); }

    private static long now() { return System.currentTimeMillis(); }

    private List<JsonObject> where(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).collect(Collectors.toList()); }

    private JsonObject find(String table, String key, String value) { return value == null ? null : find(t(table), key, value); }

    private static JsonObject find(Iterable<JsonElement> rows, String key, String value) {
        for (JsonElement e : rows) if (value != null && value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject x : rows) if (value != null && value.equals(s(x, key))) return x;
        return null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createdDate")).reversed());
        return rows;
    }

    /** A BaseNumBean page of rows (currentPage / pageSize from the request). */
    private JsonObject page(List<? extends JsonElement> rows, Req r) {
        int size = Math.max(1, r.i("pageSize", 10)), current = Math.max(1, r.i("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) list.add(rows.get(i));
        return o("totalNum", rows.size(), "totalPage", (rows.size() + size - 1) / size, "pageSize", size, "currentPage", current, "list", list);
    }

    private static JsonArray arr(List<? extends JsonElement> rows) { JsonArray a = new JsonArray(); rows.forEach(a::add); return a; }

    // ---------------------------------------------------------------------------------- users

    /** The caller: the user the `token` header was issued to, else the request's userId. */
    private JsonObject me(Req r) {
        String uid = r.token == null ? null : tokens.get(r.token);
        return find("users", "id", uid != null ? uid : r.s("userId"));
    }

    private JsonObject login(Req r) {
        JsonObject u = me(r);
        need(u != null, "请先登录");
        return u;
    }

    private JsonObject pubUser(JsonObject u) {
        if (u == null) return null;
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        copy.remove("integral");
        return copy;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = data.getAsJsonObject("newUser").deepCopy();
        String uid = id();
        u.addProperty("id", uid);
        u.addProperty("userName", phone);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(7));
        u.addProperty("inviteCode", uid.substring(0, 6).toUpperCase());
        u.addProperty("createdDate", now());
        u.addProperty("delFlag", 0);
        t("users").add(u);
        if (n(u, "integral") > 0) t("integralRecords").add(o("id", id(), "userId", uid, "integralType", 0, "integral", n(u, "integral"), "note", "新用户注册赠送", "createdDate", now()));
        return u;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        return o("tsUser", pubUser(u), "store", find("stores", "userId", s(u, "id")), "token", token);
    }

    private void checkCode(String phone, String code) {
        need(code != null && code.equals(smsCodes.get(phone)), "验证码错误");
        smsCodes.remove(phone);
    }

    private JsonObject wxAccessToken(Req r) {
        // Unlike WeChat's sns/oauth2/access_token, appid, secret and grant_type are not read, and
        // a code can be used any number of times, always giving the same tokens and ids; WeChat
        // accepts each code only once.
        String code = r.s("code");
        if (code == null) return o("errcode", 40029, "errmsg", "invalid code");
        String openId = "o" + hash(code).substring(0, 27);
        return o("access_token", hash("at" + code), "expires_in", 7200, "refresh_token", hash("rt" + code), "openid", openId, "scope", "snsapi_userinfo", "unionid", "u" + hash(openId).substring(0, 27));
    }

    private static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // -------------------------------------------------------------------------------- catalogue

    private boolean collected(JsonObject u, String productId) {
        return u != null && t("collections").stream().anyMatch(c -> s(u, "id").equals(s(c, "userId")) && productId.equals(s(c, "productId")));
    }

    private JsonObject withCollect(JsonObject item, JsonObject u) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("isCollect", collected(u, s(item, "id")) ? 1 : 0);
        return copy;
    }

    private List<JsonObject> goods(Predicate<JsonObject> p, JsonObject u) {
        return newestFirst(where("goods", p)).stream().map(g -> withCollect(g, u)).collect(Collectors.toList());
    }

    private JsonObject product(int goodsType, String id) {
        return find(goodsType == 2 ? "sojourns" : goodsType == 3 ? "tickets" : "goods", "id", id);
    }

    private JsonObject store(String id) { return find("stores", "id", id); }

    private JsonObject groupOf(String goodsId, String uid) {
        for (JsonObject g : t("groups"))
            if (s(g, "goodsId").equals(goodsId) && g.getAsJsonArray("members").contains(new JsonPrimitive(uid))) return g;
        return null;
    }

    private JsonArray icons(JsonArray userIds) {
        JsonArray icons = new JsonArray();
        userIds.forEach(x -> { JsonObject u = find("users", "id", x.getAsString()); if (u != null && s(u, "userIcon") != null) icons.add(s(u, "userIcon")); });
        return icons;
    }

    // ----------------------------------------------------------------------------------- orders

    private JsonObject orderOut(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.add("tsUser", pubUser(find("users", "id", s(order, "userId"))));
        copy.add("tsStore", store(s(order, "storeId")));
        copy.remove("express");
        return copy;
    }

    private JsonObject userAddress(String uid, String addressId) {
        JsonObject a = find("addresses", "id", addressId);
        return a != null && uid.equals(s(a, "userId")) ? a : null;
    }

    private static boolean paid(JsonObject order) { int st = n(order, "orderStatus"); return st >= 1 && st <= 6 && st != 4; }

    private JsonObject submitOrder(Req r) {
        JsonObject u = login(r);
        String uid = s(u, "id"), productId = r.s("productId"), skuId = r.s("skuId");
        int num = r.i("goodsNum", 0), type = r.i("orderProductType", 0), role = r.i("orderRoleType", 0);
        need(num > 0, "购买数量有误");
        JsonObject order = o("id", id(), "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000)),
                "userId", uid, "productId", productId, "skuId", skuId, "orderProductType", type, "goodsNum", num, "orderStatus", 0,
                "orderRoleType", role, "orderType", 0, "remark", r.s("remark"), "discountAmount", 0.0, "createdDate", now(),
                "isLevelOrder", r.i("isLevelOrder", 0), "levelId", r.s("levelId")); // a level-upgrade order names the level it buys
        List<Runnable> commit = new ArrayList<>(); // state changes, run once every check has passed
        double price;
        if (type == 0) {
            JsonObject g = find("goods", "id", productId);
            need(g != null && n(g, "goodsStatus") == 1, "商品已下架");
            JsonObject sku = skuId == null ? null : find(g.getAsJsonArray("skuList"), "id", skuId);
            need(skuId == null || sku != null, "商品规格不存在");
            need((sku != null ? n(sku, "stock") : n(g, "goodsStock")) >= num, "库存不足");
            int limit = n(g, "limitNumber");
            int bought = where("orders", x -> uid.equals(s(x, "userId")) && productId.equals(s(x, "productId")) && n(x, "orderStatus") != 7).stream().mapToInt(x -> n(x, "goodsNum")).sum();
            need(limit <= 0 || bought + num <= limit, "超出限购数量");
            need(l(g, "activityStartTime") <= now(), "活动尚未开始");
            need(l(g, "activityEndTime") == 0 || l(g, "activityEndTime") > now(), "活动已结束");
            JsonObject a = userAddress(uid, r.s("addressId"));
            need(a != null, "请选择收货地址");
            int activity = n(g, "activityStatus");
            price = d(sku != null ? sku : g, activity == 3 && role == 0 ? "oldPrice" : "nowPrice");
            if (activity == 3 && role == 1) {
                JsonObject group = o("id", id(), "goodsId", productId, "leaderId", uid, "members", arr(List.of(new JsonPrimitive(uid))), "createdDate", now());
                commit.add(() -> t("groups").add(group));
                order.addProperty("groupId", s(group, "id"));
            } else if (activity == 3 && role == 2) {
                JsonObject group = find("groups", "id", r.s("groupId"));
                need(group != null && productId.equals(s(group, "goodsId")), "拼团不存在");
                need(!group.getAsJsonArray("members").contains(new JsonPrimitive(uid)), "您已参与该组的的团购");
                need(group.getAsJsonArray("members").size() < data.get("groupSize").getAsInt(), "该团已满员");
                commit.add(() -> group.getAsJsonArray("members").add(uid));
                order.addProperty("groupId", s(group, "id"));
            }
            int points = n(g, "integral") * num;
            if (points > 0) {
                need(n(u, "integral") >= points, "积分不足");
                commit.add(() -> {
                    u.addProperty("integral", n(u, "integral") - points);
                    t("integralRecords").add(o("id", id(), "userId", uid, "integralType", 1, "integral", points, "note", "兑换" + s(g, "goodsName"), "createdDate", now()));
                });
                order.addProperty("useIntegral", String.valueOf(points));
                order.addProperty("orderStatus", 1);
                price = 0;
            }
            commit.add(() -> {
                if (sku != null) sku.addProperty("stock", n(sku, "stock") - num);
                g.addProperty("goodsStock", n(g, "goodsStock") - num);
                g.addProperty("goodsSale", n(g, "goodsSale") + num);
            });
            order.addProperty("orderType", activity);
            order.addProperty("goodsName", s(g, "goodsName"));
            order.addProperty("goodsPic", s(g, "goodsPicture").split(",")[0]);
            order.addProperty("storeId", s(g, "storeId"));
            order.addProperty("addressId", s(a, "id"));
            order.addProperty("contactName", s(a, "contactName"));
            order.addProperty("contactPhone", s(a, "phone"));
            order.addProperty("addressDetail", fullAddress(a));
        } else if (type == 2 || type == 3) {
            JsonObject item = product(type, productId);
            String kind = type == 2 ? "sojourn" : "ticket";
            need(item != null && n(item, kind + "Status") == 1, "商品已下架");
            JsonObject sku = find(item.getAsJsonArray("skuList"), "id", skuId);
            need(sku != null, "请选择规格");
            need(r.s("useDate") != null, "请选择使用日期");
            int limit = n(item, "limitNumber");
            need(limit <= 0 || num <= limit, "超出限购数量");
            need(type == 2 || n(item, "ticketStock") >= num, "库存不足");
            commit.add(() -> {
                if (type == 3) item.addProperty("ticketStock", n(item, "ticketStock") - num);
                item.addProperty(kind + "Sale", n(item, kind + "Sale") + num);
            });
            price = d(sku, "price");
            order.addProperty("goodsName", s(item, kind + "Name"));
            order.addProperty("goodsPic", s(item, kind + "Picture").split(",")[0]);
            order.addProperty("storeId", s(item, "storeId"));
            order.addProperty("useDate", r.s("useDate"));
            order.addProperty("contactName", s(u, "nickName"));
            order.addProperty("contactPhone", s(u, "phone"));
        } else {
            throw new Fail("商品类型有误");
        }
        double amount = money(price * num), discount = 0;
        if (r.s("couponId") != null) {
            JsonObject uc = find("userCoupons", "id", r.s("couponId"));
            need(uc != null && uid.equals(s(uc, "userId")) && couponStatus(uc) == 0, "优惠券不可用");
            JsonObject c = find("coupons", "id", s(uc, "couponId"));
            need(amount > 0 && amount >= d(c, "limitAmount"), "未满足优惠券使用条件");
            need(n(c, "activityType") == 0 || n(c, "activityType") == 1 && order.has("groupId"), "该优惠券不适用于此商品");
            discount = Math.min(amount, d(c, "deductAmount"));
            commit.add(() -> uc.addProperty("couponStatus", 1));
            order.addProperty("couponId", s(uc, "id"));
        }
        commit.forEach(Runnable::run);
        order.addProperty("goodsPrice", price);
        order.addProperty("orderAmount", order.has("useIntegral") ? Double.parseDouble(s(order, "useIntegral")) : amount);
        order.addProperty("discountAmount", money(discount));
        order.addProperty("payAmount", money(amount - discount));
        t("orders").add(order);
        message(uid, order, "订单提交成功", "订单 " + s(order, "orderSn") + (n(order, "orderStatus") == 0 ? " 待付款，应付 ¥" + s(order, "payAmount") : " 已兑换成功"));
        return orderOut(order);
    }

    private static String fullAddress(JsonObject a) {
        return s(a.getAsJsonObject("tsProvince"), "name") + s(a.getAsJsonObject("tsCity"), "name") + s(a.getAsJsonObject("tsTown"), "name") + s(a, "addressDetail");
    }

    private void message(String uid, JsonObject order, String title, String info) {
        t("messages").add(o("id", id(), "type", 1, "tradeStatusType", 0, "userId", uid, "orderId", s(order, "id"), "title", title, "info", info, "picture", s(order, "goodsPic"), "createdDate", now(), "lastModifiedDate", now()));
    }

    private JsonObject wnOrder(Req r) {
        JsonObject u = login(r);
        String uid = s(u, "id");
        JsonObject sku = find("wnSkus", "SkuNo", r.s("skuId"));
        need(sku != null, "商品不存在");
        int num = r.i("goodsNum", 0);
        need(num > 0, "购买数量有误");
        JsonObject a = userAddress(uid, r.s("addressId"));
        need(a != null, "请选择收货地址");
        JsonObject cert = find("certifications", "id", r.s("certificationId"));
        need(cert != null && uid.equals(s(cert, "userId")), "请选择实名认证信息");
        need(n(sku, "LimitNum") <= 0 || num <= n(sku, "LimitNum"), "超出限购数量");
        need(n(sku, "Quantity") >= num, "库存不足");
        sku.addProperty("Quantity", n(sku, "Quantity") - num);
        double amount = money(d(sku, "RetailPrice") * num);
        JsonObject order = o("id", id(), "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000)),
                "userId", uid, "productId", s(sku, "SkuNo"), "skuId", s(sku, "SkuNo"), "orderProductType", 4, "orderType", 0, "goodsNum", num,
                "goodsPrice", d(sku, "RetailPrice"), "goodsName", s(sku, "SkuName"), "goodsPic", s(sku, "SkuImgUrl"), "orderStatus", 0, "orderRoleType", 0,
                "addressId", s(a, "id"), "contactName", s(a, "contactName"), "contactPhone", s(a, "phone"),
                "addressDetail", fullAddress(a),
                "orderAmount", amount, "payAmount", amount, "discountAmount", 0.0, "remark", r.s("remark"), "createdDate", now());
        t("orders").add(order);
        message(uid, order, "订单提交成功", "订单 " + s(order, "orderSn") + " 待付款，应付 ¥" + amount);
        return orderOut(order);
    }

    /** The order a pay request names, checked to be the caller's, unpaid, and for its amount. */
    private JsonObject payable(Req r) {
        JsonObject u = login(r);
        JsonObject order = find("orders", "orderSn", r.s("orderSn"));
        need(order != null && s(u, "id").equals(s(order, "userId")), "订单不存在");
        need(n(order, "orderStatus") == 0, "订单状态异常，无法支付");
        need(r.s("totalAmount") != null && Math.abs(Double.parseDouble(r.s("totalAmount")) - d(order, "payAmount")) < 0.005, "支付金额有误");
        return order;
    }

    private int couponStatus(JsonObject uc) {
        if (n(uc, "couponStatus") == 0 && l(uc, "validTime") < now()) uc.addProperty("couponStatus", 2);
        return n(uc, "couponStatus");
    }

    // --------------------------------------------------------------------- addresses, real names

    /** The user's rows of a table, default first, with exactly one default while any exist. */
    private JsonArray defaultsFirst(String table, String uid) {
        List<JsonObject> rows = newestFirst(where(table, x -> uid.equals(s(x, "userId"))));
        if (!rows.isEmpty() && rows.stream().noneMatch(x -> n(x, "isDefault") == 1)) rows.get(rows.size() - 1).addProperty("isDefault", 1);
        rows.sort(Comparator.comparingInt((JsonObject x) -> -n(x, "isDefault")));
        return arr(rows);
    }

    private void makeDefault(String table, JsonObject row) {
        t(table).stream().filter(x -> s(row, "userId").equals(s(x, "userId"))).forEach(x -> x.addProperty("isDefault", 0));
        row.addProperty("isDefault", 1);
    }

    private JsonObject saveAddress(Req r, JsonObject existing) {
        JsonObject b = r.body;
        need(s(b, "contactName") != null && !s(b, "contactName").isBlank(), "请输入收货人姓名");
        need(s(b, "phone") != null && s(b, "phone").matches(PHONE), "手机号码格式不正确");
        need(b.get("tsProvince") instanceof JsonObject && b.get("tsCity") instanceof JsonObject && b.get("tsTown") instanceof JsonObject, "请选择所在地区");
        need(s(b, "addressDetail") != null && !s(b, "addressDetail").isBlank(), "请输入详细地址");
        JsonObject a = existing != null ? existing : o("id", id(), "userId", s(login(r), "id"), "createdDate", now(), "delFlag", 0, "isDefault", 0);
        for (String k : new String[]{"contactName", "phone", "tsProvince", "tsCity", "tsTown", "addressDetail", "postCode", "addressTips"})
            if (b.has(k)) a.add(k, b.get(k));
        if (existing == null) t("addresses").add(a);
        if (n(b, "isDefault") == 1 || where("addresses", x -> s(a, "userId").equals(s(x, "userId"))).size() == 1) makeDefault("addresses", a);
        return a;
    }

    // ---------------------------------------------------------------------------------- wallets

    private double walletBalance(String applicantId, int type) {
        JsonObject owner = find(type == 1 ? "stores" : "users", "id", applicantId);
        need(owner != null, type == 1 ? "店铺不存在" : "用户不存在");
        return owner.get("balance") == null ? 0 : Double.parseDouble(s(owner, "balance"));
    }

    private void setWalletBalance(String applicantId, int type, double balance) {
        JsonObject owner = find(type == 1 ? "stores" : "users", "id", applicantId);
        if (type == 1) owner.addProperty("balance", (int) Math.round(balance));
        else owner.addProperty("balance", String.format("%.2f", balance));
    }

    private double cashOutSum(String applicantId, int status) {
        return where("cashOuts", x -> applicantId.equals(s(x, "applicantId")) && n(x, "cashOutStatus") == status).stream().mapToDouble(x -> d(x, "balance")).sum();
    }

    // ----------------------------------------------------------------------------------- routes

    private Object route(String path, Req r) {
        switch (path) {
            // ---- start
            case "api/v1/document/getDocumentByDocumentChildType": {
                JsonObject doc = find("documents", "documentChildType", r.s("documentChildType"));
                need(doc != null, "文档不存在");
                return ok(doc);
            }
            case "api/v1/tsAppVersionControl/getVersionByPlatform": {
                JsonObject v = data.getAsJsonObject("appVersion");
                need(String.valueOf(r.i("platform", -1)).equals(s(v, "platform")), "暂无版本信息");
                return ok(v);
            }
            case "api/v1/getUserByUserId": {
                JsonObject u = find("users", "id", r.s("id"));
                need(u != null, "用户不存在");
                return ok(pubUser(u));
            }
            case "api/v1/bindJgPushRegisterId": {
                JsonObject u = find("users", "id", r.s("userId"));
                need(u != null, "用户不存在");
                need(r.s("registerId") != null, "推送注册ID不能为空");
                u.addProperty("jpPushRegisterId", r.s("registerId"));
                return ok(null, "绑定成功");
            }
            case "api/v1/getBanners": {
                List<JsonObject> rows = where("banners", b -> n(b, "type") == r.i("type", 0) && n(b, "status") == 1);
                rows.sort(Comparator.comparingInt(b -> n(b, "sort")));
                return ok(arr(rows));
            }
            case "api/v1/tsNews/getNewsByPage":
                return ok(page(newestFirst(new ArrayList<>(t("news"))), r));
            case "api/v1/getPageGoods":
                return ok(page(goods(g -> n(g, "activityStatus") == r.i("activityStatus", 0) && n(g, "goodsStatus") == 1, me(r)), r));
            case "api/v1/wn/getSkuList": {
                int level = r.i("categoryLevel", 0);
                String field = level == 1 ? "Category" : level == 2 ? "TwoCategory" : "ThreeCategory";
                List<JsonObject> rows = where("wnSkus", x -> "1".equals(s(x, "Status")) && (level == 0 || String.valueOf(r.i("categoryId", -1)).equals(s(x, field))));
                int size = Math.max(1, r.i("pageNum", 10)), pageNo = Math.max(1, r.i("pageNo", 1));
                // The SKU list carries no stock: the app asks api/v1/wn/getStock for it on the detail page.
                List<JsonObject> pageRows = rows.subList(Math.min(rows.size(), (pageNo - 1) * size), Math.min(rows.size(), pageNo * size))
                        .stream().map(x -> { JsonObject c = x.deepCopy(); c.remove("Quantity"); return c; }).collect(Collectors.toList());
                return ok(o("result", o("TotalCount", rows.size(), "SkuList", arr(pageRows)), "success", true, "message", "成功", "validate", true));
            }

            // ---- sign-in and profile
            case "api/v1/sendMessageByPhone": {
                String phone = r.s("phone");
                need(phone != null && phone.matches(PHONE), "手机号码格式不正确");
                need(r.i("type", 0) != 2 || find("users", "phone", phone) != null, "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("[短信] 发送至 " + phone + "：您的验证码为 " + code + "，请勿泄露给他人。");
                return ok(o("code", code), "验证码已发送");
            }
            case "api/v1/sysUserLogin": {
                int type = r.i("type", 1);
                String phone = r.s("phone");
                JsonObject u;
                if (type == 2) {
                    u = find("users", "openId", r.s("openId"));
                    need(u != null, "该微信尚未绑定手机号");
                } else {
                    need(phone != null && phone.matches(PHONE), "手机号码格式不正确");
                    u = find("users", "phone", phone);
                    if (type == 0) {
                        need(u != null && r.s("password") != null && r.s("password").equals(s(u, "password")), "手机号或密码错误");
                    } else {
                        checkCode(phone, r.s("code"));
                        if (u == null) u = newUser(phone);
                    }
                }
                return ok(session(u), "登录成功");
            }
            case "api/v1/addUserByOpenId": {
                String phone = r.s("phone");
                need(r.s("openId") != null, "微信授权信息缺失");
                need(phone != null && phone.matches(PHONE), "手机号码格式不正确");
                checkCode(phone, r.s("code"));
                JsonObject u = find("users", "phone", phone);
                if (u == null) u = newUser(phone);
                u.addProperty("openId", r.s("openId"));
                u.addProperty("unionId", r.s("unionId"));
                return ok(session(u), "绑定成功");
            }
            case "api/v1/logout": {
                JsonObject u = login(r);
                tokens.values().removeIf(s(u, "id")::equals);
                return ok(null, "已退出登录");
            }
            case "api/v1/updateUser": {
                JsonObject u = find("users", "id", r.s("id"));
                if (u == null) u = login(r);
                if (r.p.containsKey("nickName")) {
                    need(r.s("nickName") != null, "昵称不能为空");
                    u.addProperty("nickName", r.s("nickName"));
                }
                for (String k : new String[]{"gender", "age"}) if (r.s(k) != null) u.addProperty(k, r.i(k, 0));
                String icon = r.files.getOrDefault("userIconPic", r.s("userIcon"));
                if (icon != null) u.addProperty("userIcon", icon);
                return ok(pubUser(u), "修改成功");
            }
            case "api/v1/changeUserPasswordByCode": {
                String phone = r.s("phone");
                JsonObject u = find("users", "phone", phone);
                need(u != null, "该手机号未注册");
                need(r.s("password") != null && r.s("password").length() >= 6, "密码长度不能少于6位");
                checkCode(phone, r.s("code"));
                u.addProperty("password", r.s("password"));
                return ok(null, "密码修改成功");
            }
            case "api/v1/tsSuggest/saveSuggest": {
                JsonObject u = login(r);
                need(r.s("suggestion") != null, "反馈内容不能为空");
                JsonObject row = o("id", id(), "userId", s(u, "id"), "phone", r.s("phone"), "suggestion", r.s("suggestion"), "createdDate", now());
                t("suggestions").add(row);
                return ok(row, "感谢您的反馈");
            }

            // ---- addresses
            case "api/v1/getArea": {
                int type = r.i("type", 0);
                String id = r.s("id");
                return ok(arr(type == 0 ? t("provinces") : where(type == 1 ? "cities" : "areas", x -> id != null && id.equals(s(x, type == 1 ? "provinceId" : "cityId")))));
            }
            case "api/v1/getAddressByUserId":
                return ok(defaultsFirst("addresses", s(login(r), "id")));
            case "api/v1/addAddress":
                return ok(saveAddress(r, null), "保存成功");
            case "api/v1/updateAddress": {
                JsonObject a = userAddress(s(login(r), "id"), s(r.body, "id"));
                need(a != null, "地址不存在");
                return ok(saveAddress(r, a), "修改成功");
            }
            case "api/v1/deleteAddress": {
                String uid = s(login(r), "id");
                JsonObject a = userAddress(uid, s(r.body, "id"));
                need(a != null, "地址不存在");
                t("addresses").remove(a);
                return ok(defaultsFirst("addresses", uid), "删除成功");
            }
            case "api/v1/setDefaultAddress": {
                JsonObject a = userAddress(s(login(r), "id"), r.s("id"));
                need(a != null, "地址不存在");
                makeDefault("addresses", a);
                return ok(defaultsFirst("addresses", s(a, "userId")), "设置成功");
            }

            // ---- goods, tickets, sojourns, collections
            case "api/v1/getGoodsAndStoreInfoById": {
                JsonObject g = find("goods", "id", r.s("goodsId"));
                need(g != null, "商品不存在");
                return ok(o("goods", withCollect(g, me(r)), "store", store(s(g, "storeId"))));
            }
            case "api/v1/getGoodsByKeyWords": {
                String kw = r.s("keyWords");
                need(kw != null, "请输入搜索关键词");
                String k = kw.toLowerCase();
                return ok(page(goods(g -> n(g, "goodsStatus") == 1 && (s(g, "goodsName") + " " + s(g, "keyWords") + " " + s(g, "goodsDescription")).toLowerCase().contains(k), me(r)), r));
            }
            case "api/v1/getPageGoodsByStoreIdAndStatus":
                return ok(page(goods(g -> s(g, "storeId").equals(r.s("storeId")) && n(g, "activityStatus") == r.i("activityStatus", 0), me(r)), r));
            case "api/v1/getPanicBuyingGoodsByGoodsId": {
                JsonObject g = find("goods", "id", r.s("id"));
                need(g != null, "商品不存在");
                List<JsonObject> buyers = where("orders", x -> s(g, "id").equals(s(x, "productId")) && n(x, "orderStatus") != 7).stream()
                        .map(x -> s(x, "userId")).distinct().map(uid -> pubUser(find("users", "id", uid))).collect(Collectors.toList());
                JsonArray icons = new JsonArray();
                buyers.forEach(b -> { if (s(b, "userIcon") != null) icons.add(s(b, "userIcon")); });
                return ok(o("goods", withCollect(g, me(r)), "rule", data.get("panicBuyingRule"), "store", store(s(g, "storeId")), "groupMemberIcon", icons, "successUser", arr(buyers)));
            }
            case "api/v1/getGroupBuyingGoodsByGoodsId": {
                JsonObject g = find("goods", "id", r.s("goodsId"));
                need(g != null, "商品不存在");
                JsonArray open = new JsonArray();
                for (JsonObject grp : newestFirst(where("groups", x -> s(g, "id").equals(s(x, "goodsId")) && x.getAsJsonArray("members").size() < data.get("groupSize").getAsInt()))) {
                    JsonObject leader = find("users", "id", s(grp, "leaderId"));
                    String members = icons(grp.getAsJsonArray("members")).asList().stream().map(JsonElement::getAsString).collect(Collectors.joining(","));
                    open.add(o("nickName", leader == null ? null : s(leader, "nickName"), "groupId", s(grp, "id"), "icon", members.isEmpty() ? null : members));
                }
                return ok(o("goods", withCollect(g, me(r)), "store", store(s(g, "storeId")), "groupBuyingList", open));
            }
            case "api/v1/getGroupBuyingGoodsByGroupId": {
                JsonObject grp = find("groups", "id", r.s("groupId"));
                need(grp != null, "拼团不存在");
                return ok(o("goods", withCollect(find("goods", "id", s(grp, "goodsId")), me(r)), "rule", data.get("groupBuyingRule"), "iconList", icons(grp.getAsJsonArray("members"))));
            }
            case "api/v1/getIsGroupBuyingByUserIdAndGoodsId": {
                JsonObject u = me(r), grp = u == null ? null : groupOf(r.s("goodsId"), s(u, "id"));
                return ok(o("result", grp != null, "groupId", grp == null ? null : s(grp, "id")));
            }
            case "api/v1/getIsGroupBuyingByUserIdAndGroupId": {
                JsonObject u = me(r), grp = find("groups", "id", r.s("groupId"));
                need(grp != null, "拼团不存在");
                return ok(o("result", u != null && grp.getAsJsonArray("members").contains(new JsonPrimitive(s(u, "id"))), "groupId", s(grp, "id")));
            }
            case "api/v1/tsTicket/getPageTicketByStatus":
                return ok(page(newestFirst(where("tickets", x -> n(x, "ticketStatus") == 1)).stream().map(x -> withCollect(x, me(r))).collect(Collectors.toList()), r));
            case "api/v1/tsTicket/getTicketAndStoreInfoById": {
                JsonObject x = find("tickets", "id", r.s("ticketId"));
                need(x != null, "门票不存在");
                return ok(o("ticket", withCollect(x, me(r)), "store", store(s(x, "storeId"))));
            }
            case "api/v1/tsSojourn/getPageSojournByStatus":
                return ok(page(newestFirst(where("sojourns", x -> n(x, "sojournStatus") == 1)).stream().map(x -> withCollect(x, me(r))).collect(Collectors.toList()), r));
            case "api/v1/tsSojourn/getSojournAndStoreInfoById": {
                JsonObject x = find("sojourns", "id", r.s("sojournId"));
                need(x != null, "旅居不存在");
                return ok(o("sojourn", withCollect(x, me(r)), "store", store(s(x, "storeId"))));
            }
            case "api/v1/collection/save": {
                JsonObject u = login(r);
                int type = r.i("goodsType", 0);
                need(r.s("productId") != null && product(type, r.s("productId")) != null, "商品不存在");
                need(!collected(u, r.s("productId")), "已收藏");
                t("collections").add(o("id", id(), "userId", s(u, "id"), "productId", r.s("productId"), "goodsType", type, "createdDate", now()));
                return ok(null, "收藏成功");
            }
            case "api/v1/collection/delete": {
                JsonObject u = login(r);
                need(t("collections").removeIf(c -> s(u, "id").equals(s(c, "userId")) && String.valueOf(r.s("productId")).equals(s(c, "productId"))), "未收藏该商品");
                return ok(null, "已取消收藏");
            }
            case "api/v1/collection/getCollectionsByUserId": {
                JsonObject u = login(r);
                int type = r.i("goodsType", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : newestFirst(where("collections", c -> s(u, "id").equals(s(c, "userId")) && n(c, "goodsType") == type))) {
                    JsonObject item = product(type, s(c, "productId"));
                    if (item != null) rows.add(withCollect(item, u));
                }
                return ok(page(rows, r));
            }

            // ---- orders and payment
            case "api/v1/order/submitOrder":
                return ok(submitOrder(r), "下单成功");
            case "api/v1/wn/submitWNOrder":
                return ok(wnOrder(r), "下单成功");
            case "api/v1/order/getOrderByUserId": {
                String uid = s(login(r), "id");
                return ok(page(newestFirst(where("orders", x -> uid.equals(s(x, "userId"))
                        && (r.s("orderType") == null || r.i("orderType", 0) == n(x, "orderType"))
                        // status 7 is the app's "抢购订单": "我的抢购" asks for the user's panic-buying orders with it
                        && (r.s("orderStatus") == null || (r.i("orderStatus", 0) == 7 ? n(x, "orderType") == 4 : r.i("orderStatus", 0) == n(x, "orderStatus"))))).stream().map(this::orderOut).collect(Collectors.toList()), r));
            }
            case "api/v1/order/getOrderByStoreIdAndType": {
                int type = r.i("type", 0);
                return ok(page(newestFirst(where("orders", x -> String.valueOf(r.s("storeId")).equals(s(x, "storeId"))
                        && (type == 0 || (type == 1 ? paid(x) : n(x, "orderStatus") == 4)))).stream().map(this::orderOut).collect(Collectors.toList()), r));
            }
            case "api/v1/order/getExpressMessage": {
                JsonObject order = find("orders", "id", r.s("orderId"));
                need(order != null, "订单不存在");
                need(order.get("express") != null, "暂无物流信息");
                JsonObject a = find("addresses", "id", s(order, "addressId"));
                return ok(o("address", a != null ? a : o("contactName", s(order, "contactName"), "phone", s(order, "contactPhone"), "addressDetail", s(order, "addressDetail")),
                        "express", gson.toJson(order.get("express")), "order", orderOut(order)));
            }
            case "api/v1/refundGroupBuyingOrder": {
                JsonObject u = login(r), order = find("orders", "orderSn", r.s("orderSn"));
                need(order != null && s(u, "id").equals(s(order, "userId")), "订单不存在");
                need(n(order, "orderStatus") == 6, "该订单不可退款");
                order.addProperty("orderStatus", 4); // the app's ORDER_STATUS_IS_REFUND
                JsonObject grp = find("groups", "id", s(order, "groupId"));
                if (grp != null) grp.getAsJsonArray("members").remove(new JsonPrimitive(s(u, "id")));
                message(s(u, "id"), order, "退款申请已提交", "订单 " + s(order, "orderSn") + " 退款处理中");
                return ok(null, "退款申请已提交");
            }
            case "api/v1/wxPay": {
                JsonObject order = payable(r);
                JsonObject pay = data.getAsJsonObject("payment");
                // The prepay id is built here from the time and the order number, so WeChat Pay
                // never issued it; a real one comes back from WeChat Pay's order call.
                String nonce = id().replace("-", ""), ts = String.valueOf(now() / 1000), prepay = "wx" + ts + s(order, "orderSn");
                // WeChat Pay signs the sorted key=value pairs with the merchant's API key, using
                // MD5 or HMAC-SHA256. Here the sign is the first 32 hex digits, upper-cased, of a
                // SHA-256 over appid, nonce, prepay id and timestamp, with no key.
                return ok(o("appid", s(pay, "wxAppId"), "partnerid", s(pay, "wxPartnerId"), "prepayid", prepay, "packageValue", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                        "sign", hash(s(pay, "wxAppId") + nonce + prepay + ts).substring(0, 32).toUpperCase()));
            }
            case "api/v1/aliPay": {
                JsonObject order = payable(r);
                String biz = gson.toJson(o("out_trade_no", s(order, "orderSn"), "total_amount", String.format("%.2f", d(order, "payAmount")), "subject", s(order, "goodsName"), "product_code", "QUICK_MSECURITY_PAY"));
                String params = "app_id=" + s(data.getAsJsonObject("payment"), "aliAppId") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), StandardCharsets.UTF_8) + "&version=1.0";
                // sign_type says RSA2, but the appended sign is the hex SHA-256 of the parameter
                // string, made with no key. Alipay expects an RSA2 signature made with the
                // merchant's private key, base64-encoded and then URL-encoded.
                return ok(o("code", "10000", "msg", "Success", "body", params + "&sign=" + hash(params), "outTradeNo", s(order, "orderSn"), "totalAmount", s(order, "payAmount"), "success", true));
            }

            // ---- coupons, points, levels, invitations, messages
            case "api/v1/tsCoupon/getCouponList": {
                String uid = s(login(r), "id");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject uc : newestFirst(where("userCoupons", x -> uid.equals(s(x, "userId"))))) {
                    JsonObject c = find("coupons", "id", s(uc, "couponId"));
                    if ((r.s("couponStatus") == null || r.i("couponStatus", 0) == couponStatus(uc)) && (r.s("activityType") == null || r.i("activityType", 0) == n(c, "activityType"))) {
                        JsonObject row = uc.deepCopy();
                        row.add("tsCoupon", c);
                        rows.add(row);
                    }
                }
                return ok(page(rows, r));
            }
            case "api/v1/getIntegralByUserId": {
                JsonObject u = me(r);
                JsonObject p = page(goods(g -> n(g, "integral") > 0 && n(g, "goodsStatus") == 1, u), r);
                p.addProperty("integral", u == null ? 0 : n(u, "integral"));
                return ok(p);
            }
            case "api/v1/tsIntegral/getIntegralInfoByPage": {
                String uid = s(login(r), "id");
                return ok(page(newestFirst(where("integralRecords", x -> uid.equals(s(x, "userId")))), r));
            }
            case "api/v1/tsLevel/getLevels": {
                JsonObject u = me(r);
                List<JsonObject> levels = new ArrayList<>(t("levels"));
                levels.sort(Comparator.comparingInt(x -> n(x, "sort")));
                JsonArray mine = new JsonArray();
                if (u != null && s(u, "levelId") != null) mine.add(o("id", "ul-" + s(u, "id"), "userId", s(u, "id"), "levelId", s(u, "levelId"), "createdDate", l(u, "createdDate"), "delFlag", 0));
                return ok(o("userAndLevelList", mine, "levels", arr(levels)));
            }
            case "api/v1/getUserListByParentId": {
                String uid = s(login(r), "id");
                return ok(page(newestFirst(where("users", x -> uid.equals(s(x, "firstParentId")))).stream().map(this::pubUser).collect(Collectors.toList()), r));
            }
            case "api/v1/tsMessage/getMessageByPage": {
                String uid = s(login(r), "id");
                return ok(page(newestFirst(where("messages", x -> n(x, "type") == r.i("type", 0) && (s(x, "userId") == null || uid.equals(s(x, "userId"))))), r));
            }

            // ---- wallet
            case "api/v1/tsCashOutApply/getWalletByApplicantId": {
                int type = r.i("type", 0);
                String applicant = r.s("applicantId") != null ? r.s("applicantId") : s(login(r), "id");
                return ok(o("balance", walletBalance(applicant, type), "cashing", cashOutSum(applicant, 0), "cashed", cashOutSum(applicant, 1)));
            }
            case "api/v1/tsCashOutApply/saveCashOutApply": {
                int type = r.i("cashOutType", 0);
                String applicant = r.s("applicantId") != null ? r.s("applicantId") : s(login(r), "id");
                int amount = r.s("balance") != null && r.s("balance").matches("\\d+") ? Integer.parseInt(r.s("balance")) : 0;
                need(amount > 0, "提现金额有误");
                need(r.s("cashOutAccount") != null, "请输入提现账号");
                need(r.s("realName") != null, "请输入真实姓名");
                double balance = walletBalance(applicant, type);
                need(amount <= balance, "可提现余额不足");
                setWalletBalance(applicant, type, balance - amount);
                t("cashOuts").add(o("id", id(), "applicantId", applicant, "realName", r.s("realName"), "cashOutAccount", r.s("cashOutAccount"), "cashOutType", type,
                        "cashOutWay", r.i("cashOutWay", 0), "cashOutStatus", 0, "balance", amount, "createdDate", now(), "delFlag", 0));
                return ok(null, "提现申请已提交");
            }
            case "api/v1/tsCashOutApply/getCashOutApplyByApplicantIdAndType": {
                String applicant = r.s("id") != null ? r.s("id") : s(login(r), "id");
                return ok(page(newestFirst(where("cashOuts", x -> applicant.equals(s(x, "applicantId")) && n(x, "cashOutType") == r.i("cashOutType", 0))), r));
            }

            // ---- real-name verification
            case "api/v1/tsCertification/getCertificationByUserId":
                return ok(defaultsFirst("certifications", s(login(r), "id")));
            case "api/v1/tsCertification/save": {
                String uid = s(login(r), "id");
                need(r.s("realName") != null, "请输入真实姓名");
                need(r.s("idCardNum") != null && r.s("idCardNum").matches("^\\d{17}[\\dXx]$"), "身份证号码格式不正确");
                need(r.files.containsKey("idCardFrontPic") && r.files.containsKey("idCardBackPic"), "请上传身份证正反面照片");
                need(where("certifications", x -> uid.equals(s(x, "userId")) && r.s("idCardNum").equalsIgnoreCase(s(x, "idCardNum"))).isEmpty(), "该身份证已认证");
                JsonObject row = o("id", id(), "userId", uid, "realName", r.s("realName"), "idCardNum", r.s("idCardNum").toUpperCase(), "idCardFront", r.files.get("idCardFrontPic"),
                        "idCardBack", r.files.get("idCardBackPic"), "isDefault", 0, "createdDate", now(), "lastModifiedDate", now(), "delFlag", 0);
                t("certifications").add(row);
                if (where("certifications", x -> uid.equals(s(x, "userId"))).size() == 1) makeDefault("certifications", row);
                return ok(row, "保存成功");
            }
            case "api/v1/tsCertification/deleteCertification": {
                String uid = s(login(r), "id");
                JsonObject row = find("certifications", "id", s(r.body, "id"));
                need(row != null && uid.equals(s(row, "userId")), "认证信息不存在");
                t("certifications").remove(row);
                return ok(defaultsFirst("certifications", uid), "删除成功");
            }
            case "api/v1/tsCertification/setDefaultCertification": {
                String uid = s(login(r), "id");
                JsonObject row = find("certifications", "id", r.s("id"));
                need(row != null && uid.equals(s(row, "userId")), "认证信息不存在");
                makeDefault("certifications", row);
                return ok(defaultsFirst("certifications", uid), "设置成功");
            }

            // ---- merchant
            case "api/v1/getSellerByTsUserId":
                return ok(find("stores", "userId", s(login(r), "id")));
            case "api/v1/sysUserCategory/getSysUserCategory":
                return ok(arr(t("categories")));
            case "api/v1/sellerApply": {
                String uid = s(login(r), "id");
                JsonObject st = find("stores", "userId", uid);
                need(st == null || n(st, "storeStatus") != 1, "您已入驻，无需重复申请");
                need(r.s("storeName") != null, "请输入店铺名称");
                need(r.s("storeContactName") != null, "请输入联系人");
                need(r.s("storeContactPhone") != null && r.s("storeContactPhone").matches(PHONE), "联系电话格式不正确");
                need(r.s("storeAddress") != null, "请输入店铺地址");
                need(r.files.containsKey("storeLogoPic") && r.files.containsKey("businessLicensePic"), "请上传店铺照片和营业执照");
                if (st == null) t("stores").add(st = o("id", id(), "userId", uid, "balance", 0, "star", 0, "hotIndex", 0, "createdDate", now(), "delFlag", 0));
                for (String k : new String[]{"storeName", "storeContactName", "storeContactPhone", "storeAddress", "businessHours", "storeCategoryId", "storeIntroduce", "latitude", "longitude"})
                    st.addProperty(k, r.s(k));
                st.addProperty("storeLogo", r.files.get("storeLogoPic"));
                st.addProperty("businessLicense", r.files.get("businessLicensePic"));
                st.addProperty("otherPhoto", r.files.entrySet().stream().filter(e -> e.getKey().startsWith("otherPhotoPic")).sorted(Map.Entry.comparingByKey()).map(Map.Entry::getValue).collect(Collectors.joining(",")));
                st.addProperty("storeStatus", 0);
                return ok(st, "申请已提交，请等待审核");
            }
            case "api/v1/getStoreHomePageInfo": {
                JsonObject st = store(r.s("id"));
                if (st == null) st = find("stores", "userId", r.s("id"));
                need(st != null, "店铺不存在");
                String sid = s(st, "id");
                long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), yesterday = today - 86_400_000L;
                List<JsonObject> orders = where("orders", x -> sid.equals(s(x, "storeId")));
                Predicate<JsonObject> isToday = x -> l(x, "createdDate") >= today, isYesterday = x -> l(x, "createdDate") >= yesterday && l(x, "createdDate") < today;
                Predicate<JsonObject> refund = x -> n(x, "orderStatus") == 4;
                List<JsonObject> paidOrders = orders.stream().filter(StubServer::paid).collect(Collectors.toList());
                return ok(o("storeName", s(st, "storeName"), "icon", s(st, "storeLogo"), "phone", s(st, "phone"), "balance", n(st, "balance"),
                        "msCount", where("goods", g -> sid.equals(s(g, "storeId")) && n(g, "activityStatus") == 2).size(),
                        "tgCount", where("goods", g -> sid.equals(s(g, "storeId")) && n(g, "activityStatus") == 3).size(),
                        "qgCount", where("goods", g -> sid.equals(s(g, "storeId")) && n(g, "activityStatus") == 4).size(),
                        "todayOrderNum", paidOrders.stream().filter(isToday).count(), "yesterdayOrderNum", paidOrders.stream().filter(isYesterday).count(), "totalOrderNum", paidOrders.size(),
                        "todayAmount", Math.round(paidOrders.stream().filter(isToday).mapToDouble(x -> d(x, "payAmount")).sum()),
                        "yesterdayAmount", Math.round(paidOrders.stream().filter(isYesterday).mapToDouble(x -> d(x, "payAmount")).sum()),
                        "totalAmount", money(paidOrders.stream().mapToDouble(x -> d(x, "payAmount")).sum()),
                        "todayRefundOrderNum", orders.stream().filter(refund.and(isToday)).count(), "yesterdayRefundOrderNum", orders.stream().filter(refund.and(isYesterday)).count(),
                        "totalRefundOrderNum", orders.stream().filter(refund).count()));
            }

            // ---- WeiNi catalogue
            case "api/v1/wn/getCategory":
                return ok(o("result", arr(where("wnCategories", x -> n(x, "Level") == r.i("level", 1) && n(x, "ParentId") == r.i("parentId", 0))), "success", true, "message", "成功", "validate", true));
            case "api/v1/wn/getCategoryByParentId": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : where("wnCategories", x -> n(x, "ParentId") == r.i("parentId", 0))) {
                    JsonObject copy = c.deepCopy();
                    copy.add("childList", arr(where("wnCategories", x -> n(x, "ParentId") == n(c, "Id"))));
                    rows.add(copy);
                }
                return ok(rows);
            }
            case "api/v1/wn/getStock": {
                JsonArray rows = new JsonArray();
                for (String no : String.valueOf(r.s("skuNo")).split(",")) {
                    JsonObject sku = find("wnSkus", "SkuNo", no.trim());
                    if (sku != null) rows.add(o("SkuNo", s(sku, "SkuNo"), "Quantity", n(sku, "Quantity")));
                }
                need(rows.size() > 0, "商品不存在");
                return ok(rows);
            }
            default:
                return null;
        }
    }
}

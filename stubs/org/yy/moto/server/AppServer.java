/*
 * A stand-in for the app's server at https://app.example/, on loopback (127.0.0.1, a free port).
 * Serves every endpoint the API interfaces name (UserApi, BuyApi, FeedbackApi, UpdateApi), each
 * answer a BaseResponse, with in-memory state only: a user per WeChat code, tokens, goods, orders,
 * feedback, the offered version and its apk file. A new user is expired; an order is paid only
 * when a test's own call markPaid(orderId) says so.
 */
package org.yy.moto.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.yy.moto.base.api.BaseResponse;
import org.yy.moto.buy.api.bean.BuyResult;
import org.yy.moto.buy.api.bean.Goods;
import org.yy.moto.buy.api.bean.Order;
import org.yy.moto.fb.api.bean.Feedback;
import org.yy.moto.login.api.bean.User;
import org.yy.moto.update.api.bean.Version;

public class AppServer {
    private static final byte[] AVATAR = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private final Gson gson = new Gson();
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> refusedCodes = new HashSet<>();
    private final List<Goods> goods = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, User> orderUsers = new HashMap<>();
    private final Map<String, Goods> orderGoods = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private HttpServer server;
    private String baseUrl;
    private int version;
    private int userSeq;

    public AppServer() {
        addGoods("1", "month3", "三个月会员", "12.00", "3");
        addGoods("2", "year1", "一年会员", "30.00", "12");
        addGoods("3", "forever", "永久会员", "68.00", "");
    }

    private void addGoods(String id, String code, String name, String price, String months) {
        Goods g = new Goods();
        g._id = id;
        g.code = code;
        g.name = name;
        g.price = price;
        g.expire_time = months;
        goods.add(g);
    }

    /** Starts on 127.0.0.1 with a free port; returns the base URL "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at this port (a server that comes back up where the app looks). */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    // ---- hooks for the tests' own calls ----

    /** wxlogin with this WeChat code is refused. */
    public synchronized void refuseCode(String code) { refusedCodes.add(code); }

    /** The payment of this order went through: its user becomes a member. */
    public synchronized void markPaid(String orderId) {
        User u = orderUsers.get(orderId);
        if (u == null || !paidOrders.add(orderId)) return;
        Goods g = orderGoods.get(orderId);
        u.expire = false;
        if (g.expire_time.isEmpty()) {
            u.forever = true;
            return;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        try {
            if (u.expire_time != null) c.setTime(f.parse(u.expire_time));
        } catch (Exception ignored) {
        }
        c.add(Calendar.MONTH, Integer.parseInt(g.expire_time));
        u.expire_time = f.format(c.getTime());
    }

    /** The version code the server offers (0 = nothing newer than any install). */
    public synchronized void setVersion(int version) { this.version = version; }

    public synchronized List<Feedback> getFeedback() { return new ArrayList<>(feedback); }

    public synchronized User getUser(String token) { return usersByToken.get(token); }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
        if (path.equals("avatar.png")) {
            send(ex, 200, "image/png", AVATAR);
            return;
        }
        if (path.equals(apkName())) {
            send(ex, 200, "application/vnd.android.package-archive", apkBytes());
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? usersByToken.get(auth.substring(7)) : null;
        BaseResponse<Object> r;
        switch (path) {
            case "user/wxlogin": r = wxlogin(str(json, "code")); break;
            case "user/auth": r = user == null ? fail(401, "token无效") : ok(user); break;
            case "user/modify":
                if (user == null) { r = fail(401, "token无效"); break; }
                if (!user.userId.equals(str(json, "userId"))) { r = fail(403, "无权修改"); break; }
                user.nickname = str(json, "nickName");
                r = ok(user);
                break;
            case "user/delete":
                if (user == null) { r = fail(401, "token无效"); break; }
                usersByToken.remove(user.token);
                usersByCode.values().remove(user);
                r = ok(null);
                break;
            case "goods/list": r = ok(goods); break;
            case "pay/order": r = user == null ? fail(401, "token无效") : order(user, str(json, "id")); break;
            case "pay/check": r = user == null ? fail(401, "token无效") : check(user, str(json, "id")); break;
            case "api/fb":
                feedback.add(gson.fromJson(json, Feedback.class));
                r = ok(null);
                break;
            case "api/version": r = ok(version()); break;
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    private BaseResponse<Object> wxlogin(String code) {
        if (code == null || refusedCodes.contains(code)) return fail(400, "微信登录失败");
        User u = usersByCode.get(code);
        if (u == null) {
            u = new User();
            u.userId = "u" + (++userSeq);
            u.nickname = "微信用户" + userSeq;
            u.avatar = baseUrl + "avatar.png";
            u.expire = true;
            usersByCode.put(code, u);
        }
        if (u.token != null) usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString();
        usersByToken.put(u.token, u);
        return ok(u);
    }

    private BaseResponse<Object> order(User user, String goodsId) {
        if (findGoods(goodsId) == null) return fail(404, "商品不存在");
        Order o = new Order();
        o.orderId = "o" + (orders.size() + 1);
        o.appId = "wx0000000000000000";
        o.partnerId = "1900000109";
        o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        o.packageValue = "Sign=WXPay";
        o.nonceStr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        o.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is only the hex of Java's String.hashCode over prepayId, nonceStr and
        // timeStamp, and the app id and partner id are fixed values, so this is not a WeChat Pay
        // signature.
        o.sign = Integer.toHexString((o.prepayId + o.nonceStr + o.timeStamp).hashCode());
        orders.put(o.orderId, o);
        orderUsers.put(o.orderId, user);
        orderGoods.put(o.orderId, findGoods(goodsId));
        return ok(o);
    }

    private BaseResponse<Object> check(User user, String orderId) {
        if (orderUsers.get(orderId) != user) return fail(404, "订单不存在");
        BuyResult b = new BuyResult();
        b.pay_status = paidOrders.contains(orderId);
        b.user = user;
        return ok(b);
    }

    private Version version() {
        Version v = new Version();
        v.version = version;
        v.apkUrl = baseUrl + apkName();
        v.description = "新版本";
        v.size = apkBytes().length;
        return v;
    }

    private String apkName() { return "moto-" + version + ".apk"; }

    private byte[] apkBytes() {
        byte[] b = new byte[1024];
        // The apk served is 1024 bytes, each the version's low byte except the leading 'P' and
        // 'K', so it is not a readable zip archive as a real apk is.
        Arrays.fill(b, (byte) version);
        b[0] = 'P';
        b[1] = 'K';
        return b;
    }

    private Goods findGoods(String id) {
        for (Goods g : goods) if (g._id.equals(id)) return g;
        return null;
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static BaseResponse<Object> ok(Object data) {
        BaseResponse<Object> r = new BaseResponse<>();
        r.status = 200;
        r.data = data;
        r.message = "ok";
        return r;
    }

    private static BaseResponse<Object> fail(int status, String message) {
        BaseResponse<Object> r = new BaseResponse<>();
        r.status = status;
        r.message = message;
        return r;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

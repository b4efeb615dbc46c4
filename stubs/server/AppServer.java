package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Replacement for the app's server, which can't be had: an HTTP server on this machine that keeps
 * its state in memory, starting from data.json, and computes each answer from the request and that
 * state. Each request is a JSON POST; the answer is {"code", "msg", "data"}, code 200 on success.
 * The "x-auth-token" header names the signed-in user.
 */
public class AppServer {
    public static final int PORT = 8765;

    /** One request's handler: the request's JSON, the signed-in user (null if none); returns the data. */
    interface Route {
        JsonElement handle(JsonObject request, JsonObject user);
    }

    /** Thrown by a route to answer with an error code and message. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static HttpServer http;
    static JsonObject db;
    static final Map<String, Integer> tokens = new HashMap<>();

    static {
        // Sign-in stand-in (QQ/WeChat sign-in is not rebuilt): the device signs in as the first user.
        ROUTES.put("login", (q, u) -> {
            JsonObject session = new JsonObject();
            int userId = db.getAsJsonArray("users").get(0).getAsJsonObject().get("userId").getAsInt();
            session.addProperty("userId", userId);
            session.addProperty("token", signIn(userId));
            return session;
        });
        // The user, with "marked": whether the signed-in user marked them.
        ROUTES.put("user/info", (q, u) -> {
            JsonObject info = user(q.get("userId").getAsInt()).deepCopy();
            JsonElement marks = u == null ? null : db.getAsJsonObject("marks").get(u.get("userId").getAsString());
            info.addProperty("marked", marks != null && marks.getAsJsonArray().contains(info.get("userId")));
            return info;
        });
        // The signed-in user's marks, kept per user: sets whether the user is marked.
        ROUTES.put("user/mark", (q, u) -> {
            JsonObject marks = db.getAsJsonObject("marks");
            String me = me(u).get("userId").getAsString();
            if (!marks.has(me)) marks.add(me, new JsonArray());
            JsonElement id = user(q.get("userId").getAsInt()).get("userId");
            marks.getAsJsonArray(me).remove(id);
            if (q.get("marked").getAsBoolean()) marks.getAsJsonArray(me).add(id);
            return null;
        });
        // The app sends its versionName; a newer latest version in data.json is offered.
        ROUTES.put("version/check", (q, u) -> {
            JsonObject info = db.getAsJsonObject("appVersion").deepCopy();
            info.addProperty("haveUpdating", compareVersion(info.get("versionName").getAsString(), q.get("version").getAsString()) > 0);
            return info;
        });
        ROUTES.put("suggest/add", (q, u) -> {
            String content = q.get("content").getAsString().trim();
            if (content.isEmpty()) throw new Failure(40001, "请输入反馈内容");
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("userId", me(u).get("userId").getAsInt());
            suggestion.addProperty("content", content);
            db.getAsJsonArray("suggestions").add(suggestion);
            return null;
        });
        // The console stands in for the SMS that carries the code.
        ROUTES.put("phone/code", (q, u) -> {
            String phone = q.get("phone").getAsString();
            String code = String.valueOf(1000 + new Random().nextInt(9000));
            db.getAsJsonObject("phoneCodes").addProperty(phone, code);
            System.out.println("SMS to " + phone + ": code " + code);
            return null;
        });
        ROUTES.put("phone/bind", (q, u) -> {
            String phone = q.get("phone").getAsString();
            JsonElement code = db.getAsJsonObject("phoneCodes").get(phone);
            if (code == null || !code.getAsString().equals(q.get("code").getAsString())) throw new Failure(40003, "验证码错误");
            db.getAsJsonObject("phoneCodes").remove(phone);
            me(u).addProperty("phone", phone);
            return null;
        });
        ROUTES.put("user/delete", (q, u) -> {
            db.getAsJsonArray("users").remove(me(u));
            JsonObject unregister = new JsonObject();
            unregister.addProperty("userId", u.get("userId").getAsInt());
            unregister.add("reason", q.get("reason"));
            db.getAsJsonArray("unregisters").add(unregister);
            return null;
        });
        // The signed-in user's nickName and/or signature; only a VIP may change the nickname.
        ROUTES.put("user/update", (q, u) -> {
            boolean vip = me(u).get("isVip").getAsInt() == 1 || u.get("isSvip").getAsInt() == 1
                    || u.get("isPlatinumVip").getAsInt() == 1;
            if (q.has("nickName") && !vip) throw new Failure(20053, "开通VIP才能修改昵称");
            for (String key : new String[]{"nickName", "signature"}) {
                if (q.has(key)) u.add(key, q.get(key));
            }
            return null;
        });
        ROUTES.put("wallet/info", (q, u) -> {
            me(u);
            return user(q.get("userId").getAsInt()).get("userWallet");
        });
        ROUTES.put("gold/price", (q, u) -> {
            me(u);
            return db.get("goldPrices");
        });
        // An order for the chosen price: the billing SDK is handed this.
        ROUTES.put("gold/order", (q, u) -> {
            int userId = me(u).get("userId").getAsInt();
            JsonObject price = goldPrice(q.get("coinId").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("orderId", userId + "-" + System.currentTimeMillis());
            order.addProperty("amount", price.get("price").getAsInt());
            order.addProperty("gold", price.get("gold").getAsInt());
            order.addProperty("payType", q.get("payType").getAsInt());
            order.addProperty("userId", userId);
            order.addProperty("notifyUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/gold/notify");
            db.getAsJsonObject("orders").add(order.get("orderId").getAsString(), order);
            return order;
        });
        // The billing provider's report that an order was paid: its gold goes to the wallet, once.
        ROUTES.put("gold/notify", (q, u) -> {
            JsonObject order = (JsonObject) db.getAsJsonObject("orders").remove(q.get("orderId").getAsString());
            if (order == null) throw new Failure(40011, "订单不存在");
            JsonObject user = user(order.get("userId").getAsInt()), wallet = user.getAsJsonObject("userWallet");
            wallet.addProperty("deposit", wallet.get("deposit").getAsInt() + order.get("gold").getAsInt());
            record(user, "充值金币", order.get("gold").getAsInt());
            return null;
        });
        // The signed-in user's wallet records of a type, newest first; "ago" (ms) in the data, or "at", gives the time.
        ROUTES.put("wallet/records", (q, u) -> {
            int userId = me(u).get("userId").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("walletRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsInt() != userId || r.get("type").getAsInt() != q.get("type").getAsInt()) continue;
                JsonObject row = new JsonObject();
                row.add("title", r.get("title"));
                row.add("amount", r.get("amount"));
                row.addProperty("time", r.has("at") ? r.get("at").getAsLong() : System.currentTimeMillis() - r.get("ago").getAsLong());
                list.add(row);
            }
            list.asList().sort(Comparator.comparingLong(e -> -e.getAsJsonObject().get("time").getAsLong()));
            return list;
        });
        ROUTES.put("user/gifts", (q, u) -> rows("gifts", q.get("userId").getAsInt()));
        ROUTES.put("gift/list", (q, u) -> db.get("giftList"));
        // A gift of the list to a user: its price comes from the sender's gold, with a record, and the
        // receiver's gifts count it.
        ROUTES.put("gift/send", (q, u) -> {
            JsonObject wallet = me(u).getAsJsonObject("userWallet");
            int receiver = user(q.get("userId").getAsInt()).get("userId").getAsInt();
            JsonObject gift = null, row = null;
            for (JsonElement e : db.getAsJsonArray("giftList")) {
                if (e.getAsJsonObject().get("giftId").equals(q.get("giftId"))) gift = e.getAsJsonObject();
            }
            if (gift == null) throw new Failure(40020, "礼物不存在");
            int price = gift.get("price").getAsInt();
            if (wallet.get("deposit").getAsInt() < price) throw new Failure(40021, "金币不足，请先充值");
            wallet.addProperty("deposit", wallet.get("deposit").getAsInt() - price);
            record(u, "送出礼物", -price);
            for (JsonElement e : db.getAsJsonArray("gifts")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsInt() == receiver && r.get("giftName").equals(gift.get("giftName"))) row = r;
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", receiver);
                row.add("giftName", gift.get("giftName"));
                row.addProperty("count", 0);
                db.getAsJsonArray("gifts").add(row);
            }
            row.addProperty("count", row.get("count").getAsInt() + 1);
            return null;
        });
        // The user's intimate friends; "days" counts the days since they met.
        ROUTES.put("user/intimacy", (q, u) -> {
            JsonArray rows = rows("intimacy", q.get("userId").getAsInt());
            for (JsonElement row : rows) {
                row.getAsJsonObject().addProperty("days", ChronoUnit.DAYS.between(
                        LocalDate.parse(row.getAsJsonObject().get("since").getAsString()), LocalDate.now()));
            }
            return rows;
        });
        ROUTES.put("message/system", (q, u) -> rows("systemMessages", me(u).get("userId").getAsInt()));
        ROUTES.put("message/system/clear", (q, u) -> {
            int userId = me(u).get("userId").getAsInt();
            for (Iterator<JsonElement> it = db.getAsJsonArray("systemMessages").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("userId").getAsInt() == userId) it.remove();
            }
            return null;
        });
        // Activity entries (banner and ads); statistic counts taps per id.
        ROUTES.put("active/confs", (q, u) -> db.get("activeConfs"));
        ROUTES.put("active/statistic", (q, u) -> {
            JsonObject counts = db.getAsJsonObject("statistics");
            String id = q.get("id").getAsString();
            counts.addProperty(id, (counts.has(id) ? counts.get(id).getAsInt() : 0) + 1);
            return counts.get(id);
        });
        // The signed-in user's lists: "concern" the followed users, "local" all others nearest the sent
        // latitude/longitude first, or with none sent those of the same city; any other type all other users.
        ROUTES.put("user/list", (q, u) -> {
            JsonObject me = me(u);
            String type = q.get("listType").getAsString();
            boolean near = type.equals("local") && !q.get("latitude").getAsString().isEmpty();
            JsonArray follows = db.getAsJsonObject("follows").getAsJsonArray(me.get("userId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user != me && (type.equals("concern") ? follows != null && follows.contains(user.get("userId"))
                        : !type.equals("local") || near || user.get("city").equals(me.get("city")))) {
                    list.add(user);
                }
            }
            if (near) {
                double lat = q.get("latitude").getAsDouble(), lon = q.get("longitude").getAsDouble(), cos = Math.cos(Math.toRadians(lat));
                list.asList().sort(Comparator.comparingDouble(e -> Math.hypot(e.getAsJsonObject().get("latitude").getAsDouble() - lat,
                        (e.getAsJsonObject().get("longitude").getAsDouble() - lon) * cos)));
            }
            return list;
        });
        ROUTES.put("user/search", (q, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("nickName").getAsString().contains(q.get("name").getAsString())) list.add(e);
            }
            return list;
        });
        // A user's videos, a page (from 1) of pageSize at a time.
        ROUTES.put("video/list", (q, u) -> {
            int userId = user(q.get("userId").getAsInt()).get("userId").getAsInt();
            int size = q.get("pageSize").getAsInt(), skip = (q.get("page").getAsInt() - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonElement video : db.getAsJsonArray("videos")) {
                if (video.getAsJsonObject().get("userId").getAsInt() == userId && skip-- <= 0 && page.size() < size) page.add(video);
            }
            return page;
        });
        // The users who liked the signed-in user.
        ROUTES.put("user/likes", (q, u) -> {
            JsonArray likers = new JsonArray();
            JsonElement ids = db.getAsJsonObject("likes").get(me(u).get("userId").getAsString());
            if (ids != null) for (JsonElement id : ids.getAsJsonArray()) likers.add(user(id.getAsInt()));
            return likers;
        });
        // The H5 link table: each page key's link to its page on this server.
        ROUTES.put("h5/links", (q, u) -> {
            JsonObject links = new JsonObject();
            for (String key : db.getAsJsonObject("pages").keySet()) {
                links.addProperty(key, "http://127.0.0.1:" + http.getAddress().getPort() + "/page/" + key);
            }
            return links;
        });
    }

    /** Starts the server on the port (0: any free one) unless it runs; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (http == null) {
            reset();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", AppServer::serve);
            http.start();
        }
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Puts the state back to data.json's. */
    public static synchronized void reset() {
        db = JsonParser.parseReader(new InputStreamReader(AppServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
    }

    /** Signs a user in: a new token for that user. */
    public static synchronized String signIn(int userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("page/")) {
                page(exchange, path.substring(5));
                return;
            }
            JsonElement request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            Route route = ROUTES.get(path);
            if (route == null) throw new Failure(404, "没有这个接口: " + path);
            synchronized (AppServer.class) {
                Integer uid = tokens.get(exchange.getRequestHeaders().getFirst("x-auth-token"));
                answer.add("data", route.handle(request.isJsonObject() ? request.getAsJsonObject() : new JsonObject(),
                        uid == null ? null : user(uid)));
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "");
        } catch (Failure f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One H5 link's page: a small HTML page with that page's title. */
    private static void page(HttpExchange exchange, String key) throws IOException {
        JsonElement title = db.getAsJsonObject("pages").get(key);
        byte[] bytes = ("<html><head><title>" + (title == null ? "404" : title.getAsString()) + "</title></head><body><h1>"
                + (title == null ? "404" : title.getAsString()) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(title == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject user(int userId) {
        for (JsonElement user : db.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("userId").getAsInt() == userId) return user.getAsJsonObject();
        }
        throw new Failure(40004, "用户不存在");
    }

    /** The signed-in user, or a 401 failure. */
    static JsonObject me(JsonObject user) {
        if (user == null) throw new Failure(401, "请先登录");
        return user;
    }

    /** Compares two versions such as "1.0.2" part by part: negative, zero or positive. */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static JsonObject goldPrice(int coinId) {
        for (JsonElement price : db.getAsJsonArray("goldPrices")) {
            if (price.getAsJsonObject().get("coinId").getAsInt() == coinId) return price.getAsJsonObject();
        }
        throw new Failure(40010, "充值档位不存在");
    }

    /** Adds a gold (type 2) record to the user's wallet records, dated now. */
    static void record(JsonObject user, String title, int amount) {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.addProperty("type", 2);
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("at", System.currentTimeMillis());
        db.getAsJsonArray("walletRecords").add(record);
    }

    /** Copies of the rows of the table (a top-level array of data.json) that belong to the user. */
    static JsonArray rows(String table, int userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("userId").getAsInt() == userId) rows.add(row.deepCopy());
        }
        return rows;
    }

    /** The server's current state, for tests to read and change. */
    public static synchronized JsonObject state() {
        return db;
    }
}

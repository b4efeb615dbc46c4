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
import java.util.HashMap;
import java.util.Map;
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
        ROUTES.put("user/info", (q, u) -> user(q.get("userId").getAsInt()));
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

    public static void main(String[] args) throws IOException {
        System.out.println("server at " + start(PORT));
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
}

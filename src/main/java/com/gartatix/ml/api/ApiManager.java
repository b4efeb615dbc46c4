/*
 * Sends every server request through one path. Each public method builds a JSON body from
 * key/value pairs and calls post. post reads the base url and token from preferences, runs the
 * HTTP exchange on a pooled background thread and posts the outcome back to the main looper. The
 * answer must be a JSON object with code, msg and an optional data field, and only code 200 counts
 * as success. Callbacks are optional, and every call shares the static executor, handler and Gson.
 */
package com.gartatix.ml.api;

import android.os.Handler;
import android.os.Looper;

import com.gartatix.ml.MyApplication;
import com.gartatix.ml.R;
import com.gartatix.ml.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's requests. Each one is a JSON POST to the server named by the "server" setting (the
 * string resource server_url unless a preference overrides it), sent off the main thread with the
 * stored token; the callback runs on the main thread: onBefore, then onSuccess with the answer's
 * data or onFailed with its code and message, then onAfter.
 */
public class ApiManager {
    /**
     * Preference key for the base url; getBaseUrl reads it on each call, so writing a value here
     * redirects every later request.
     */
    public static final String SERVER = "server";
    /**
     * A cached pool makes a new thread only when no idle one exists, so simultaneous requests run
     * in parallel and may finish in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks can touch views.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * The path is appended with no separator, so the stored base must end with a slash for paths
     * like user/info.
     */
    public static String getBaseUrl() {
        return (String) SPUtils.getParam(SERVER, MyApplication.getInstance().getString(R.string.server_url));
    }

    static void post(final String path, Map<String, ?> params, final SimpleCallback callback) {
        // onBefore runs synchronously on the calling thread, before the request is even queued.
        if (callback != null) callback.onBefore();
        final String url = getBaseUrl() + path;
        // Read once here, on the calling thread; an empty string is sent when no token is stored.
        final String token = (String) SPUtils.getParam(SPUtils.TOKEN, "");
        // A null map becomes an empty JSON object, so requests without parameters still send {}.
        final String body = GSON.toJson(params == null ? new HashMap<>() : params);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                String data = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // The token travels as a request header whose name is the SPUtils.TOKEN key
                    // itself.
                    connection.setRequestProperty(SPUtils.TOKEN, token);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    // Any exception from here down drops to the catch with code -1. Examples are
                    // an HTTP error status that makes getInputStream throw, a body that is not a
                    // JSON object, or a missing code or msg field.
                    JsonObject answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                    code = answer.get("code").getAsInt();
                    msg = answer.get("msg").getAsString();
                    JsonElement element = answer.get("data");
                    if (element != null && !element.isJsonNull()) {
                        // A primitive is unwrapped, so data "abc" arrives as abc and 5 arrives as
                        // "5"; an object or array arrives as its JSON text.
                        data = element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    }
                } catch (Exception e) {
                    // -1 marks a local failure, distinct from the 200 success code, and goes to
                    // onFailed with a fixed network-failure message.
                    code = -1;
                    msg = "网络连接失败";
                }
                // Copied into finals because the anonymous Runnable can only capture effectively
                // final locals.
                final int fCode = code;
                final String fMsg = msg;
                final String fData = data;
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback the result is dropped, just as onBefore was skipped.
                        if (callback == null) return;
                        if (fCode == 200) {
                            callback.onSuccess(fData);
                        } else {
                            callback.onFailed(fCode, fMsg);
                        }
                        // onAfter follows success and failure alike, so loading shown in onBefore
                        // can be closed here.
                        callback.onAfter();
                    }
                });
            }
        });
    }

    /**
     * Reads the arguments as key, value pairs: params("userId", "7", "marked", true) gives
     * {userId=7, marked=true}. Each key must be a String, and a repeated key keeps its last value.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static void getUserInfo(String userId, SimpleCallback callback) {
        post("user/info", params("userId", userId), callback);
    }

    /** Marks or unmarks the user for the signed-in user. */
    public static void markUser(String userId, boolean marked, SimpleCallback callback) {
        post("user/mark", params("userId", userId, "marked", marked), callback);
    }

    public static void getVersion(String version, SimpleCallback callback) {
        post("version/check", params("version", version), callback);
    }

    public static void addSuggest(String content, SimpleCallback callback) {
        post("suggest/add", params("content", content), callback);
    }

    public static void sendPhoneCode(String phone, SimpleCallback callback) {
        post("phone/code", params("phone", phone), callback);
    }

    public static void bindPhone(String phone, String code, SimpleCallback callback) {
        post("phone/bind", params("phone", phone, "code", code), callback);
    }

    public static void deleteUser(String reason, SimpleCallback callback) {
        post("user/delete", params("reason", reason), callback);
    }

    /** Updates the signed-in user's fields (the server takes the user from the token). */
    public static void updateUserInfo(String userId, Map<String, Object> map, SimpleCallback callback) {
        post("user/update", map, callback);
    }

    public static void updateNackName(String nickName, SimpleCallback callback) {
        // Shares the user/update endpoint with updateUserInfo, sending only the nickName field.
        post("user/update", params("nickName", nickName), callback);
    }

    public static void getUserWallet(int userId, SimpleCallback callback) {
        post("wallet/info", params("userId", userId), callback);
    }

    public static void getGoldPrice(SimpleCallback callback) {
        post("gold/price", null, callback);
    }

    public static void getPayInfo(int pay, int type, int coinId, String version, int robotType, int platform, SimpleCallback callback) {
        // The Java parameter pay is sent under the key payType; the other five keep their names.
        post("gold/order", params("payType", pay, "type", type, "coinId", coinId, "version", version, "robotType", robotType, "platform", platform), callback);
    }

    public static void getWalletRecords(int type, SimpleCallback callback) {
        post("wallet/records", params("type", type), callback);
    }

    public static void getUserGifts(String userId, SimpleCallback callback) {
        post("user/gifts", params("userId", userId), callback);
    }

    public static void getGiftList(SimpleCallback callback) {
        post("gift/list", null, callback);
    }

    public static void sendGift(String userId, int giftId, SimpleCallback callback) {
        post("gift/send", params("userId", userId, "giftId", giftId), callback);
    }

    public static void getUserIntimacy(String userId, SimpleCallback callback) {
        post("user/intimacy", params("userId", userId), callback);
    }

    public static void getSystemMessages(SimpleCallback callback) {
        post("message/system", null, callback);
    }

    public static void clearSystemMessages(SimpleCallback callback) {
        post("message/system/clear", null, callback);
    }

    public static void getActiveConfInfos(SimpleCallback callback) {
        post("active/confs", null, callback);
    }

    public static void statistic(int id, SimpleCallback callback) {
        post("active/statistic", params("id", id), callback);
    }

    public static void getUserList(String listType, SimpleCallback callback) {
        // Adds the stored location: longitude from LOCAL_J and latitude from LOCAL_W, each an
        // empty string if never saved.
        post("user/list", params("listType", listType, "longitude", SPUtils.getParam(SPUtils.LOCAL_J, ""),
                "latitude", SPUtils.getParam(SPUtils.LOCAL_W, "")), callback);
    }

    public static void searchUser(String name, SimpleCallback callback) {
        post("user/search", params("name", name), callback);
    }

    public static void getUserVideos(String userId, int page, int pageSize, SimpleCallback callback) {
        post("video/list", params("userId", userId, "page", page, "pageSize", pageSize), callback);
    }

    /** Sign-in stand-in: the server hands out the user's id and token. */
    public static void login(SimpleCallback callback) {
        post("login", null, callback);
    }

    public static void getH5Links(SimpleCallback callback) {
        post("h5/links", null, callback);
    }

    public static void getLikeUsers(SimpleCallback callback) {
        post("user/likes", null, callback);
    }
}

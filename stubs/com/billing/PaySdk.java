package com.billing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the payment SDKs (WeChat Pay, Alipay: billing, not rebuilt). Takes the server's
 * order and answers unpaid; only a test's own call to setPaid makes it answer paid, and then, as a
 * payment provider does, it first reports the order to the server at the order's notifyUrl.
 */
public class PaySdk {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Pays the order with WeChat (2) or Alipay (1); the answer: paid or not, and its message. */
    public static Result pay(int payType, String orderJson) {
        JsonObject order = JsonParser.parseString(orderJson).getAsJsonObject();
        if (paid) report(order);
        String msg = (payType == 2 ? "微信" : "支付宝") + (paid ? "已支付" : "未支付") + "：订单" + order.get("orderId").getAsString()
                + " ¥" + order.get("amount").getAsInt();
        return new Result(paid, msg);
    }

    /** POSTs the order's id to its notifyUrl on a worker thread (the app calls from the main thread) and waits. */
    private static void report(JsonObject order) {
        Thread worker = new Thread(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(order.get("notifyUrl").getAsString()).openConnection();
                http.setDoOutput(true);
                http.getOutputStream().write(("{\"orderId\":" + order.get("orderId") + "}").getBytes(StandardCharsets.UTF_8));
                http.getInputStream().close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Result {
        public final boolean paid;
        public final String msg;

        Result(boolean paid, String msg) {
            this.paid = paid;
            this.msg = msg;
        }
    }
}

package com.billing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the payment SDKs (WeChat Pay, Alipay: billing, not rebuilt). Takes the server's
 * order and answers unpaid; only a test's own call to setPaid makes it answer paid.
 */
public class PaySdk {
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Pays the order with WeChat (2) or Alipay (1); the answer: paid or not, and its message. */
    public static Result pay(int payType, String orderJson) {
        JsonObject order = JsonParser.parseString(orderJson).getAsJsonObject();
        String msg = (payType == 2 ? "微信" : "支付宝") + (paid ? "已支付" : "未支付") + "：订单" + order.get("orderId").getAsString()
                + " ¥" + order.get("amount").getAsInt();
        return new Result(paid, msg);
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

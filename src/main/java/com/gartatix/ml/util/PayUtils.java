package com.gartatix.ml.util;

import android.app.Activity;

import com.billing.PaySdk;
import com.gartatix.ml.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands the server's order to the payment SDK and posts its answer as a PayResultEvent.
 */
public class PayUtils {
    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, int payType, String orderJson) {
        PaySdk.Result result = PaySdk.pay(payType, orderJson);
        EventBus.getDefault().post(new PayResultEvent(result.paid, result.msg));
    }
}

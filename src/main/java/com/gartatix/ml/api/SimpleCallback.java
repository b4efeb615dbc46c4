/*
 * The steps of one request, invoked by ApiManager.post in the order its class comment gives.
 */
package com.gartatix.ml.api;

public interface SimpleCallback {
    void onSuccess(String data);

    void onFailed(int code, String msg);

    void onBefore();

    void onAfter();
}

package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's call result: the local services finish at once, and the app sets no callback.
 */
public class InvocationFuture<T> {

    public void setCallback(RequestCallback<T> callback) {
    }
}

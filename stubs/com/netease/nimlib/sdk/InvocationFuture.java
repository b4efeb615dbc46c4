package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's call result: the local services finish at once, so the callback is told
 * the outcome as soon as it is set.
 */
public class InvocationFuture<T> {
    private final T result;

    public InvocationFuture(T result) {
        this.result = result;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (callback != null) callback.onSuccess(result);
    }
}

package com.netease.nimlib.sdk;

/**
 * Stand-in for the IM SDK's callback.
 */
public interface RequestCallback<T> {
}

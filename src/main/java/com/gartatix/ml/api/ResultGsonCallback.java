/*
 * Adapts the string-based callback to a typed one. onSuccess converts the data with GsonUtil into
 * the class given at construction and hands the result to onResultObject; the other three steps do
 * nothing unless overridden.
 */
package com.gartatix.ml.api;

import com.gartatix.ml.util.GsonUtil;

/**
 * A request callback that hands the answer's data over parsed into T.
 */
public abstract class ResultGsonCallback<T> implements SimpleCallback {
    private final Class<T> clazz;

    public ResultGsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onResultObject(T t);

    @Override
    public void onSuccess(String data) {
        onResultObject(GsonUtil.GsonToBean(data, clazz));
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onBefore() {
    }

    @Override
    public void onAfter() {
    }
}

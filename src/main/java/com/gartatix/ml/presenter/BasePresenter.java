package com.gartatix.ml.presenter;

/**
 * A screen's presenter, holding the screen's view while it is attached.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}

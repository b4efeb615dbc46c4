package com.gartatix.ml.ui.activity.base;

import android.os.Bundle;

import com.gartatix.ml.presenter.BasePresenter;

/**
 * A BaseActivity with a presenter, which has this screen attached as its view before the views are
 * set up and detached when the screen is destroyed.
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected abstract P getPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getPresenter().attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachView();
    }
}

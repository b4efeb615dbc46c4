package com.gartatix.ml.presenter;

import com.gartatix.ml.contract.XunDouInfoContract;

/**
 * My XunDou screen's presenter.
 */
public class MyXunDouInfoPresenter extends BasePresenter<XunDouInfoContract.IView> {
}

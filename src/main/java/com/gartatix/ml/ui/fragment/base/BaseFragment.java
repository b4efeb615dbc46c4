/*
 * Keeps the context and activity from attach. Once a subclass's view exists, it runs the immersion
 * bar setup, initView and initData in that order, so initData can rely on what initView built. It
 * also offers toasts and one reusable loading dialog.
 */
package com.gartatix.ml.ui.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.gartatix.ml.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Once the subclass's view exists, runs initImmersionBar, initView and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Set on attach, so both are null before it; subclasses use them from onViewCreated
        // onward.
        mActivity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    public void showToast(String info) {
        ToastUtils.showToast(mContext, info);
    }

    public void showLoadingDialog(String msg) {
        // Made once with the activity and then reused, so later calls only change the message.
        if (loadingDialog == null) loadingDialog = new ProgressDialog(mActivity);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}

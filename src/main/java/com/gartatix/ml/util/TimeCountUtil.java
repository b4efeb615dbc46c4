/*
 * Drives a resend-code button as a countdown: each tick disables the TextView and shows the whole
 * seconds left, and onFinish restores a clickable resend label. The activity and the view are held
 * through weak references, so a pending timer does not keep them alive, and both callbacks do
 * nothing once either has been collected.
 */
package com.gartatix.ml.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.widget.TextView;

import com.gartatix.ml.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class TimeCountUtil extends CountDownTimer {
    private WeakReference<TextView> mTvVerCode;
    private WeakReference<Activity> mActivity;
    private int mTextColor;
    private int mFinishTextColor;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView tvVerCode) {
        super(millisInFuture, countDownInterval);
        mActivity = new WeakReference<>(activity);
        mTvVerCode = new WeakReference<TextView>(tvVerCode);
        // The activity must still be live here, because get() is dereferenced to resolve both
        // colours.
        mTextColor = ContextCompat.getColor(mActivity.get().getApplicationContext(), R.color.gray_9b);
        mFinishTextColor= ContextCompat.getColor(mActivity.get().getApplicationContext(), R.color.gray_33);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mActivity.get() != null && mTvVerCode.get() != null) {
            mTvVerCode.get().setEnabled(false);
            mTvVerCode.get().setTextColor(mTextColor);
            mTvVerCode.get().setBackgroundResource(R.drawable.shape_corner5_solid_graye5);
            // Integer division drops the fraction, so 59,400 ms remaining shows as "59 S".
            mTvVerCode.get().setText(String.format(Locale.getDefault(), "%d S", millisUntilFinished / 1000));
            SpannableString spannableString = new SpannableString(mTvVerCode.get().getText().toString());
            mTvVerCode.get().setText(spannableString);
        }
    }

    /**
     * Colours set here replace the constructor's greys and take effect from the next tick or
     * finish.
     */
    public void setTextColor(int textColor,int finishTextColor) {
        this.mTextColor = textColor;
        this.mFinishTextColor = finishTextColor;
    }


    @Override
    public void onFinish() {
        if (mActivity.get() != null && mTvVerCode.get() != null) {
            mTvVerCode.get().setText("重发");
            mTvVerCode.get().setTextColor(mFinishTextColor);
            mTvVerCode.get().setBackgroundResource(R.drawable.shape_corner5_solid_primary);
            mTvVerCode.get().setEnabled(true);
        }
    }
}

package com.gartatix.ml.util.uptate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartatix.ml.api.OkgoRequest;
import com.gartatix.ml.api.ResultGsonCallback;
import com.gartatix.ml.bean.VersionUpdateInfo;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.view.dialog.MyConfirmDialog;

/**
 * Checks the server for a newer version and offers it in a dialog whose button opens its download
 * link.
 */
public class UpdateUtils {
    private final Activity activity;

    public UpdateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * isAuto: a check the app runs by itself says nothing when there is no newer version.
     */
    public void diyUpdate(final boolean isAuto) {
        OkgoRequest.getVersion(new ResultGsonCallback<VersionUpdateInfo>(VersionUpdateInfo.class) {
            @Override
            public void onResultObject(final VersionUpdateInfo info) {
                if (activity.isFinishing()) return;
                if (!info.isHaveUpdating()) {
                    if (!isAuto) ToastUtils.showToast(activity, "已是最新版本");
                    return;
                }
                new MyConfirmDialog(activity).builder().setTitle("发现新版本 V" + info.getVersionName() + "\n" + info.getContent())
                        .setPositive("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadUrl())));
                            }
                        })
                        .setNegative("以后再说", null)
                        .show();
            }
        });
    }
}

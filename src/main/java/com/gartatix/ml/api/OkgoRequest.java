package com.gartatix.ml.api;

import com.gartatix.ml.MyApplication;
import com.gartatix.ml.bean.VersionUpdateInfo;
import com.gartatix.ml.common.StatusUtils;
import com.gartatix.ml.util.VersionUtils;

public class OkgoRequest {

    /**
     * Asks the server whether a version newer than this app's exists; the answer is kept in
     * StatusUtils before the callback gets it.
     */
    public static void getVersion(final ResultGsonCallback<VersionUpdateInfo> callback) {
        ApiManager.getVersion(VersionUtils.getVersionName(MyApplication.getInstance()),
                new ResultGsonCallback<VersionUpdateInfo>(VersionUpdateInfo.class) {
                    @Override
                    public void onResultObject(VersionUpdateInfo info) {
                        StatusUtils.Instance().setHaveUpdating(info.isHaveUpdating());
                        callback.onResultObject(info);
                    }
                });
    }
}

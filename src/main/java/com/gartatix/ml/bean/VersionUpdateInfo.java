package com.gartatix.ml.bean;

/**
 * The server's answer to a version check: whether a newer version exists, and that version.
 */
public class VersionUpdateInfo {
    private boolean haveUpdating;
    private String versionName;
    private String content;
    private String downloadUrl;

    public boolean isHaveUpdating() {
        return haveUpdating;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}

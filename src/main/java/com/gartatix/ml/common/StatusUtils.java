package com.gartatix.ml.common;

/**
 * App-wide state: whether the last version check found a newer version.
 */
public class StatusUtils {
    private static final StatusUtils instance = new StatusUtils();
    private boolean haveUpdating;

    public static StatusUtils Instance() {
        return instance;
    }

    public boolean isHaveUpdating() {
        return haveUpdating;
    }

    public void setHaveUpdating(boolean haveUpdating) {
        this.haveUpdating = haveUpdating;
    }
}

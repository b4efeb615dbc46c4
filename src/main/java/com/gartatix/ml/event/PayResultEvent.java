/*
 * Immutable payment outcome event: the success flag and the message are fixed when it is created.
 */
package com.gartatix.ml.event;

public class PayResultEvent {
    private final boolean success;
    private final String msg;

    public PayResultEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}

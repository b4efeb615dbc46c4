package com.gartatix.ml.event;

public class UserLogoutEvent {
    private final boolean logout;

    public UserLogoutEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}

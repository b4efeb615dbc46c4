/*
 * An event that holds no state; subscribers learn only that it was posted.
 */
package com.gartatix.ml.event;

public class UserLogoutEvent {

    public UserLogoutEvent(boolean logout) {
    }
}

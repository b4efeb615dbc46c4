package com.gartatix.ml.event;

/**
 * Asks the Discover page of the given type (1 followed, 4 hot) to reload its list; isClicked tells
 * a user's tab tap from an automatic refresh.
 */
public class FindRefreshEvent {
    private final int type;
    private final boolean isClicked;

    public FindRefreshEvent(int type, boolean isClicked) {
        this.type = type;
        this.isClicked = isClicked;
    }

    public int getType() {
        return type;
    }
}

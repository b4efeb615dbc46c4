package com.gartatix.ml.event;

/**
 * Asks the Discover page of the given type (1 followed, 4 hot) to reload its list; isClicked (a
 * user's tab tap or an automatic refresh) is not read.
 */
public class FindRefreshEvent {
    private final int type;

    public FindRefreshEvent(int type, boolean isClicked) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.gartatix.ml.ui.fragment;

/**
 * A Community page: type 1 all users (发现), 2 the followed ones (关注), 3 the nearby ones (附近).
 */
public class Community2Fragment extends UserListFragment {

    public static Community2Fragment newInstance(int type) {
        return with(new Community2Fragment(), new String[]{"", "find", "concern", "local"}[type], 0);
    }
}

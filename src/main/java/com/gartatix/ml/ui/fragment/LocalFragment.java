package com.gartatix.ml.ui.fragment;

/**
 * Discover's nearby page: the users of the signed-in user's city.
 */
public class LocalFragment extends UserListFragment {

    public static LocalFragment newInstance(int type) {
        return with(new LocalFragment(), "local", 0);
    }
}

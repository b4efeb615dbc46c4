package com.gartatix.ml.ui.fragment;

/**
 * Discover's nearby page: the users nearest the phone's stored location, or with none those of the
 * signed-in user's city.
 */
public class LocalFragment extends UserListFragment {

    public static LocalFragment newInstance(int type) {
        return with(new LocalFragment(), "local", 0);
    }
}

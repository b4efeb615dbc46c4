package com.gartatix.ml.ui.fragment;

/**
 * Discover's followed page: the users the signed-in user follows.
 */
public class FindNewFragment extends UserListFragment {

    public static FindNewFragment newInstance(int type, boolean flag) {
        return with(new FindNewFragment(), "concern", type);
    }
}

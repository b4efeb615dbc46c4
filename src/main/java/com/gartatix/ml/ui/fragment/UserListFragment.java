/*
 * Lists one type of user list from the server through a UserAdapter; subclasses choose that type
 * and a refresh type through with. A nonzero refresh type makes the page listen on the default
 * EventBus and reload when an event of that type arrives.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.event.FindRefreshEvent;
import com.gartatix.ml.ui.adapter.UserAdapter;
import com.gartatix.ml.ui.fragment.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page listing the server's users of one list type. A page with a refresh type reloads on a
 * FindRefreshEvent of that type while its view exists.
 */
public class UserListFragment extends BaseFragment {
    private UserAdapter adapter;

    /**
     * Keeps both values in the arguments so they survive recreation. Every instance must come from
     * here, because the lifecycle methods read getArguments.
     */
    static <T extends UserListFragment> T with(T fragment, String listType, int refreshType) {
        Bundle args = new Bundle();
        args.putString("listType", listType);
        args.putInt("refreshType", refreshType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refresh type 0 means the page never reloads, so it never registers.
        if (getArguments().getInt("refreshType") != 0) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_user_list, container, false);
    }

    @Override
    public void initView() {
        RecyclerView rv = getView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new UserAdapter(mActivity);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Runs after initView, so the adapter exists; loader replaces the rows on each answer.
        ApiManager.getUserList(getArguments().getString("listType"), adapter.loader);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FindRefreshEvent event) {
        if (event.getType() == getArguments().getInt("refreshType")) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check skips pages with refresh type 0, which never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

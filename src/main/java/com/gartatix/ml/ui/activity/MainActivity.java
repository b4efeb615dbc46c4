/*
 * Runs as the app's main screen. initView registers for EventBus events. initData then either goes
 * straight to onSignedIn, or first logs in and stores the returned userId and token. onSignedIn
 * refreshes the user, stores every H5 link key and value, wires the tab clicks and selects tab 0.
 * Tab fragments are tagged "tab0" to "tab3" in fl_main, and only one is shown at a time. A posted
 * Integer switches tabs, and a UserLogoutEvent clears the session and closes every screen.
 */
package com.gartatix.ml.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.event.FindListRefreshEvent;
import com.gartatix.ml.event.UserLogoutEvent;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.ui.fragment.Community3Fragment;
import com.gartatix.ml.ui.fragment.EncounterFragment;
import com.gartatix.ml.ui.fragment.FindFragment;
import com.gartatix.ml.ui.fragment.Mine4Fragment;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * The start: signs in when needed, refreshes the user and the H5 links, then shows the bottom tabs
 * Find (0), Community (1), Encounter (2) and Mine (3).
 */
public class MainActivity extends BaseActivity {
    /**
     * Index in this array is the tab number used by selectTab and the "tab" tags.
     */
    private final int[] tabIds = {R.id.tab_find, R.id.tab_community, R.id.tab_encounter, R.id.tab_mine};
    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not mistaken for a reselect.
     */
    private int current = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    /** The tabs work once the user is signed in. */
    private void initTabs() {
        for (int i = 0; i < tabIds.length; i++) {
            // A final copy of the index is needed for the listener to capture it.
            final int tab = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
    }

    @Override
    public void initData() {
        if (UserUtils.isUserLogin()) {
            onSignedIn();
            return;
        }
        ApiManager.login(new ToastCallback(this) {
            @Override
            public void onSuccess(String data) {
                // The login reply must be an object with string userId and token; both are saved
                // before onSignedIn so later requests can use them.
                JsonObject session = JsonParser.parseString(data).getAsJsonObject();
                SPUtils.setParam(SPUtils.USER_ID, session.get("userId").getAsString());
                SPUtils.setParam(SPUtils.TOKEN, session.get("token").getAsString());
                onSignedIn();
            }
        });
    }

    private void onSignedIn() {
        UserUtils.updateUserInfo(null);
        // The links are stored whenever they arrive; the tabs below are shown without waiting for
        // them.
        ApiManager.getH5Links(new ToastCallback(this) {
            @Override
            public void onSuccess(String data) {
                for (Map.Entry<String, JsonElement> link : JsonParser.parseString(data).getAsJsonObject().entrySet()) {
                    SPUtils.setParam(link.getKey(), link.getValue().getAsString());
                }
            }
        });
        initTabs();
        selectTab(0);
    }

    private void selectTab(int tab) {
        // Tapping the shown tab again does nothing, except on Find, where it asks the list to
        // refresh.
        if (tab == current) {
            if (tab == 0) EventBus.getDefault().post(new FindListRefreshEvent());
            return;
        }
        // The tabs are found by tag, so that those restored with a recreated screen are reused.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + tab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other fragment in fl_main is hidden, so only the chosen tab stays visible, even
        // after a restore.
        for (Fragment other : getSupportFragmentManager().getFragments()) {
            if (other != fragment && other.getId() == R.id.fl_main) transaction.hide(other);
        }
        if (fragment == null) {
            // Tab 0 is Find, 1 Community, 2 Encounter, and any other number Mine.
            fragment = tab == 0 ? new FindFragment() : tab == 1 ? new Community3Fragment()
                    : tab == 2 ? new EncounterFragment() : new Mine4Fragment();
            transaction.add(R.id.fl_main, fragment, "tab" + tab);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the switch before the tab highlights and current change, so they never
        // get ahead of what is shown.
        transaction.commitNow();
        for (int i = 0; i < tabIds.length; i++) findViewById(tabIds[i]).setSelected(i == tab);
        current = tab;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer tab) {
        selectTab(tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLogoutEvent event) {
        // The stored user, id and token go first, then finishAll closes every BaseActivity still
        // open.
        UserUtils.removeUserInfo();
        SPUtils.removeParam(SPUtils.USER_ID);
        SPUtils.removeParam(SPUtils.TOKEN);
        finishAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initView; without it the bus would keep this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}

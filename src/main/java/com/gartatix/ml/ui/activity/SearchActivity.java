/*
 * Searches users by the name typed in et_name. Clicking search trims the name and rejects an empty
 * one with a toast. Otherwise it hides the keyboard and hands the request's result to the
 * adapter's loader, so results reach the list without code here.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.ui.adapter.UserAdapter;
import com.gartatix.ml.util.KeyboardUtils;
import com.gartatix.ml.util.TextUtil;

/**
 * Finds users by name through the server; a found user's row opens the chat with them.
 */
public class SearchActivity extends BaseActivity {
    private EditText etName;
    private UserAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        initTopBar("搜索");
        etName = findViewById(R.id.et_name);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once; each search reuses it through its loader.
        adapter = new UserAdapter(this);
        rv.setAdapter(adapter);
        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name of only spaces counts as empty and sends no request.
                String name = etName.getText().toString().trim();
                if (TextUtil.isNull(name)) {
                    showToast("请输入昵称");
                    return;
                }
                // The keyboard is hidden before the request so it does not cover the results.
                KeyboardUtils.hideKeyboard(etName);
                ApiManager.searchUser(name, adapter.loader);
            }
        });
    }

    @Override
    public void initData() {
    }
}

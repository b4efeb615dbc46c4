/*
 * Loads system messages into a RecyclerView whose bound fields ButterKnife fills before initView.
 * LoadCallback shows the loading layout before the request and an error with tap-to-retry on
 * failure. Each success builds a new adapter from the response, so a retry replaces rows instead
 * of appending. Clearing removes the adapter and shows the empty state only after the server
 * confirms.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.view.LoadingEmptyLayout;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The signed-in user's system messages from the server; clear deletes them there.
 */
public class SystemMessageActivity extends BaseActivity {
    /**
     * These bound fields are filled by ButterKnife.bind in BaseActivity.onCreate, before initView
     * uses them.
     */
    @BindView(R.id.rcy_system_message)
    RecyclerView rcySystemMessage;
    @BindView(R.id.loading)
    LoadingEmptyLayout loading;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SystemMessageActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initView() {
        tv_title.setText("系统消息");
        rcySystemMessage.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Tapping the error from LoadCallback calls initData again, which repeats this request.
        ApiManager.getSystemMessages(new LoadCallback(loading) {
            @Override
            public void onSuccess(String data) {
                List<JsonObject> messages = GsonUtil.GsonToList(data, JsonObject.class);
                // The two-line platform row layout gives text1 for the title and text2 for the
                // content.
                rcySystemMessage.setAdapter(new CommonAdapter<JsonObject>(SystemMessageActivity.this, android.R.layout.simple_list_item_2, messages) {
                    @Override
                    protected void convert(ViewHolder holder, JsonObject message, int position) {
                        // Each message must carry title and content as strings for its row to
                        // bind.
                        holder.setText(android.R.id.text1, message.get("title").getAsString());
                        holder.setText(android.R.id.text2, message.get("content").getAsString());
                    }
                });
                // An empty array shows the empty state; any message shows the list.
                if (messages.isEmpty()) {
                    loading.showEmpty();
                } else {
                    loading.showContent();
                }
            }
        });
    }

    /**
     * Back closes the screen; the clear text sends the delete request, and the list is emptied
     * only in its onSuccess.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_system_message_back:
                finish();
                break;
            case R.id.tv_system_message_clear:
                ApiManager.clearSystemMessages(new ToastCallback(this) {
                    @Override
                    public void onSuccess(String data) {
                        // Dropping the adapter clears the rows without keeping the old list
                        // around.
                        rcySystemMessage.setAdapter(null);
                        loading.showEmpty();
                    }
                });
                break;
        }
    }
}

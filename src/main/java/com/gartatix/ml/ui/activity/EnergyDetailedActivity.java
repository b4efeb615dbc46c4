/*
 * Lists wallet records in a RecyclerView behind a LoadingEmptyLayout. BaseActivity calls initView
 * before initData, so the adapter and layouts exist when the request starts. The response is
 * parsed into the shared list that the adapter reads. The layout then switches to empty or
 * content, or to an error on failure.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.EnergyDetailedBean;
import com.gartatix.ml.ui.activity.base.BaseActivity;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.TimeUtil;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.view.LoadingEmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's wallet records of one type (1 beans, 2 gold), newest as the server sends them.
 */
public class EnergyDetailedActivity extends BaseActivity {
    private final List<EnergyDetailedBean> list = new ArrayList<>();
    private RecyclerView rvDetailed;
    private LoadingEmptyLayout emptyLayout;

    /**
     * type picks both the title and the records requested; 2 is the gold case and anything else
     * shows the beans title.
     */
    public static void startActivity(Activity activity, int type) {
        activity.startActivity(new Intent(activity, EnergyDetailedActivity.class).putExtra("type", type));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_energy_detailed;
    }

    @Override
    public void initView() {
        // A missing extra falls back to 1, so a start without a type shows the beans records.
        initTopBar(getIntent().getIntExtra("type", 1) == 2 ? "金币明细" : "寻豆明细");
        emptyLayout = findViewById(R.id.emptyLayout);
        rvDetailed = findViewById(R.id.rv_detailed);
        rvDetailed.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instance that onSuccess fills, so notifying it is enough
        // to show new rows.
        rvDetailed.setAdapter(new CommonAdapter<EnergyDetailedBean>(this, R.layout.item_energy_detailed, list) {
            @Override
            protected void convert(ViewHolder holder, EnergyDetailedBean bean, int position) {
                // Only positive amounts get a sign prefix: 5 shows "+5", -3 shows "-3", and 0
                // shows "0".
                holder.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_amount, (bean.getAmount() > 0 ? "+" : "") + bean.getAmount())
                        .setText(R.id.tv_time, TimeUtil.getTimeFormatText(bean.getTime()));
            }
        });
    }

    @Override
    public void initData() {
        // The loading state stays until one of the callbacks below replaces it.
        emptyLayout.showLoading();
        ApiManager.getWalletRecords(getIntent().getIntExtra("type", 1), new SimpleCallback() {
            @Override
            public void onSuccess(String json) {
                // Records are appended to the list rather than replacing it, then the adapter is
                // told the whole data set changed.
                list.addAll(GsonUtil.GsonToList(json, EnergyDetailedBean.class));
                rvDetailed.getAdapter().notifyDataSetChanged();
                if (list.isEmpty()) {
                    emptyLayout.showEmpty();
                } else {
                    emptyLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The null listener means the error has no tap-to-retry, unlike BaseActivity's
                // LoadCallback.
                emptyLayout.showError(msg, null);
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}

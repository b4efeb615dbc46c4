/*
 * Shows another user's profile, taking their id from the host activity's "userId" intent extra.
 * initData sends three separate requests, for the profile, the gifts received and the intimate
 * friends, and each answer fills its own views through an Answer callback. The profile answer also
 * keeps the user so the contact buttons can show the WeChat and QQ ids. The mark button switches a
 * mark on the server, and the button's selected flag holds the current state.
 */
package com.gartatix.ml.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gartatix.ml.R;
import com.gartatix.ml.api.ApiManager;
import com.gartatix.ml.api.ToastCallback;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.ui.fragment.base.BaseFragment;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.SPUtils;
import com.gartatix.ml.util.UserUtils;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.util.glide.GlideUtil;
import com.gartatix.ml.util.x5.X5WebViewActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile of the user of the host activity's extra "userId".
 */
public class HostProfileFragment extends BaseFragment {
    @BindView(R.id.profile_wx_look)
    ImageView wxLookImg;
    @BindView(R.id.profile_qq_look)
    ImageView qqLookImg;
    @BindView(R.id.profile_age_tv)
    TextView profileAgeTv;
    @BindView(R.id.profile_height_tv)
    TextView profileHeightTv;
    @BindView(R.id.profile_occupation_tv)
    TextView profileOccupationTv;
    @BindView(R.id.profile_location_tv)
    TextView profileLocationTv;
    @BindView(R.id.profile_constellation_tv)
    TextView profileConstellationTv;
    @BindView(R.id.profile_weight_tv)
    TextView profileWeightTv;
    @BindView(R.id.profile_marriage_tv)
    TextView profileMarriageTv;
    @BindView(R.id.profile_date_tv)
    TextView profileDateTv;
    @BindView(R.id.profile_gift_rlv)
    RecyclerView profileGiftRlv;
    @BindView(R.id.profile_gift_empty)
    TextView profileGiftEmpty;
    @BindView(R.id.profile_taglayout)
    TagFlowLayout profileTaglayout;
    @BindView(R.id.profile_sign_tv)
    TextView signTv;
    @BindView(R.id.profile_sign_title)
    TextView signTitleTv;
    @BindView(R.id.profile_intimate_rlv)
    RecyclerView intimateRlv;
    @BindView(R.id.profile_intimate_empty)
    TextView intimateEmpty;
    @BindView(R.id.profile_avatar_host)
    ImageView hostAvatarImg;
    @BindView(R.id.profile_avatar_me)
    ImageView hostMeImg;
    @BindView(R.id.profile_mark_tv)
    TextView markTv;
    @BindView(R.id.profile_acquaintance_time)
    TextView intimacyTimeTv;
    @BindView(R.id.profile_companion_day)
    TextView intimacyDayTv;
    @BindView(R.id.profile_intimacy_tv)
    TextView intimacyTv;
    Unbinder unbinder;
    /**
     * Null until the profile request succeeds, so the contact buttons do nothing before then.
     */
    private UserInfoBean user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_host_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        profileGiftRlv.setLayoutManager(new LinearLayoutManager(mContext));
        intimateRlv.setLayoutManager(new LinearLayoutManager(mContext));
        // The signed-in user's own head comes from the stored user info and needs no request.
        GlideUtil.loadUserHeaderImage(UserUtils.getUserInfo().getIcon(), mContext, hostMeImg);
    }

    @Override
    public void initData() {
        // The same extra is read again when marking, so the host activity must keep it for as long
        // as this screen lives.
        String userId = mActivity.getIntent().getStringExtra("userId");
        ApiManager.getUserInfo(userId, new Answer() {
            @Override
            void onAnswer(String data) {
                // The answer is parsed twice: into UserInfoBean for the profile fields, and as a
                // raw JsonObject to read "marked", which the bean isn't used for.
                user = GsonUtil.GsonToBean(data, UserInfoBean.class);
                profileAgeTv.setText(user.getAge() + "岁");
                profileHeightTv.setText(user.getHeight() + "cm");
                profileWeightTv.setText(user.getWeight() + "kg");
                profileOccupationTv.setText(user.getOccupation());
                profileLocationTv.setText(user.getCity());
                profileConstellationTv.setText(user.getConstellation());
                profileMarriageTv.setText(user.getMarriage());
                profileDateTv.setText(user.getBirthday());
                signTv.setText(user.getSignature());
                // Sets the mark button's first state from the server, e.g. "marked": true shows
                // 已标记 with the button selected.
                showMark(GsonUtil.GsonToBean(data, JsonObject.class).get("marked").getAsBoolean());
                GlideUtil.loadUserHeaderImage(user.getIcon(), mContext, hostAvatarImg);
                // Each tag becomes a plain TextView added to the flow layout, in the server's
                // order.
                for (String tag : user.getTags()) {
                    TextView tagTv = new TextView(mContext);
                    tagTv.setText(tag);
                    profileTaglayout.addView(tagTv);
                }
            }
        });
        ApiManager.getUserGifts(userId, new Answer() {
            @Override
            void onAnswer(String data) {
                List<String> rows = new ArrayList<>();
                // Each gift becomes one row of its name and count, e.g.
                // {"giftName":"Rose","count":3} gives "Rose x3".
                for (JsonObject gift : GsonUtil.GsonToList(data, JsonObject.class)) {
                    rows.add(gift.get("giftName").getAsString() + " x" + gift.get("count").getAsInt());
                }
                showList(profileGiftRlv, profileGiftEmpty, rows);
            }
        });
        ApiManager.getUserIntimacy(userId, new Answer() {
            @Override
            void onAnswer(String data) {
                List<String> rows = new ArrayList<>();
                for (JsonObject friend : GsonUtil.GsonToList(data, JsonObject.class)) {
                    // Every friend gets a row such as "Amy 亲密度12".
                    rows.add(friend.get("nickName").getAsString() + " 亲密度" + friend.get("intimacy").getAsInt());
                    // The friend whose id matches the signed-in user fills the summary with that
                    // pair's score, first-meeting date and days together; with no match, those
                    // texts keep their layout values.
                    if (friend.get("friendId").getAsInt() == UserUtils.getUserInfo().getUserId()) {
                        intimacyTv.setText("亲密度 " + friend.get("intimacy").getAsInt());
                        intimacyTimeTv.setText("相识于 " + friend.get("since").getAsString());
                        intimacyDayTv.setText("相伴 " + friend.get("days").getAsInt() + " 天");
                    }
                }
                showList(intimateRlv, intimateEmpty, rows);
            }
        });
    }

    /**
     * The selected flag is the only record of the mark state; the click handler reads it to decide
     * the next state.
     */
    private void showMark(boolean marked) {
        markTv.setSelected(marked);
        markTv.setText(marked ? "已标记" : "标记");
    }

    private void showList(RecyclerView list, TextView empty, List<String> rows) {
        // The empty hint shows exactly when there are no rows; the list still gets an adapter.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // Rows use the platform's one-line item layout, whose text1 view holds each string.
        list.setAdapter(new CommonAdapter<String>(mContext, android.R.layout.simple_list_item_1, rows) {
            @Override
            protected void convert(ViewHolder holder, String text, int position) {
                holder.setText(android.R.id.text1, text);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_wx_look:
                // Both contact buttons need the loaded profile and pass a labelled id to
                // ChatActivity.lookContact, e.g. "微信：abc".
                if (user != null) ChatActivity.lookContact(mActivity, "微信：" + user.getWx());
                break;
            case R.id.profile_qq_look:
                if (user != null) ChatActivity.lookContact(mActivity, "QQ：" + user.getQq());
                break;
            case R.id.profile_intimacy_container:
                X5WebViewActivity.start(mActivity, (String) SPUtils.getParam(SPUtils.H5_AFFINITY, ""));
                break;
            case R.id.profile_mark_tv://标记此人
                // The wanted state is the opposite of the current one. The button changes only in
                // onAnswer, so a failed request leaves it as it was.
                final boolean marked = !markTv.isSelected();
                ApiManager.markUser(mActivity.getIntent().getStringExtra("userId"), marked, new Answer() {
                    @Override
                    void onAnswer(String data) {
                        showMark(marked);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; answers that arrive later are stopped by Answer's
        // getView check.
        unbinder.unbind();
    }

    /** Used only while the view exists. */
    private abstract class Answer extends ToastCallback {
        /**
         * Passes the fragment's context to ToastCallback, which keeps its own failure handling;
         * Answer overrides only success.
         */
        Answer() {
            super(mContext);
        }

        abstract void onAnswer(String data);

        @Override
        public void onSuccess(String data) {
            // getView is null after onDestroyView, so an answer that arrives after the user leaves
            // never touches the unbound views.
            if (getView() != null) onAnswer(data);
        }
    }
}

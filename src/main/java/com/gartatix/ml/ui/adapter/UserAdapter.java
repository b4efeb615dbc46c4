/*
 * Lists users with their head image and nick name, and opens a chat when a row is tapped. The
 * adapter starts empty; loader is handed to a server request and replaces the whole list with the
 * users parsed from its answer.
 */
package com.gartatix.ml.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gartatix.ml.R;
import com.gartatix.ml.api.SimpleCallback;
import com.gartatix.ml.bean.UserInfoBean;
import com.gartatix.ml.ui.activity.ChatActivity;
import com.gartatix.ml.util.GsonUtil;
import com.gartatix.ml.util.ToastUtils;
import com.gartatix.ml.util.adapter.CommonAdapter;
import com.gartatix.ml.util.adapter.base.ViewHolder;
import com.gartatix.ml.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * User rows (head and name); tapping one opens the chat with that user. {@link #loader} fills the
 * rows with a server answer's users.
 */
public class UserAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Public so callers can pass it straight to an API call. Each success clears the previous rows
     * first, so repeated loads never pile up duplicates.
     */
    public final SimpleCallback loader = new SimpleCallback() {
        @Override
        public void onSuccess(String data) {
            List<UserInfoBean> users = GsonUtil.GsonToList(data, UserInfoBean.class);
            mDatas.clear();
            // A null parse result leaves the list empty instead of failing.
            if (users != null) mDatas.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String msg) {
            // On failure the current rows stay and only the server's message is shown.
            ToastUtils.showToast(mContext, msg);
        }

        @Override
        public void onBefore() {
        }

        @Override
        public void onAfter() {
        }
    };

    public UserAdapter(final Activity activity) {
        super(activity, R.layout.item_user, new ArrayList<UserInfoBean>());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's numeric user id is passed on as text, e.g. 1024 becomes "1024".
                ChatActivity.start(activity, String.valueOf(mDatas.get(position).getUserId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean user, int position) {
        GlideUtil.loadImage(user.getIcon(), mContext, (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, user.getNickName());
    }
}

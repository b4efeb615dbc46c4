/*
 * Binds a list of items to a RecyclerView with a single row layout. onCreateViewHolder inflates
 * the row and wires its click and long-click listeners. onBindViewHolder hands each item and its
 * position to the subclass's convert, and getItemCount counts a null list as empty. Taps go to one
 * OnItemClickListener, which can be set at any time: the row listeners read the field when a tap
 * arrives, so setting it after rows exist still takes effect.
 */
package com.gartatix.ml.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatix.ml.util.adapter.base.ViewHolder;

import java.util.List;

/**
 * A list adapter over a list of items, each shown with the row layout and passed to convert; taps on
 * a row go to the OnItemClickListener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        this.layoutId = layoutId;
        mDatas = datas;
    }

    /**
     * Subclasses fill the row's views from the item here; it runs on every bind, including for
     * recycled holders that still show an older item.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tapped while the list is being replaced has no position.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes mDatas directly, so the list must hold at least getItemCount items
        // when a row is bound.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}

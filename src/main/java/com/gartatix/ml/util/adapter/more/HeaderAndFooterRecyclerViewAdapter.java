/*
 * Wraps another adapter and appends an optional footer view after its rows. Positions below the
 * inner count go to the inner adapter, and the one after them is the footer. The footer gets its
 * own view type, a holder that wraps the stored view and, in a grid, the full row width. An
 * observer registered in the constructor forwards the inner adapter's whole-set changes and
 * insertions.
 */
package com.gartatix.ml.util.adapter.more;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an inner adapter's rows followed by a footer view (once one is added) across the whole
 * row; the inner adapter's changes are passed on.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Integer.MIN_VALUE marks the footer's view type, so the inner adapter's own view types must
     * differ from it.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private View mFooterView;

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // The footer's position equals the inner row count; for example, 20 rows put the footer at
        // position 20.
        notifyItemInserted(mInnerAdapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mInnerAdapter.getItemCount() ? mInnerAdapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder needs no binding here, because whoever added the footer view sets it
        // up.
        if (position < mInnerAdapter.getItemCount()) mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans every column, for example 3 in a three-column grid, and
                    // each other cell takes one; this replaces any lookup already set on the
                    // manager.
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}

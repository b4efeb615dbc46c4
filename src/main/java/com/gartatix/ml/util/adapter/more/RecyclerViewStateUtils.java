/*
 * Finds the footer by casting the list's adapter to HeaderAndFooterRecyclerViewAdapter and its
 * footer view to LoadingFooter, so every method here needs such an adapter. The reader treats a
 * missing footer as Normal, and the two-argument setter does nothing without one. The longer
 * setter creates the footer on first use.
 */
package com.gartatix.ml.util.adapter.more;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reads and sets the loading footer of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public class RecyclerViewStateUtils {

    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        return footer == null ? LoadingFooter.State.Normal : footer.getState();
    }

    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer != null) footer.setState(state);
    }

    /**
     * Adds the footer when missing, unless the list holds less than one page (no more to load).
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener listener) {
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        // For example, a pageSize of 10 with 7 inner rows returns at once, which also leaves an
        // existing footer's state unchanged.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) return;
        LoadingFooter footer = getFooter(recyclerView);
        if (footer == null) {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        // The new listener replaces any earlier one, and null removes it.
        footer.setOnClickListener(listener);
        // Scrolling to the last position brings the footer into view so the new state is seen.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private static LoadingFooter getFooter(RecyclerView recyclerView) {
        return (LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).getFooterView();
    }
}

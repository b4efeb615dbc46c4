/*
 * setViewPager builds one equally wide TextView tab per title and keeps the ViewPager as the only
 * record of the current tab. Tab taps move the pager, and a page-change listener recolours the
 * tabs, so swipes and taps both end in updateTabs. setViewPager must run before setCurrentTab,
 * getCurrentTab or any tap, since these use the stored pager.
 */
package com.gartatix.ml.util.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartatix.ml.R;
import com.gartatix.ml.util.tablayout.listener.OnTabSelectListener;

/**
 * A row of title tabs bound to a ViewPager: tapping a tab selects its page (onTabSelect), tapping
 * the selected one calls onTabReselect; the selected title follows the pager's page.
 */
public class CustomSlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCurrentTab() == position) {
                        if (mListener != null) mListener.onTabReselect(position);
                    } else {
                        // The tabs recolour through onPageSelected rather than here, and
                        // onTabSelect runs after the pager has moved.
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly; for example, four titles get a
            // quarter each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        // Colours the tabs for the page already showing, since onPageSelected fires only on a
        // later change.
        updateTabs(viewPager.getCurrentItem());
    }

    private void updateTabs(int current) {
        // The selected index gets colorPrimary and the rest get gray_9b; an index past the last
        // tab leaves all of them gray.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == current ? R.color.colorPrimary : R.color.gray_9b));
        }
    }

    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getLen() {
        return getChildCount();
    }

    /**
     * The position must be below getLen, and the tab keeps its current colour.
     */
    public void setTitle(int position, String title) {
        ((TextView) getChildAt(position)).setText(title);
    }
}

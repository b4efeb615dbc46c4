package com.gartatix.ml.util.adapter.more;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The list's footer: hidden (Normal), loading the next page (Loading) or past the last page (TheEnd).
 */
public class LoadingFooter extends TextView {
    private State mState = State.Normal;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        setText(state == State.Loading ? "加载中..." : "没有更多了");
    }

    public enum State {
        Normal, Loading, TheEnd
    }
}

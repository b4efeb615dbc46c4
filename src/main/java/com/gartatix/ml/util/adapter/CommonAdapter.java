package com.gartatix.ml.util.adapter;

import android.content.Context;

import java.util.List;

/**
 * A list adapter whose rows all share one layout.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}

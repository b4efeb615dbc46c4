/*
 * An eagerly created singleton that loads a url into an ImageView through Glide, keyed to the
 * view's own Context.
 */
package com.gartatix.ml.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    public void loadImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}

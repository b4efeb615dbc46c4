/*
 * Loads an image from a URL into an ImageView with Glide: plainly, scaled to fit and centred, or,
 * for user avatars, with the default header picture shown until the image arrives.
 */
package com.gartatix.ml.util.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartatix.ml.R;

public class GlideUtil {
    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageFitCenter(String url, Activity activity, ImageView imageView) {
        Glide.with(activity).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    public static void loadUserHeaderImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(R.mipmap.ic_header)).into(imageView);
    }
}

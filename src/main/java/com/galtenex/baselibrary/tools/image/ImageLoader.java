package com.galtenex.baselibrary.tools.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Loads url into view; the placeholder shows while loading and stays when the url is empty
     * or fails.
     */
    public static void load(Context context, ImageView view, String url, @DrawableRes int placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** same as load(...) with a drawable as placeholder */
    public static void loadImage(Context context, ImageView view, String url, Drawable placeholder) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}

/*
 * Static helpers that load an image URL into an ImageView with Glide, bound to the application
 * context rather than to the view.
 */
package com.umeng.pro;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import cn.seldenor.lianyouclient.base.App;

public class UrlImageLoader {

    public static void loadWithCache(String url, ImageView imageView) {

        // Uses AUTOMATIC disk caching with the memory cache enabled, while load keeps Glide's
        // default options.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        com.bumptech.glide.Glide.with(App.getAppContext()).load(url).apply(requestOptions).into(imageView);
    }
    public static void load(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(App.getAppContext()).load(url).into(imageView);
    }
}

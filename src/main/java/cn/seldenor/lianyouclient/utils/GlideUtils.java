/*
 * Builds a Glide request that skips the disk cache, has no animation and rounds corners by 5 dp.
 * It returns the builder so the caller picks the target with into().
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * 添加成圆角的加载请求
     *
     * @param context
     * @param url
     * @return
     */
    public static RequestBuilder<Drawable> buildRoundedRequest(Context context, Object url) {
        // The url parameter is an Object, so Glide accepts anything it can load, such as a String,
        // File or Uri. With DiskCacheStrategy.NONE, every load fetches the source again.
        return Glide.with(context).load(url)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(new RequestOptions().dontAnimate()
                .transform(new RoundedCornersTransform(5)));
    }


}

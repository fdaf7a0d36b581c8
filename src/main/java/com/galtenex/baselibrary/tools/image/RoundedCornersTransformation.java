/*
 * Rounds corners for Glide. transform paints the source through a BitmapShader onto a pooled
 * bitmap of the same size, filling only a rounded rectangle inset by margin, so all outside it
 * stays transparent. equals, hashCode and updateDiskCacheKey use radius and margin to tell
 * instances apart in Glide's caches.
 */
package com.galtenex.baselibrary.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.galtenex.baselibrary.tools.image.RoundedCornersTransformation.";

    private final int radius;

    private final int margin;

    /**
     * @param radius corner radius in pixels
     * @param margin inset of the rounded image from the bitmap's edges, in pixels
     */
    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A bitmap whose config is unknown (getConfig returns null) gets ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(width, height, config);
        // The corners must stay transparent, so the result is marked as having alpha even when the
        // source's config has none.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not scaled, so a margin crops the edges rather than shrinking the image. A
        // 100 x 60 source with margin 5 shows its pixels from 5 to 95 across and from 5 to 55
        // down.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Checking the exact class keeps a subclass with the same values from matching.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps radius 1 with margin 23 and radius 12 with margin 3 from giving the same
        // key text.
        messageDigest.update((ID + getClass().getSimpleName() + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }
}

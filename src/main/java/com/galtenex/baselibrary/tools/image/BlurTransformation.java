/*
 * Blurs a Glide bitmap. transform draws the source, scaled down by sampling, into a pooled
 * ARGB_8888 bitmap and reads its pixels. It then runs three pairs of boxBlur passes, each
 * horizontal into a buffer and vertical back, and writes the pixels back. The result keeps the
 * sampled size, not outWidth and outHeight. equals, hashCode and updateDiskCacheKey use radius and
 * sampling, so Glide's caches tell instances with different settings apart.
 */
package com.galtenex.baselibrary.tools.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image (a box blur run three times, which is close to a
 * Gaussian blur), used for blurred header backgrounds.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.galtenex.baselibrary.tools.image.BlurTransformation.";

    private final int radius;

    private final int sampling;

    /**
     * @param radius   blur radius in (sampled) pixels
     * @param sampling the image is scaled down by this factor before blurring; 0 or 1 keeps its size
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 becomes 1, so transform never divides by zero or by a negative
        // factor.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1080 x 600 source with sampling 4 gives a 270 x 150 bitmap; Math.max keeps a
        // tiny source at least 1 pixel on each side.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas scale shrinks the full-size drawing into the smaller bitmap, and
        // FILTER_BITMAP_FLAG filters it instead of dropping pixels.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is capped at the longer side; a radius of 0 or less leaves the sampled image
        // unblurred.
        int r = Math.min(radius, Math.max(width, height));
        if (r > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, r, true);
                // Each pair reads from pixels into buffer and then back, so after the loop the
                // result is in pixels again.
                boxBlur(buffer, pixels, width, height, r, false);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** one box-blur pass along rows (horizontal) or columns, from src into dst */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // Fills the window for position 0 with 2r + 1 samples. Indices past either end are
            // clamped to the edge pixel, so edge colours are repeated.
            for (int k = -r; k <= r; k++) {
                int idx = index(line, clamp(k, length), width, horizontal);
                int p = src[idx];
                a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the integer mean of the window, rounded down.
                dst[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16
                        | (green / count) << 8 | (blue / count));
                // Slides the window one step: the sample at i - r leaves and the one at i + r + 1
                // enters, so each pixel costs the same whatever r is. Example with r = 1: output 0
                // averages clamped indices 0, 0 and 1; then index 0 leaves and index 2 enters for
                // output 1.
                int out = src[index(line, clamp(i - r, length), width, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && o.getClass() == getClass()
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + getClass().getSimpleName() + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}

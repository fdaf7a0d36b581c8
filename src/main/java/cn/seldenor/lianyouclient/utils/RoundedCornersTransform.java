/*
 * A Glide bitmap transformation that center-crops to the target size and then redraws the result
 * with rounded corners through a bitmap shader. The corner radius is given in dp and turned into
 * pixels with the system display density.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Static, so it is shared by every instance; each construction overwrites it, and the most
     * recently built transform decides the radius for all of them.
     */
    private static float radius;

    /**
     * dp 单位
     *
     * @param radius
     */
    public RoundedCornersTransform(int radius) {

        // Converts dp to pixels with the system density; 5 dp at density 3 gives a 15 px radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Center-cropping first makes the bitmap exactly outWidth by outHeight, so the rounded
        // shape covers the whole target.
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Reuses a pooled bitmap of the same size when there is one and allocates a new one
        // otherwise.
        Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        // CLAMP with a shader of the source bitmap lets the shapes below paint the image's own
        // pixels rather than a solid color.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);


        // Paints the full bitmap area clipped to rounded corners with the radius in pixels.
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // Paints again from pixel row 100 down to the bottom as a plain rectangle, so the lower
        // corners come out square whenever the bitmap is taller than 100 px.
        canvas.drawRect(new RectF(0, 100, bitmap.getWidth(), bitmap.getHeight()), paint);
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}

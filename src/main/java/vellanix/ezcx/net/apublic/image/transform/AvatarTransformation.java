/*
 * A Glide transformation that crops the decoded bitmap to a centred circle at the requested output
 * size, drawing on Glide's bitmap pool. Its cache identity depends only on the class, so every
 * instance shares the same memory and disk cache entries.
 */
package vellanix.ezcx.net.apublic.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops an avatar picture to a centred circle. */
public class AvatarTransformation extends BitmapTransformation {

    private static final String ID = "vellanix.ezcx.net.apublic.image.transform.AvatarTransformation";
    /**
     * Encoded once and fed to the disk cache key digest on every call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public AvatarTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other, which matches hashCode from the constant ID. Glide
        // then treats them as one transformation for caching.
        return o instanceof AvatarTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}

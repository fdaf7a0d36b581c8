/*
 * Builds a three-layer drawable for a RatingBar: a background of star tiles, a fully transparent
 * secondary-progress layer and a tinted progress layer. The layers carry the standard progress
 * ids. Each layer wraps a TiledDrawable, and the two upper layers are left-anchored horizontal
 * ClipDrawables, so the bar's level reveals stars from the left. setProgressTint passes one tile
 * count to all three layers through getLayerWrapper, which unwraps the clip layers. getAspectRatio
 * reads the star image's intrinsic size.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.view.Gravity;

import cn.seldenor.lianyouclient.R;

import java.lang.reflect.Field;

public class RatingBarDrawable extends LayerDrawable {

    public RatingBarDrawable(Context context, int star, int starBg, boolean isProgressBar) {
        super(new Drawable[]{
                makeTintedDrawable(starBg, R.attr.colorControlHighlight, context, isProgressBar),
                makeClipDrawable(star, Color.TRANSPARENT, context),
                makeClipDrawableWithTint(star, R.attr.colorControlActivated, context, isProgressBar)
        });
        // Indices follow the array order above; the framework ids let the progress bar find each
        // layer by role.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }


    @SuppressLint("RtlHardcoded")
    private static Drawable makeClipDrawable(int drawableResId, int color, Context context) {
        TiledDrawable drawable;
        // Color.TRANSPARENT is 0, not the -1 "no tint" value, so the tint is applied and this
        // layer draws nothing.
        drawable = createTintedWrapper(drawableResId, color, context);
        return new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    private static Drawable makeTintedDrawable(int drawableResId, int attr, Context context, boolean isProgressBar) {
        // -1 means "leave untinted": progress bars keep the drawable's own colours. Because -1 is
        // also opaque white as an ARGB int, a white theme colour is likewise left untinted.
        int color = -1;
        if (!isProgressBar) {
            color = getThemeColor(attr, context);
        }
        return createTintedWrapper(drawableResId, color, context);
    }

    @SuppressLint("RtlHardcoded")
    private static Drawable makeClipDrawableWithTint(int drawableResId, int attr, Context context, boolean isProgressBar) {
        return new ClipDrawable(makeTintedDrawable(drawableResId, attr, context, isProgressBar), Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    private static TiledDrawable createTintedWrapper(int drawableResId, int color, Context context) {
        Drawable mState = AppCompatResources.getDrawable(context, drawableResId);
        TiledDrawable drawable = new TiledDrawable(mState);
        // The drawable is mutated before the tint, so the tint stays on this instance rather than
        // on the drawable state shared from resources.
        drawable.mutate();
        if (color != -1) {
            drawable.setTint(color);
        }
        return drawable;

    }

    /**
     * Ratio of the progress star's intrinsic width to its height, e.g. 48 by 24 gives 2.0.
     */
    public float getAspectRatio() {
        Drawable progressDrawable = getLayerWrapper(android.R.id.progress).updateTintFilter();
        return (float) progressDrawable.getIntrinsicWidth() / progressDrawable.getIntrinsicHeight();
    }

    /**
     * Sets the same tile count on all three layers, so the background stars, secondary stars and
     * progress stars line up.
     */
    public void setProgressTint(int tilesCount) {
        getLayerWrapper(android.R.id.background).setTileCount(tilesCount);
        getLayerWrapper(android.R.id.secondaryProgress).setTileCount(tilesCount);
        getLayerWrapper(android.R.id.progress).setTileCount(tilesCount);
    }

    @SuppressLint("NewApi")
    private TiledDrawable getLayerWrapper(int id) {
        // The background layer is the TiledDrawable itself; the two progress layers must be
        // unwrapped from their ClipDrawable.
        Drawable drawable = findDrawableByLayerId(id);
        switch (id) {
            case android.R.id.background:
                return (TiledDrawable) drawable;
            case android.R.id.secondaryProgress:
            case android.R.id.progress:
                ClipDrawable clipDrawable = ((ClipDrawable) drawable);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return (TiledDrawable) clipDrawable.getDrawable();
                } else {
                    // reflection to get clip drawable's inner drawable on older versions
                    try {
                        String fieldName;
                        // Before API 23 the inner drawable is read by reflection: field mState on
                        // API 22 and mClipState below that, each holding mDrawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            fieldName = "mState";
                        } else {
                            fieldName = "mClipState";
                        }

                        Field stateField = clipDrawable.getClass().getDeclaredField(fieldName);
                        stateField.setAccessible(true);
                        Object state = stateField.get(clipDrawable);

                        Field drawableField = state.getClass().getDeclaredField("mDrawable");
                        drawableField.setAccessible(true);
                        return (TiledDrawable) drawableField.get(state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
        }
        // Reached for an id other than the three layer ids, or after a reflection failure has been
        // printed.
        throw new RuntimeException();
    }
    private static int getThemeColor(int themeAttr, Context context) {
        // Resolves one theme attribute, giving 0 if it is absent; the TypedArray is recycled in
        // finally even when getColor throws.
        TypedArray a = context.obtainStyledAttributes(new int[]{themeAttr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

}

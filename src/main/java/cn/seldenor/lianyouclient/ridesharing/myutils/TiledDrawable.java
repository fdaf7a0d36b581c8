/*
 * Draws a wrapped drawable repeated across its bounds, scaled so that each tile fills the full
 * height. It uses the alpha and colour filter supplied by its tint base class. With the default
 * tile count of -1, tiles repeat until the width is covered. With a set count, exactly that many
 * tiles are drawn, each centred in an equal slot.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * 按数量平铺绘制的图形
 */
public class TiledDrawable extends TintDrawable {
    private int tileCount = -1;

    private Drawable drawable;

    public TiledDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    /**
     * Returns the wrapped drawable unchanged; the rating drawable reads its intrinsic size from
     * it.
     */
    public Drawable updateTintFilter() {
        return drawable;
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // Replaces the inner drawable with its mutated instance, so later alpha, tint or filter
        // changes do not reach other users of the same resource.
        drawable = drawable.mutate();
        return this;
    }

    @Override
    protected void drawWithBounds(Canvas canvas, int width, int height) {
        drawable.setAlpha(alpha);

        ColorFilter colorFilter = getActiveColorFilter();
        if (colorFilter != null) {
            drawable.setColorFilter(colorFilter);
        }

        // scale to available height
        int bitmapHeight = drawable.getIntrinsicHeight();
        // The canvas is scaled so that the drawable's intrinsic height fills the given height. For
        // example, height 60 and a 30px star give scale 2, and width 300 becomes 150 in drawable
        // units.
        float drawableScale = (float) height / bitmapHeight;
        canvas.scale(drawableScale, drawableScale);
        float scaledWidth = width / drawableScale;

        // without a tile count, repeat until the width is filled; otherwise center each tile in its slot
        Drawable tintedDrawable = drawable;
        if (tileCount < 0) {
            int bitmapWidth = tintedDrawable.getIntrinsicWidth();
            // Tiles are laid at intrinsic-width steps; the last one may extend past the width.
            for (int i = 0; i < scaledWidth; i+=bitmapWidth) {
                tintedDrawable.setBounds(i, 0, i + bitmapWidth, bitmapHeight);
                drawable.draw(canvas);
            }
        } else {
            // For example, scaledWidth 150 and 5 tiles give 30-unit slots; a 20-wide star in slot
            // 0 is centred at 15, with bounds 5 to 25.
            float itemWidth = scaledWidth / tileCount;
            for (int i = 0; i < tileCount; i++) {
                int bitmapWidth = tintedDrawable.getIntrinsicWidth();
                float itemCenter = (i + 0.5f) * itemWidth;
                float left = itemCenter - (float) bitmapWidth / 2f;
                tintedDrawable.setBounds(
                        Math.round(left),
                        0,
                        Math.round(itemCenter + (float) bitmapWidth / 2f),
                        bitmapHeight
                );
                drawable.draw(canvas);
            }
        }
    }
}

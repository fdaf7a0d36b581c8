/*
 * Base Drawable that keeps track of alpha, the color filter and the tint, so subclasses only
 * implement drawWithBounds. draw skips empty bounds and shifts the canvas so subclasses paint from
 * (0,0) over width by height. updateTintFilter turns the tint list and mode into a
 * PorterDuffColorFilter whenever the tint or the drawable state changes, and getActiveColorFilter
 * lets an explicit color filter override that tint. draw itself applies neither alpha nor a
 * filter; both are exposed for drawWithBounds to use.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class TintDrawable extends Drawable {
    /**
     * Package-visible so subclasses can read it. setAlpha updates it and invalidates only when the
     * value changes.
     */
    int alpha=255;
    private ColorFilter colorFilter;
    private PorterDuffColorFilter tintFilter;
private ColorStateList tintList;
    /**
     * SRC_IN by default, so a tint recolours the drawn pixels while keeping their coverage.
     */
    private PorterDuff.Mode tintMode=PorterDuff.Mode.SRC_IN;
    private TintConstantState constantState=new TintConstantState();

    // Rebuilds the tint filter; returns whether a redraw is needed.
    private boolean updateTintFilter() {
        if (tintList == null || tintMode == null) {
            // With no tint, a redraw is needed only if a filter was active before.
            boolean changed = tintFilter != null;
           tintFilter = null;
            return changed;
        }

        // Picks the colour for the current state and falls back to transparent when no entry
        // matches. A new filter is built on every call, so any call with a tint reports a change.
        int color = tintList.getColorForState(getState(), Color.TRANSPARENT);
        tintFilter=new PorterDuffColorFilter(color,tintMode);

        return true;
    }

    // Draws with the canvas translated to the bounds' top-left corner.
    protected abstract void drawWithBounds(Canvas canvas, int width, int height);
    protected ColorFilter getActiveColorFilter() {
        return colorFilter != null ? colorFilter : tintFilter;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }

        int saved = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawWithBounds(canvas, bounds.width(), bounds.height());

        // restoreToCount undoes the translation and any save that drawWithBounds left open.
        canvas.restoreToCount(saved);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public boolean isStateful() {
        // Only a stateful tint list makes the drawable stateful, so the tint is re-evaluated on
        // state changes only in that case.
        return tintList !=null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int value) {
        if (alpha != value) {
            alpha = value;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }
    @Override
    public void setTint(@ColorInt int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }
    @Override
    public void setTintList(@Nullable final ColorStateList tint) {
        tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull final PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    /**
     * newDrawable returns this same instance, so every drawable obtained through the constant
     * state shares alpha, filter and tint with this one. No changing configurations are declared.
     */
    private class TintConstantState extends Drawable.ConstantState {
        @NonNull
        @Override
        public Drawable newDrawable() {
            return TintDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}

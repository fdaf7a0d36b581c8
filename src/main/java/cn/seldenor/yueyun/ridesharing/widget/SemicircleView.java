/*
 * Draws a half-ring gauge. onMeasure sizes the view about twice as wide as it is high, plus one
 * stroke. onDraw fits the largest upper half circle into the actual size and paints the full
 * track, then the progress arc over it. setProgress stores the clamped value and invalidates, so
 * the next onDraw uses it.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Semicircle gauge: a grey upper half-ring with the share given to setProgress (0 to 100) drawn
 * over it from the left end clockwise. Values outside 0..100 are clamped.
 */
public class SemicircleView extends View {

    private static final float DEFAULT_SIZE_DP = 200f;
    private static final float RING_WIDTH_DP = 10f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public SemicircleView(Context context) {
        this(context, null);
    }

    public SemicircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share this stroke width, converted from dp, so the progress arc lies exactly
        // on the track; onMeasure and onDraw read it back from trackPaint.
        float ringWidth = RING_WIDTH_DP * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(Color.parseColor("#E4E7ED"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(Color.parseColor("#67C23A"));
    }

    public void setProgress(float percent) {
        progress = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultWidth, widthMeasureSpec);
        // A half circle is half as high as it is wide, plus room for the ring.
        int height = resolveSize(width / 2 + Math.round(trackPaint.getStrokeWidth()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        // The radius must fit in half the width and in the full height, less half the stroke so
        // the ring is not clipped. For 400 x 220 with stroke 20 it is min(200, 220) - 10 = 190,
        // centred at y = 200. A view too small for the stroke gets a radius of zero or less and
        // draws nothing.
        float radius = Math.min(getWidth() / 2f, getHeight()) - inset;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = inset + radius;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint);
        if (progress > 0) {
            // The start angle of 180 degrees is the left end, and a positive sweep runs clockwise
            // over the top; progress 50 sweeps 90 degrees and stops at the top.
            canvas.drawArc(arcBounds, 180f, 180f * progress / 100f, false, progressPaint);
        }
    }
}

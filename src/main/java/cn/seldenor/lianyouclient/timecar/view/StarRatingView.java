/*
 * Draws five density-sized stars in a row and lets the user rate by touch. setRate is the single
 * writer of rate: it clamps the value and requests a redraw. The touch handler maps the finger's x
 * position to a whole-star count, stores it as twice that many halves, and notifies the listener
 * only when the stored rate changes. onDraw paints every star grey, then clips a yellow copy to
 * the filled halves, so a rate of 7 ends with half of the fourth star filled.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars. The rate is counted in half stars, 0..10 (setRate(8) shows four stars); a tap
 * or drag on a ratable view selects whole stars and tells the listener the stars chosen, 1..5.
 */
public class StarRatingView extends View {

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }

    private static final int STARS = 5;
    /**
     * Ten half-star steps; the rate is stored in halves while the listener is given whole stars.
     */
    private static final int MAX_RATE = STARS * 2;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path object is rebuilt at each star's position during every draw.
     */
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    private int rate;
    private boolean ratable = true;
    private OnRateChangeListener listener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        gap = 6 * density;
        fillPaint.setColor(Color.parseColor("#FFB400"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    /** Half stars, 0..10; values outside are clamped. */
    public void setRate(int rate) {
        this.rate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
    }

    public int getRate() {
        return rate;
    }

    /** false makes the stars read-only. */
    public void setRatable(boolean ratable) {
        this.ratable = ratable;
    }

    public void setOnRateChangeListener(OnRateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 the content is 5 * 24 + 4 * 6 = 144 px wide and 24 px tall, plus padding.
        int w = (int) (STARS * starSize + (STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ratable || !isEnabled()) {
            // Returning false leaves the touch to the parent, so a read-only row does not swallow
            // scrolls or clicks.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns its width plus the gap after it (30 px at density 1). ceil rounds up,
            // so x = 45 gives 1.5, which becomes 2 stars; x = 0 gives 0.
            int stars = (int) Math.ceil(x / (starSize + gap));
            // Touches left of the first star still count as 1, and touches past the row count as
            // 5, so a touch never clears the rating.
            stars = Math.max(1, Math.min(STARS, stars));
            // Dragging within one star does not notify again. A half rate set in code, such as 7,
            // never equals 2 * stars, so any tap after it notifies.
            if (stars * 2 != rate) {
                setRate(stars * 2);
                if (listener != null) {
                    listener.onRateChange(stars);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                // Calling performClick on release keeps the view's click listener and
                // accessibility click behaviour working, since the touch is consumed here.
                performClick();
            }
            return true;
        }
        // Other actions, such as cancel or extra pointers, get the default View handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left, top);
            canvas.drawPath(star, emptyPaint);
            // Halves to fill in star i, clamped to 0..2. With rate 7: stars 0 to 2 get 2, star 3
            // gets 1, and star 4 gets -1, which becomes 0.
            int filledHalves = Math.max(0, Math.min(2, rate - i * 2));
            if (filledHalves > 0) {
                canvas.save();
                // With one half, the clip stops at the star's middle, so only its left half is
                // filled.
                canvas.clipRect(left, top, left + starSize * filledHalves / 2f, top + starSize);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        // The inner vertices sit at 0.4 of the outer radius, which sets how deep the notches
        // between the points are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees (the top point), alternating
            // between the outer and inner radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}

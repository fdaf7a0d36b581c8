/*
 * Draws a ring gauge of one percentage. The paints are built once in the constructor, with stroke
 * and text sizes scaled by screen density. setValue clamps the value and schedules a redraw.
 * onDraw reads the value on every frame to size the arc and the label. onMeasure asks for an 80dp
 * square and lets the parent's measure spec override it.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Ring gauge of a percentage (the car's remaining battery): a grey track, an arc for the value and
 * the value as text in the middle. Values are kept within 0..100.
 */
public class CircleProgress extends View {
    /**
     * Scaled by density in onMeasure; at density 2 the view asks for 160 px on each side.
     */
    private static final int DEFAULT_SIZE_DP = 80;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept in 0..100 by setValue; onDraw turns it into a sweep of 360 * value / 100 degrees.
     */
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#36B37E"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    /** The percentage shown, 0..100; values outside are clamped. */
    public void setValue(float value) {
        // For example, 120 becomes 100 and -5 becomes 0; invalidate makes onDraw run again with
        // the new value.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // With an exact spec the parent's size wins, with an at-most spec 80dp is capped at the
        // limit, and with no limit the view takes 80dp.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The ring uses the shorter side, so a non-square view gets a centred circle rather than
        // an ellipse.
        float size = Math.min(getWidth(), getHeight());
        // A stroke is drawn centred on its path, so the oval is inset by half a stroke on each
        // side to keep the ring inside the view. At density 2 (stroke 12) in a 200x160 view: size
        // is 160 and the oval runs from (26, 6) to (174, 154).
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees starts the arc at twelve o'clock and it sweeps clockwise; a value of 25
        // sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * value / 100f, false, arcPaint);
        // Ascent is negative and descent positive, so subtracting their half-sum puts the text's
        // vertical middle on the view's centre line.
        float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // Locale.US keeps ASCII digits, and %.0f rounds half up, so 49.5 shows as "50%".
        canvas.drawText(String.format(Locale.US, "%.0f%%", value), getWidth() / 2f, textY, textPaint);
    }
}

/*
 * Measures itself to fit five stars plus padding and draws them as paths. A touch maps its x
 * position to a star count kept in countSelected, and invalidate lets onDraw fill that many stars
 * with selectedColor and the rest with normalColor. setCountSelected sets the count without
 * notifying the listener.
 */
package cn.seldenor.lianyouclient.onlinecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars. A tap (or a drag) on the n-th star selects n stars and tells the listener;
 * setCanEdit(false) makes the bar read-only.
 */
public class LYRatingBar extends View {

    /**
     * Called with 1 to 5 after a touch changes the selection; setCountSelected never calls it.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(int ratingCount);
    }

    private static final int COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int countSelected;
    private boolean canEdit = true;
    private OnRatingChangeListener listener;
    private final int starSize;
    private final int gap;
    private final int selectedColor = Color.parseColor("#FFB400");
    private final int normalColor = Color.parseColor("#DDDDDD");

    public LYRatingBar(Context context) {
        this(context, null);
    }

    public LYRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LYRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Star size and gap are fixed in pixels here: at density 2.0, 24dp gives 48 px stars and
        // 8dp gives 16 px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (24 * density);
        gap = (int) (8 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamped, so 7 stores 5 and -1 stores 0.
     */
    public void setCountSelected(int count) {
        countSelected = Math.max(0, Math.min(COUNT, count));
        invalidate();
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 48 px stars and 16 px gaps, the content width is 5*48 + 4*16 = 304 px plus padding;
        // resolveSize then follows an exact or at-most size from the parent.
        int width = COUNT * starSize + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canEdit) {
            // Declining ACTION_DOWN means no later events of that gesture reach this view.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star and the gap after it form one cell, 64 px in the 48/16 example: x = 130
            // gives (int) 2.03 = 2, plus 1, so three stars; a touch in a gap counts for the star
            // on its left.
            int count = (int) (x / (starSize + gap)) + 1;
            // A touch left of the padding or past the last star still selects 1 or 5, never 0.
            count = Math.max(1, Math.min(COUNT, count));
            // Equal counts skip the repaint and the listener, so a drag within one cell reports
            // only once.
            if (count != countSelected) {
                countSelected = count;
                invalidate();
                if (listener != null) {
                    listener.onRatingChanged(countSelected);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + gap);
            buildStar(left, getPaddingTop(), starSize);
            paint.setColor(i < countSelected ? selectedColor : normalColor);
            canvas.drawPath(star, paint);
        }
    }

    /** A five-pointed star inside the square at (left, top) of the given size. */
    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten vertices 36 degrees apart start straight up at -90 degrees and alternate outer and
        // inner radius; even i gives the five points.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}

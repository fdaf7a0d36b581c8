// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview): draws the adapter's items
// around a centre line, scrolls them by drag, snaps to the nearest item and reports it as current.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Unlike the library, this stub offers no OnItemSelectedListener, so a pick is only seen through
 * getCurrentItem.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.0F;

    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int currentIndex;
    private float dragOffset;
    private float lastY;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintLine.setColor(0xFFD5D5D5);
        setTextSize(16F);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentIndex = 0;
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp-like units, scaled by the screen density as the library does. */
    public void setTextSize(float size) {
        if (size > 0) {
            float px = getResources().getDisplayMetrics().density * size;
            paintCenter.setTextSize(px);
            paintOuter.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        currentIndex = clampIndex(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return clampIndex(currentIndex);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        if (cyclic) {
            return ((index % n) + n) % n;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The library draws the items on a curved 3D wheel that shrinks rows away from the centre;
     * here every row is flat and the same size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2F;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        if (n == 0) {
            return;
        }
        float offset = currentIndex * h + dragOffset;
        int first = (int) Math.floor(offset / h) - VISIBLE_ITEMS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ITEMS + 2; k++) {
            if (!cyclic && (k < 0 || k >= n)) {
                continue;
            }
            float y = centerY + (k * h - offset);
            Object item = adapter.getItem(((k % n) + n) % n);
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2F, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset -= event.getY() - lastY;
                lastY = event.getY();
                if (!cyclic) {
                    float offset = currentIndex * h + dragOffset;
                    float max = (count() - 1) * h;
                    dragOffset += Math.max(0, Math.min(max, offset)) - offset;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The library flings with the finger's speed and animates the snap; here the
                // release snaps at once to the nearest item, with no inertia.
                int steps = Math.round(dragOffset / h);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && steps == 0 && Math.abs(dragOffset) < h / 4) {
                    // A tap above or below the centre line moves the wheel to the item tapped.
                    steps = Math.round((event.getY() - getHeight() / 2F) / h);
                }
                currentIndex = clampIndex(currentIndex + steps);
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

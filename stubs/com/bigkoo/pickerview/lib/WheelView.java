// Stand-in for Android-PickerView's WheelView (com.bigkoo.pickerview.lib): the com.contrarywind
// stand-in wheel plus the selection listener and divider colour the pickers use.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends com.contrarywind.view.WheelView {
    private static final float LINE_SPACING = 2.0F;

    private OnItemSelectedListener onItemSelectedListener;
    private Paint dividerPaint;
    // Set from setTextSize, which the parent constructor already calls, so no initialiser here.
    private float textSizePx;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Draws the two lines around the centre item in this colour. */
    public void setDividerColor(int color) {
        if (dividerPaint == null) {
            dividerPaint = new Paint();
        }
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (size > 0) {
            textSizePx = getResources().getDisplayMetrics().density * size;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerPaint != null) {
            float h = textSizePx * LINE_SPACING;
            float centerY = getHeight() / 2F;
            canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
            canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int before = getCurrentItem();
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getCurrentItem() != before && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
        return handled;
    }
}

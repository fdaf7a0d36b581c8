/*
 * getItemOffsets reserves a gap of height pixels under each item except the last. onDraw fills
 * those gaps with the paint's colour, across the list's width inside its padding.
 */
package com.galtenex.baselibrary.widget.recyclerview.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a vertical list: a line of the given height and colour under every item but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param height line height in pixels
     * @param color  line colour
     */
    public DividerItemDecoration(int height, @ColorInt int color) {
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Comparing with state.getItemCount() finds the last item of the adapter, so a list with a
        // single item gets no gap.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Same rule as in getItemOffsets, so no line is drawn where no gap was reserved.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, at the top of the gap that
            // getItemOffsets added, and is height pixels tall.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

/*
 * Reads the theme's listDivider once. getItemOffsets reserves the divider's width to the right of
 * each cell and its height below it. onDraw then paints a horizontal strip under each visible
 * child and a vertical strip to its right inside that gap. With no drawable, there are no offsets
 * and nothing is drawn.
 */
package vellanix.ezcx.net.apublic.common.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: the theme's listDivider drawn below and right of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        // Resolves the attribute from the context's theme. recycle releases the TypedArray once
        // the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal strip runs on by the divider's width to fill the corner. For example,
            // with child right 200, no margin and a 2×2 divider, it spans to 202, and the vertical
            // strip covers 200 to 202.
            int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
            // The vertical strip spans the child's full height, margins included.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            divider.setBounds(vLeft, vTop, vLeft + divider.getIntrinsicWidth(), vBottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}

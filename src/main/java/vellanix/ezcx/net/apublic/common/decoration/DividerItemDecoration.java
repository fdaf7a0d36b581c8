/*
 * Divides a linear list. getItemOffsets reserves the divider's thickness below each item
 * (vertical) or to its right (horizontal), and onDraw paints the divider into that gap for each
 * visible child. The drawable comes from the theme's listDivider or from a given resource. If no
 * drawable is found, both offsets and drawing are turned off.
 */
package vellanix.ezcx.net.apublic.common.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after every row of a linear list: below each row for VERTICAL (1), right of
 * each column for HORIZONTAL (0). The divider is the theme's listDivider, or the drawable given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private final Drawable divider;
    /**
     * Holds only HORIZONTAL or VERTICAL, as setOrientation enforces. It is not final, so it can
     * change after construction.
     */
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Both constructors validate through setOrientation, so a bad value throws during
        // construction.
        setOrientation(orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Any value other than VERTICAL is HORIZONTAL here, since setOrientation admits only those
        // two.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // A vertical divider spans the list's width inside its padding, whatever the child margins
        // are.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts where the reserved gap starts. For example, child bottom 100,
            // bottomMargin 8 and divider height 2 give a strip from 108 to 110.
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // A horizontal divider spans the list's height inside its padding, starting just past each
        // child's right margin.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom is offset, by exactly the height that drawVertical paints.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}

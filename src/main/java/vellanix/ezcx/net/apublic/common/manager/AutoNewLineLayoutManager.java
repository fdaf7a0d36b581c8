package vellanix.ezcx.net.apublic.common.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout for tag lists: items are placed left to right and wrap to a new line when the next
 * one does not fit the width. All items are laid out at once (no scrolling, no recycling), which
 * suits the short tag lists it is used for.
 */
public class AutoNewLineLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler, 0);
    }

    /**
     * Adds every item and places it in the wrapped lines, all moved up by offsetY. Returns the
     * bottom of the last line (top padding included, bottom padding not), or 0 without items.
     */
    protected int layoutItems(RecyclerView.Recycler recycler, int offsetY) {
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return 0;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y - offsetY + lp.topMargin,
                    x + w - lp.rightMargin, y - offsetY + h - lp.bottomMargin);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }
}

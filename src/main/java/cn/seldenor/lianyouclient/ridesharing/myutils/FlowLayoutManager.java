package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.support.v7.widget.RecyclerView;

import vellanix.ezcx.net.apublic.common.manager.AutoNewLineLayoutManager;

/**
 * Lays items out like words in a paragraph: left to right, starting a new row when the next item
 * would pass the right padding. Rows are as high as their highest item; the whole flow scrolls
 * vertically when it is taller than the list (what AutoNewLineLayoutManager does not).
 */
public class FlowLayoutManager extends AutoNewLineLayoutManager {

    private int scrollOffset;
    private int contentHeight;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        contentHeight = layoutItems(recycler, scrollOffset) + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        if (clamped != scrollOffset) {
            scrollOffset = clamped;
            detachAndScrapAttachedViews(recycler);
            layoutItems(recycler, scrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, maxOffset));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}

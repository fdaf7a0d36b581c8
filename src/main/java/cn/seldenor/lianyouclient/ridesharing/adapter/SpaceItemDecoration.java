/*
 * Adds fixed spacing to RecyclerView items, and the constructor used decides the mode. allEdges
 * takes precedence over hasHeader, which takes precedence over direction. Fields a constructor
 * does not set keep their defaults of 0 and false.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int spacing;//间距
    /**
     * Top gap for the item at position 0; used only when hasHeader is true.
     */
    int headerSpacing;
    boolean hasHeader;
    boolean allEdges;
    int direction = 0;//1 表示只加右侧间距，其他值只加底部间距

    /**
     * 只加底部间距
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 水平或垂直
     */
    public SpaceItemDecoration(int spacing, int direction) {
        this.spacing = spacing;
        this.direction = direction;
    }

    /**
     * 右侧和底部都加间距
     */
    public SpaceItemDecoration(int spacing, boolean allEdges) {
        this.spacing = spacing;
        this.allEdges = allEdges;
    }

    /**
     * 有头
     */
    public SpaceItemDecoration(int spacing, int headerSpacing, boolean hasHeader) {
        this.spacing = spacing;
        this.headerSpacing = headerSpacing;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation sets all four offsets to 0, so any side not set below gets no
        // gap.
        super.getItemOffsets(outRect, view, parent, state);
        if (allEdges) {
            outRect.right = spacing;
            outRect.bottom = spacing;
        } else {
            if (hasHeader) {
                // Example with (8, 20, true): the item at position 0 gets a top gap of 20 and
                // every later item gets 8. No bottom or side gap is set.
                if (parent.getChildPosition(view) == 0) {
                    outRect.top = headerSpacing;
                } else {
                    outRect.top = spacing;
                }
            } else {
                // Example: (8, 1) puts 8 on each item's right. (8) or any direction other than 1
                // puts 8 at the bottom.
                if (direction == 1) {
                    outRect.right = spacing;
                } else {
                    outRect.bottom = spacing;
                }
            }
        }
    }
}

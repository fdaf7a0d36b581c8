/*
 * Lets header, footer or other special items take a whole row in grid layouts. A GridLayoutManager
 * gets a span lookup that defers to a SpanSizeProvider, while an item under a
 * StaggeredGridLayoutManager is marked full-span through its holder.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 功    能: 有关RecyclerView的布局管理器的帮助类
 */
public class LayoutSpanHelper {
    /**
     * 绑定Footer和Header让它们都自动适应GridLayout
     * @param adapter
     *              Footer和Header的包装者HeaderAndFooterWrapper
     * @param recycleView
     *              RecyclerView
     * @param provider
     *              处理占位
     */
    public static void attachSpanSizeLookup(final RecyclerView.Adapter adapter, RecyclerView recycleView, final SpanSizeProvider provider) {

        adapter.onAttachedToRecyclerView(recycleView);

        RecyclerView.LayoutManager manager = recycleView.getLayoutManager();

        // StaggeredGridLayoutManager is not a GridLayoutManager, so only plain grids get the
        // lookup here; staggered items need setFullSpan2.
        if (manager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            // The previous lookup is captured before it is replaced and passed on with every
            // position, so the provider can fall back to it for ordinary items.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.getSpanSize2(gridLayoutManager, originalLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }
    /**
     * 突破占款限制
     */
    public static void setFullSpan2(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams    lp = holder.itemView.getLayoutParams();
        // Holders under any other layout manager are left as they are.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public interface SpanSizeProvider {

        /**
         * Returns how many of layoutManager's spans the item at position takes.
         */
        int getSpanSize2(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);

    }

}

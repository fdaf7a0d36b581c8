/*
 * Scroll listener that asks for the next page when the list stops scrolling near its end.
 * onScrolled records the last visible position for linear, grid or staggered layouts.
 * onScrollStateChanged checks that position once scrolling is idle and calls checkLoadMore.
 * checkLoadMore compares the loaded item count with getTotalItemCount and getCurrentPage. Through
 * FooterStateHelper it then either sets the footer to loading (103) and advances the page with
 * setCurrentPage, or sets it to end (102).
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.galtenex.baselibrary.tools.ObjectChecks;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * <p/>
 * 需要加载更多的Listener
 */
public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Taken from the RecyclerView on the first callback and kept afterwards, so a layout manager
     * swapped in later is not seen.
     */
    private RecyclerView.LayoutManager layoutManager;
    private Context context;

    /**
     * 每页的条数
     */
    private int pageSize;

    /**
     * 最后可见的item
     */
    private int lastVisiblePosition;
    /**
     * StaggeredGridLayoutManager 类型时候用到
     */
    private int[] lastPositions;
    /**
     * 当前滚动条距离底部多少时加载
     */
    private int visibleThreshold;
    /**
     * 当前 layoutManager 类型
     */
    protected int layoutManagerType;


    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (layoutManager == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            ObjectChecks.checkNotNull(layoutManager);
            this.layoutManager = layoutManager;
        }
        // Loading is checked only when scrolling has stopped, at least one child is laid out, and
        // the last visible position lies within visibleThreshold of the end. That position is
        // whatever onScrolled last stored.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        //加载更多
        if ((visibleItemCount > 0) && (newState == RecyclerView.SCROLL_STATE_IDLE)
                && (lastVisiblePosition >= totalItemCount - visibleThreshold)) {
            checkLoadMore(recyclerView);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            ObjectChecks.checkNotNull(layoutManager);
            this.layoutManager = layoutManager;
        }

        // The type is worked out once, with 0 meaning not yet known. GridLayoutManager extends
        // LinearLayoutManager, so grids take type 1.
        if (layoutManagerType <= 0) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = 1;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = 2;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case 1:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case 2:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array is sized once from the span count and reused on every scroll.
                if (lastPositions == null)
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Each span can end at a different item, so the largest index is used: spans
                // ending at 10 and 12 give 12.
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
        }
    }

    /**
     * 找到StaggeredGridLayoutManager最大的position
     */
    private int findMaxPosition(int[] positions) {
        int maxPosition = positions[0];
        for (int value : positions)
            if (value > maxPosition)
                maxPosition = value;
        return maxPosition;
    }

    /**
     * 检查加载更多
     *
     * @param recyclerView .
     */
    private void checkLoadMore(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        ObjectChecks.checkNotNull(adapter);

        // 103: Footer正在加载中
        if (FooterStateHelper.getFooterState(recyclerView) == 103) {
            // A request is already running, so no second one is started.
            LogHelper.log("Footer state is Loading,just wait...");
        } else {
            //处理要显示多少条的操作
            int futureItems;
            // Only real items are counted, so the wrapper's headers and footer do not inflate the
            // loaded total.
            if (adapter instanceof HeaderAndFooterWrapper)
                futureItems = ((HeaderAndFooterWrapper) adapter).getRealItemCount();
            else
                futureItems = adapter.getItemCount();

            //获取到总条数
            int totalCount = getTotalItemCount();

            // A load shorter than one page means nothing more is to come, so the footer is left as
            // it is.
            if (futureItems < pageSize) {
                //当请求数据没有达到每页的要求就不添加footer
                return;
            }

            //总条数为0的时候不显示
            if (totalCount <= 0) {
                return;
            }
            // 计算页数
            int page = (totalCount % pageSize == 0) ? totalCount / pageSize : totalCount / pageSize + 1;
            //当前条数小于总数且未到最后一页时继续加载
            if (futureItems < totalCount && getCurrentPage() < page) {
                // The page count is totalCount / pageSize rounded up; for example, 25 items at 10
                // per page give 3 pages. While fewer items are loaded than exist and the current
                // page is below that count, the footer shows loading and the page number goes up
                // by one.
                FooterStateHelper.setFooterState(context, recyclerView, pageSize, 103, null);
                setCurrentPage(getCurrentPage() + 1);
            }else {
                //否则已经是所有的了
                FooterStateHelper.setFooterState(context, recyclerView, pageSize, 102, null);
            }
        }
    }

    /**
     * 设置当前的页码
     * @param page 当前页
     */
    public abstract void setCurrentPage(int page);

    /**
     * 获取当前的页码
     */
    public abstract int getCurrentPage();

    /**
     * 得到数据的总数量。
     */
    public abstract int getTotalItemCount();
}

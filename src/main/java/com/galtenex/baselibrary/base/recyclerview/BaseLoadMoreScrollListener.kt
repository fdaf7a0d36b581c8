/*
 * Asks for the next page when a RecyclerView comes to rest near its last item. onScrolled caches
 * the layout manager, classifies it once as list or staggered grid, and records the last visible
 * position. When scrolling goes idle, onScrollStateChanged checks that stored position against the
 * threshold and may call checkLoadMore. checkLoadMore compares the loaded items and the page
 * number with getTotalCount and pageSize, sets the footer state through FooterStateHelper, and
 * advances the subclass-supplied pageNumber.
 */
package com.galtenex.baselibrary.base.recyclerview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import vellanix.ezcx.net.apublic.utils.LogHelper

abstract class BaseLoadMoreScrollListener(
        // 当前的上下文
        private val context: Context,
        // 每次显示的数据大小
        private val pageSize: Int = 10,
        // 触发预加载的条目差值,一般为1,2默认差两个
        private val threshold: Int = 2) : RecyclerView.OnScrollListener() {

    private var layoutManager: RecyclerView.LayoutManager ?= null

    /**
     * The value stays -1 until the first onScrolled, so no load fires before any scroll.
     */
    private var lastVisiblePosition = -1

    /**
     * This per-span array is sized to spanCount on the first grid scroll and reused afterwards.
     */
    private var lastPositions: IntArray?= null

    /**
     * 0 means the layout manager has not been classified yet.
     */
    private var layoutManagerType: Int = 0

    /**
     * 当前数据的页码
     */
    abstract var pageNumber  :Int

    /**
     * 获取当前数据的总条目
     */
    abstract fun getTotalCount():Int

    companion object {
        //线性布局
        const val ListLayout = 1
        //grid布局
        const val GridLayout = 2
    }

    /**
     * 找出最大值
     */
    private fun findMaxPosition(positions: IntArray):Int {

        // 初略假设第一个为最大值
        var maxPosition = positions[0]

        for (pos in positions) {
            // 匹配更大值
            if (pos > maxPosition) {
                maxPosition = pos
            }
        }
        return maxPosition
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (layoutManager == null) {
            layoutManager = recyclerView.layoutManager
        }

        val visibleItemCount = layoutManager!!.childCount
        val totalItemCount = layoutManager!!.itemCount

        // With 20 items and a threshold of 2, the list counts as near the bottom once position 18
        // or 19 is visible; lists of 2 or fewer items never qualify.
        val isAlmostBottom = totalItemCount > threshold && lastVisiblePosition >= totalItemCount - threshold

        // Checking only when scrolling is idle means a fling triggers at most one check, when it
        // stops.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && isAlmostBottom) {
            checkLoadMore(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (layoutManager == null) {
            layoutManager = recyclerView.layoutManager
        }

        if (layoutManagerType <= 0) {
            // GridLayoutManager extends LinearLayoutManager, so grids match the first branch and
            // use the single last-visible position.
            layoutManagerType = when (layoutManager) {
                is LinearLayoutManager -> {
                    ListLayout

                }
                is StaggeredGridLayoutManager -> {
                    GridLayout
                }
                else -> {
                    // Any other layout manager throws on the first scroll.
                    throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                }
            }
        }

        when (layoutManagerType) {
            ListLayout -> {
                lastVisiblePosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }

            GridLayout -> {
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager

                val lastPositions = lastPositions ?: IntArray(staggeredGridLayoutManager.spanCount).apply {
                    lastPositions = this
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions)
                // For a staggered grid, the furthest position across all spans counts as the last
                // visible one.
                lastVisiblePosition = findMaxPosition(lastPositions)
            }

        }
    }

    private fun checkLoadMore(view: RecyclerView) {
        val recyclerView = view
        val adapter = recyclerView.adapter
        // 获取footer状态
        val state = FooterStateHelper.getFooterState(recyclerView)

        // 103 为加载中状态
        if (state == 103) {
            LogHelper.debug("Footer state is Loading,just wait...")
            return
        }

        // For the wrapper, the count leaves out header and footer rows, so only real data items
        // are compared against the page size.
        val count = when (adapter) {
            is HeaderAndFooterWrapper -> {
                adapter.getRealItemCount()
            }
            null -> {
                0
            }
            else -> {
                adapter.itemCount
            }

        }
        // 当前数据的总条目
        val allCount = getTotalCount()

        // 当前数据的页码
        val pageNumber = pageNumber
        //最大的页数
        val maxPageNumber = if (allCount % pageSize == 0) {
            // For example, 25 total with a page size of 10 gives 25/10+1 = 3 pages, while 20 total
            // gives exactly 2.
            allCount / pageSize
        } else {
            allCount / pageSize + 1
        }

        // Fewer loaded items than one page does nothing, so a short first page never asks for
        // more.
        if (count < pageSize) {
            //Empty view
        } else {
            // For example, with 20 loaded, 25 total, page 2 and 3 pages, the footer becomes 103
            // and the page becomes 3; once all 25 are loaded, the footer becomes 102.
            if (allCount > 0) {
                // 已加载条目少于总条目并且当前页码小于最大页数,说明还有下一页数据可以加载
                if (count < allCount && pageNumber < maxPageNumber) {
                    // 需要设置当前背update字段，避免用户手抖多次拉动列表，导致重复调用下一页数据的操作
                    FooterStateHelper.setFooterState(context, view, pageSize, 103, null)
                    // 修改当前的页码
                    this.pageNumber = pageNumber + 1
                } else {
                    //没有下一页数据
                    FooterStateHelper.setFooterState(context, view, pageSize, 102,
                            null)
                }
            } else {
                //Empty view
            }
        }
    }

}

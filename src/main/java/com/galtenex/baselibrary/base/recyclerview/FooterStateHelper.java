/*
 * Shows, reads and changes the load-more footer of a RecyclerView whose adapter is a
 * HeaderAndFooterWrapper. setFooterState builds a LoadMoreFooterView on first use and reuses it
 * afterwards, getFooterState reads its state back, and updateFooterState only changes a footer
 * that already exists. State codes follow LoadMoreFooterView: 101 normal, 102 end, 103 loading,
 * 104 network error.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功    能: Footer的帮助类
 */
public class FooterStateHelper {

    /**
     * 设置Footer的状态
     *
     * @param recyclerView
     *            RecyclerView
     * @param pageSize
     *            分页的页面条数，<=0时使用默认值10。这个参数我们用来判断Footer显示的状态
     * @param state
     *            状态
     * @param listener
     *            .网络 异常的时候Footer的点击事件，其他时候请设置为null
     */
    public static void setFooterState(Context context, @NonNull RecyclerView recyclerView, int pageSize, int state,
                                      View.OnClickListener listener) {
        // Without a context no footer can be built, so the call does nothing at all, even when a
        // footer already exists.
        if (context == null)return;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterWrapper)) {
            //如果没有用到加载Footer的Adapter,直接返回
            return;
        }
        HeaderAndFooterWrapper wrapper = (HeaderAndFooterWrapper) adapter;
        //处理要显示多少条的操作
        int totalCount = wrapper.getRealItemCount();
        //设置默认的size
        if(pageSize <= 0) pageSize = 10;
        // A page size of zero or less was replaced by 10 above. So with 7 real items (headers and
        // footers excluded) and pageSize 0, the list is shorter than one page and no footer is
        // shown or changed.
        if (totalCount < pageSize) {
            //当请求数据没有达到每页的要求就不添加footer
            return;
        }

        // The footer already in the wrapper is reused and must be a LoadMoreFooterView, otherwise
        // the cast below throws.
        if (wrapper.getFootersCount() > 0) {
            //得到Footer，并设置状态
            LoadMoreFooterView footer_view = (LoadMoreFooterView) wrapper.getFooterView();
            footer_view.setState(state);
            // Only the error state gets the listener. Moving to 101, 102 or 103 clears it, because
            // applyState sets a null listener for those states.
            if (state ==  104) {
                // 网络错误时再加一个Footer的点击事件
                footer_view.setOnClickListener(listener);
            }
        } else {
            // On the first call with enough items the footer is built, given its state and
            // listener, and then handed to the wrapper, so later calls take the reuse branch
            // above.
            LoadMoreFooterView footer_view = new LoadMoreFooterView(context);
            footer_view.setState(state);
            if (state == 104) {
                // 网络错误时再加一个Footer的点击事件
                footer_view.setOnClickListener(listener);
            }
            wrapper.addFooterView(footer_view);
        }
    }

    /**
     * 通过recyclerView 得到Footer的状态
     */
    public static int getFooterState(@NonNull RecyclerView recyclerView){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterWrapper) {
            // 得到Footer的状态
            HeaderAndFooterWrapper wrapper = (HeaderAndFooterWrapper) adapter;
            if(wrapper.getFootersCount() > 0){
                LoadMoreFooterView footer_view = (LoadMoreFooterView) wrapper.getFooterView();
                return footer_view.getState();
            }else{
                // With no footer yet, the normal state 101 is reported, so callers cannot tell a
                // missing footer from an idle one.
                return 101;
            }
        }else{
            return 101;
        }
    }

    /**
     * Changes only an existing footer. No footer is created, no page-size check is made and the
     * click listener is left untouched.
     */
    public static void updateFooterState(@NonNull RecyclerView recyclerView, int state){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterWrapper) {
            // 得到Footer，并设置状态
            HeaderAndFooterWrapper wrapper = (HeaderAndFooterWrapper) adapter;
            if(wrapper.getFootersCount() > 0){
                LoadMoreFooterView footer_view = (LoadMoreFooterView) wrapper.getFooterView();
                footer_view.setState(state);
            }
        }
    }
}

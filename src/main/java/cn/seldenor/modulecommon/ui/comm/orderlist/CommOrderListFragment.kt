/*
 * Shows orders in a pull-to-refresh RecyclerView, loaded page by page through
 * CommOrderListPresenter. The fragment starts loads: page 1 on start and on pull, and later pages
 * through the scroll listener's pageNumber setter. The presenter answers through the view
 * callbacks: showPage fills or extends the adapter, the empty and error callbacks set footer
 * states, and stopRefreshing hides the spinner. The presenter keeps the paging state, which the
 * listener reads back. Tapping an item opens a page chosen by its service_type, and a result with
 * request code 1070 updates one order's status.
 */
package cn.seldenor.modulecommon.ui.comm.orderlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.seldenor.modulecommon.R
import cn.seldenor.modulecommon.model.bean.CommOrderListBean
import com.galtenex.baselibrary.base.BaseFragment
import com.galtenex.baselibrary.base.recyclerview.BaseLoadMoreScrollListener
import com.galtenex.baselibrary.base.recyclerview.BaseMultiRecyclerAdapter
import com.galtenex.baselibrary.base.recyclerview.FooterStateHelper
import com.galtenex.baselibrary.base.recyclerview.HeaderAndFooterWrapper
import com.galtenex.baselibrary.base.recyclerview.RecyclerViewItemSpace
import com.galtenex.baselibrary.tools.DensityUtils
import com.umeng.pro.OrderPages
import com.umeng.pro.TimberLog

class CommOrderListFragment : BaseFragment<CommOrderListPresenter, CommOrderListView>(), CommOrderListView,
    BaseMultiRecyclerAdapter.OnItemClickListener<CommOrderListBean> {

    /**
     * Page length given to the load-more scroll listener.
     */
    private val PAGE_LENGTH = 5

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CommOrderListAdapter

    override fun getViewLayoutId(): Int {
        return R.layout.comm_refresh_list_layout
    }

    override fun initData() {
        // The spinner stays visible until stopRefreshing is called.
        swipeRefreshLayout.isRefreshing = true
        presenter?.loadOrders(1)
    }

    override fun initView(viewGroup: View, bundle: Bundle?) {
        swipeRefreshLayout = viewGroup.findViewById(R.id.refresh_comm_list_layout)
        recyclerView = viewGroup.findViewById(R.id.recycler_comm_list_layout)

        swipeRefreshLayout.setColorSchemeResources(R.color.app_color)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Lets items scroll through the top padding instead of being cut at it.
        recyclerView.clipToPadding = false
        val smallSpace = DensityUtils.dpToPx(activity!!, 10f)
        val bigSpace = DensityUtils.dpToPx(activity!!, 5f)
        recyclerView.setPadding(0, bigSpace, 0, 0)
        recyclerView.addItemDecoration(RecyclerViewItemSpace(smallSpace, bigSpace, 3))
        adapter = CommOrderListAdapter(activity!!)
        // Footer states are set through recyclerView on this wrapper, while list data goes through
        // the inner adapter.
        val headerFooterAdapter = HeaderAndFooterWrapper(adapter)
        recyclerView.adapter = headerFooterAdapter
        adapter.setOnListItemClickListener(this)

        // A pull always reloads page 1, which showPage treats as a full replace.
        swipeRefreshLayout.setOnRefreshListener {
            presenter?.loadOrders(1)
        }

        recyclerView.addOnScrollListener(object :
            BaseLoadMoreScrollListener(activity!!, PAGE_LENGTH) {
            // The listener holds no page of its own: reading asks the presenter (1 without one),
            // and assigning a page starts a load of that page.
            override var pageNumber: Int
                get() = presenter?.currentPage() ?: 1
                set(page) {
                    presenter?.loadOrders(page)
                }

            override fun getTotalCount(): Int {
                // Without a presenter this reports 0.
                return presenter?.totalCount() ?: 0
            }
        })
    }

    override fun onFirstPage() {

    }

    override fun createPresenter(): CommOrderListPresenter {
        return CommOrderListPresenter()
    }

    override fun showEmptyPage() {
        // An empty first page clears the list; an empty later page keeps loaded items and sets
        // footer state 102, using the presenter's page size or 10.
        if (presenter?.currentPage() == 1) {
            adapter.clear()
        } else {
            FooterStateHelper.setFooterState(
                activity!!,
                recyclerView,
                presenter?.pageSize() ?: 10,
                102,
                null
            )
        }
    }

    override fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Footer state 104 comes with a click handler that reloads page currentPage(), or page 2 when the
     * presenter gives none.
     */
    override fun showLoadMoreError() {
        FooterStateHelper.setFooterState(
            activity, recyclerView, presenter?.pageSize()
                ?: 10, 104, View
                .OnClickListener {
                    presenter?.loadOrders(presenter?.currentPage() ?: 2)
                }
        )
    }

    override fun showPage(list: MutableList<CommOrderListBean>, page: Int) {
        // Page 1 replaces the data. For example, after three pages a pull to refresh resets the
        // list to page 1's items. Later pages are appended and set footer state 101.
        if (page == 1) {
            adapter.setData(list)
        } else {
            adapter.addData(list)
            FooterStateHelper.updateFooterState(recyclerView, 101)
        }
    }

    override fun onItemClick(view: View?, position: Int, bean: CommOrderListBean?) {
        // A null bean is ignored.
        bean?.run {
            routeToOrderPage(order_status, this)
        }
    }

    private fun routeToOrderPage(orderStatus: Int, bean: CommOrderListBean) {
        // status 8: the order was cancelled
        if (orderStatus == 8) {
            TimberLog.i("订单已取消")
        } else {
            val serviceType = bean.service_type
            bean.run {
                // Services 2, 12, 3 and 4 each open their own page. Missing coordinates fall back
                // to 0.0. Only service 2 passes stroke_status and is_pool, and any other value
                // opens nothing.
                when (serviceType) {
                    2 -> OrderPages.orderRoute().launchOrderRoute(
                        activity!!,
                        location?.lat?.toDouble() ?: 0.0,
                        location?.lon?.toDouble() ?: 0.0,
                        order_id,
                        destination?.lat?.toDouble() ?: 0.0, destination?.lon?.toDouble() ?: 0.0,
                        order_status = orderStatus, stroke_status = stroke_status,
                        is_pool = this.is_pooling, create_at = created_at, is_intercept = true
                    )
                    12 -> OrderPages.orderNavigation().launchOrderNavigation(
                        activity!!,
                        location?.lat?.toDouble() ?: 0.0,
                        location?.lon?.toDouble() ?: 0.0,
                        order_id,
                        destination?.lat?.toDouble() ?: 0.0, destination?.lon?.toDouble() ?: 0.0,
                        order_status = orderStatus, create_at = created_at, is_intercept = true
                    )
                    3 -> OrderPages.orderRouteLite().launchOrderRouteLite(
                        activity!!,
                        location?.lat?.toDouble() ?: 0.0,
                        location?.lon?.toDouble() ?: 0.0,
                        order_id,
                        destination?.lat?.toDouble() ?: 0.0, destination?.lon?.toDouble() ?: 0.0,
                        orderStatus, create_at = created_at, is_intercept = true
                    )
                    4 -> OrderPages.orderUnderway().launchOrderUnderwayActivity(
                        activity!!,
                        location?.lat?.toDouble() ?: 0.0,
                        location?.lon?.toDouble() ?: 0.0,
                        order_id,
                        destination?.lat?.toDouble() ?: 0.0, destination?.lon?.toDouble() ?: 0.0,
                        orderStatus, create_at = created_at, is_intercept = true
                    )
                    else -> {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // result of an underway order page: update that order's status in the list
        if (resultCode == Activity.RESULT_OK && requestCode == 1070 && data != null) {
            val underwayOrderId = data.getStringExtra("underwayOrderIdResult") ?: ""
            if (underwayOrderId.isNotEmpty()) {
                val orderStatus: Int = data.getIntExtra(
                    "underwayOrderStatusResult",
                    2
                )
                adapter.updateOrderStatus(underwayOrderId, orderStatus)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

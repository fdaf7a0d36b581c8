/*
 * Ride order list with a passenger tab and a driver tab, pull-to-refresh and paged load-more on an
 * XRecyclerView. Every load calls presenter.loadOrders(pageNum, role) with role "1" for driver and
 * "0" for passenger. The presenter replies through showOrders, showNetworkError and
 * onRequestFinished. isDriver and pageNum are shared by all of these. Tab switches and refreshes
 * reset pageNum to 1 and remove the end-of-list footer, load-more increments it first, and a
 * failure rolls it back. Tapping an order opens either the cancel result or the in-progress detail
 * screen.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.HeaderViewAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.adapter.StrokeListAdapter;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelResultActivity;
import cn.seldenor.lianyouclient.ridesharing.strokedetail.InStrokeActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtenex.baselibrary.tools.DensityUtils2;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcMyOrderListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 功能：我的--拼车--行程列表
 */
public class StrokeListActivity extends OldBaseActivity<StrokeListActivity, StrokeListPresenter>
        implements View.OnClickListener, XRecyclerView.LoadingListener {

    private RelativeLayout driverLayout;
    private RelativeLayout passengerLayout;
    private ImageView passengerIndicator;
    private ImageView driverIndicator;
    private ImageView backButton;
    private XRecyclerView recyclerView;
    private StrokeListAdapter adapter;
    private HeaderViewAdapter headerAdapter;
    /**
     * End-of-list footer: showOrders adds it when the last page arrives, and each restart at page
     * 1 removes it.
     */
    private View footView;

    private boolean isDriver;  // 乘客或车主标志
    /**
     * One-based number of the page last requested; stopRefreshing, showNetworkError and showOrders
     * read it to tell a refresh from a load-more.
     */
    private int pageNum;

    private void initViews() {
        driverLayout = (RelativeLayout) findViewById(R.id.rl_driver);
        passengerLayout = (RelativeLayout) findViewById(R.id.rl_passenger);
        passengerIndicator = (ImageView) findViewById(R.id.iv_passengerIndicator);
        driverIndicator = (ImageView) findViewById(R.id.iv_driverIndicator);
        backButton = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (XRecyclerView) findViewById(R.id.rvXView);
    }

    private void setClickListeners() {
        driverLayout.setOnClickListener(this);
        passengerLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Page 1 comes from a refresh or a tab switch, so the pull header is closed; later pages come
     * from load-more, so the bottom spinner is closed.
     */
    private void stopRefreshing() {
        if (pageNum == 1) {  // 下拉时停止刷新
            recyclerView.refreshComplete();
        } else {  // 上拉时停止刷新
            recyclerView.loadMoreComplete();
        }
    }

    @Override  // 上拉时加载更多行程数据
    public void onLoadMore() {
        // The page advances before the request, e.g. after page 2 the next call asks for 3; if
        // that fails, showNetworkError sets it back to 2.
        presenter.loadOrders(++pageNum, isDriver ? "1" : "0");
    }

    public void showToast2(String s) {
        ToastUtil.showShort(this, s);
    }

    /*
     * 选项卡和返回键的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:  // 点击返回键
                finish();
                break;
            case R.id.rl_driver: // 点击车主选项卡，显示车主行程
                isDriver = true;
                pageNum = 1;
                recyclerView.setLoadingMoreEnabled(true);  // 加载更多
                driverIndicator.setVisibility(View.VISIBLE);
                passengerIndicator.setVisibility(View.GONE);
                presenter.loadOrders(pageNum, isDriver ? "1" : "0");
                headerAdapter.removeFooterView(footView);  // footView中可能有"没有更多数据"，把它删掉
                break;
            case R.id.rl_passenger:
                isDriver = false;
                pageNum = 1;
                recyclerView.setLoadingMoreEnabled(true);
                passengerIndicator.setVisibility(View.VISIBLE);
                driverIndicator.setVisibility(View.GONE);
                presenter.loadOrders(pageNum, isDriver ? "1" : "0");
                headerAdapter.removeFooterView(footView);
                break;
            default:
        }
    }

    @Override  // 下拉刷新数据
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        pageNum = 1;
        headerAdapter.removeFooterView(footView);
        presenter.loadOrders(pageNum, isDriver ? "1" : "0");
    }

    private StrokeListAdapter.OnStrokeActionListener itemListener = new StrokeListAdapter.OnStrokeActionListener() {
        @Override
        public void onStrokeAction(int position, int orderId, int status) {
            // Drivers always go to InStrokeActivity whatever the status; the order id is passed as
            // a string in both branches.
            if (!isDriver && status == 8) {  // 乘客已取消的订单
                Intent intent = new Intent(StrokeListActivity.this, CancelResultActivity.class);
                intent.putExtra("ORDER_STROKE_STATUS", 0);
                intent.putExtra("ORDER_ID", String.valueOf(orderId));
                startActivity(intent);
            } else {
                Intent intent = new Intent(StrokeListActivity.this, InStrokeActivity.class);
                intent.putExtra("ORDER_ID", String.valueOf(orderId));
                // The role is passed as 1 for driver and 0 for passenger.
                intent.putExtra("IS_DRIVER", isDriver ? 1 : 0);
                startActivity(intent);
            }
        }
    };

    @Override  // 加载乘客角色的行程列表
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Always opens on the passenger tab, with load-more enabled.
        isDriver = false;  // 默认为乘客
        pageNum = 1;
        // Re-enables the load-more that initView switched off.
        recyclerView.setLoadingMoreEnabled(true);
        passengerIndicator.setVisibility(View.VISIBLE);
        driverIndicator.setVisibility(View.GONE);
        presenter.loadOrders(pageNum, isDriver ? "1" : "0");  // 根据标志加载对应角色的行程列表
    }

    @Override
    protected void initView() {
        super.initView();
        initViews();
        setClickListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dpToPx(this, -15.0F), DensityUtils2.dpToPx(this, 10.0F), true));
        recyclerView.setRefreshProgressStyle(22); // 刷新条的样式
        recyclerView.setLoadingMoreProgressStyle(7); // 加载更多条的样式
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey); // 刷新条中的下拉箭头
        recyclerView.setLoadingListener(this);  // 加载数据监听
        recyclerView.setLoadingMoreEnabled(false); // 初始化时关闭上拉加载
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); // 初始化时显示刷新时间
        adapter = new StrokeListAdapter(getApplicationContext(), itemListener);
        // HeaderViewAdapter wraps the list adapter so the footer can be appended; rows are changed
        // directly in adapter.records.
        headerAdapter = new HeaderViewAdapter(adapter);
        // Inflated against recyclerView without attaching, so its layout params come from the
        // list.
        footView = LayoutInflater.from(StrokeListActivity.this).inflate(R.layout.item_sfc_bills_foot, recyclerView, false);
        recyclerView.setAdapter(headerAdapter);
    }
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // stopRefreshing runs before the rollback so it still sees the failed page number; a
        // failed page 2 must close the load-more spinner, not the refresh header.
        stopRefreshing();
        // E.g. a failed request for page 3 leaves pageNum at 2, so the next load-more asks for 3
        // again.
        if (pageNum > 1) {  // 加载更多失败时回退页码
            pageNum--;
        }
    }
    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        stopRefreshing();  // 刷新时停止加载
    }

    public void showOrders(SfcMyOrderListBean orderListBean) {
        // The refresh header is closed on every reply; the load-more spinner is closed by
        // onRequestFinished.
        recyclerView.refreshComplete();  // 刷新时停止加载
        if (orderListBean != null && orderListBean.getData() != null && orderListBean.getData().getRecords() != null) {
            int recordSize = orderListBean.getData().getRecords().size();
            // Page 1 replaces the list and later pages append to it.
            if (pageNum == 1) {
                adapter.records.clear();
            }
            if (recordSize > 0) {
                // The role flag is passed to the adapter only when the page has records.
                adapter.setHidePooling(isDriver);
                adapter.records.addAll(orderListBean.getData().getRecords());
            }
            adapter.notifyDataSetChanged();
            // A footer is added and load-more is switched off once the last page arrives or the
            // server reports zero pages; e.g. with 3 pages this happens when pageNum is 3.
            if (pageNum == orderListBean.getData().getPages() || orderListBean.getData().getPages() == 0) {
                headerAdapter.addFooterView(footView);
                headerAdapter.notifyDataSetChanged();
                recyclerView.setLoadingMoreEnabled(false);
            }
        } else {
            // A null reply, or one without data or records, leaves the list unchanged and only
            // shows a toast.
            showToast2("服务器错误");
        }

    }

    @Override
    protected StrokeListPresenter createPresenter() {
        return new StrokeListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strokelist;
    }
}

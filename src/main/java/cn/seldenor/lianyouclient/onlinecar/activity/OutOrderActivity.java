/*
 * Shows the user's business-trip orders on three swipeable pages: all orders, orders with travel
 * status "1", and orders with status "2". The presenter's loadTravelList is asked for a tab index
 * on create and on each pull-down refresh, and setOrders stores the full list in allOrders and
 * refilters it for the requested tab. Each page has its own backing list, adapter, refresh layout,
 * empty placeholder and page counter; resetting the counter to 1 makes the next update replace the
 * list instead of appending to it. The activity registers with the EventBus in onCreate and
 * unregisters in onDestroy, and any BusinessTripSelectedEvent received in between closes it.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcOutOrderAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.BusinessTripSelectedEvent;
import com.umeng.pro.OutOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * 出差单
 */

public class OutOrderActivity extends OldBaseActivity<OutOrderActivity, OutOrderPresenter> implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page views in tab order; index 0, 1 and 2 match the positions used by onTabSelected and the
     * loadTravelList argument.
     */
    private List<View> pageViews = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Tab titles for the three pages, copied into tabTitles in onCreate and handed to the pager
     * adapter.
     */
    private String[] statusNames = {"全部", "待出行", "已失效"};
    private LinearLayout firstEmptyLayout;
    LinearLayout secondEmptyLayout, thirdEmptyLayout;
    private View firstPageView, secondPageView, thirdPageView;
    private MaterialRefreshLayout firstRefreshLayout, secondRefreshLayout, thirdRefreshLayout;
    private RecyclerView firstRecyclerView, secondRecyclerView, thirdRecyclerView;
    //空布局显示的图标
    private int emptyIconRes = R.mipmap.no_coupon;
    //空布局显示的文字
    private String emptyText = "暂无出差单";
    /**
     * Created lazily by the first showLoading call and reused after that; dismissLoading only
     * hides it.
     */
    private Dialog loadingDialog2;
    private OlcOutOrderAdapter firstAdapter;
    /**
     * Backing list given to firstAdapter when it is created; updateFirstList clears and refills it
     * in place rather than replacing the reference.
     */
    private List<TravelListBean.DataBean> firstList = new ArrayList<>();
    /**
     * When 1, the next updateFirstList replaces the list's contents; any other value would append.
     * Every assignment shown sets it to 1.
     */
    private int firstPage = 1;
    private OlcOutOrderAdapter secondAdapter;
    private List<TravelListBean.DataBean> secondList = new ArrayList<>();
    private int secondPage = 1;
    private OlcOutOrderAdapter thirdAdapter;
    private List<TravelListBean.DataBean> thirdList = new ArrayList<>();
    private int thirdPage = 1;

    /**
     * Unfiltered orders from the last setOrders call; the source for all three tab filters.
     */
    private List<TravelListBean.DataBean> allOrders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager_base_model;
    }

    @Override
    protected OutOrderPresenter createPresenter() {
        return new OutOrderPresenter();
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for selectOuterOrder to receive events; it must stay paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        //初始化pageView
        //第一页
        firstPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_base_item, null);
        // The placeholder starts visible, so a page shows the empty icon and text until an update
        // puts rows in its list.
        firstEmptyLayout = firstPageView.findViewById(R.id.ll_noData);
        firstEmptyLayout.setVisibility(View.VISIBLE);
        ((ImageView) firstPageView.findViewById(R.id.img_noData_icon)).setImageResource(emptyIconRes);
        ((TextView) firstPageView.findViewById(R.id.tv_noData_txt)).setText(emptyText);
        firstRefreshLayout = firstPageView.findViewById(R.id.materialRefreshLayout);
        firstRecyclerView = firstPageView.findViewById(R.id.recyclerView);
        // A pull-down empties the list, redraws the adapter and requests tab 0 again;
        // finishRefresh is called straight away rather than when the data arrives.
        firstRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                firstPage = 1;
                // The adapter is notified after clearing so the RecyclerView does not keep showing
                // rows that are no longer in the backing list.
                firstList.clear();
                if (firstAdapter != null) {
                    firstAdapter.notifyDataSetChanged();
                }
                presenter.loadTravelList(0);
                firstRefreshLayout.finishRefresh();
            }

            // Load-more only stops the spinner; no further page is requested.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                firstRefreshLayout.finishRefreshLoadMore();
            }
        });
        //第二页
        secondPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_base_item, null);
        secondEmptyLayout = secondPageView.findViewById(R.id.ll_noData);
        secondEmptyLayout.setVisibility(View.VISIBLE);
        ((ImageView) secondPageView.findViewById(R.id.img_noData_icon)).setImageResource(emptyIconRes);
        ((TextView) secondPageView.findViewById(R.id.tv_noData_txt)).setText(emptyText);
        secondRefreshLayout = secondPageView.findViewById(R.id.materialRefreshLayout);
        secondRecyclerView = secondPageView.findViewById(R.id.recyclerView);
        // Same refresh flow as the first page, but requesting tab 1.
        secondRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                secondPage = 1;
                secondList.clear();
                if (secondAdapter != null) {
                    secondAdapter.notifyDataSetChanged();
                }
                presenter.loadTravelList(1);
                secondRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                secondRefreshLayout.finishRefreshLoadMore();
            }
        });
        //第三页
        thirdPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_base_item, null);
        thirdEmptyLayout = thirdPageView.findViewById(R.id.ll_noData);
        thirdEmptyLayout.setVisibility(View.VISIBLE);
        ((ImageView) thirdPageView.findViewById(R.id.img_noData_icon)).setImageResource(emptyIconRes);
        ((TextView) thirdPageView.findViewById(R.id.tv_noData_txt)).setText(emptyText);
        thirdRefreshLayout = thirdPageView.findViewById(R.id.materialRefreshLayout);
        thirdRecyclerView = thirdPageView.findViewById(R.id.recyclerView);
        // Same refresh flow again, requesting tab 2.
        thirdRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                thirdPage = 1;
                thirdList.clear();
                if (thirdAdapter != null) {
                    thirdAdapter.notifyDataSetChanged();
                }
                presenter.loadTravelList(2);
                thirdRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                thirdRefreshLayout.finishRefreshLoadMore();
            }
        });

        //初始化tabTitles
        for (int i = 0; i < statusNames.length; i++) {
            tabTitles.add(statusNames[i]);
        }

        //管理pageView
        pageViews.add(firstPageView);
        pageViews.add(secondPageView);
        pageViews.add(thirdPageView);
        //初始化控件
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        //设置tabLayout的属性
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero-height indicator hides the underline, so the selected tab is marked only by the
        // text color set on the next line (grey for unselected, blue for selected).
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabTextColors(Color.parseColor("#9A9A9A"), Color.parseColor("#4C7EC0"));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));

        // Swiping to a page reruns that tab's filter over allOrders, so each page reflects the
        // latest setOrders data when it is shown.
        final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Together with the offscreen limit of 2 set below, all three pages stay attached, so
        // their views and adapters persist across swipes.
        viewPager.addOnPageChangeListener(onPageChangeListener);
        //设置缓存数
        viewPager.setOffscreenPageLimit(2);
        //设置适配器
        ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(pageViews, tabTitles);
        viewPager.setAdapter(adapter);
        // Connects the tabs to the pager so that tapping a tab changes the page and swiping a page
        // moves the tab selection.
        tabLayout.setupWithViewPager(viewPager);

        // First load requests tab 0, matching the page the pager shows on open.
        presenter.loadTravelList(0);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from holding on to this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismissLoading() {
        // Checks for both an unset dialog and a hidden one, so this can be called before
        // showLoading has ever run.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOuterOrder(BusinessTripSelectedEvent selectOuterOrder) {
        // Any BusinessTripSelectedEvent closes this screen. ThreadMode.MAIN makes sure finish
        // runs on the UI thread.
        finish();
    }

    @Override
    public void showDefaultLoading() {
        // Goes through showLoading with the standard loading string as its message.
        showLoading(getString(R.string.msg_dialog_loading));
    }

    /**
     * 切换选项卡
     */
    private void onTabSelected(int position) {
        // Resets the page counter before filtering so the update replaces that tab's list. For
        // example, position 1 sets secondPage to 1 and calls showPendingOrders. A position outside
        // 0 to 2 changes nothing.
        if (position == 0) {
            firstPage = 1;
            showAllOrders(1);
        } else if (position == 1) {
            secondPage = 1;
            showPendingOrders(1);
        } else if (position == 2) {
            thirdPage = 1;
            showExpiredOrders(1);
        }
    }

    /**
     * 全部
     */
    public void showAllOrders(int page) {
        //全部
        updateFirstList(allOrders);
    }

    /**
     * 待出行
     */
    public void showPendingOrders(int page) {
        // A fresh list is built on each call. For statuses "1", "2", "1" and null it keeps the two
        // "1" orders. Calling equals on the literal skips a null status without throwing.
        List<TravelListBean.DataBean> pendingList = new ArrayList<>();
        pendingList.clear();
        for (TravelListBean.DataBean order : allOrders) {
            if ("1".equals(order.getTravelStatus())) {
                pendingList.add(order);
            }
        }
        updateSecondList(pendingList);
    }

    /**
     * 已失效
     */
    public void showExpiredOrders(int page) {
        // Mirrors the pending filter with status "2"; for the same example statuses "1", "2", "1"
        // and null it keeps the single "2" order.
        List<TravelListBean.DataBean> expiredList = new ArrayList<>();
        expiredList.clear();
        for (TravelListBean.DataBean order : allOrders) {
            if ("2".equals(order.getTravelStatus())) {
                expiredList.add(order);
            }
        }
        updateThirdList(expiredList);
    }

    public void setOrders(List<TravelListBean.DataBean> orders, int tabIndex) {
        if (allOrders != null) {
            // Empties the previous list object before the reference is replaced by the caller's
            // list.
            allOrders.clear();
        }
        // Later filters read the caller's list directly, so a tab switch refilters these same
        // orders without another request.
        allOrders = orders;
        onTabSelected(tabIndex);
    }

    public void updateSecondList(List<TravelListBean.DataBean> orders) {
        // Page 1 means replace, so stale rows from an earlier filter are dropped before the new
        // ones are added.
        if (secondPage == 1) {
            secondList.clear();
        }
        // Load-more is enabled only when this call brought at least one order; a null or empty
        // input turns it off.
        if (orders != null && orders.size() > 0) {
            secondList.addAll(orders);
            secondRefreshLayout.setLoadMore(true);
        } else {
            secondRefreshLayout.setLoadMore(false);
        }
        // Visibility depends on the accumulated list rather than the input, so an empty update on
        // a later page would keep existing rows visible.
        if (secondList.size() > 0) {
            secondEmptyLayout.setVisibility(View.GONE);
        } else {
            secondEmptyLayout.setVisibility(View.VISIBLE);
        }

        // The first update attaches a layout manager and an adapter bound to secondList; later
        // updates only notify, because the adapter already holds that list.
        if (secondAdapter == null) {
            secondRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            secondAdapter = new OlcOutOrderAdapter(OutOrderActivity.this, secondList, R.layout.item_olc_out_order);
            secondAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerViewHolder holder, int position) {
                }
            });
            secondRecyclerView.setAdapter(secondAdapter);
        } else {
            secondAdapter.notifyDataSetChanged();
        }
    }

    public void updateThirdList(List<TravelListBean.DataBean> orders) {
        // Same replace, load-more, placeholder and lazy-adapter steps as updateSecondList, applied
        // to the expired tab.
        if (thirdPage == 1) {
            thirdList.clear();
        }
        if (orders != null && orders.size() > 0) {
            thirdList.addAll(orders);
            thirdRefreshLayout.setLoadMore(true);
        } else {
            thirdRefreshLayout.setLoadMore(false);
        }
        if (thirdList.size() > 0) {
            thirdEmptyLayout.setVisibility(View.GONE);
        } else {
            thirdEmptyLayout.setVisibility(View.VISIBLE);
        }

        if (thirdAdapter == null) {
            thirdRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            thirdAdapter = new OlcOutOrderAdapter(OutOrderActivity.this, thirdList, R.layout.item_olc_out_order);
            thirdAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerViewHolder holder, int position) {
                }
            });
            thirdRecyclerView.setAdapter(thirdAdapter);
        } else {
            thirdAdapter.notifyDataSetChanged();
        }
    }

    public void updateFirstList(List<TravelListBean.DataBean> orders) {
        // Same steps again for the all-orders tab, which receives allOrders unfiltered from
        // showAllOrders.
        if (firstPage == 1) {
            firstList.clear();
        }
        if (orders != null && orders.size() > 0) {
            firstList.addAll(orders);
            firstRefreshLayout.setLoadMore(true);
        } else {
            firstRefreshLayout.setLoadMore(false);
        }

        if (firstList.size() > 0) {
            firstEmptyLayout.setVisibility(View.GONE);
        } else {
            firstEmptyLayout.setVisibility(View.VISIBLE);
        }

        if (firstAdapter == null) {
            firstRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            firstAdapter = new OlcOutOrderAdapter(OutOrderActivity.this, firstList, R.layout.item_olc_out_order);
            firstAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerViewHolder holder, int position) {
                }
            });
            firstRecyclerView.setAdapter(firstAdapter);
        } else {
            firstAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String message) {
        // An empty message falls back to the standard loading string.
        if (message.isEmpty()) {
            message = getString(R.string.msg_dialog_loading);
        }
        // The message reaches the factory only when the dialog is first created; later calls reuse
        // that dialog and just show it if it is hidden.
        if (loadingDialog2 == null) {
            loadingDialog2 = LoadingDialogFactory.createLoadingDialog(this, message, R.color.white, true);
        }
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }
}

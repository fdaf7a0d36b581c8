/*
 * Shows the user's orders on two swipeable tabs, one for orders as a passenger and one as a
 * driver, and routes a tap on a row to the matching screen. Both pages inflate the same item
 * layout, so each gets its own list and its own pull-to-refresh container. One shared pageNum is
 * reset by tab changes, refreshes and later resumes, and is advanced by load-more. Tap handlers
 * read passengerOrders and driverOrders by row position, so those lists must stay in the same
 * order as the rows shown.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.DriverRouteDetailedBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.PassengerDriverOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.model.entity.OrderEntity;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class PassengerAndDriverOrderAty extends OldBaseActivity<PassengerAndDriverOrderAty, PassengerDriverOrderPresenter> {

    HeadLayout headLayout;

    TabLayout tabLayout;

    ViewPager viewPager;

    View firstPageView;

    View secondPageView;

    RecyclerView firstOrderList;

    RecyclerView secondOrderList;

    List<View> pageViews = new ArrayList<>();

    ArrayList<String> pageTitles = new ArrayList<>();

    MaterialRefreshLayout firstRefreshLayout = null;

    MaterialRefreshLayout secondRefreshLayout = null;

    /**
     * One page counter for both tabs: it is reset to 1 on a tab change, on pull-to-refresh and on
     * each resume after the first, and load-more raises it only while the current tab's list has
     * rows.
     */
    private int pageNum = 1;

    /**
     * 0 while the passenger tab is selected and 1 for the driver tab; it is set only in
     * onPageSelected and starts at 0 by default.
     */
    int tabIndex;

    /**
     * Row order must match the first list's rows, because the tap handler looks an order up by
     * layout position.
     */
    private List<OrderEntity.DataBean.OrdersBean> passengerOrders = new ArrayList<>();
    private List<OrderEntity.DataBean.OrdersBean> driverOrders = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes straight after setup and leaves pageNum alone; every later resume
        // restarts paging at page 1.
        if (firstResume) {
            firstResume = false;
        } else {
            pageNum = 1;
        }
    }

    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void setFirstLoadDone() {
        // Relies on initView() having already assigned headLayout, tabLayout and viewPager,
        // because each is used below without a null check.
        super.setFirstLoadDone();
        headLayout.setTitle(getString(R.string.mine_center_my_order));
        // Inflating without a parent gives each page its own view tree, so the findViewById calls
        // below return two separate lists and two separate refresh layouts.
        firstPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        secondPageView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);

        pageViews.add(firstPageView);
        pageViews.add(secondPageView);
        pageTitles.add(getString(R.string.my_passenger));
        pageTitles.add(getString(R.string.my_driver));

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(pageTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(pageTitles.get(1)));
        // With only two pages, a limit of 2 keeps both pages attached, so neither list's views are
        // torn down when the user swipes.
        viewPager.setOffscreenPageLimit(2);

        firstOrderList = firstPageView.findViewById(R.id.rv_order);
        firstRefreshLayout = firstPageView.findViewById(R.id.mrl_refresh);
        secondOrderList = secondPageView.findViewById(R.id.rv_order);
        secondRefreshLayout = secondPageView.findViewById(R.id.mrl_refresh);

        ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(pageViews, pageTitles);

        viewPager.setAdapter(adapter);
        // The adapter was built from the same pageTitles as the two manual tabs, so the tab labels
        // stay the same once the pager drives the tabs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager holds exactly two pages, so only positions 0 and 1 occur; either one
                // restarts paging at 1 for the newly shown tab.
                switch (position) {
                    case 0:
                        tabIndex = 0;
                        pageNum = 1;
                        break;
                    case 1:
                        tabIndex = 1;
                        pageNum = 1;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        firstRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            // Paging is reset to page 1 before finishRefresh() is called.
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                firstRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Paging moves forward only when the passenger list already has rows. For example,
                // with rows loaded and pageNum at 1, a load-more sets it to 2; with no rows it
                // stays at 1.
                if (passengerOrders.size() > 0) {
                    pageNum++;
                }
                firstRefreshLayout.finishRefreshLoadMore();
            }
        });

        secondRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                secondRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (driverOrders.size() > 0) {
                    pageNum++;
                }
                secondRefreshLayout.finishRefreshLoadMore();
            }
        });

        firstOrderList.addOnItemTouchListener(new OnRecyclerItemClickListener(firstOrderList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only service type 11 reacts. Statuses 6 and 7 open the evaluation-complete
                // screen, and any other status below 8 (for example 3) opens the stroke detail by
                // order id. Status 8 or higher does nothing.
                if (passengerOrders.get(vh.getLayoutPosition()).getService_type() == 11) {
                    int order_status = passengerOrders.get(vh.getLayoutPosition()).getOrder_status();
                    if (order_status < 8) {
                        if (order_status == 6 || order_status == 7) {
                            EvaluateDriverCompleteActivity.start(PassengerAndDriverOrderAty.this,
                                    passengerOrders.get(vh.getLayoutPosition()).getOrder_id());
                        } else {
                            StrokeDetailActivity.startWithStrokeId(PassengerAndDriverOrderAty.this,
                                    passengerOrders.get(vh.getLayoutPosition()).getOrder_id());
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        secondOrderList.addOnItemTouchListener(new OnRecyclerItemClickListener(secondOrderList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only service type 11 reacts. Statuses 1 and 2 are ignored, 5 and 7 open the
                // finished-evaluation screen, and 4 and 6 open the evaluating screen. Other values
                // such as 3 or 8 fall through with no action.
                if (driverOrders.get(vh.getLayoutPosition()).getService_type() == 11) {
                    int order_status = driverOrders.get(vh.getLayoutPosition()).getOrder_status();
                    if (order_status != 1 && order_status != 2) {
                        if (order_status != 5 && order_status != 7) {
                            if (order_status == 4 || order_status == 6) {
                                DriverRouteDetailedBean.DataBean.OrdersBean ordersBean;
                                // The evaluating screen takes a route-detail bean, so the
                                // employer's profile and the order id are copied into one before
                                // it is put into the Intent.
                                ordersBean = convertToRouteBean(driverOrders.get(vh.getLayoutPosition()).getEmployer(),
                                        driverOrders.get(vh.getLayoutPosition()).getOrder_id());

                                Intent intent = new Intent(getBaseContext(), EvaluatingAty.class);
                                intent.putExtra("ordersBean", ordersBean);
                                startActivity(intent);
                            }
                        } else {
                            // Passes both the order id and the employer's user id, which are read
                            // from the same row the user tapped.
                            Intent intent = new Intent(getBaseContext(), EvaluateFinishAty.class);
                            intent.putExtra("order_id", driverOrders.get(vh.getLayoutPosition()).getOrder_id());
                            Log.i("qqjjbb", "user_id===  11  : " + driverOrders.get(vh.getLayoutPosition()).getOrder_id());
                            Log.i("qqjjbb", "user_id===  11  : " + driverOrders.get(vh.getLayoutPosition()).getEmployer().getUser_id());
                            intent.putExtra("user_id", driverOrders.get(vh.getLayoutPosition()).getEmployer().getUser_id());
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        tabLayout = (TabLayout) findViewById(R.id.tabstrip);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected PassengerDriverOrderPresenter createPresenter() {
        return new PassengerDriverOrderPresenter();
    }

    /**
     * Builds a new route-detail order bean by copying the employer's user id, avatar, nickname,
     * gender, credit and decade, then sets the given order id. The employer must be non-null,
     * because each field is read from it directly.
     */
    private DriverRouteDetailedBean.DataBean.OrdersBean convertToRouteBean(OrderEntity.DataBean.OrdersBean.EmployerBean employer, int order_id) {
        DriverRouteDetailedBean.DataBean.OrdersBean ordersBean = new DriverRouteDetailedBean.DataBean.OrdersBean();
        ordersBean.setUser_id(employer.getUser_id());
        ordersBean.setAvatar(employer.getAvatar());
        ordersBean.setNickname(employer.getNickname());
        ordersBean.setGender(employer.getGender());
        ordersBean.setCredit(employer.getCredit());
        ordersBean.setDecade(employer.getDecade());
        ordersBean.setOrder_id(order_id);
        return ordersBean;
    }

}

/*
 * Shows drivers whose trips match a saved common route taken from the intent, and lets the user
 * pick a day within the coming week and a sort order. Each change of date or sort, each
 * pull-to-refresh and each timer tick resets pageIndex to 1 and asks the presenter for driver
 * strokes using the route id, selectedDate, sortMode and page. Results arrive through the public
 * onDriversLoaded, which fills the shared drivers list and its adapter. After the first request
 * finishes or fails, a timer reloads page one every ten seconds until the activity is destroyed.
 * setFirstLoadDone uses the views found in initView, so it depends on initView having run first.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.SearchCommonDriverListAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.TextViewAdapter;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonroutedriverBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.umzid.pro.SearchCommonDriverRoutePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.DividerItemDecoration;
import vellanix.ezcx.net.apublic.common.listener.OnRecyclerItemClickListener;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class SearchCommonDriverRouteAty extends OldBaseActivity<SearchCommonDriverRouteAty, SearchCommonDriverRoutePresenter> implements View.OnClickListener {


    HeadLayout headLayout;

    RecyclerView dateRecycler;//日期列表

    TextView routeTagView;//标签

    TextView routeTimeView;

    TextView searchTipView;

    TextView searchRemarkView;

    TextView startAddressView;//开始地址

    TextView endAddressView;//结束地址

    TextView passengerNumView;//顺路司机数量

    TextView capacitySortView;

    RecyclerView driverRecycler;//司机列表

    TextView issueRouteView;//发布行程按钮

    MaterialRefreshLayout refreshLayout;//刷新控件

    RelativeLayout noDriverTipLayout;//没有司机提示

    LinearLayout searchLayout;//搜索中布局


    TextView titleView;

    private LinearLayoutManager layoutManager;
    /**
     * Seven labels for today plus the next six days; the index of a label equals its day offset,
     * which the date click handler relies on.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * One-based page number sent to the presenter; 1 also tells onDriversLoaded to replace the
     * list rather than append to it.
     */
    private int pageIndex = 1;
    /**
     * Built lazily by showSortPopup and set back to null after a sort is picked, so the next
     * opening rebuilds it with the current label.
     */
    private BuilderPopupWindow popupWindow;
    private ArrayList<String> sortOptions = new ArrayList<>();
    /**
     * Non-null only while the periodic reload is scheduled; the null check in startRefreshTimer
     * keeps a second timer from being created.
     */
    private Timer refreshTimer;
    TextViewAdapter dateAdapter;
    TextViewAdapter sortAdapter;
    /**
     * Accumulates every loaded page; the driver adapter is built from this same list, so it is
     * cleared and refilled rather than replaced.
     */
    List<PassingDriverlistBean> drivers = new ArrayList<>();
    /**
     * Day to search, as produced by DateUtils.formatDate; it starts as today.
     */
    String selectedDate = "";
    /**
     * Sort code sent to the presenter, 0 to 5, matching the position of the chosen label in
     * sortOptions.
     */
    int sortMode = 0;
    /**
     * Holds at most one label, because every add is preceded by a clear; it is empty only after
     * the user deselects the current sort.
     */
    final List<String> selectedSorts = new ArrayList<>();
    SearchCommonDriverListAdapter driverAdapter;
    CommonrouteBean.DataBean.RouteBean route;

    /**
     * Cancels the timer and drops the reference, so a later startRefreshTimer can schedule a fresh
     * one.
     */
    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * Stops the matching indicator: the pull-down spinner for page one, the load-more footer for
     * later pages.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefreshLoadMore();
            }
        }
    }

    // 定时重新加载第一页
    private class RefreshTimerTask extends TimerTask {

        /**
         * Runs on the timer's background thread, so the reload is posted to the UI thread, where
         * the presenter and the fields are used.
         */
        @Override
        public void run() {
            SearchCommonDriverRouteAty.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Forcing page one makes onDriversLoaded replace the list, so each tick shows
                    // a fresh first page instead of appending to the old data.
                    pageIndex = 1;
                    SearchCommonDriverRouteAty.this.presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, pageIndex);
                }
            });
        }
    }

    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            RefreshTimerTask refreshTimerTask = new RefreshTimerTask();
            // First run comes 10,000 ms after scheduling, then every 10,000 ms, until
            // cancelRefreshTimer.
            refreshTimer.schedule(refreshTimerTask, 10000, 10000);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.capacity_sort) {
            showSortPopup(capacitySortView.getText().toString());
        } else if (view.getId() == R.id.issue_route) {
            PublishStrokeActivity.start(this, 4, null, route);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the timer thread would keep posting reloads to a destroyed activity.
        cancelRefreshTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_search_common_route;
    }

    @Override
    protected SearchCommonDriverRoutePresenter createPresenter() {
        return new SearchCommonDriverRoutePresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();


        int user_type = (int) PreferenceUtil.getObjectWithDefault(this, "is_driver", 0);

        // The route comes from the "routeBean" extra; every later load reads route.getId().
        route = (CommonrouteBean.DataBean.RouteBean) getIntent().getSerializableExtra("routeBean");

        if (route != null) {

            startAddressView.setText(route.getOrigin());
            endAddressView.setText(route.getDestination());
            routeTimeView.setText(DateUtils.formatStartTime(route.getStart_time()));
            routeTagView.setText(route.getLabel());

        }

        searchTipView.setText("正在持续寻找顺路司机");
        searchRemarkView.setText("顺风车是预约制，耐心等待可以提高接单率");


        // The order of these labels fixes the sortMode codes 0 to 5 assigned in the sort popup
        // handler.
        sortOptions.add("智能排序");
        sortOptions.add("按出行人数");
        sortOptions.add("出发时间最早");
        sortOptions.add("价格最高");
        sortOptions.add("评价最好");
        sortOptions.add("男士优先");

        // Offsets 0 to 6 yield the three fixed words for the first three days and formatted dates
        // for the next four.
        dateList.add(getDateLabel(new Date(), 0));
        dateList.add(getDateLabel(new Date(), 1));
        dateList.add(getDateLabel(new Date(), 2));
        dateList.add(getDateLabel(new Date(), 3));
        dateList.add(getDateLabel(new Date(), 4));
        dateList.add(getDateLabel(new Date(), 5));
        dateList.add(getDateLabel(new Date(), 6));

        layoutManager = new LinearLayoutManager(this);
        dateRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateAdapter = new TextViewAdapter(this, dateList, R.layout.item_textview);
        dateRecycler.setAdapter(dateAdapter);

        // Highlights today to match the default selectedDate set just below.
        dateAdapter.select(0);

        selectedDate = DateUtils.formatDate(new Date());

        dateRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(dateRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // A tap on the day already selected does nothing, so no duplicate request is sent.
                if (!dateAdapter.isSelected(vh.getLayoutPosition())) {
                    dateAdapter.select(vh.getLayoutPosition());
                    dateAdapter.notifyDataSetChanged();

                    Calendar cl = Calendar.getInstance();
                    cl.setTime(new Date());
                    // The tapped position is used as the day offset, e.g. position 2 gives today
                    // plus two days, matching the label getDateLabel built for offset 2.
                    cl.add(Calendar.DATE, vh.getLayoutPosition());

                    Date calcDate = cl.getTime();

                    SearchCommonDriverRouteAty.this.selectedDate = DateUtils.formatDate(calcDate);
                    SearchCommonDriverRouteAty.this.pageIndex = 1;
                    // Clearing here empties the shown data while the new day's first page loads.
                    SearchCommonDriverRouteAty.this.drivers.clear();

                    LogHelper.log(SearchCommonDriverRouteAty.this.selectedDate);

                    SearchCommonDriverRouteAty.this.presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, pageIndex);

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });


        // Initial load of page one for today with the default sort.
        pageIndex = 1;
        drivers.clear();
        presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, pageIndex);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                drivers.clear();
                presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, pageIndex);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Only a non-empty list moves to the next page; with an empty list the same page
                // number is requested again.
                if (drivers.size() > 0) {
                    pageIndex++;
                }

                SearchCommonDriverRouteAty.this.presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, pageIndex);
                // The footer is stopped right away instead of waiting for the response.
                refreshLayout.finishRefreshLoadMore();
            }
        });

    }


    @Override
    protected void initView() {
        super.initView();

        // Every view the other methods touch is looked up here.
        headLayout = findViewById(R.id.hl_head);
        dateRecycler = findViewById(R.id.rv_horizontal);

        routeTagView = findViewById(R.id.route_tag);
        routeTimeView = findViewById(R.id.route_time);

        searchTipView = findViewById(R.id.tv_search_tip);
        searchRemarkView = findViewById(R.id.tv_search_remark);

        startAddressView = findViewById(R.id.tv_start_address);
        endAddressView = findViewById(R.id.tv_end_address);

        passengerNumView = findViewById(R.id.passengernum);
        capacitySortView = findViewById(R.id.capacity_sort);
        noDriverTipLayout = findViewById(R.id.rl_no_driver_tip);
        searchLayout = findViewById(R.id.ll_search);
        refreshLayout = findViewById(R.id.mrl_refresh);

        driverRecycler = findViewById(R.id.rv_fellow);
        issueRouteView = findViewById(R.id.issue_route);

        titleView = findViewById(R.id.tv_owertitle);

        titleView.setText("如找到顺路的司机，请发布行程");

        issueRouteView.setOnClickListener(this);
        capacitySortView.setOnClickListener(this);

    }

    /**
     * A failed request still stops the spinner and starts the periodic reload, so the search keeps
     * retrying.
     */
    @Override
    public void showNetworkError() {
        super.showNetworkError();

        finishRefresh();
        startRefreshTimer();
    }

    /**
     * Starting the timer here means polling begins after the first response; later calls leave the
     * running timer alone.
     */
    @Override
    public void onRequestFinished() {
        super.onRequestFinished();

        finishRefresh();
        startRefreshTimer();
    }

    /**
     * Builds the sort list on first use, preselecting the option whose label equals title, e.g.
     * title "价格最高" selects index 3 and sets selectedSorts to that label.
     */
    private void showSortPopup(String title) {

        if (popupWindow == null) {
            popupWindow = new BuilderPopupWindow(this);
            popupWindow.layoutResource(R.layout.pop_listview);
            popupWindow.anchorView(headLayout);
            popupWindow.height(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.alpha(1.0f);
            popupWindow.inflateFixedHeight();


            View contentView = popupWindow.getContentView();

            // These are views inside the popup, which shadow the activity fields with the same
            // names.
            TextView passengerNumView = contentView.findViewById(R.id.passengernum);
            TextView capacitySortView = contentView.findViewById(R.id.capacity_sort);
            capacitySortView.setText(title);

            RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop);
            // The count shown is the size of drivers when the popup is built.
            passengerNumView.setText(SpannableUtil.highlight(getBaseContext(), 1, R.color.btn_blue_pressed, "顺路乘客（" + (drivers != null ? drivers.size() : 0) + "位）", (drivers != null ? drivers.size() : 0) + ""));


            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));

            sortAdapter = new TextViewAdapter(getBaseContext(), sortOptions, R.layout.item_pop_sort);
            recyclerView.setAdapter(sortAdapter);

            selectedSorts.clear();

            // Index 0 is the default; the loop below replaces it when title matches another label,
            // and keeps it when nothing matches.
            if (selectedSorts.size() == 0) {
                sortAdapter.select(0);
                selectedSorts.add(sortOptions.get(0));
            }

            for (int i = 0; i < sortOptions.size(); i++) {
                if (title.equals(sortOptions.get(i))) {
                    sortAdapter.select(i);
                    selectedSorts.clear();
                    selectedSorts.add(sortOptions.get(i));
                }
            }

            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Tapping the selected row deselects it and empties selectedSorts; tapping
                    // another row makes it the only selection.
                    if (sortAdapter.isSelected(vh.getLayoutPosition())) {
                        sortAdapter.deselect(vh.getLayoutPosition());
                        selectedSorts.remove(sortOptions.get(vh.getLayoutPosition()));
                    } else {
                        sortAdapter.select(vh.getLayoutPosition());
                        selectedSorts.clear();
                        selectedSorts.add(sortOptions.get(vh.getLayoutPosition()));

                    }
                    sortAdapter.notifyDataSetChanged();

                    // A selection updates the label in both the popup and the activity and closes
                    // the popup; a deselection leaves it open.
                    if (selectedSorts.size() > 0) {
                        capacitySortView.setText(selectedSorts.get(0));
                        SearchCommonDriverRouteAty.this.capacitySortView.setText(selectedSorts.get(0));
                        SearchCommonDriverRouteAty.this.popupWindow.dismiss();
                        SearchCommonDriverRouteAty.this.popupWindow = null;
                    }

                    // With nothing selected, sorting falls back to code 0 and the activity label
                    // shows the first option again.
                    if (SearchCommonDriverRouteAty.this.selectedSorts.size() == 0) {
                        SearchCommonDriverRouteAty.this.sortMode = 0;
                        SearchCommonDriverRouteAty.this.capacitySortView.setText(sortOptions.get(0));
                    } else if ("智能排序".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 0;
                    } else if ("按出行人数".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 1;
                    } else if ("出发时间最早".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 2;
                    } else if ("价格最高".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 3;
                    } else if ("评价最好".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 4;
                    } else if ("男士优先".equals(SearchCommonDriverRouteAty.this.selectedSorts.get(0))) {
                        SearchCommonDriverRouteAty.this.sortMode = 5;
                    }

                    // Any tap, even a deselection, restarts from page one with the new sortMode,
                    // so pageIndex and the request both use 1.
                    SearchCommonDriverRouteAty.this.pageIndex = 1;
                    SearchCommonDriverRouteAty.this.drivers.clear();
                    SearchCommonDriverRouteAty.this.presenter.loadDriverStrokes(route.getId(), selectedDate, sortMode, 1);

                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });


        }
        popupWindow.show();
    }


    /**
     * Moves date forward by amount days and returns a short label: fixed words for 0, 1 and 2, a
     * DateUtils.formatDateLabel string for 3 through 6, and an empty label for any other offset,
     * including negative ones.
     */
    public static String getDateLabel(Date date, int amount) {

        String dateDisplay;
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Calendar.add rolls month and year, e.g. day 30 of a 30-day month plus 3 gives day 3 of
        // the next month.
        cl.add(Calendar.DATE, amount);

        Date calcDate = cl.getTime();

        if (amount == 0) {
            dateDisplay = "今天";
        } else if (amount == 1) {
            dateDisplay = "明天";
        } else if (amount == 2) {
            dateDisplay = "后天";
        } else if (amount == 3 || amount == 4 || amount == 5 || amount == 6) {

            dateDisplay = DateUtils.formatDateLabel(calcDate);
        } else {
            dateDisplay = "";
        }


        return dateDisplay;
    }

    /**
     * The drivers parameter shadows the field; this.drivers is the list shown on screen.
     */
    public void onDriversLoaded(CommonroutedriverBean.DataBean drivers) {
        // Page one replaces the list, which also covers timer reloads and refreshes that cleared
        // it before; later pages append.
        if (pageIndex == 1) {
            this.drivers.clear();
        }

        // A null result appends nothing; its stroke list must be non-null whenever the result
        // itself is.
        if (drivers != null && drivers.getStroke().size() > 0) {
            this.drivers.addAll(drivers.getStroke());
        }

        // The search-in-progress layout shows when any driver is listed, and the no-driver tip
        // shows when the list is empty.
        if (this.drivers != null && this.drivers.size() > 0) {
            searchLayout.setVisibility(View.VISIBLE);
            noDriverTipLayout.setVisibility(View.GONE);
            passengerNumView.setText(SpannableUtil.highlight(getBaseContext(), 1, R.color.btn_blue_pressed, "顺路司机（" + (this.drivers != null ? this.drivers.size() : 0) + "位）", (this.drivers != null ? this.drivers.size() : 0) + ""));
        } else {
            searchLayout.setVisibility(View.GONE);
            noDriverTipLayout.setVisibility(View.VISIBLE);
        }

        // The adapter is created once and is handed this.drivers; later calls only notify it so
        // the list redraws in place.
        if (driverAdapter == null) {
            driverRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            driverRecycler.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));

            driverAdapter = new SearchCommonDriverListAdapter(this, R.layout.item_ride_passing_driver_order, this.drivers);
            driverAdapter.setHasStableIds(true);
            driverRecycler.setAdapter(driverAdapter);

        } else {
            driverAdapter.notifyDataSetChanged();
        }

        // Load-more is allowed only when the result says more pages exist by a non-zero getMore; a
        // null result turns it off.
        refreshLayout.setLoadMore(drivers == null || drivers.getMore() == 0 ? false : true);

    }
}

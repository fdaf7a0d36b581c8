/*
 * Lists passengers whose trips match a saved route, for a chosen day within the next week and a
 * chosen sort order, and lets the driver go on to publish a trip for that route. Each day tap,
 * sort pick, pull-to-refresh or load-more resets or advances pageIndex and asks the presenter for
 * a page. Results come back through bindStrokes, which fills the strokes list that the passenger
 * adapter reads. After the first request finishes or fails, a timer reloads page 1 every five
 * seconds until the activity is destroyed. date, sortIndex and pageIndex form the query state that
 * every request reads.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.SearchCommonPassengerListAdapter;
import cn.seldenor.yueyun.ridesharing.adapter.TextViewAdapter;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;
import cn.seldenor.yueyun.ridesharing.bean.CommonroutepstrokeBean;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.SearchCommonRoutePresenter;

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
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class SearchCommonRouteAty extends OldBaseActivity<SearchCommonRouteAty, SearchCommonRoutePresenter> implements View.OnClickListener {
    RecyclerView dateRecycler;
    TextViewAdapter dateAdapter;
    HeadLayout headLayout;
    TextView routeTag;
    TextView routeTime;
    TextView startAddress;
    TextView endAddress;
    TextView passengerNumView;
    TextView capacitySortView;
    TextView searchTipView;
    TextView searchRemarkView;
    RelativeLayout noDriverTip;
    LinearLayout searchLayout;
    RecyclerView fellowRecycler;
    TextView issueRouteView;
    private LinearLayoutManager layoutManager;
    /**
     * Seven day labels, where index i stands for today plus i days; the day tap handler relies on
     * this to turn a tapped position back into a date.
     */
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Page to request, starting at 1; page 1 makes the next bindStrokes replace the list instead
     * of appending, and stopRefreshing uses it to pick which indicator to stop.
     */
    private int pageIndex = 1;
    MaterialRefreshLayout refreshLayout;
    /**
     * Null until the sort header is first tapped, and set back to null after a sort pick, so the
     * next tap builds a new popup.
     */
    private BuilderPopupWindow sortPopup;
    TextViewAdapter sortAdapter;
    private ArrayList<String> sortOptions = new ArrayList<>();
    SearchCommonPassengerListAdapter passengerAdapter;
    /**
     * One list instance handed to the passenger adapter, so it is only cleared and appended in
     * place and never replaced.
     */
    List<CommonroutepstrokeBean.DataBean.StrokeBean> strokes = new ArrayList<>();
    CommonrouteBean.DataBean.RouteBean route;
    /**
     * Day sent with each query, formatted by DateUtils.formatDate; it starts as today.
     */
    String date = "";
    /**
     * Sort code sent with each query, 0 to 5, following the order of sortOptions.
     */
    int sortIndex = 0;
    /**
     * Holds at most one label, the sort currently picked in the popup.
     */
    final List<String> selectedSorts = new ArrayList<>();
    /**
     * Non-null only while the periodic reload is scheduled.
     */
    private Timer refreshTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic reload, so its task no longer posts queries after the activity is
        // gone.
        cancelTimer();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_search_common_route;
    }
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        int is_driver = (int) PreferenceUtil.getObjectWithDefault(SearchCommonRouteAty.this, "is_driver", 0);

        // The route handed over by the launching screen; every query in this screen sends its id.
        route = (CommonrouteBean.DataBean.RouteBean) getIntent().getSerializableExtra("routeBean");

        if (route != null) {
            startAddress.setText(route.getOrigin());
            endAddress.setText(route.getDestination());
            routeTime.setText(DateUtils.formatStartTime(route.getStart_time()));
            routeTag.setText(route.getLabel());
        }

        searchTipView.setText("正在持续寻找顺路乘客");
        searchRemarkView.setText("顺风车是预约制，耐心等待可以提高接单率");

        // The order of these labels matches the sortIndex codes 0 to 5 that the popup handler
        // assigns.
        sortOptions.add("智能排序");
        sortOptions.add("按出行人数");
        sortOptions.add("出发时间最早");
        sortOptions.add("价格最高");
        sortOptions.add("评价最好");
        sortOptions.add("男士优先");

        // Offsets 0 to 6 give fixed words for the first three days, then short dates for the next
        // four.
        dateLabels.add(formatDayLabel(new Date(), 0));
        dateLabels.add(formatDayLabel(new Date(), 1));
        dateLabels.add(formatDayLabel(new Date(), 2));
        dateLabels.add(formatDayLabel(new Date(), 3));
        dateLabels.add(formatDayLabel(new Date(), 4));
        dateLabels.add(formatDayLabel(new Date(), 5));
        dateLabels.add(formatDayLabel(new Date(), 6));
        layoutManager = new LinearLayoutManager(this);
        dateRecycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateAdapter = new TextViewAdapter(this, dateLabels, R.layout.item_textview);
        dateRecycler.setAdapter(dateAdapter);
        // Today is preselected, matching the value given to date just below.
        dateAdapter.select(0);

        date = DateUtils.formatDate(new Date());

        // 选择日期后重新查询
        dateRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(dateRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Tapping the day that is already selected does nothing, so no duplicate query is
                // sent.
                if (!dateAdapter.isSelected(vh.getLayoutPosition())) {
                    dateAdapter.select(vh.getLayoutPosition());
                    dateAdapter.notifyDataSetChanged();
                    // Rebuilds the date from the tapped position, with the same offset its label
                    // was made from; for example, position 3 tapped on a Monday gives Thursday.
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    c.add(Calendar.DATE, vh.getLayoutPosition());
                    Date a = c.getTime();
                    date = DateUtils.formatDate(a);
                    // Goes back to page 1 with an emptied list, so results for another day are not
                    // appended to the old ones.
                    pageIndex = 1;
                    strokes.clear();
                    presenter.searchCommonRoutes(route.getId(), date, sortIndex, pageIndex);
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        // Initial load: page 1 for today with the default sort, code 0.
        pageIndex = 1;
        strokes.clear();
        presenter.searchCommonRoutes(route.getId(), date, sortIndex, pageIndex);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                strokes.clear();
                presenter.searchCommonRoutes(route.getId(), date, sortIndex, pageIndex);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances the page only when something is already shown; with an empty list and
                // pageIndex 1, load-more asks for page 1 again.
                if (strokes.size() > 0) {
                    pageIndex++;
                }
                presenter.searchCommonRoutes(route.getId(), date, sortIndex, pageIndex);
            }

        });

    }
    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        dateRecycler = (RecyclerView) findViewById(R.id.rv_horizontal);
        routeTag = (TextView) findViewById(R.id.route_tag);
        routeTime = (TextView) findViewById(R.id.route_time);
        searchTipView = (TextView) findViewById(R.id.tv_search_tip);
        searchRemarkView = (TextView) findViewById(R.id.tv_search_remark);
        startAddress = (TextView) findViewById(R.id.tv_start_address);
        endAddress = (TextView) findViewById(R.id.tv_end_address);
        passengerNumView = (TextView) findViewById(R.id.passengernum);
        capacitySortView = (TextView) findViewById(R.id.capacity_sort);
        noDriverTip = (RelativeLayout) findViewById(R.id.rl_no_driver_tip);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mrl_refresh);
        fellowRecycler = (RecyclerView) findViewById(R.id.rv_fellow);
        issueRouteView = (TextView) findViewById(R.id.issue_route);
        TextView tipView = (TextView) findViewById(R.id.tv_owertitle);
        tipView.setText("如找到顺路的乘客，请发布行程");
        issueRouteView.setOnClickListener(this);
        this.capacitySortView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capacity_sort) {
            // Passes the current header label, so the popup preselects the matching sort.
            showSortPopup(capacitySortView.getText().toString());
        } else if (v.getId() == R.id.issue_route) {
            PublishStrokeDriverActivity.launch(this, 3, route);
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // Either outcome ends the spinner and starts the periodic reload; startTimer ignores
        // repeat calls while a timer exists.
        stopRefreshing();
        startTimer();
    }
    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        stopRefreshing();
        startTimer();
    }
    /**
     * Builds the popup on first use and shows it each time. Picking an option
     * dismisses and discards it, so the next call rebuilds it with the current label.
     */
    private void showSortPopup(String sortState) {
        if (sortPopup == null) {
            // This local variable shadows the field until it is assigned to it below.
            BuilderPopupWindow sortPopup = new BuilderPopupWindow(this);
            sortPopup.layoutResource(R.layout.pop_listview);
            sortPopup.anchorView(headLayout);
            sortPopup.height(RelativeLayout.LayoutParams.MATCH_PARENT);
            sortPopup.alpha(1);
            sortPopup.inflateFixedHeight();
            this.sortPopup = sortPopup;
            View view = sortPopup.getContentView();
            // These are the popup's own header views from pop_listview, not the activity's views
            // with the same ids.
            final TextView passengerNum = (TextView) view.findViewById(R.id.passengernum);
            final TextView passengerSort = (TextView) view.findViewById(R.id.capacity_sort);
            passengerSort.setText(sortState);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_pop);
            // The passenger count is taken once, when the popup is built; for example, 4 strokes
            // give a header with the 4 highlighted.
            passengerNum.setText(SpannableUtil.highlight(getBaseContext(), 1, R.color.btn_blue_pressed, "顺路乘客（" + (strokes != null ? strokes.size() : 0) + "位）", new String[]{(strokes != null ? strokes.size() : 0) + ""}));
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
            sortAdapter = new TextViewAdapter(getBaseContext(), sortOptions, R.layout.item_pop_sort);
            recyclerView.setAdapter(sortAdapter);
            // Selects the first option by default, then the loop moves the selection to the option
            // whose label equals sortState; if no label matches, the first option stays selected.
            selectedSorts.clear();
            if (selectedSorts.size() == 0) {
                sortAdapter.select(0);
                selectedSorts.add(sortOptions.get(0));
            }
            for (int i = 0; i < sortOptions.size(); i++) {
                if (sortState.equals(sortOptions.get(i))) {
                    sortAdapter.select(i);
                    selectedSorts.clear();
                    selectedSorts.add(sortOptions.get(i));
                }
            }
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Tapping the selected option deselects it and empties the list; tapping
                    // another option replaces the single entry.
                    if (sortAdapter.isSelected(vh.getLayoutPosition())) {
                        sortAdapter.deselect(vh.getLayoutPosition());
                        selectedSorts.remove(sortOptions.get(vh.getLayoutPosition()));
                    } else {
                        sortAdapter.select(vh.getLayoutPosition());
                        selectedSorts.clear();
                        selectedSorts.add(sortOptions.get(vh.getLayoutPosition()));
                    }
                    sortAdapter.notifyDataSetChanged();
                    // The popup is dismissed and discarded only when an option is picked; a
                    // deselect leaves it open and resets both labels to the first option.
                    if (selectedSorts.size() > 0) {
                        passengerSort.setText(selectedSorts.get(0));
                        capacitySortView.setText(selectedSorts.get(0));
                        SearchCommonRouteAty.this.sortPopup.dismiss();
                        SearchCommonRouteAty.this.sortPopup = null;
                    }
                    if (selectedSorts.size() == 0) {
                        sortIndex = 0;
                        passengerSort.setText(sortOptions.get(0));
                        capacitySortView.setText(sortOptions.get(0));
                    } else {
                        // Maps the label back to its position in sortOptions; for example, the
                        // fourth label gives sortIndex 3.
                        if ("智能排序".equals(selectedSorts.get(0))) {
                            sortIndex = 0;
                        } else if ("按出行人数".equals(selectedSorts.get(0))) {
                            sortIndex = 1;
                        } else if ("出发时间最早".equals(selectedSorts.get(0))) {
                            sortIndex = 2;
                        } else if ("价格最高".equals(selectedSorts.get(0))) {
                            sortIndex = 3;
                        } else if ("评价最好".equals(selectedSorts.get(0))) {
                            sortIndex = 4;
                        } else if ("男士优先".equals(selectedSorts.get(0))) {
                            sortIndex = 5;
                        }
                    }
                    // Every tap, a deselect included, restarts from page 1 with the new sort.
                    pageIndex = 1;
                    strokes.clear();
                    presenter.searchCommonRoutes(route.getId(), date, sortIndex, 1);

                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) { }
            });
        }
        // When a popup was already built, it is shown again as it was left.
        sortPopup.show();
    }

    @Override
    protected SearchCommonRoutePresenter createPresenter() {
        return new SearchCommonRoutePresenter();
    }

    /**
     * Runs on the Timer's background thread and posts its work to the UI thread, where the
     * presenter and views are used.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sets page 1 without clearing strokes; bindStrokes clears the list when it
                    // sees page 1, so the old list stays on screen until new data arrives.
                    pageIndex = 1;
                    presenter.searchCommonRoutes(route.getId(), date, sortIndex, pageIndex);
                }
            });
        }
    }

    private void startTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            TimerTask task = new RefreshTask();
            // The first reload runs 5000 ms after scheduling, then again every 5000 ms.
            refreshTimer.schedule(task, 5000, 5000);
        }
    }

    private void cancelTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // A cancelled Timer cannot be scheduled again, so the field is nulled to let
            // startTimer create a new one.
            refreshTimer.purge();
            refreshTimer = null;
        }
    }
    private void stopRefreshing() {
        if (refreshLayout != null) {
            // Page 1 means a pull-to-refresh, a first load or a timed reload; any later page came
            // from load-more.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefreshLoadMore();
            }
        }
    }
    /**
     * Builds the label for the day i days after date: i of 0, 1 and 2 give fixed words, and 3 to 6
     * give a short date from DateUtils. Any other i matches no branch and keeps the initial value.
     */
    public static String formatDayLabel(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, i);
        Date d = calendar.getTime();
        String dayLabel = "";
        if (i == 0) {
            dayLabel = "今天";
        } else if (i == 1) {
            dayLabel = "明天";
        } else if (i == 2) {
            dayLabel = "后天";
        } else if (i == 3) {
            dayLabel = DateUtils.formatShortDate(d);
        } else if (i == 4) {
            dayLabel = DateUtils.formatShortDate(d);
        } else if (i == 5) {
            dayLabel = DateUtils.formatShortDate(d);
        } else if (i == 6) {
            dayLabel = DateUtils.formatShortDate(d);
        }
        return dayLabel;
    }
    /**
     * Presenter callback with one page of results. On page 1 it replaces the list, otherwise it
     * appends. Null data or an empty stroke list adds nothing, and if the list ends up empty the
     * result area is swapped for the no-driver tip.
     */
    public void bindStrokes(CommonroutepstrokeBean.DataBean data) {
        boolean hasMore;
        boolean hasLoadMore;
        if (this.pageIndex == 1) {
            strokes.clear();
        }
        if (data != null) {
            if (data.getStroke().size() > 0) {
                strokes.addAll(data.getStroke());
            }
        }
        if (strokes != null && strokes.size() > 0) {
            searchLayout.setVisibility(View.VISIBLE);
            noDriverTip.setVisibility(View.GONE);
            passengerNumView.setText(SpannableUtil.highlight(getBaseContext(), 1, R.color.btn_blue_pressed, "顺路乘客（" + (strokes != null ? strokes.size() : 0) + "位）", new String[]{(strokes != null ? strokes.size() : 0) + ""}));
        } else {
            searchLayout.setVisibility(View.GONE);
            noDriverTip.setVisibility(View.VISIBLE);
        }
        // The adapter is built on the first result and keeps a reference to strokes, so later
        // calls only need to notify it.
        if (passengerAdapter == null) {
            this.fellowRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            passengerAdapter = new SearchCommonPassengerListAdapter(this, R.layout.item_ride_passing_passenger_order, strokes, route.getId());
            passengerAdapter.setHasStableIds(true);
            fellowRecycler.setAdapter(passengerAdapter);
        } else {
            passengerAdapter.notifyDataSetChanged();
        }
        // Load-more is enabled only when the response flags more pages; null data disables it.
        hasMore = data != null && data.getMore() != 0;
        hasLoadMore = true && hasMore;
        this.refreshLayout.setLoadMore(hasLoadMore);
    }

}

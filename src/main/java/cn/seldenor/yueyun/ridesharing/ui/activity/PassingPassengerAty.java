/*
 * Shows a driver the passengers whose trips match one of the driver's strokes, as a refreshable,
 * paged and sortable list. The stroke id comes from the launching intent, which also carries full
 * route details when the page is opened from "driverfragment". After the first load the presenter
 * fetches the system configuration. Its callback hands the server time to the adapter, loads the
 * current page and starts a timer that reloads page 1 every ten seconds. Pull-down, load-more,
 * sort changes and the timer all request through loadFellowTravelers with the shared strokeId,
 * sortType and pageIndex, and onFellowTravelersLoaded then replaces or extends strokes.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.WaitPassengerListAdapter;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.bean.InviteBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.widget.SearchRideSortPopup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.PassengerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.SystemconfigurationBean;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 搜索乘客页面
 */
public class PassingPassengerAty extends OldBaseActivity<PassingPassengerAty, PassengerPresenter> implements View.OnClickListener, HeadLayout.OnBackClickListener {
    HeadLayout headLayout;// 头布局
    ImageView switchImage;// 开关按钮
    TextView timeText;//出发时间
    TextView seatText;// 座位数
    TextView originText;//起点
    TextView destinationText;//终点
    TextView inviteText;//邀请
    TextView searchTipText;//搜索乘客提示

    TextView searchRemarkText;//搜索乘客备注
    RelativeLayout noDriverTipLayout;//没有乘客的提示
    LinearLayout navLayout;//导航布局
    TextView passengerNumText;//乘客人数

    TextView capacitySortText;//排序方式
    MaterialRefreshLayout refreshLayout;// 刷新布局
    RecyclerView fellowList;// 乘客列表
    LinearLayout searchLayout;//搜索乘客布局
    LinearLayout vivLayout;// 路线信息布局
    private WaitPassengerListAdapter adapter;

    private Timer refreshTimer;// 刷新定时器
    /**
     * Page to request next. 1 means the result replaces the list and any higher value means it is
     * appended; finishRefresh uses the same test to pick which spinner to stop.
     */
    private int pageIndex = 1;// 页码
    private SearchRideSortPopup sortPopup;
    private BuilderPopupWindow cancelPopup;

    /**
     * Passenger strokes from all loaded pages. The same list object is handed to the sort popup
     * and the adapter, and it is only cleared or appended to, never reassigned.
     */
    List<FellowtravelerBean.DataBean.StrokeBean> strokes = new ArrayList<>();// 数据集合

    private ArrayList<String> sortOptions = new ArrayList<>();
    private long systemTime;

    int strokeId;
    StrokeBean stroke;//路线信息
    String fromSource;//来自哪里
    /**
     * Only drives the switch icon; toggling it sends no request.
     */
    boolean switchOn = true;//开关状态


    /**
     * The view fields used here must already be bound by initView. For "driverfragment" the
     * serialized StrokeBean fills the route header. For "addPassenger" the header is hidden and
     * strokeId comes from the "driverstore_id" extra, defaulting to 0. Any other source leaves
     * strokeId at 0 and the header as laid out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromSource = getIntent().getStringExtra("from");
        if ("driverfragment".equals(fromSource)) {
            vivLayout.setVisibility(View.VISIBLE);
            stroke = (StrokeBean) getIntent().getSerializableExtra("StrokeBean");
            strokeId = stroke.getStroke_id();
            timeText.setText(DateUtils.formatTime(stroke.getStart_time()));
            seatText.setText(stroke.getSeat_num() + getString(R.string.seat));
            originText.setText(stroke.getOrigin());
            destinationText.setText(stroke.getDestination());
        } else if ("addPassenger".equals(fromSource)) {
            vivLayout.setVisibility(View.GONE);
            strokeId = getIntent().getIntExtra("driverstore_id", 0);
        }

        searchTipText.setText("正在持续寻找顺路乘客");
        searchRemarkText.setText("顺风车是预约制，耐心等待可以提高接单率");
        sortOptions.add("智能排序");
        sortOptions.add("按出行人数");
        sortOptions.add("出发时间最早");
        sortOptions.add("价格最高");
        sortOptions.add("评价最好");

        // The adapter receives strokeId and fromSource at construction, so both must be resolved
        // above first.
        adapter = new WaitPassengerListAdapter(this, strokeId, fromSource);
        fellowList.setLayoutManager(new LinearLayoutManager(this));
        fellowList.setAdapter(adapter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Resetting the page, clearing the list and sending the request happen under one
                // class-wide lock, so a load-more cannot interleave with them.
                synchronized (PassingPassengerAty.class) {
                    pageIndex = 1;
                    // 清空集合
                    strokes.clear();
                    presenter.loadFellowTravelers(strokeId, sortType, pageIndex);
                }
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                synchronized (PassingPassengerAty.class) {
                    // Paging advances only once something has been loaded; with an empty list,
                    // load-more asks for page 1 again.
                    if (strokes.size() > 0) {
                        pageIndex++;
                    }
                    presenter.loadFellowTravelers(strokeId, sortType, pageIndex);
                }
            }
        });

    }

    /**
     * Timer callbacks run on the Timer's own background thread, so the reload is posted to the UI
     * thread before it touches pageIndex or the presenter. Setting pageIndex to 1 makes the result
     * replace strokes and makes finishRefresh stop the pull-down spinner.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 1;
                    presenter.loadFellowTravelers(strokeId, sortType, 1);
                }
            });
        }
    }

    /**
     * Cancels the periodic reload so it stops calling the presenter once the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRefreshTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_fellow_traveler;
    }

    /**
     * Starts the load chain by resetting paging and fetching the system config; the list itself is
     * requested later from onSystemConfigLoaded.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        pageIndex = 1;
        strokes.clear();
        presenter.loadSystemConfig();
    }

    @Override
    protected PassengerPresenter createPresenter() {
        return new PassengerPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = findViewById(R.id.hl_head);
        switchImage = findViewById(R.id.iv_swich);
        timeText = findViewById(R.id.route_time);
        seatText = findViewById(R.id.tv_seat);
        originText = findViewById(R.id.route_startaddress);
        destinationText = findViewById(R.id.route_endaddress);
        inviteText = findViewById(R.id.tv_invite);
        searchTipText = findViewById(R.id.tv_search_tip);
        searchRemarkText = findViewById(R.id.tv_search_remark);
        noDriverTipLayout = findViewById(R.id.rl_no_driver_tip);
        navLayout = findViewById(R.id.ll_nav);
        passengerNumText = findViewById(R.id.passengernum);
        capacitySortText = findViewById(R.id.capacity_sort);
        refreshLayout = findViewById(R.id.mrl_refresh);
        fellowList = findViewById(R.id.rv_fellow);
        searchLayout = findViewById(R.id.ll_search);
        vivLayout = findViewById(R.id.ll_viviv);

        headLayout.setBackClickListener(this);
        switchImage.setOnClickListener(this);
        inviteText.setOnClickListener(this);
        capacitySortText.setOnClickListener(this);

    }

    /**
     * Both a network error and a finished request stop the refresh indicator, so a failed call
     * also ends the spinner.
     */
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        finishRefresh();
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        finishRefresh();
    }

    /**
     * Stops the indicator that matches the last request. For example, after a load-more that set
     * pageIndex to 2 it calls finishRefreshLoadMore, and after a pull-down or timer reload it
     * calls finishRefresh.
     */
    private void finishRefresh() {
        if (null != refreshLayout) {
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishRefreshLoadMore();
            }
        }
    }

    /**
     * Sort type sent with every list request; it stays 0 until the popup reports a choice.
     */
    int sortType = 0;

    /**
     * The popup is built once and reused, so selectedSort only matters on the first call. Picking
     * a sort updates the label, restarts at page 1 with an empty list and reloads.
     */
    private void showSortPopup(String selectedSort) {
        if (sortPopup == null) {
            SearchRideSortPopup popup = new SearchRideSortPopup(this, strokes, sortOptions, selectedSort);
            popup.anchorView(capacitySortText);
            sortPopup = popup;
            sortPopup.setOnClickListener(new SearchRideSortPopup.OnSortChangedListener() {
                @Override
                public void onSortChanged(String sort, int type) {
                    capacitySortText.setText(sort);
                    sortType = type;
                    pageIndex = 1;
                    strokes.clear();
                    presenter.loadFellowTravelers(strokeId, sortType, 1);
                }
            });
        }
        sortPopup.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_swich) {
            if (switchOn) {
                switchOn = false;
                switchImage.setBackgroundResource(R.mipmap.switch_off);
            } else {
                switchOn = true;
                switchImage.setBackgroundResource(R.mipmap.switch_on);
            }
        } else if (view.getId() == R.id.tv_invite) {
            // The invite button opens a confirmation popup whose commit action calls
            // confirmPassenger for this stroke.
            showCancelPopup();
        } else if (view.getId() == R.id.capacity_sort) {
            showSortPopup(capacitySortText.getText().toString());
        }
    }

    /**
     * Built lazily and cached. The cancel button dismisses it and drops the reference, so the next
     * tap inflates a fresh popup. Commit leaves the popup open and only sends the request.
     */
    private void showCancelPopup() {
        if (null == cancelPopup) {
            BuilderPopupWindow popup = new BuilderPopupWindow(this);
            popup.layoutResource(R.layout.pop_ride_driver_cancel_route);
            popup.inflateFixedHeight();
            cancelPopup = popup;
            View cancelContentView = popup.getContentView();
            TextView cancelAction = (TextView) cancelContentView.findViewById(R.id.cancel_action);
            TextView cancelCommit = (TextView) cancelContentView.findViewById(R.id.cancel_commit);
            cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelPopup.dismiss();
                    cancelPopup = null;
                }
            });

            cancelCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.confirmPassenger(strokeId);
                }
            });
        }
        cancelPopup.show();
    }

    /**
     * Dismisses the confirmation popup and closes the page; cancelPopup must be non-null when this
     * is called.
     */
    public void closePage() {
        cancelPopup.dismiss();
        cancelPopup = null;
        finish();
    }

    /**
     * The null check keeps repeated config callbacks from stacking timers. The first run comes
     * after 10000 ms, then one every 10000 ms.
     */
    private void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            RefreshTask refreshTask = new RefreshTask();
            refreshTimer.schedule(refreshTask, 10000, 10000);
        }
    }

    /**
     * cancel stops future runs and purge drops the cancelled task. Clearing the field lets
     * startRefreshTimer create a new timer later.
     */
    private void stopRefreshTimer() {
        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * From "driverfragment" the page simply closes. From anywhere else it first opens
     * DriverRouteDatailedAty for this stroke under the "driver_store_id" key.
     */
    @Override
    public void onBackPressed() {
        if ("driverfragment".equals(fromSource)) {
            finish();
        } else {
            Intent intent = new Intent(PassingPassengerAty.this, DriverRouteDatailedAty.class);
            intent.putExtra("driver_store_id", strokeId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The header's back arrow follows the same rules as the system back button.
     */
    @Override
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Server time becomes the adapter's reference time before any rows are shown. Then the current
     * page is requested and the periodic reload begins.
     */
    public void onSystemConfigLoaded(SystemconfigurationBean.DataBean serverConfig) {
        systemTime = serverConfig.getSystem_time();
        adapter.setReferenceTime(systemTime);
        presenter.loadFellowTravelers(strokeId, sortType, pageIndex);
        startRefreshTimer();
    }

    /**
     * Page 1 replaces the list and later pages append to it. With 3 strokes loaded, for example,
     * the header reads 顺路乘客（3位） with the "3" highlighted; with none, the empty tip replaces the
     * search area. Load-more stays enabled only while the response reports a non-zero more value.
     */
    public void onFellowTravelersLoaded(FellowtravelerBean.DataBean fellowtravelerbean) {
        if (pageIndex == 1) {
            strokes.clear();
        }
        if (fellowtravelerbean != null && fellowtravelerbean.getStroke().size() > 0) {
            strokes.addAll(fellowtravelerbean.getStroke());
        }
        if (strokes.size() > 0) {
            searchLayout.setVisibility(View.VISIBLE);
            noDriverTipLayout.setVisibility(View.GONE);
            passengerNumText.setText(SpannableUtil.highlight(getBaseContext(),
                    1, R.color.btn_blue_pressed, "顺路乘客（" + (strokes != null ? strokes.size() : 0) + "位）",
                    new String[]{(strokes != null ? strokes.size() : 0) + ""}));
            adapter.setData(strokes);
        } else {
            searchLayout.setVisibility(View.GONE);
            noDriverTipLayout.setVisibility(View.VISIBLE);
        }
        refreshLayout.setLoadMore(fellowtravelerbean != null && fellowtravelerbean.getMore() != 0);
    }

    /**
     * Opens route details for the stroke id returned by the server rather than the local strokeId,
     * then closes this page.
     */
    public void onInviteSuccess(InviteBean bean) {
        Intent intent1 = new Intent(this, DriverRouteDatailedAty.class);
        intent1.putExtra("driver_store_id", bean.getData().getStroke_id());
        startActivity(intent1);
        finish();
    }

    /**
     * Asks the presenter to invite the given passenger order to this stroke, passing 0 as the last
     * argument.
     */
    public void invitePassenger(int passengerOrderSN) {
        presenter.loadInvites(passengerOrderSN, strokeId, 0);
    }
}

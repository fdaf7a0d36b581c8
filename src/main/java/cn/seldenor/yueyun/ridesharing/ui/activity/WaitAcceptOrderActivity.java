/*
 * Shows a published ride waiting to be accepted and a paged list of passing drivers for it, and
 * lets the rider cancel it, edit its remark, change the thank fee and choose the list order.
 * setFirstLoadDone reads the ride from the launching intent, fills the header and requests page 1.
 * Every list request goes through loadDriverList, which sends the shared page and sortType fields
 * to the presenter. The public on... methods apply results to the views and to the cached
 * StrokeBean. While the list is empty, a Timer reloads the first page every five seconds, and it
 * stops once drivers appear.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.adapter.WaitDriverListAdapter;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverBean;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.widget.CancelStrokePopup;
import cn.seldenor.yueyun.ridesharing.widget.PassingDriverSortPopup;
import cn.seldenor.yueyun.ridesharing.widget.StrokeRemarkPopup;
import cn.seldenor.yueyun.ridesharing.widget.TipPopup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.ScreenRouter;
import com.umeng.pro.WaitAcceptOrderPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.MathUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Gets its presenter from createPresenter and handles clicks for the ride's action bar, the
 * price-instruction row and the sort label itself.
 */
public class WaitAcceptOrderActivity extends OldBaseActivity<WaitAcceptOrderActivity, WaitAcceptOrderPresenter> implements View.OnClickListener {

    private TextView tvStrokeRemark;
    private TextView tvStrokeTip;
    private TextView tvReleaseTime;
    private TextView tvSeatNumber;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvStrokePrice;
    private TextView tvThankFee;
    private RelativeLayout rlPriceInstruction;
    private TextView tvWaitHint;
    private RecyclerView rvDriver;
    private TextView tvSort;
    private LinearLayout llPassingDriverList;
    private RelativeLayout rlNoDriverTip;
    private LinearLayout llStrokeShare, llStrokeRemark, llStrokeTip, llStrokeCancel;
    /**
     * Sent with every presenter request, so it must be set in setFirstLoadDone before the first
     * load.
     */
    private int strokeId;//行程id
    /**
     * Shared by page loads. Page 1 replaces its contents and later pages append to it, and item
     * clicks index into it by position.
     */
    private List<PassingDriverlistBean> driverList;
    /**
     * One-based page of the driver list. It is reset to 1 by a pull refresh, a sort change, the
     * poll timer and setFirstLoadDone, and raised by load-more.
     */
    private int page = 1;
    private StrokeRemarkPopup remarkPopup;
    private TipPopup tipPopup;
    private CancelStrokePopup cancelPopup;
    /**
     * Non-null only while polling. startTimer and stopTimer use null as the "not running" marker.
     */
    private Timer timer;
    /**
     * Sent with each driver-list request. It stays at its default until a sort option is picked.
     */
    private int sortType;
    private PassingDriverSortPopup sortPopup;
    private MaterialRefreshLayout refreshLayout;
    /**
     * Cached copy of the ride, updated in place when the remark or thank fee changes, so popups
     * and later screens see the new values.
     */
    private StrokeBean stroke;
    // 0: set the thank fee, 1: add to the current thank fee
    private int addTipType;
    /**
     * Read from the ride and used only to pick the mode passed to PublishStrokeActivity when the
     * ride is modified.
     */
    private int isTransregional = 0;
    private WaitDriverListAdapter adapter;

    @Override
    protected void initView() {
        // The header views found here are filled later by setFirstLoadDone, so initView must run
        // first.
        llStrokeCancel = (LinearLayout) findViewById(R.id.ll_stroke_cancel);
        llStrokeShare = (LinearLayout) findViewById(R.id.ll_stroke_share);
        llStrokeRemark = (LinearLayout) findViewById(R.id.ll_stroke_remark);
        llStrokeTip = (LinearLayout) findViewById(R.id.ll_stroke_tip);
        tvStrokeRemark = (TextView) findViewById(R.id.tv_stroke_remark);
        tvStrokeTip = (TextView) findViewById(R.id.tv_stroke_tip);
        tvThankFee = (TextView) findViewById(R.id.tv_thank_fee);
        tvReleaseTime = (TextView) findViewById(R.id.tv_release_time);
        tvSeatNumber = (TextView) findViewById(R.id.tv_seat_number);
        tvStart = (TextView) findViewById(R.id.tv_start);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        tvStrokePrice = (TextView) findViewById(R.id.tv_stroke_price);
        tvWaitHint = (TextView) findViewById(R.id.tv_wait_hint);
        rlPriceInstruction = (RelativeLayout) findViewById(R.id.rl_price_instruction);
        rvDriver = (RecyclerView) findViewById(R.id.rv_driver);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mrl_refresh);
        tvSort = (TextView) findViewById(R.id.tv_sort);
        llPassingDriverList = (LinearLayout) findViewById(R.id.ll_passing_driver_list);
        rlNoDriverTip = (RelativeLayout) findViewById(R.id.rl_no_driver_tip);

        llStrokeCancel.setOnClickListener(this);
        llStrokeShare.setOnClickListener(this);
        llStrokeRemark.setOnClickListener(this);
        llStrokeTip.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        rlPriceInstruction.setOnClickListener(this);

        // One adapter instance is kept. onDriverListLoaded hands it the list rather than creating
        // a new adapter for each page.
        adapter = new WaitDriverListAdapter(this);
        rvDriver.setLayoutManager(new LinearLayoutManager(this));
        rvDriver.setAdapter(adapter);
        // A pull starts over at page 1, and load-more asks for the next page. The page value also
        // tells onDriverListLoaded whether to replace or append, and tells finishRefresh which
        // indicator to stop.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadDriverList(false);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadDriverList(false);
            }
        });
    }

    @Override
    public void hideLoading() {
        // Ends the pull or load-more animation along with the default loading view.
        super.hideLoading();
        finishRefresh();
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        finishRefresh();
    }

    /**
     * Which completion call runs depends on whether the request was for the first page or a later
     * one. It runs on both success (via hideLoading) and failure, so the refresh indicator
     * never stays spinning.
     */
    private void finishRefresh() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_accept_order;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Reads the ride stored under "strokeInfo" by launch. onNewIntent runs this again, so
        // everything below is re-filled from the newest intent.
        stroke = (StrokeBean) getIntent().getSerializableExtra("strokeInfo");
        strokeId = stroke.getStroke_id();
        isTransregional = stroke.getIs_transregional();
        LogHelper.debug("strokeId = " + strokeId);
        // The release time is shown as a range, from the earliest to the latest start time.
        tvReleaseTime.setText(DateUtils.formatTime(stroke.getStart_time()) + " - " + DateUtils.formatTime(stroke.getLatest_time()));
        tvSeatNumber.setText(stroke.getSeat_num() + getString(R.string.person) + "·" + (stroke.getIs_pooling() == 1 ? "拼座" : "不拼座"));
        tvStart.setText(stroke.getOrigin_city() + " · " + stroke.getOrigin());
        tvEnd.setText(stroke.getDestination_city() + " · " + stroke.getDestination());

        // The remark label changes when there is text or the is_change flag is 1; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(stroke.getRemark()) || stroke.getIs_change() == 1) {
            tvStrokeRemark.setText("已备注");
        }

        if (!TextUtils.isEmpty(stroke.getThank_fee())) {
            String fee = stroke.getThank_fee();
            // If formatting the fee fails, the raw string is shown instead.
            try {
                fee = CommonUtils.formatAmount(Double.parseDouble(fee));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvStrokeTip.setText(fee + getString(R.string.rmb_yuan));
            // The price is always shown with two decimals; for example "12.5" becomes "12.50".
            tvStrokePrice.setText(String.format("%.2f", Float.parseFloat(stroke.getPrice())));
            tvThankFee.setText("感谢费" + String.format("%.2f", Float.parseFloat(stroke.getThank_fee())) + getString(R.string.rmb_yuan));
        } else {
            tvStrokeTip.setText(R.string.tip);
            tvStrokePrice.setText(String.format("%.2f", Float.parseFloat(stroke.getPrice())));
            // no thank fee set yet
            tvThankFee.setText("感谢费" + String.format("%.2f", 0f) + getString(R.string.rmb_yuan));
        }

        tvWaitHint.setText(SpannableUtil.highlight(this, 1, R.color.blueLight, getString(R.string.wait_hint), new String[]{"5-15"}));

        // The list is created only once, so running this again from onNewIntent keeps the same
        // list object and page 1 clears it.
        if (driverList == null) {
            driverList = new ArrayList<>();
        }
        page = 1;
        loadDriverList(false);
    }

    @Override
    protected WaitAcceptOrderPresenter createPresenter() {
        return new WaitAcceptOrderPresenter();
    }

    public void onCancelStrokeSuccess() {
        ToastUtil.show(getApplicationContext(), "取消行程成功");
        // Closes this screen once the ride is cancelled.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogHelper.trace();
        super.onNewIntent(intent);
        // setFirstLoadDone reads the stroke from getIntent(), so the new intent must be stored before it
        // runs. Otherwise the old stroke would be shown again.
        setIntent(intent);
        setFirstLoadDone();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_stroke_cancel) {//取消行程
            showCancelPopup();
        } else if (id == R.id.ll_stroke_share) {//转发
        } else if (id == R.id.ll_stroke_remark) {//备注
            showRemarkPopup();
        } else if (id == R.id.ll_stroke_tip) {
            // Mode 0 sets the thank fee outright, while the cancel popup's add-tip path uses mode
            // 1 to add to it.
            showTipPopup(0);
        } else if (id == R.id.rl_price_instruction) {//价格说明
            // Opens the price instruction screen through the router, passing the ride's origin
            // city code.
            Intent aboutIntent = (Intent) ScreenRouter.buildIntent(this, "activity://app.AboutAty");
            aboutIntent.putExtra("type", 10);
            aboutIntent.putExtra("ccity", stroke.getOrigin_citycode());
            startActivity(aboutIntent);
        } else if (id == R.id.tv_sort) {
            showSortPopup();
        }
    }

    private void showCancelPopup() {
        // The popup and its listener are built once and reused on later clicks.
        if (cancelPopup == null) {
            cancelPopup = new CancelStrokePopup(this);
            cancelPopup.setOnClickListener(new CancelStrokePopup.OnCancelStrokeListener() {
                @Override
                public void onCancelStroke() {//取消行程
                    cancelStroke();
                }

                @Override
                public void onKeepWaiting() {

                }

                @Override
                public void onAddTip() {
                    showTipPopup(1);
                }

                @Override
                public void onModifyStroke() {
                    // Opens the publish screen with the current ride so it can be edited. The mode
                    // number depends on isTransregional.
                    PublishStrokeActivity.start(WaitAcceptOrderActivity.this, isTransregional == 0 ? 5 : 3, stroke, null);
                }
            });
        }
        cancelPopup.show();
    }

    private void changeSort(String sort, int sortType) {
        tvSort.setText(sort);
        this.sortType = sortType;
        page = 1;
        // Unlike a pull or load-more, a sort change has no refresh animation of its own, so the
        // default loading view is shown.
        loadDriverList(true);
    }

    private void loadDriverList(boolean showLoading) {
        if (showLoading) showDefaultLoading();
        // The current page and sortType fields are read here, so callers set them first.
        presenter.loadPassingDrivers(strokeId, page, sortType);
    }

    private void showTipPopup(int addTipType) {
        // Stored before the popup is shown because the confirm listener reads this field when a
        // tip is chosen, which lets one popup instance serve both modes.
        this.addTipType = addTipType;
        if (tipPopup == null) {
            // The starting amount is the current thank fee truncated to an int, for example "8.5"
            // gives 8, or 0 when none is set. It is computed only when the popup is first built.
            int num = (stroke.getThank_fee() != null && !stroke.getThank_fee().isEmpty() ? (int) Float.parseFloat(stroke.getThank_fee()) : 0);
            tipPopup = new TipPopup(this, num);
            tipPopup.setOnConfirmListener(new TipPopup.OnTipSelectedListener() {
                @Override
                public void onTipSelected(String feeTip) {
                    presenter.submitThankFee(strokeId, feeTip, WaitAcceptOrderActivity.this.addTipType);
                }
            });
        }
        tipPopup.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定时器
        stopTimer();
        if (driverList != null) {
            driverList.clear();
            driverList = null;
        }
    }

    private void showSortPopup() {
        // Built once and anchored under the sort label. Each option passes its label and a fixed
        // sort type to changeSort.
        if (sortPopup == null) {
            sortPopup = new PassingDriverSortPopup(this);
            sortPopup.anchorView(tvSort);
            sortPopup.setOnClickListener(new PassingDriverSortPopup.OnSortSelectedListener() {
                @Override
                public void onDistanceFirst(String sort) {
                    changeSort(sort, 3);
                }

                @Override
                public void onTimeFirst(String sort) {
                    changeSort(sort, 2);
                }

                @Override
                public void onFemaleFirst(String sort) {
                    changeSort(sort, 0);
                }
            });
        }
        sortPopup.show();
    }

    private void showRemarkPopup() {
        if (remarkPopup == null) {
            remarkPopup = new StrokeRemarkPopup(this);
            // The popup is pre-filled with the toll fee and existing remark items only when it is
            // first built. Later changes come back through onRemarkChanged into the stroke.
            remarkPopup.setPayType(stroke.getToll_fee());
            if (!TextUtils.isEmpty(stroke.getRemark()) || stroke.getIs_change() == 1) {
                remarkPopup.setRemarks(presenter.getRemarkItems(stroke.getRemark(), stroke.getIs_change()));
            }
            remarkPopup.setOnRemarkSelectedCompleteListener(new StrokeRemarkPopup.OnRemarkSelectedListener() {
                @Override
                public void onRemarkSelected(String remark, int toll_fee) {
                    // A null remark is sent as an empty string.
                    presenter.modifyRemark(strokeId, remark == null ? "" : remark, toll_fee);
                }
            });
        }
        remarkPopup.show();
    }

    private void cancelStroke() {
        //取消行程
        presenter.cancelStroke(strokeId);
    }

    private void startTimer() {
        // The null check keeps repeated empty results from starting extra timers. The first run
        // comes after 5 seconds, then one runs every 5 seconds.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RefreshTask(), 5000, 5000);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer can't schedule again, so the field is nulled to let startTimer
            // create a new one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void onThankFeeChanged(String feeTip, int type) {
        // Type 0 replaces the fee. Type 1 adds feeTip to the stored fee; for example, with "5"
        // stored and feeTip "3", a sum of 8.0 becomes "8.0" through Float.toString on the tip
        // label and "8.00" in the thank-fee line.
        if (type == 0) {
            // In set mode the tip label shows feeTip as given, while the thank-fee line always
            // uses two decimals.
            tvStrokeTip.setText(feeTip + getString(R.string.rmb_yuan));
            stroke.setThank_fee(feeTip);
            tvThankFee.setText("感谢费" + String.format("%.2f", Float.parseFloat(feeTip)) + getString(R.string.rmb_yuan));
        } else if (type == 1) {
            float currentFee = TextUtils.isEmpty(stroke.getThank_fee()) ? 0f : Float.parseFloat(stroke.getThank_fee());
            String fee = Float.toString(MathUtils.add(currentFee, Float.parseFloat(feeTip)));
            stroke.setThank_fee(fee);
            tvStrokeTip.setText(fee + getString(R.string.rmb_yuan));
            tvThankFee.setText("感谢费" + String.format("%.2f", Float.parseFloat(fee)) + getString(R.string.rmb_yuan));
        }
    }

    public void onDriverItemClick(int position) {
        // The position is looked up in driverList, so it must follow the order the adapter was
        // given.
        InviteDriverActivity.start(this, driverList.get(position), stroke, false, "Main");
    }

    /**
     * The stroke is passed as a Serializable extra under "strokeInfo", which setFirstLoadDone reads back.
     */
    public static void launch(Context context, StrokeBean strokeBean) {
        Intent intent = new Intent(context, WaitAcceptOrderActivity.class);
        intent.putExtra("strokeInfo", strokeBean);
        context.startActivity(intent);
    }

    public void onRemarkChanged(String remark, int toll_fee) {
        // Null or empty clears both the label and the stored remark to "". Any other text marks
        // the ride as remarked.
        if (remark == null || "".equals(remark)) {
            tvStrokeRemark.setText("");
            stroke.setRemark("");
        } else {
            tvStrokeRemark.setText("已备注");
            stroke.setRemark(remark);
        }
        // The toll fee is stored either way, so the cached ride matches what was submitted.
        stroke.setToll_fee(toll_fee);
    }

    public void onDriverListLoaded(PassingDriverBean.DataBean data) {
        // Page 1 replaces earlier results and later pages append. For example, a load-more
        // returning 10 drivers after 20 leaves 30 in the list.
        if (page == 1) {
            driverList.clear();
        }
        if (data.getStroke() != null && data.getStroke().size() > 0) {
            driverList.addAll(data.getStroke());
        }
        LogHelper.debug("size = " + driverList.size());
        // An empty total shows the no-driver tip and starts polling. Any drivers switch back to
        // the list and stop polling.
        if (driverList.size() == 0) {
            //没有数据
            llPassingDriverList.setVisibility(View.GONE);
            rlNoDriverTip.setVisibility(View.VISIBLE);
            //定时请求列表数据刷新
            startTimer();
        } else {
            llPassingDriverList.setVisibility(View.VISIBLE);
            rlNoDriverTip.setVisibility(View.GONE);
            adapter.setData(driverList);
            stopTimer();
        }
        // Load-more is enabled only while the response reports more > 0.
        refreshLayout.setLoadMore(data.getMore() > 0);
    }

    /**
     * Runs on the Timer's background thread, so the reload is posted to the UI thread, where page,
     * the presenter call and the views are used. Each run reloads page 1 without a loading view.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    loadDriverList(false);
                }
            });
        }
    }
}

/*
 * Shows passengers whose trips match the current user's stroke and lets the user invite one. On
 * first load, the stroke id comes from the intent extra MY_STROKE_ID and the presenter is asked
 * for the stroke detail. When showStrokeDetail is given that detail, it records seat count and
 * service type and requests the passenger list, which showPassengers renders. Pull-to-refresh
 * repeats the passenger request with the stored values. Choosing a passenger in the adapter opens
 * InviteDriverActivity with both stroke ids and closes this screen.
 */
package cn.seldenor.lianyouclient.ridesharing.strokedetail;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.WaitDriverAdapter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.OnWayPassengerBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.StrokeDetailBean;

/**
 * 添加乘客
 */
public class AddPassengerActivity extends OldBaseActivity<AddPassengerActivity, AddPassengerPresenter> implements View.OnClickListener {
    private RelativeLayout rl_searchingpassenger;
    private LinearLayout ll_driverlist;
    private TextView tv_drivercount;
    private WaitDriverAdapter adp;
    private RecyclerView rv_driver;
    private SwipeRefreshLayout refresh;
    private ImageView backkey;
    /**
     * Set from the intent in setFirstLoadDone and stays 0 when the extra is missing.
     */
    private int stroke_id;
    /**
     * Filled by showStrokeDetail; until then it is 0, and that 0 is what an invite would pass as
     * MY_SEAT_NUM.
     */
    private int mySeatNum;
    private int serviceType;
    /**
     * 邀请乘客的回调
     */
    private WaitDriverAdapter.OnInviteListener listener = new WaitDriverAdapter.OnInviteListener() {
        @Override
        public void onInvite(int instert_seats, int instert_strokeId, String originDst, String destinationDst) {
            // Both stroke ids travel together so the next screen can pair the chosen passenger
            // trip with this user's trip. The finish() afterwards removes this list from the back
            // stack.
            Intent intent = new Intent(AddPassengerActivity.this, InviteDriverActivity.class);
            intent.putExtra("CLICK_STROKE_ID", instert_strokeId);//插入的那条线路的id
            intent.putExtra("MY_STROKE_ID", stroke_id);
            intent.putExtra("MY_SEAT_NUM", mySeatNum);
            intent.putExtra("IS_DRIVER", 1);/*告诉邀请页是乘客还是司机（1=乘客） */
            intent.putExtra("ORIGIN_DST", originDst);
            intent.putExtra("DESTINATION_DST", destinationDst);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_passenger;
    }

    @Override
    protected AddPassengerPresenter createPresenter() {
        return new AddPassengerPresenter();
    }

    private void initViews() {
        rl_searchingpassenger = (RelativeLayout) findViewById(R.id.rl_searchingPassenger);
        ll_driverlist = (LinearLayout) findViewById(R.id.ll_driverlist);
        tv_drivercount = (TextView) findViewById(R.id.tv_driverCount);
        rv_driver = (RecyclerView) findViewById(R.id.rv_driver);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        backkey = (ImageView) findViewById(R.id.backkey);
    }

    private void initListeners() {
        refresh.setColorSchemeResources(R.color.status_bar_color);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the serviceType saved by showStrokeDetail; a refresh before that detail
                // arrives sends 0.
                presenter.loadPassengers(stroke_id, 1, serviceType, 0);
            }
        });

        backkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void stopRefreshing() {
        // Does nothing when called before initViews has bound refresh.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recomputed on each focus change because the height is known only after layout; for
        // example, a 900 px tall layout puts the spinner's end position at 300 px.
        refresh.setProgressViewOffset(true, 0, refresh.getHeight() / 3);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        //获取初始化传来的参数
        Intent intent = getIntent();
        // Without an intent the stroke detail is never requested, so the screen stays empty.
        if (intent != null) {
            stroke_id = intent.getIntExtra("MY_STROKE_ID", 0);
            presenter.loadStrokeDetail(stroke_id);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initView() {
        super.initView();
        initViews();
        initListeners();

        // The adapter keeps the invite listener, and onInvite runs when it reports a chosen
        // passenger.
        adp = new WaitDriverAdapter(this, listener, true);
        rv_driver.setLayoutManager(new LinearLayoutManager(this));
        rv_driver.setAdapter(adp);

    }

    /**
     * 保存行程详情并加载顺路乘客
     *
     * @param dataBean 行程详情数据
     */
    public void showStrokeDetail(StrokeDetailBean.DataBean dataBean) {

        mySeatNum = dataBean.getSeatNum();
        serviceType = dataBean.getServiceType();
        //根据线路信息去查找顺路乘客的列表
        presenter.loadPassengers(stroke_id, 1, serviceType, 0);
    }

    public void showPassengers(List<OnWayPassengerBean.DataBean.RecordsBean> records) {
        // A non-empty list replaces the adapter's whole list rather than appending to it. The
        // count is shown through sfc_wait_msg rendered as HTML, so 3 records insert "3". An empty
        // list switches back to the searching view.
        if (records.size() > 0) {
            rl_searchingpassenger.setVisibility(View.GONE);
            ll_driverlist.setVisibility(View.VISIBLE);
            String tipsContent = String.format(getResources().getString(R.string.sfc_wait_msg), "顺路乘客", String.valueOf(records.size()));
            tv_drivercount.setText(Html.fromHtml(tipsContent));
            adp.passengerStrokes.clear();
            adp.passengerStrokes.addAll(records);
            adp.notifyDataSetChanged();
        } else {
            rl_searchingpassenger.setVisibility(View.VISIBLE);
            ll_driverlist.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists the user's rental orders with their violations, plus totals for count, points and amount.
 * onStart and both refresh gestures call loadData2, which asks presenter.loadViolationList.
 * updateViolationList, openViolationInfo and jumpToOrderInfo are the public methods that apply a
 * loaded list or open a detail screen; they load nothing themselves. Item clicks ask the presenter
 * for either an order or a single violation by id. finishRefresh stops the pull indicators.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarViolationAdapter;

import com.alibaba.idst.nls.internal.utils.L;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarViolationPresenter3;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarViolationListActivity extends OldBaseActivity<RentCarViolationListActivity, RentCarViolationPresenter3>  {

    private final String logTag = "RentCarViolationListActivity";
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;
    @Bind(R.id.tv_violationfrequency)
    TextView tv_violationfrequency;
    @Bind(R.id.tv_violationfraction)
    TextView tv_violationfraction;
    @Bind(R.id.tv_violationmoney)
    TextView tv_violationmoney;



    /**
     * Replaced rather than changed in place by updateViolationList; the adapter receives each new
     * list through setData.
     */
    private List<RentCarViolationListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private RentCarViolationAdapter adapter ;

    @Override
    protected RentCarViolationPresenter3 createPresenter() {
        return new RentCarViolationPresenter3();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_violationlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Reloads every time the screen becomes visible, so returning from a detail screen shows fresh
     * data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData2();
    }
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }
    @Override
    protected void initView() {
        super.initView();
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentCarViolationAdapter(this, records);
        rlv_list.setAdapter(adapter);

        // Pull-down and load-more both reload the full list; load-more is also turned off below,
        // so paging is not used.
        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData2();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadData2();
            }
        });
        mrl_refresh.setLoadMore(false);

        adapter.setOnItemClickListener(new RentCarViolationAdapter.OnViolationItemClickListener() {
            @Override
            public void onItemClick(int violation, RentCarViolationListBean.DataBean.RecordsBean orderInfo) {
                //此处做跳转
                L.i(logTag,"onItemClick：" + "：：：：：：：：：：：：：：：" + violation);
                // Index -1 means the order row itself was clicked, and its orderId goes to
                // presenter.loadOrderInfo. Any other value must be a valid index into that order's violation
                // list, and the chosen vioId goes to presenter.loadViolationInfo.
                if (violation == -1) {
                    presenter.loadOrderInfo(orderInfo.getOrderId());
                }else {
                    // get throws if the index lies outside this order's violation list, so the
                    // adapter must pass a real position or -1.
                    RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violationBean = orderInfo.getViolationList().get(violation);
                    presenter.loadViolationInfo(violationBean.getVioId());
                }
            }
        });
    }

    /**
     * The key must match the one RentCarViolationInfoActivity.initView reads with
     * getSerializableExtra.
     */
    public void openViolationInfo(RentCarViolationInfoBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarViolationInfoBean.DataBean", data);
        openActivityWithBundle(RentCarViolationInfoActivity.class, bundle);
    }

    public void jumpToOrderInfo(RentCarOderInfoBean.DataBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", data);
        openActivityWithBundle(RentCarOrderInfoActivity.class, bundle);
    }

    @OnClick({R.id.iv_back,R.id.iv_rentcar_most})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The more icon opens RentCarViolationListHostActivity without passing any data.
            case R.id.iv_rentcar_most:
                openActivity(RentCarViolationListHostActivity.class);
                break;
        }
    }

    private void loadData2() {
        presenter.loadViolationList();
    }

    /**
     * A null result resets the list, shows the empty view and writes 0 into all three totals.
     * Otherwise the records decide the empty view: a null or empty list shows it, and anything
     * else hides it.
     */
    public void updateViolationList(RentCarViolationListBean.DataBean data) {
        if (data == null) {
            records = new ArrayList<>();
            ll_noData.setVisibility(View.VISIBLE);
            tv_violationfrequency.setText("0");
            tv_violationfraction.setText("0");
            tv_violationmoney.setText("0");
            adapter.setData(records);
        }else {
            records = data.getRecords();
            if (records != null && records.size() > 0) {
                ll_noData.setVisibility(View.GONE);
            }else {
                ll_noData.setVisibility(View.VISIBLE);
            }
            // The totals come straight from the result, even when its record list is empty.
            tv_violationfrequency.setText(data.getNumberOfViolations());
            tv_violationfraction.setText(data.getScoreViolation());
            tv_violationmoney.setText(data.getViolationAmount());
            adapter.setData(records);
        }
    }

    /**
     * mrl_refresh is null before binding and after unbind, and then the call does nothing. Both
     * finish calls run, so whichever indicator is spinning stops.
     */
    public void finishRefresh() {
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            mrl_refresh.finishRefreshLoadMore();
        }
    }
}

/*
 * Shows the traffic violations of one rental order in a pull-to-refresh list. The order arrives as
 * a serialized intent extra, and its id drives a request whose result replaces the adapter's data.
 * The first load and each swipe call the same loader. Every response or error hides the loading
 * indicator and stops any running refresh spinner. The back button closes the screen.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarViolationAdapter;

import java.util.ArrayList;
import java.util.List;

import l.d_2;

import vellanix.ezcx.net.apublic.http.transformer.LoadingTransformer;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.network.rentcar.api.ApiManager;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarViolationActivity extends OldBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the intent in initData, and loadViolations reads its id, so it must be non-null
     * before any load.
     */
    private RentCarOderInfoBean.DataBean rentCarOrderInfo;
    /**
     * Passed to the adapter when it is built; later results reach the adapter through setData
     * rather than being added here.
     */
    private List<RentCarViolationBean.DataBean> violationList = new ArrayList<>();
    private RentCarViolationAdapter violationAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_violation;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read under the key "RentCarOderInfoBean"; without that extra the field stays null.
        rentCarOrderInfo = (RentCarOderInfoBean.DataBean) getIntent().getSerializableExtra("RentCarOderInfoBean");
        showLoading();
        loadViolations();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        violationAdapter = new RentCarViolationAdapter(this,violationList);
        rlv_list.setAdapter(violationAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void loadViolations() {
        // The loading transformer receives lifecycleSubject; each response lands in onNext and
        // each failure in onError.
        ApiManager.getInstance().getViolationList(rentCarOrderInfo.getId()).a(new LoadingTransformer(lifecycleSubject))
                .a(new d_2<RentCarViolationBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear both indicators, so the list keeps whatever it showed
                        // before.
                        hideLoading();
                        stopRefreshing();
                    }

                    @Override
                    public void onNext(RentCarViolationBean rentCarViolationBean) {
                        hideLoading();
                        stopRefreshing();
                        // Only the code "ok" updates the list; comparing from the literal side
                        // also tolerates a null code, which falls to the toast branch.
                        if ("ok".equals(rentCarViolationBean.getCode())) {
                            showViolations(rentCarViolationBean);
                        } else {
                            showToast(rentCarViolationBean.getMessage());
                        }
                    }
                });
    }

    private void showViolations(RentCarViolationBean rentCarViolationBean) {
        violationAdapter.setData(rentCarViolationBean.getData());
    }

    @Override
    public void onRefresh() {
        // Reuses the initial loader, so a swipe replaces the whole list rather than appending to
        // it.
        loadViolations();
    }

    public void stopRefreshing() {
        // The null check covers calls after unbind has cleared the field; setRefreshing is skipped
        // when no swipe is active.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

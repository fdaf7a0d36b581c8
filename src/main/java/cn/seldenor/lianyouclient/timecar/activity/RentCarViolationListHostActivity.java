/*
 * Shows the rental-car violation records of the host account as a paged list, with pull-to-refresh
 * and pull-up load-more. The fields page and pages hold the paging state. onStart, the refresh
 * gestures and requestPage all adjust page, and requestPage checks it against pages before asking
 * the presenter for 20 records. The public methods updateRecords, finishRefresh, openOrderInfo and
 * openViolationInfo are not called inside the class; they are the entry points for loaded results.
 * Tapping an item loads either its order or one of its violations through the presenter.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarViolationAdapter;

import com.alibaba.idst.nls.internal.utils.L;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarViolationPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoHostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 租车违章查询
 */
public class RentCarViolationListHostActivity extends OldBaseActivity<RentCarViolationListHostActivity, RentCarViolationPresenter> {
    /**
     * Log tag used by the item-click logging below.
     */
    private final String tag = "RentCarViolationListActivity";

    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;

    /**
     * Created in initView and bound to records, so initView must run before any call to
     * updateRecords.
     */
    private RentCarViolationAdapter adapter;
    /**
     * The one list instance handed to the adapter at construction. updateRecords clears or appends
     * to it in place rather than replacing it.
     */
    private List<RentCarViolationListBean.DataBean.RecordsBean> records=new ArrayList<>();
    /**
     * 1-based number of the page requested most recently, and so the page that updateRecords
     * treats as just received.
     */
    private int page=1;
    /**
     * Total page count from the latest response. It starts at 1 so the first request passes the
     * gate in requestPage.
     */
    private int pages=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, including after returning from a detail
        // screen, and reloads from page 1 so updateRecords replaces the list.
        page = 1;
        requestPage();
    }

    @Override
    protected void initView() {
        super.initView();
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentCarViolationAdapter(this, records);
        rlv_list.setAdapter(adapter);
        // Pull-down restarts from page 1, which makes updateRecords replace the list. Pull-up asks
        // for the next page, which makes it append.
        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                requestPage();
            }
        });
        // Enables the pull-up gesture that reaches onRefreshLoadMore.
        mrl_refresh.setLoadMore(true);

        adapter.setOnItemClickListener(new RentCarViolationAdapter.OnViolationItemClickListener() {
            @Override
            public void onItemClick(int vioPosition, RentCarViolationListBean.DataBean.RecordsBean item) {
                L.i(tag, "onItemClick\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a"+vioPosition);
                // A position of -1 stands for the item's order part. Any other value indexes the
                // item's violation list, so it must lie within that list's bounds.
                if(vioPosition==-1){
                    presenter.loadOrderInfo(item.getOrderId());
                }else{//违章记录详情
                    RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violationBean = item.getViolationList().get(vioPosition);
                    presenter.loadViolations(violationBean.getVioId());
                }
            }
        });
    }

    /**
     * Sends no request when page has run past the known total. With pages = 3 and page raised to
     * 4, page is set back to 3, the spinners stop and the method returns. When pages is 0 or less,
     * only page 1 may be requested.
     */
    private void requestPage() {
        if(pages>0){
            if(page>pages){
                page = pages;
                dismissLoading();
                finishRefresh();
                return;
            }
        }else{
            if(page!=1){
                dismissLoading();
                finishRefresh();
                return;
            }
        }
        // Both the page number and the fixed page size of 20 are passed as strings.
        presenter.loadHostViolations(String.valueOf(page),String.valueOf(20));
    }

    public void finishRefresh() {
        // The bound field is null outside the binding's lifetime, so this is guarded.
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            // Both animations are ended because either gesture may be the one in progress.
            mrl_refresh.finishRefreshLoadMore();
        }
    }

    @Override
    protected RentCarViolationPresenter createPresenter() {
        return new RentCarViolationPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_rentcar_most})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rentcar_most:
                break;
        }
    }

    public void openOrderInfo(RentCarOderInfoBean.DataBean orderInfoBean) {
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this exact key.
        bundle.putSerializable("RentCarOderInfoBean", orderInfoBean);
        openActivityWithBundle(RentCarOrderInfoActivity.class, bundle);
    }

    public void openViolationInfo(RentCarViolationInfoBean.DataBean violationInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarViolationInfoBean.DataBean", violationInfoBean);
        openActivityWithBundle(RentCarViolationInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_violationlisthost;
    }

    /**
     * On a null result, this clears the list and shows the empty view, and leaves pages unchanged.
     * Otherwise a page-1 result replaces the list and any later page appends to it. For example,
     * page 2 with 20 records after 20 existing ones leaves 40.
     */
    public void updateRecords(RentCarViolationInfoHostBean.DataBean data) {
        if(data==null){
            records.clear();
            ll_noData.setVisibility(View.VISIBLE);
            adapter.setData(records);
            return;
        }
        // Stored before the next requestPage, which uses it as the upper bound for load-more.
        pages = data.getPages();
        if(page==1){
            records.clear();
        }
        List<RentCarViolationListBean.DataBean.RecordsBean> newrecords = data.getRecords();
        records.addAll(newrecords);
        // The empty view follows the combined list, not just the latest page.
        if(records.size()>0){
            ll_noData.setVisibility(View.GONE);
        }else{
            ll_noData.setVisibility(View.VISIBLE);
        }
        adapter.setData(records);
    }
}

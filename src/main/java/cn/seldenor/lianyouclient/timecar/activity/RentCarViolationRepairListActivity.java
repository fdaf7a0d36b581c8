/*
 * Shows one screen that switches, through a radio group, between a paged list of violation records
 * and a paged list of maintenance records. Each mode has its own RecyclerView inside its own
 * refresh layout. Both modes share page, pages and the single empty view. loadData records the
 * mode in type and checks page against pages before asking the presenter for 20 records of that
 * mode. updateViolationList, updateRepairList, the open methods and finishRefresh are public entry
 * points that are not called inside the class.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarRepairAdapter;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarViolationAdapter;

import com.alibaba.idst.nls.internal.utils.L;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarViolationRepairPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarVehicleRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoHostBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 租车违章与保养记录列表
 */
public class RentCarViolationRepairListActivity extends OldBaseActivity<RentCarViolationRepairListActivity, RentCarViolationRepairPresenter> {
    private final String tag = "RentCarViolationRepairListActivity";

    @Bind(R.id.rlv_violationlist)
    RecyclerView rlv_violationlist;
    @Bind(R.id.rlv_repairlist)
    RecyclerView rlv_repairlist;
    @Bind(R.id.mrl_violationrefresh)
    MaterialRefreshLayout mrl_violationrefresh;
    @Bind(R.id.mrl_repairrefresh)
    MaterialRefreshLayout mrl_repairrefresh;
    @Bind(R.id.rb_rentcar_mode_violation)
    RadioButton rb_rentcar_mode_violation;
    @Bind(R.id.rb_rentcar_mode_repair)
    RadioButton rb_rentcar_mode_repair;
    @Bind(R.id.rg_type_mode)
    RadioGroup rg_type_mode;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;

    private RentCarViolationAdapter violationAdapter;
    private RentCarRepairAdapter repairAdapter;

    /**
     * Both sizes are replaced in initView by pixel values from dimension resources. The checked
     * listener applies violationTextSize to the unselected button and repairTextSize to the
     * selected one, whatever the mode.
     */
    int violationTextSize = 15;
    int repairTextSize = 18;

    private int type=0;//0代表按违章查，1代表按保养查
    /**
     * page and pages serve both modes, so switching mode must reset them, as checkedListener does.
     */
    private int page=1;
    private int pages=1;
    /**
     * Each list is given to its adapter at construction and is afterwards only cleared or appended
     * to in place.
     */
    private List<RentCarViolationListBean.DataBean.RecordsBean> violationRecords=new ArrayList<RentCarViolationListBean.DataBean.RecordsBean>();
    private List<RentCarVehicleRepairListBean.DataBean.RecordsBean> repairRecords=new ArrayList<RentCarVehicleRepairListBean.DataBean.RecordsBean>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the current mode from the first page each time the screen becomes visible.
        page = 1;
        loadData(type);
    }

    @Override
    protected void initView() {
        super.initView();
        // getDimensionPixelSize returns pixels, which matches the COMPLEX_UNIT_PX used with
        // setTextSize.
        violationTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        repairTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);

        rlv_violationlist.setLayoutManager(new LinearLayoutManager(this));
        rlv_repairlist.setLayoutManager(new LinearLayoutManager(this));
        violationAdapter = new RentCarViolationAdapter(this,violationRecords);
        repairAdapter = new RentCarRepairAdapter(this,repairRecords);
        rlv_violationlist.setAdapter(violationAdapter);
        rlv_repairlist.setAdapter(repairAdapter);
        // Both refresh listeners act on the current type instead of a fixed mode. Whichever layout
        // is visible therefore drives the shared page counter.
        mrl_violationrefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadData(type);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadData(type);
            }
        });
        mrl_violationrefresh.setLoadMore(true);

        mrl_repairrefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                loadData(type);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                loadData(type);
            }
        });
        mrl_repairrefresh.setLoadMore(true);

        rg_type_mode.setOnCheckedChangeListener(checkedListener);

        violationAdapter.setOnItemClickListener(new RentCarViolationAdapter.OnViolationItemClickListener() {
            @Override
            public void onItemClick(int vioPosition, RentCarViolationListBean.DataBean.RecordsBean item) {
                L.i(tag, "onItemClick\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a"+vioPosition);
                // A position of -1 means the order part of the item was tapped. Any other value
                // indexes the item's violation list.
                if(vioPosition==-1){
                    presenter.loadOrderInfo(item.getOrderId());
                }else{//违章记录详情
                    RentCarViolationListBean.DataBean.RecordsBean.ViolationListBean violationBean = item.getViolationList().get(vioPosition);
                    presenter.loadViolationInfo(violationBean.getVioId());
                }
            }
        });
        repairAdapter.setOnItemClickListener(new RentCarRepairAdapter.OnRepairClickListener() {
            @Override
            public void onRepairClick(RentCarVehicleRepairListBean.DataBean.RecordsBean item) {
                presenter.loadRepairInfo(item.getId());
            }
        });
    }

    /**
     * For the newly checked mode, this enlarges its button's text and shrinks the other, then
     * resets paging. It shows that mode's refresh layout, hides the other, and requests page 1 of
     * that mode. Resetting pages keeps the other mode's total from bounding load-more before the
     * first response of the new mode arrives.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup rg, int id) {
            switch (id) {
                case R.id.rb_rentcar_mode_violation://按违章模式选中
                    rb_rentcar_mode_violation.setTextSize(TypedValue.COMPLEX_UNIT_PX, repairTextSize);
                    rb_rentcar_mode_repair.setTextSize(TypedValue.COMPLEX_UNIT_PX, violationTextSize);
                    page = 1;
                    pages = 1;
                    mrl_violationrefresh.setVisibility(View.VISIBLE);
                    mrl_repairrefresh.setVisibility(View.GONE);
                    loadData(0);
                    break;
                case R.id.rb_rentcar_mode_repair://按保养模式选中
                    rb_rentcar_mode_violation.setTextSize(TypedValue.COMPLEX_UNIT_PX, violationTextSize);
                    rb_rentcar_mode_repair.setTextSize(TypedValue.COMPLEX_UNIT_PX, repairTextSize);
                    page = 1;
                    pages = 1;
                    mrl_violationrefresh.setVisibility(View.GONE);
                    mrl_repairrefresh.setVisibility(View.VISIBLE);
                    loadData(1);
                    break;
            }
        }
    };

    /**
     * Stores type before the gate, so onStart and the refresh gestures repeat this mode even when
     * no request is sent. With pages = 2 and page raised to 3, page is set back to 2 and only the
     * spinners stop. When pages is 0 or less, only page 1 may be requested.
     */
    private void loadData(int type) {
        this.type = type;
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

        // Only 0 selects violations. Any other type loads maintenance records.
        if(type==0){
            presenter.loadViolations(String.valueOf(page),String.valueOf(20));
        }else{
            presenter.loadRepairs(String.valueOf(page),String.valueOf(20));
        }
    }

    /**
     * Both layouts are finished because the method does not check which one is visible. The null
     * checks cover calls made outside the binding's lifetime.
     */
    public void finishRefresh() {
        if (mrl_violationrefresh != null) {
            mrl_violationrefresh.finishRefresh();
            mrl_violationrefresh.finishRefreshLoadMore();
        }
        if (mrl_repairrefresh != null) {
            mrl_repairrefresh.finishRefresh();
            mrl_repairrefresh.finishRefreshLoadMore();
        }
    }

    @Override
    protected RentCarViolationRepairPresenter createPresenter() {
        return new RentCarViolationRepairPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void openViolationInfo(RentCarViolationInfoBean.DataBean violationInfoBean) {
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this exact key, and likewise for the other
        // two open methods.
        bundle.putSerializable("RentCarViolationInfoBean.DataBean", violationInfoBean);
        openActivityWithBundle(RentCarViolationInfoActivity.class, bundle);
    }

    public void openRepairInfo(RentCarRepairInfoBean.DataBean repairInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarRepairInfoBean.DataBean", repairInfoBean);
        openActivityWithBundle(RentCarRepairInfoActivity.class, bundle);
    }

    public void openOrderInfo(RentCarOderInfoBean.DataBean orderInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarOderInfoBean", orderInfoBean);
        openActivityWithBundle(RentCarOrderInfoActivity.class, bundle);
    }

    /**
     * Replaces the violation list on page 1 and appends to it on later pages, then updates the
     * shared total in pages. For example, a second page of 20 after 20 records gives 40 rows. The
     * shared empty view is set from this list alone.
     */
    public void updateViolationList(RentCarViolationInfoHostBean.DataBean data) {
        pages = data.getPages();
        if(page==1){
            violationRecords.clear();
        }
        List<RentCarViolationListBean.DataBean.RecordsBean> newrecords = data.getRecords();
        violationRecords.addAll(newrecords);
        if(violationRecords.size()>0){
            ll_noData.setVisibility(View.GONE);
        }else{
            ll_noData.setVisibility(View.VISIBLE);
        }
        violationAdapter.setData(violationRecords);
    }

    /**
     * Follows the same page-1-replace and later-append rule for maintenance records. The result is
     * handed to the adapter through its updateRecords method rather than setData.
     */
    public void updateRepairList(RentCarVehicleRepairListBean.DataBean data) {
        pages = data.getPages();
        if(page==1){
            repairRecords.clear();
        }
        List<RentCarVehicleRepairListBean.DataBean.RecordsBean> newrecords = data.getRecords();
        repairRecords.addAll(newrecords);
        // Because ll_noData is shared, it reflects whichever list was updated last.
        if(repairRecords.size()>0){
            ll_noData.setVisibility(View.GONE);
        }else{
            ll_noData.setVisibility(View.VISIBLE);
        }
        repairAdapter.updateRecords(repairRecords);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_repair_list;
    }
}

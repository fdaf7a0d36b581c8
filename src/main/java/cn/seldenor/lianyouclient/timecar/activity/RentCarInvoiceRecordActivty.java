/*
 * Shows a paged list of invoice records of one type at a time. Page 1 is reloaded on every start,
 * tab change or pull-to-refresh, and further pages are appended on load-more. Every request goes
 * through requestRecords, which stores the type, checks currentPage against the page count from
 * the last response and asks the presenter for 20 records. onRecordsLoaded takes a loaded page,
 * replaces or extends the records list and hands it to the adapter. Tapping a record asks the
 * presenter for its detail, and openInvoiceInfo opens the info screen with that detail. The
 * listeners share currentPage, totalPages and invoiceType, and paging only stops correctly while
 * these agree.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarInvoiceRecordAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarInvoicePresenter2;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceRecordBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 发票管理-发票记录页面
 *
 */
public class RentCarInvoiceRecordActivty extends OldBaseActivity<RentCarInvoiceRecordActivty, RentCarInvoicePresenter2> {
    private final String TAG = "RentCarInvoiceRecordActivty";
    @Bind(R.id.rg_invoice)//标题tab
            RadioGroup rg_invoice;
    @Bind(R.id.rlv_list)//列表
            RecyclerView rlv_list;
    @Bind(R.id.mrl_refresh)//刷新控件
            MaterialRefreshLayout mrl_refresh;
    @Bind(R.id.ll_noData)//暂无信息
            LinearLayout ll_noData;
    /**
     * The tab listener is registered only after initView overwrites both fields with pixel sizes.
     * The literals 15 and 18 therefore never reach setTextSize.
     */
    int normalTextSize = 15;
    int selectedTextSize = 18;
    @Bind(R.id.rb_rentcar_invoice_cdz)//充电桩
            RadioButton rb_rentcar_invoice_cdz;
    @Bind(R.id.rb_rentcar_invoice_wyc)//网约车
            RadioButton rb_rentcar_invoice_wyc;
    /**
     * Third tab. Selecting it requests type "DBC".
     */
    @Bind(R.id.rb_rentcar_invoice_dbc)
            RadioButton rb_rentcar_invoice_dbc;
    private RentCarInvoiceRecordAdapter adapter;
    /**
     * Shared by the adapter and the item click handler. A page-1 response replaces the whole list
     * object, and later pages append to it.
     */
    private List<RentCarIncoiceRecordBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * currentPage is 1-based. totalPages comes from the last response, and its starting value of 1
     * lets the first request through the limit check.
     */
    private int currentPage = 1;
    private int totalPages = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarinvoicerecord;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Page 1 is reloaded whenever the screen becomes visible, for example on return from the
        // detail screen. It keeps the type of the last request.
        showDefaultLoading();
        currentPage = 1;
        requestRecords(invoiceType);
    }

    @Override
    protected void initView() {
        super.initView();
        //标题字体大小
        normalTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        selectedTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);

        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentCarInvoiceRecordAdapter(this, records);
        rlv_list.setAdapter(adapter);
        // While records is still empty this shows the no-data view. It stays that way until
        // onRecordsLoaded receives entries.
        if (records.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);

        }
        adapter.setOnItemClickListener(new RentCarInvoiceRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the records field at click time. After a page-1 replacement it therefore
                // indexes the same new list that updateRecords gave the adapter.
                requestInvoice(records.get(position));
            }

        });
        rg_invoice.setOnCheckedChangeListener(checkedListener);
        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                currentPage = 1;
                requestRecords(invoiceType);

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // currentPage is raised before the limit check, so requestRecords tests the page
                // it is about to fetch.
                currentPage++;
                requestRecords(invoiceType);

            }
        });
        mrl_refresh.setLoadMore(true);
    }

    @Override
    protected RentCarInvoicePresenter2 createPresenter() {
        return new RentCarInvoicePresenter2();
    }

    /**
     * Starts as "CDZ" and is overwritten on every requestRecords call. Pull-to-refresh and
     * load-more therefore stay on the current tab.
     */
    private String invoiceType = "CDZ";
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each tab resets to page 1 before requesting so that the response replaces the list
            // instead of appending to it. The chosen tab's text is then enlarged and the other two
            // are set to normal size.
            switch (checkedId) {

                case R.id.rb_rentcar_invoice_cdz:
                    showDefaultLoading();
                    currentPage = 1;
                    requestRecords("CDZ");
                    // Pixels, matching getDimensionPixelSize in initView.
                    rb_rentcar_invoice_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    rb_rentcar_invoice_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    rb_rentcar_invoice_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    break;
                case R.id.rb_rentcar_invoice_wyc:
                    showDefaultLoading();
                    currentPage = 1;
                    requestRecords("WYC");
                    rb_rentcar_invoice_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    rb_rentcar_invoice_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    rb_rentcar_invoice_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    break;
                case R.id.rb_rentcar_invoice_dbc:
                    showDefaultLoading();
                    currentPage = 1;
                    requestRecords("DBC");
                    rb_rentcar_invoice_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    rb_rentcar_invoice_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                    rb_rentcar_invoice_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    break;
            }
        }
    };

    private void requestRecords(String type) {
        invoiceType = type;
        // For example, with totalPages 3 a load-more raises currentPage to 4, and 3 < 4 stops here
        // with a toast. currentPage stays at 4, so finishRefresh ends the load-more animation.
        if (totalPages > 0 && totalPages < currentPage) {
            dismissLoading();
            finishRefresh();
            showToast("没有更多数据!");
            return;
        } else if (totalPages <= 0 && currentPage != 1) {
            dismissLoading();
            finishRefresh();
            showToast("没有更多数据!");
            return;
        }
        // The page number and a fixed page size of 20 are both passed as strings.
        presenter.loadInvoiceRecords(String.valueOf(currentPage), "20", type);
    }

    /**
     * 数据请求返回
     *
     * @param bean
     */
    public void onRecordsLoaded(RentCarIncoiceRecordBean bean) {

        RentCarIncoiceRecordBean.DataBean data = bean.getData();
        // This page count decides whether the next requestRecords call may proceed.
        totalPages = data.getPages();
        // Page 1 takes the response's own list object. Later pages are appended to whatever list
        // is currently held.
        if (currentPage == 1) {
            records = data.getRecords();
        } else {
            List<RentCarIncoiceRecordBean.DataBean.RecordsBean> newRecords = data.getRecords();
            records.addAll(newRecords);
        }

        if (records.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }

        // Needed because records may now be a different list object than the one the adapter
        // received in initView.
        adapter.updateRecords(records);
    }

    private void requestInvoice(RentCarIncoiceRecordBean.DataBean.RecordsBean   bean) {
        // Only the invoice id is sent. The loaded detail is expected back through openInvoiceInfo.
        presenter.loadInvoiceDetail(bean.getInvoiceId());
    }
    public void openInvoiceInfo(RentCarInvoiceInfoBean.DataBean bean) {
        Bundle bundle = new Bundle();
        // The opened screen has to read the detail back under this exact key string.
        bundle.putSerializable("RentCarInvoiceInfoBean.DataBean", bean);
        openActivityWithBundle(RentCarInvoiceInfoOrderActivity.class, bundle);
    }

    /**
     * The null check covers calls made after the view fields have been cleared.
     */
    public void finishRefresh() {
        if (mrl_refresh != null) {
            // currentPage decides which animation to stop: page 1 means pull-to-refresh, any later
            // page means load-more.
            if (currentPage == 1) {
                mrl_refresh.finishRefresh();
            } else {
                mrl_refresh.finishRefreshLoadMore();
            }
        }
    }

    /**
     * The back button is the only bound click, and it just closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

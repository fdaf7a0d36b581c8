/*
 * Shows the user's rental orders of one type at a time (CDZ, WYC or DBC, chosen by a radio group),
 * loads them 20 per page through the presenter, and lets the user pick orders whose summed money
 * enables invoice creation. The tab listener, the pull-to-refresh listener and onStart all go
 * through loadOrders. loadOrders uses the shared pageNum, totalPages and orderType to decide
 * whether a request is made. onOrdersLoaded then merges the returned page into records and hands
 * the list to the adapter. Public methods take the beans loaded elsewhere and pack them into
 * Bundles to open the edit, create or view screens.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarInvoiceAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarOrderInvoicePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceOderListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class RentCarOrderInvoiceActivity extends OldBaseActivity<RentCarOrderInvoiceActivity, RentCarOrderInvoicePresenter> {

    private final String TAG = RentCarOrderInvoiceActivity.class.getSimpleName();
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.rg_coupons_type)
    RadioGroup rg_coupons_type;
    @Bind(R.id.rb_rentcar_cdz)
    RadioButton rb_rentcar_cdz;
    @Bind(R.id.rb_rentcar_wyc)
    RadioButton rb_rentcar_wyc;
    @Bind(R.id.rb_rentcar_dbc)
    RadioButton rb_rentcar_dbc;
    @Bind(R.id.tv_rentcar_invoice_money)
    TextView tv_rentcar_invoice_money;
    @Bind(R.id.bt_create_invoice)
    Button bt_create_invoice;

    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;

    /**
     * Fallback sizes only; initView replaces both with pixel sizes read from dimension resources,
     * which is why the tab code applies them in COMPLEX_UNIT_PX.
     */
    int smallTextSize = 15;
    int largeTextSize = 18;

    private RentCarInvoiceAdapter adapter;
    /**
     * Accumulated rows of every page loaded so far for the current type; the adapter is given this
     * same list, and it is cleared only when page 1 arrives.
     */
    private List<RentCarInvoiceOderListBean.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * 1-based page to request next; reset to 1 by onStart, pull-down refresh and a tab change, and
     * raised by load-more.
     */
    private int pageNum = 1;

    @OnClick({R.id.iv_back, R.id.bt_create_invoice, R.id.tv_rentcar_invoice_info, R.id.tv_rentcar_invoice_mail,
            R.id.tv_rentcar_invoice_address, R.id.tv_rentcar_invoice_record})
    public void onClick(View view) {
        // All six clickable views share this handler, wired by the generated binder; each case is
        // chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_create_invoice:
                //开具发票
                submitInvoice();
                break;
            case R.id.tv_rentcar_invoice_info:
                //查询发票信息
                presenter.loadInvoiceModes(false);
                break;
            case R.id.tv_rentcar_invoice_mail:
                //查询邮寄信息
                presenter.loadInvoiceEmails(null, false);
                break;
            case R.id.tv_rentcar_invoice_address:
                //查询详细地址
                presenter.loadInvoiceAddresses(null, null, false);
                break;
            case R.id.tv_rentcar_invoice_record:
                //发票开具记录查询
                openActivity(RentCarInvoiceRecordActivty.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarorder_invoice;
    }


    /**
     * 当前订单类型
     */
    private String orderType = "CDZ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every return to the screen, so coming back from the create or record
        // screens reloads the current type from page 1.
        pageNum = 1;
        loadOrders(orderType);
    }

    @Override
    protected void initView() {
        super.initView();
        smallTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        largeTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports the summed money of the selected rows, and the button is enabled
        // only for a positive total: a total of 35.5 goes through formatTwoDecimal and enables it,
        // while 0 shows "0" and disables it.
        adapter = new RentCarInvoiceAdapter(this, records, new RentCarInvoiceAdapter.OnSelectionChangeListener() {
            @Override
            public void onTotalChanged(double totalMoney) {
                if (totalMoney > 0) {
                    tv_rentcar_invoice_money.setText(CommonUtils.formatTwoDecimal(totalMoney));
                    bt_create_invoice.setEnabled(true);
                } else {
                    tv_rentcar_invoice_money.setText("0");
                    bt_create_invoice.setEnabled(false);
                }
            }
        });
        rlv_list.setAdapter(adapter);
        // Until a page has been merged into records, this shows the no-data view.
        if (records.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        rg_coupons_type.setOnCheckedChangeListener(checkedChangeListener);
        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                loadOrders(orderType);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // pageNum is raised before loadOrders checks it, so on the last page, e.g.
                // totalPages 2 and pageNum 2, it becomes 3 and loadOrders only ends the spinner
                // without sending a request.
                pageNum++;
                loadOrders(orderType);
            }
        });
        mrl_refresh.setLoadMore(true);
        //默认选中 CDZ 类型
        RadioButton rb_selected = (RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_cdz);
        rb_selected.setChecked(true);
    }

    @Override
    protected RentCarOrderInvoicePresenter createPresenter() {
        return new RentCarOrderInvoicePresenter();
    }

    /**
     * Each edit launcher puts its bean under a key naming its class, an IncoiceBean tag saying
     * which of the three kinds it carries, and MODE Edit, all for RentCarInvoiceListActivity.
     */
    public void openEditInvoice(RentCarIncoiceModeBean incoiceModeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarIncoiceModeBean", incoiceModeBean);
        bundle.putString("IncoiceBean", "IncoiceModeBean");
        bundle.putString("MODE", "Edit");
        openActivityWithBundle(RentCarInvoiceListActivity.class, bundle);
    }

    public void openEditEmail(RentCarIncoiceEmailModeBean incoiceModeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarIncoiceEmailModeBean", incoiceModeBean);
        bundle.putString("IncoiceBean", "IncoiceEmailBean");
        bundle.putString("MODE", "Edit");
        openActivityWithBundle(RentCarInvoiceListActivity.class, bundle);
    }

    public void openEditAddress(RentCarIncoiceAddressModeBean incoiceModeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarIncoiceAddressModeBean", incoiceModeBean);
        bundle.putString("IncoiceBean", "IncoiceAddressBean");
        bundle.putString("MODE", "Edit");
        openActivityWithBundle(RentCarInvoiceListActivity.class, bundle);
    }

    public void openCreateInvoice(RentCarIncoiceModeBean incoiceModeBean, RentCarIncoiceEmailModeBean incoiceEmailBean, RentCarIncoiceAddressModeBean incoiceAddressBean) {
        // The selection is read from the adapter at launch time and must be Serializable for the
        // cast below; it goes with the three chosen beans to the create screen.
        List<RentCarInvoiceOderListBean.DataBean.RecordsBean> selectedRecords = adapter.getSelectedRecords();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarInvoiceOderListBean.DataBean.RecordsBean", (Serializable) selectedRecords);
        bundle.putSerializable("RentCarIncoiceModeBean", incoiceModeBean);
        bundle.putSerializable("RentCarIncoiceEmailModeBean", incoiceEmailBean);
        bundle.putSerializable("RentCarIncoiceAddressModeBean", incoiceAddressBean);
        openActivityWithBundle(RentCarInvoiceCreateActivity.class, bundle);
    }

    public void openInvoiceView(RentCarInvoiceViewInfoBean.DataBean viewInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarInvoiceViewInfoBean.DataBean", viewInfo);
        openActivityWithBundle(RentCarInvoiceCreateActivity.class, bundle);
    }

    public void onOrdersLoaded(RentCarInvoiceOderListBean.DataBean dataBean) {
        // The page count is taken from every response, so loadOrders stops further load-more
        // requests once pageNum passes it.
        totalPages = dataBean.getPages();
        // Page 1 replaces the list, so a refresh or tab change drops the rows of the earlier type
        // or earlier load.
        if (pageNum == 1) {
            records.clear();
        }
        // The field now holds the earlier pages plus the one returned for this page, and the
        // no-data view follows its size.
        records.addAll(dataBean.getRecords());
        if (records.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        tv_rentcar_invoice_money.setText("0");
        adapter.setRecords(records);
    }

    private void submitInvoice() {
        //提交发票信息
        List<RentCarInvoiceOderListBean.DataBean.RecordsBean> selectedOrder = adapter.getSelectedRecords();
        // This check holds even though the button is disabled at a zero total. With a selection,
        // the presenter is asked for view info of those orders; otherwise a toast asks the user to
        // pick one first.
        if (selectedOrder != null && selectedOrder.size() > 0) {
            presenter.loadInvoiceViewInfo(selectedOrder);
        } else {
            showToast("请先选择订单!");
        }
    }

    private void loadOrders(String type) {
        orderType = type;
        // Decides whether to request. With a known page count, loading stops once pageNum exceeds
        // it (totalPages 3, pageNum 4 stops). With a count of 0 or below, only page 1 is
        // requested. In both stop cases the refresh spinners are ended here, because no request is
        // sent.
        if (totalPages > 0) {
            if (totalPages < pageNum) {
                stopRefreshing();
                return;
            }
        } else {
            if (pageNum != 1) {
                stopRefreshing();
                return;
            }
        }
        presenter.loadInvoiceOrders(String.valueOf(pageNum), String.valueOf(20), type);
    }

    /**
     * Starts at 1 so the first request for page 1 passes the check in loadOrders; a tab change
     * sets it back to 1 before the new type's count is known.
     */
    private int totalPages = 1;

    public void stopRefreshing() {
        // mrl_refresh is null after the binder's unbind, so this check keeps a late call from
        // failing; both the refresh and the load-more states are finished.
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            mrl_refresh.finishRefreshLoadMore();
        }
    }

    /**
     * Created during construction, so it is already set when initView registers it.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Both paging values are reset before loading, so the new type starts from page 1
            // whatever count the previous type reported.
            pageNum = 1;
            totalPages = 1;
            switch (checkedId) {
                case R.id.rb_rentcar_cdz:
                    rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
                    rb_rentcar_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    loadOrders("CDZ");
                    break;
                case R.id.rb_rentcar_wyc:
                    rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    rb_rentcar_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
                    rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    loadOrders("WYC");
                    break;
                case R.id.rb_rentcar_dbc:
                    rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    rb_rentcar_wyc.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeTextSize);
                    loadOrders("DBC");
                    break;
            }
        }
    };
}

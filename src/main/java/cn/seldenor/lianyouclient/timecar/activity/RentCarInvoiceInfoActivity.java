/*
 * Shows the invoices recorded for a rental order. initView reads a serialized data bean from the
 * launching intent and writes its total amount as a two-decimal string. When the bean's invoice
 * list has entries, it also shows the entry count and fills the recycler view through an adapter
 * built on that list. initView writes to the bound fields directly, so they must already be set
 * when it runs.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarInvoiceInfoAdapter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 租车发票信息列表
 */

public class RentCarInvoiceInfoActivity extends OldBaseActivity {

    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.tv_ordermoney)
    TextView tv_ordermoney;
    @Bind(R.id.tv_invoicenum)
    TextView tv_invoicenum;
    private RentCarInvoiceViewInfoBean.DataBean dataBean;
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        // The launching intent must carry this extra under exactly this key, because dataBean is
        // used on the next lines with no null check.
        dataBean = (RentCarInvoiceViewInfoBean.DataBean) getIntent().getSerializableExtra("RentCarInvoiceViewInfoBean.DataBean");
        List<RentCarInvoiceViewInfoBean.DataBean.InvoiceInfoListBean> list = dataBean.getInvoiceInfoList();
        tv_ordermoney.setText(CommonUtils.formatTwoDecimalString(dataBean.getTotalAmount()));
        // With a null or empty list, the count text keeps its layout default and no adapter or
        // layout manager is attached, so the list area stays empty.
        if (list != null && list.size() > 0) {
            // The count is the number of list entries, so a list of three invoices shows "3".
            tv_invoicenum.setText(String.valueOf(list.size()));
            rlv_list.setLayoutManager(new LinearLayoutManager(this));
            RentCarInvoiceInfoAdapter adapter = new RentCarInvoiceInfoAdapter(this, list);

            rlv_list.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarinvoiceinfo;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this screen takes all its data from the intent.
        return null;
    }

}

/*
 * Shows the details of one rental-car invoice passed in through the launching intent. initView
 * maps the bean's status code to a status label and colour, and its invoice type to a destination
 * label and text. It then fills the buyer, tax number, amount and date fields and hands the whole
 * bean to a recycler-view adapter. Every status branch hides the info box and shows the info
 * section, so only the label and colour change with the status.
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
import cn.seldenor.lianyouclient.timecar.adapter.RentCarInvoiceInfoOrderAdapter;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 租车发票详情
 */

public class RentCarInvoiceInfoOrderActivity extends OldBaseActivity {

    @Bind(R.id.tv_invoice_invoiceStatus)
    TextView tv_invoice_invoiceStatus;
    @Bind(R.id.tv_invoice_totalTaxAmount)
    TextView tv_invoice_totalTaxAmount;
    @Bind(R.id.tv_invoice_goodsName)
    TextView tv_invoice_goodsName;
    @Bind(R.id.tv_invoice_invType)
    TextView tv_invoice_invType;
    @Bind(R.id.tv_invoice_buyname)
    TextView tv_invoice_buyname;
    @Bind(R.id.tv_invoice_buyTaxNo)
    TextView tv_invoice_buyTaxNo;
    @Bind(R.id.tv_invoice_taxamount)
    TextView tv_invoice_taxamount;
    @Bind(R.id.tv_invoice_createDate)
    TextView tv_invoice_createDate;
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.tv_invoice_buyEmail)
    TextView tv_invoice_buyEmail;
    @Bind(R.id.tv_invoice_addresstype)
    TextView tv_invoice_addresstype;
    @Bind(R.id.sl_invoice_info)
    View sl_invoice_info;
    @Bind(R.id.ll_invoice_info_box)
    View ll_invoice_info_box;
    @Bind(R.id.ll_create_invoice)
    View ll_create_invoice;
    private RentCarInvoiceInfoBean.DataBean dataBean;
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
        // dereferenced right away with no null check.
        dataBean = (RentCarInvoiceInfoBean.DataBean) getIntent().getSerializableExtra("RentCarInvoiceInfoBean.DataBean");
        //0  开票中 1 已开票 其他 开票失败 空 已申请
        if(!CommonUtils.isBlank(dataBean.getStatus())){
            // Matching is on the exact string. For example, "0" gives the yellow 开票中 label, "1"
            // gives 已开票 in the selected colour, and any other non-blank value such as "2" falls to
            // default with the grey 开票失败 label.
            switch (dataBean.getStatus()){
                case "0":
                    tv_invoice_invoiceStatus.setText("开票中");
                    tv_invoice_invoiceStatus.setTextColor(getResources().getColor(R.color.text_color_yellow));
                    ll_invoice_info_box.setVisibility(View.GONE);
                    sl_invoice_info.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tv_invoice_invoiceStatus.setText("已开票");
                    tv_invoice_invoiceStatus.setTextColor(getResources().getColor(R.color.color_circular_select));
                    ll_invoice_info_box.setVisibility(View.GONE);
                    sl_invoice_info.setVisibility(View.VISIBLE);
                    break;
                default:
                    tv_invoice_invoiceStatus.setText("开票失败");
                    tv_invoice_invoiceStatus.setTextColor(getResources().getColor(R.color.text_color_grey));
                    ll_invoice_info_box.setVisibility(View.GONE);
                    sl_invoice_info.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            // Reached when CommonUtils.isBlank reports the status as blank. The label is 已申请,
            // shown in the same colour as the issued case.
            tv_invoice_invoiceStatus.setText("已申请");
            tv_invoice_invoiceStatus.setTextColor(getResources().getColor(R.color.color_circular_select));
            ll_invoice_info_box.setVisibility(View.GONE);
            sl_invoice_info.setVisibility(View.VISIBLE);
        }
        // String.valueOf shows the amount exactly as the getter returns it, without the
        // two-decimal formatting that the list screen applies to its total.
        tv_invoice_totalTaxAmount.setText(String.valueOf(dataBean.getAmountWithTax()));
        tv_invoice_goodsName.setText(dataBean.getGoodsName());
        // Only "2" (paper, with name, phone and address) and "51" (electronic, with the email) set
        // the type, label and destination views; any other value leaves those three at their
        // layout defaults. A Java switch on a null String throws, so invType must be present.
        switch (dataBean.getInvType()){
            case "2":
                tv_invoice_addresstype.setText("配送地址：");
                tv_invoice_invType.setText("纸质发票");
                // Name and phone share the first line and the CRLF moves the address to a second
                // line. Through string concatenation, a null part appears as the text "null".
                tv_invoice_buyEmail.setText(dataBean.getReceivingName()+" "+dataBean.getReceivingPhone()+"\r\n"+dataBean.getReceivingAddress());
                break;
            case "51":
                tv_invoice_addresstype.setText("电子邮箱：");
                tv_invoice_invType.setText("电子发票");
                tv_invoice_buyEmail.setText(dataBean.getEmail());
                break;
        }
        tv_invoice_buyname.setText(dataBean.getBuyName());
        tv_invoice_buyTaxNo.setText(dataBean.getBuyTaxNo());
        // Concatenation appends the yuan suffix, so an amount that renders as 12.5 shows as 12.5元.
        tv_invoice_taxamount.setText(dataBean.getAmountWithTax()+"元");
        tv_invoice_createDate.setText(dataBean.getBizDate());
        // The layout manager is set unconditionally here, unlike the list screen, because the
        // adapter is always built from the bean.
        rlv_list.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given the whole bean rather than a list taken from it, so the rows it
        // shows come from that one object.
        RentCarInvoiceInfoOrderAdapter adapter = new RentCarInvoiceInfoOrderAdapter(this, dataBean);

        rlv_list.setAdapter(adapter);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarinvoiceinfoorder;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because all displayed data comes from the intent.
        return null;
    }

}

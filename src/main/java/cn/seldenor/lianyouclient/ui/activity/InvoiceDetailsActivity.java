/*
 * Read-only invoice details screen. onCreate copies each value from the launching Intent's extras
 * into fields, then initViews finds the text views and writes label-plus-value strings built from
 * those fields. The fields are assigned only in onCreate, before initViews reads them, so those
 * two steps must stay in that order. The back arrow is the only view with a click handler, and it
 * finishes the activity.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.utils.DateParseUtil;

/**
 * 发票详情
 */

public class InvoiceDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 地域
     */
    private String location;
    /**
     * 详细地址
     */
    private String detailedAddress;
    /**
     * 收件人姓名
     */
    private String recipientName;
    /**
     * 手机号
     */
    private String recipientPhone;

    /**
     * 发票当前状态(为0是未开发票)
     */
    private int orderState;

    /**
     * 发票抬头
     */
    private String companyName;

    /**
     * 发票内容
     */
    private String invoiceContent;

    /**
     * 发票金额
     */
    private String invoiceAmount;

    /**
     * 申请时间
     */
    private long applyTime;

    /**
     * 发票包含的行程数
     */
    private String invoiceNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicedetail);
        // A missing string extra comes back as null and is then concatenated into the text as
        // "null"; the int and long extras default to 0 instead.
        Intent intent = getIntent();
        location = intent.getStringExtra("location");
        detailedAddress = intent.getStringExtra("detailed_address");
        recipientName = intent.getStringExtra("name");
        recipientPhone = intent.getStringExtra("phone");
        // A missing orderState defaults to 0, which initViews shows as the waiting-for-invoice
        // state.
        orderState = intent.getIntExtra("orderState", 0);
        companyName=intent.getStringExtra("company_name");
        invoiceContent=intent.getStringExtra("invoice_content");
        invoiceAmount=intent.getStringExtra("invoice_amount");
        // A missing time defaults to 0 and is still passed to formatDateMinute.
        applyTime=intent.getLongExtra("time",0);
        invoiceNum=intent.getStringExtra("num");
        // Must come after the extras are read, because initViews only reads fields and sets
        // nothing itself.
        initViews();
    }

    private void initViews() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // The layout must contain tv_title and iv_back, or these calls throw a
        // NullPointerException on the lookup result.
        tvTitle.setText(R.string.invoice_details);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        TextView txAddress = (TextView) findViewById(R.id.tx_address);
        TextView txName = (TextView) findViewById(R.id.tx_name);
        TextView txState = (TextView) findViewById(R.id.tx_state);
        TextView txCompany=(TextView)findViewById(R.id.company_name);
        TextView txContent=(TextView)findViewById(R.id.tx_content);
        TextView txPrice=(TextView)findViewById(R.id.tx_price);
        TextView txDate=(TextView)findViewById(R.id.tx_date);
        TextView txNum=(TextView)findViewById(R.id.tx_num);

        // Each value is appended directly after its resource label; for example, location "A" and
        // detailedAddress "B" give the detail_address text followed by "A B".
        txAddress.setText(getString(R.string.detail_address) + location + " " + detailedAddress);
        txName.setText(getString(R.string.recipient) + recipientName + " " + recipientPhone);
        // Only 0 selects wait_invoice; any other value, for example 1 or -1, shows send_invoice.
        txState.setText(getString(orderState == 0 ? R.string.wait_invoice : R.string.send_invoice));
        txCompany.setText(getString(R.string.company_name)+":"+companyName);
        txContent.setText(getString(R.string.invoice_info)+invoiceContent);
        // The amount is shown exactly as passed, with no label or number formatting.
        txPrice.setText(invoiceAmount);
        txDate.setText(getString(R.string.applytime)+ DateParseUtil.formatDateMinute(applyTime));
        // The trip count sits between two resources, oneinvoice before it and atrip after it.
        txNum.setText(getString(R.string.oneinvoice)+ invoiceNum+getString(R.string.atrip));
    }

    @Override
    public void onClick(View view) {
        // iv_back is the only view given this listener, so it is the only case handled.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}

/*
 * Shows a form with four invoice detail fields, prefilled from the launching Intent's
 * taxpayer_number, address_phone, bank_account and remark extras, and hands the edited values back
 * to the caller. Submitting returns all four fields under the same extra keys with result code 1
 * and closes the screen. The back icon closes the screen without setting a result.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * @Description: 详细信息
 */

public class MoreInfoActivity extends AppCompatActivity{
    private String taxpayerNumber;
    private EditText etTaxpayerNumber;
    private String addressPhone;
    private EditText etAddressPhone;
    private String bankAccount;
    private EditText etBankAccount;
    private String remark;
    private EditText etRemark;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreinfo);
        // The extras are copied into fields before initViews runs, so they are ready when the
        // EditTexts are filled.
        Intent intent =getIntent();
        taxpayerNumber = intent.getStringExtra("taxpayer_number");
        addressPhone = intent.getStringExtra("address_phone");
        bankAccount = intent.getStringExtra("bank_account");
        remark = intent.getStringExtra("remark");
        initViews();
    }
    private void initViews(){
        etTaxpayerNumber = ((EditText) findViewById(R.id.ed_1));
        // TextUtils.isEmpty is true for null as well as zero-length text, so a missing extra
        // leaves the field as the layout defines it.
        if(!TextUtils.isEmpty(taxpayerNumber)){
            etTaxpayerNumber.setText(taxpayerNumber);
        }
        etAddressPhone =((EditText) findViewById(R.id.ed_2));
        if(!TextUtils.isEmpty(addressPhone)){
            etAddressPhone.setText(addressPhone);
        }
        etBankAccount =((EditText) findViewById(R.id.ed_3));
        if(!TextUtils.isEmpty(bankAccount)){
            etBankAccount.setText(bankAccount);
        }
        etRemark =(EditText)findViewById(R.id.ed_4);
        if(!TextUtils.isEmpty(remark)){
            etRemark.setText(remark);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.invoice_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        findViewById(R.id.btn_subinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Every field is sent back as its current text, even if left unchanged or cleared,
                // so the caller always receives all four keys.
                intent.putExtra("taxpayer_number", etTaxpayerNumber.getText().toString());
                intent.putExtra("address_phone", etAddressPhone.getText().toString());
                intent.putExtra("bank_account", etBankAccount.getText().toString());
                intent.putExtra("remark", etRemark.getText().toString());
                setResult(1, intent);
                finish();
            }
        });
    }
}

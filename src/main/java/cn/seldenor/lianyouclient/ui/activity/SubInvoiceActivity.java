/*
 * Collects invoice details for one order and hands them to SubInvoicePresenter when the submit
 * button is tapped. onCreate reads the order extras before initViews, which parses the price; at
 * 200 or more it hides the pay note and zeroes the tax rate. Three check boxes act as a
 * single-choice group that sets invoiceType and taxRate, and the same price rule is applied again
 * after each change. Each tap on the address row reloads province.json into three parallel lists
 * and opens a linked picker whose choice sets address and the three region labels. Extra taxpayer
 * fields round-trip through MoreInfoActivity with request code 1.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.utils.GsonUtils;

import com.google.gson.reflect.TypeToken;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.umeng.pro.SubInvoicePresenter;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.umeng.pro.SubInvoiceView;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.JsonBean;
import vellanix.ezcx.net.apublic.utils.AssetReader;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * 发票提交界面
 */

public class SubInvoiceActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, SubInvoiceView {

    /**
     * Labels that show the last picked province, city and area; they only display it, and the
     * value that is submitted is address.
     */
    private TextView tvProvince, tvCity, tvArea;
    /**
     * Parallel picker data: provinceNames.get(p) is a province, cityNames.get(p).get(c) is one of
     * its cities, and areaNames.get(p).get(c) is that city's areas, so all three lists share the
     * province index.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    private CheckBox cbType1, cbType2, cbType3;
    private EditText etCompanyName;
    private TextView tvInvoiceContent, tvInvoiceAmount;
    private EditText etRecipientName, etPhone, etDetailedAddress, etEmail;
    /**
     * These four start empty and are sent to MoreInfoActivity as its starting values. Its result
     * replaces them, and they are submitted as they stand.
     */
    private String taxpayerNumber = "";
    private String addressPhone = "";
    private String bankAccount = "";
    private String remark = "";
    /**
     * 0 until a check box is chosen, then 1, 2 or 3 for cb_1, cb_2 or cb_3; 0 is submitted if no
     * box was picked.
     */
    private int invoiceType = 0;
    /**
     * Replaced in onCreate by the initial_address string and later by the picker's joined
     * province, city and area names.
     */
    private String address = "";
    private String orderId;
    private String price;
    private String serviceType;
    private String orderNum;
    /**
     * Set by the check boxes to 8 or 10 and forced to 0 when the price is 200 or more; it stays 0
     * if no box is chosen.
     */
    private double taxRate = 0.00;

    /*
    描述：解析json数据。
    */
    private void loadProvinceData(){
        // 每次打开选择器都会重新加载，先清空旧数据
        provinceNames.clear();
        cityNames.clear();
        areaNames.clear();
        // Read again from assets on every tap of the address row, on the UI thread.
        String JsonFile=new AssetReader().readAsset(this,"province.json");
        //解析数据
        ArrayList<JsonBean> listJsonBeenData = (ArrayList<JsonBean>) GsonUtils.fromJsonList(JsonFile,new TypeToken<List<JsonBean>>(){}.getType());
        ArrayList<String> listArea;
        //添加省份数据
        for(int p = 0;p<listJsonBeenData.size();p++){
            provinceNames.add(listJsonBeenData.get(p).name);
            ArrayList<String > listCities=new ArrayList<>();
            ArrayList<ArrayList<String>>listCommitees=new ArrayList<>();
            for(int c=0;c<listJsonBeenData.get(p).city.size();c++){
                listCities.add(listJsonBeenData.get(p).city.get(c).name);
                listArea=new ArrayList<>();
                // A city with a null or empty area list gets one empty entry, so the third picker
                // column always has a position 0 and areaNames.get(p).get(c).get(0) resolves. Its
                // label then shows blank, and the address gets nothing added for it.
                if(listJsonBeenData.get(p).city.get(c).area==null||listJsonBeenData.get(p).city.get(c).area.size()==0){
                    listArea.add("");
                }else{
                    for(int d=0;d<listJsonBeenData.get(p).city.get(c).area.size();d++){
                        listArea.add(listJsonBeenData.get(p).city.get(c).area.get(d));
                    }
                }
                listCommitees.add(listArea);
            }
            cityNames.add(listCities);
            LogHelper.print("---","options2Items:"+cityNames.size());
            // Added in the same iteration as the province name and its cities, which keeps index p
            // aligned across the three lists.
            areaNames.add(listCommitees);
        }
    }


    private void initTitle() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.invoice_title);
    }

    /**
     * price must already be set, because it is parsed here. For example, "199.5" keeps tx_pay
     * visible, while "200" hides it and sets taxRate to 0.
     */
    private void initViews() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        LinearLayout llShowslect =  findViewById(R.id.ll_showslect);
        LinearLayout llMoreInfo = findViewById(R.id.ll_moreinfo);
        LinearLayout llPayItem = findViewById(R.id.ll_payitem);
        llShowslect.setOnClickListener(this);
        llMoreInfo.setOnClickListener(this);

        tvProvince = findViewById(R.id.tx_province);
        tvCity = findViewById(R.id.tx_city);
        tvArea = findViewById(R.id.tx_area);

        cbType1 = findViewById(R.id.cb_1);
        cbType2 = findViewById(R.id.cb_2);
        cbType3 = findViewById(R.id.cb_3);

        Button btnCommit = findViewById(R.id.btn_sub);

        TextView tvPay = findViewById(R.id.tx_pay);

        btnCommit.setOnClickListener(this);

        if (Double.parseDouble(price) >= 200) {
            taxRate = 0;
            tvPay.setVisibility(View.GONE);
        }

        // The listeners are attached after the price check, so each later check-box change
        // re-applies the 200 rule in onCheckedChanged.
        cbType3.setOnCheckedChangeListener(this);
        cbType2.setOnCheckedChangeListener(this);
        cbType1.setOnCheckedChangeListener(this);
        etCompanyName = findViewById(R.id.company_name);
        tvInvoiceContent = findViewById(R.id.invoice_content);
        tvInvoiceAmount = findViewById(R.id.invoice_amount);

        // The amount field shows the raw price extra, and the field's text, not price, is what
        // gets submitted.
        tvInvoiceAmount.setText(price);
        etRecipientName = findViewById(R.id.recipient_name);
        etPhone = findViewById(R.id.phone);
        etDetailedAddress = findViewById(R.id.detailed_address);
        etEmail = findViewById(R.id.email);
    }

    /*
    描述：三级联动选择器。
    */
    private void showAddressPicker(){
        OptionsPickerBuilder pvOptions=new OptionsPickerBuilder(this,new OnOptionsSelectListener(){
            // The first index is the province, option1 the city and option2 the area. For example,
            // (0,2,1) joins provinceNames[0], cityNames[0][2] and areaNames[0][2][1] with no
            // separator.
            @Override
            public void onOptionsSelect(int id, int option1, int option2, View child) {
                //返回的分别是三个级别的选中位置
                String tx=provinceNames.get(id)
                        +cityNames.get(id).get(option1)
                        +areaNames.get(id).get(option1).get(option2);
                // address holds the joined names and is the value submitInvoice sends; the labels
                // are set separately from the same lookups.
                address = tx;
                tvProvince.setText(provinceNames.get(id));
                tvCity.setText(cityNames.get(id).get(option1));
                tvArea.setText(areaNames.get(id).get(option1).get(option2));

            }

        });
        pvOptions.setTitleText(getString(R.string.select_city));
        pvOptions.setDividerColor(Color.BLACK);
        pvOptions.setTextColorCenter(Color.BLACK);
        pvOptions.setContentTextSize(20);

        OptionsPickerView pvOptionView=pvOptions.build();
        pvOptionView.setPicker(provinceNames);
        pvOptionView.setPicker(provinceNames,cityNames);
        // The three-list call sets up the linked province, city and area columns from the nested
        // lists.
        pvOptionView.setPicker(provinceNames,cityNames,areaNames);
        pvOptionView.show();
    }
    /**
     * 获取回传结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is a custom value, so RESULT_OK or a cancel leaves the fields unchanged.
        // Because getStringExtra returns null for an absent key, a result without one of these
        // keys turns that field from "" into null.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            taxpayerNumber = data.getStringExtra("taxpayer_number");
            addressPhone = data.getStringExtra("address_phone");
            bankAccount = data.getStringExtra("bank_account");
            remark = data.getStringExtra("remark");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()){
            case R.id.cb_1:
                // Checking a box disables it so that tapping it again cannot uncheck it, and it
                // re-enables and unchecks the other two. Those unchecks call back here with
                // isChecked false, which only re-runs the price rule below.
                if (isChecked) {
                    cbType1.setEnabled(false);
                    cbType3.setEnabled(true);
                    cbType2.setEnabled(true);
                    cbType2.setChecked(false);
                    cbType3.setChecked(false);
                    invoiceType = 1;
                    taxRate = 8.00;
                }
                break;


            case R.id.cb_2:
                if (isChecked) {
                    cbType2.setEnabled(false);
                    cbType3.setEnabled(true);
                    cbType1.setEnabled(true);
                    cbType1.setChecked(false);
                    cbType3.setChecked(false);
                    invoiceType = 2;
                    taxRate = 8.00;
                }
                break;
            case R.id.cb_3:
                if (isChecked) {
                    cbType3.setEnabled(false);
                    cbType2.setEnabled(true);
                    cbType1.setEnabled(true);
                    cbType1.setChecked(false);
                    cbType2.setChecked(false);
                    invoiceType = 3;
                    taxRate = 10.00;
                }
                break;
        }
        // Runs after every change, checked or not. For example, cb_3 at price "150" leaves taxRate
        // at 10, but at "250" sets it to 0 while invoiceType stays 3.
        if (Double.parseDouble(price) >= 200) {
            taxRate = 0;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case
                    R.id.iv_back:
                finish();
                break;
            case
                    R.id.ll_moreinfo:
                Intent intent = new Intent(SubInvoiceActivity.this, MoreInfoActivity.class);
                intent.putExtra("taxpayer_number",taxpayerNumber);
                intent.putExtra("address_phone",addressPhone);
                intent.putExtra("bank_account",bankAccount);
                intent.putExtra("remark",remark);
                startActivityForResult(intent, 1);
                break;

            case
                    R.id.ll_showslect:
                    /*
                    描述：三级联动选择功能定制，省市县
                    */
                loadProvinceData();
                // Runs right after loadProvinceData, whose freshly filled lists it indexes.
                showAddressPicker();
                    break;

            case
                    R.id.btn_sub:
                SubInvoicePresenter invoiceSubmitter = new SubInvoicePresenter(this, this);
                invoiceSubmitter.submitInvoice(serviceType, orderId, etCompanyName.getText().toString(),
                            tvInvoiceContent.getText().toString(), tvInvoiceAmount.getText().toString(),
                        taxpayerNumber, addressPhone,bankAccount, remark,
                            etRecipientName.getText().toString(), etPhone.getText().toString(), address,
                            etDetailedAddress.getText().toString(), etEmail.getText().toString(),
                        invoiceType, taxRate);
                break;

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subinvoice);
        Intent intent = getIntent();
        // Set before initViews, so an address that was never picked is submitted as this initial
        // string rather than "".
        address = getString(R.string.initial_address);
        orderId = intent.getStringExtra("orderid");
        // Must be read before initViews, which parses it as a double.
        price = intent.getStringExtra("price");
        serviceType = intent.getStringExtra("serviceType");
        orderNum = intent.getStringExtra("ordernum");
        initTitle();
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}

/*
 * Screen for adding or editing one of three kinds of invoice record: an invoice header (personal
 * or company, with tax and bank details), a receiving email, or a postal address. initView reads
 * the "IncoiceBean" extra to pick the kind and takes the matching existing record from the Intent;
 * an absent record means add mode. The matching show method then makes only that section visible
 * and pre-fills it. On submit, onClick uses the same kind string to call one submit method. That
 * method validates the inputs, sends them with the record and commonId through RentCarApiClient,
 * and closes the screen when the reply code is "ok".
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.LoadingSubscriber;
import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ResponseSubscriber;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 描述: 租车(保存发票模板): 发票模板
 */

public class RentCarInvoiceModeSaveActivity extends OldBaseActivity {
   
    /**
     * 页面标题
     */
    @Bind(R.id.tv_invoice_title)
    TextView tv_invoice_title;
    /**
     * 发票类型
     */
    @Bind(R.id.rg_coupons_type)
    RadioGroup rg_coupons_type;
    /**
     * 发票类型传递参数
     */
    private int invoiceType = 0;
    /**
     * 除了个人的其他信息
     */
    @Bind(R.id.ll_invoice_otherinfo)
    LinearLayout ll_invoice_otherinfo;
    /**
     * 发票抬头
     */
    @Bind(R.id.et_invoice_riseinfo)
    EditText et_invoice_riseinfo;
    /**
     * 税号等
     */
    @Bind(R.id.et_invoice_numberinfo)
    EditText et_invoice_numberinfo;
    /**
     * 注册地址
     */
    @Bind(R.id.et_invoice_registeraddress)
    EditText et_invoice_registeraddress;
    /**
     * 注册电话
     */
    @Bind(R.id.et_invoice_registerphone)
    EditText et_invoice_registerphone;
    /**
     * 开户银行
     */
    @Bind(R.id.et_invoice_registerband)
    EditText et_invoice_registerband;
    /**
     * 银行账号
     */
    @Bind(R.id.et_invoice_registeraccount)
    EditText et_invoice_registeraccount;
    /**
     * 💰💰常用模板
     */
    @Bind(R.id.cb_modecheck)
    CheckBox cb_modecheck;
    
    /**
     * 电子邮箱
     */
    @Bind(R.id.et_invoice_email)
    EditText et_invoice_email;
    /**
     * When the email is submitted, ticked maps to isCommon "1" and unticked to "0"; in edit mode
     * the box is pre-set from the record's getIsCommon.
     */
    @Bind(R.id.cb_emailcheck)
    CheckBox cb_emailcheck;
    
    /**
     * 收件人姓名
     */
    @Bind(R.id.et_invoice_address_name)
    EditText et_invoice_address_name;
    /**
     * 手机号
     */
    @Bind(R.id.et_invoice_address_phone)
    EditText et_invoice_address_phone;
    /**
     * 所在地区
     */
    @Bind(R.id.et_invoice_address_area)
    EditText et_invoice_address_area;
    /**
     * 详细地址
     */
    @Bind(R.id.et_invoice_address_address)
    EditText et_invoice_address_address;
    /**
     * 邮政编码
     */
    @Bind(R.id.et_invoice_address_postcode)
    EditText et_invoice_address_postcode;
    /**
     * 💰💰常用模板
     */
    @Bind(R.id.cb_addresscheck)
    CheckBox cb_addresscheck;
    
    /**
     * The invoice record being edited, read from the Intent. Null means add mode, which selects
     * the "add" page title and success toast, and the null is passed as-is to the save call.
     */
    private RentCarIncoiceModeBean.DataBean invoiceModeBean;
    /**
     * The email record being edited, or null in add mode, handled the same way as invoiceModeBean.
     */
    private RentCarIncoiceEmailModeBean.DataBean invoiceEmailBean;
    /**
     * The address record being edited, or null in add mode, handled the same way as
     * invoiceModeBean.
     */
    private RentCarIncoiceAddressModeBean.DataBean invoiceAddressBean;
    
    /**
     * Kind selector read from the "IncoiceBean" extra. It must be present and equal to one of the
     * three case strings used in both initView and onClick. Any other string shows no section by
     * code, and submit then does nothing.
     */
    private String invoiceBeanType;
    
    /**
     * The "oldCommon" extra, passed unchanged as the last argument of every save request. It is
     * null when the launching Intent omits the extra.
     */
    private String commonId;
    private final String logTag = "RentCarSaveInvoiceActivity";
    /**
     * Exactly one of these three containers is made visible by the show method for the chosen
     * kind, which hides the other two.
     */
    @Bind(R.id.ll_layout_invoice_mode)
    View ll_layout_invoice_mode;//发票
    @Bind(R.id.ll_layout_invoice_email)
    View ll_layout_invoice_email;//电子邮箱
    @Bind(R.id.ll_layout_invoice_address)
    View ll_layout_invoice_address;//收货地址
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }
    
    /**
     * Reads the launch extras and routes to one show method. The show methods write to the bound
     * view fields, so this must run after binding.
     */
    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // The extra keys and case strings must match the launching screen's strings exactly,
        // including their spelling.
        invoiceBeanType = intent.getStringExtra("IncoiceBean");
        commonId = intent.getStringExtra("oldCommon");
        L.i(logTag, "常用的id::::::::::::::::>>>>>>>>>>>>>>>>" + commonId);
        // Each case reads the record stored under a key matching its entity class name. A missing
        // record extra yields null, and the page opens in add mode.
        switch (invoiceBeanType) {
            //发票模板
            case "IncoiceModeBean":
                invoiceModeBean = (RentCarIncoiceModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceModeBean");
                showModeView();
                break;
            //接收邮箱
            case "IncoiceEmailBean":
                invoiceEmailBean = (RentCarIncoiceEmailModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceEmailModeBean");
                showEmailView();
                break;
            //收货地址
            case "IncoiceAddressBean":
                invoiceAddressBean = (RentCarIncoiceAddressModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceAddressModeBean");
                showAddressView();
                break;
            default:
                break;
        }
    }
    
    /**
     * 显示修改地址模板
     */
    private void showAddressView() {
        ll_layout_invoice_mode.setVisibility(View.GONE);
        ll_layout_invoice_email.setVisibility(View.GONE);
        ll_layout_invoice_address.setVisibility(View.VISIBLE);
        if (invoiceAddressBean != null) {
            tv_invoice_title.setText("编辑收件地址");
            et_invoice_address_name.setText(invoiceAddressBean.getName());
            et_invoice_address_phone.setText(invoiceAddressBean.getPhone());
            et_invoice_address_area.setText(invoiceAddressBean.getArea());
            et_invoice_address_address.setText(invoiceAddressBean.getAddress());
            et_invoice_address_postcode.setText(invoiceAddressBean.getPostalCode());
            // An isCommon value of 1 ticks the checkbox; any other value, such as 0, unticks it.
            if (1 == invoiceAddressBean.getIsCommon()) {
                cb_addresscheck.setChecked(true);
            }else{
                cb_addresscheck.setChecked(false);
            }
        }else{
            // In add mode the fields and the checkbox keep whatever state the layout gives them.
            tv_invoice_title.setText("新增收件地址");
        }
    }
    
    /**
     * 显示修改email模板
     */
    private void showEmailView() {
        ll_layout_invoice_mode.setVisibility(View.GONE);
        ll_layout_invoice_email.setVisibility(View.VISIBLE);
        ll_layout_invoice_address.setVisibility(View.GONE);
        if (invoiceEmailBean != null) {
            tv_invoice_title.setText("编辑电子邮箱");
            et_invoice_email.setText(invoiceEmailBean.getEmail());
            if (1 == invoiceEmailBean.getIsCommon()) {
                cb_emailcheck.setChecked(true);
            }else{
                cb_emailcheck.setChecked(false);
            }
            
        }else{
            tv_invoice_title.setText("新增电子邮箱");
        }
    }
    
    /**
     * 显示修改发票模板
     */
    private void showModeView() {
        ll_layout_invoice_mode.setVisibility(View.VISIBLE);
        ll_layout_invoice_email.setVisibility(View.GONE);
        ll_layout_invoice_address.setVisibility(View.GONE);
        if (invoiceModeBean != null) {
            tv_invoice_title.setText("编辑发票信息");
            // A buy-name type of "1" means company: invoiceType becomes 1 and the tax and bank
            // fields are shown. Any other value, including null, is treated as personal (0) and
            // those fields are hidden.
            if ("1".equals(invoiceModeBean.getBuyNameType())) {
                invoiceType = 1;
                ll_invoice_otherinfo.setVisibility(View.VISIBLE);
                ((RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_company)).setChecked(true);
            } else {
                invoiceType = 0;
                ll_invoice_otherinfo.setVisibility(View.GONE);
                ((RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_man)).setChecked(true);
            }
            //发票抬头
            et_invoice_riseinfo.setText(invoiceModeBean.getBuyName());
            //税号等
            et_invoice_numberinfo.setText(invoiceModeBean.getBuyTaxNo());
            //注册地址
            et_invoice_registeraddress.setText(invoiceModeBean.getAddress());
            //注册电话
            et_invoice_registerphone.setText(invoiceModeBean.getPhone());
            //开户银行
            et_invoice_registerband.setText(invoiceModeBean.getBankName());
            //银行账号
            et_invoice_registeraccount.setText(invoiceModeBean.getBuyBankAccount());
            if (1 == invoiceModeBean.getIsCommon()) {
                cb_modecheck.setChecked(true);
            }else{
                cb_modecheck.setChecked(false);
            }
        } else {
            // For a new invoice, personal is preselected. invoiceType keeps its initial 0, and
            // ll_invoice_otherinfo keeps its layout visibility.
            tv_invoice_title.setText("新增发票信息");
            ((RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_man)).setChecked(true);
        }
        // The listener is attached only after the preselection above, so those setChecked calls do
        // not reach it. That is why invoiceType and the visibility of the extra fields are set by
        // hand there; from here on, this listener keeps them in step.
        rg_coupons_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the selected button to invoiceType, which submitMode sends as "0" or "1".
                // Any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_rentcar_invoice_man://个人
                        invoiceType = 0;
                        ll_invoice_otherinfo.setVisibility(View.GONE);
                        break;
                    case R.id.rb_rentcar_invoice_company://单位
                        invoiceType = 1;
                        ll_invoice_otherinfo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_saveinvoice;
    }
    
    /**
     * No presenter is used; every request goes straight through RentCarApiClient.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    /**
     * Back closes the screen without saving. Submit dispatches on the kind chosen in initView.
     */
    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://回退
                finish();
                break;
            case R.id.bt_submit://提交
                switch (invoiceBeanType) {
                    case "IncoiceModeBean":
                        submitMode();
                        break;
                    case "IncoiceEmailBean":
                        submitEmail();
                        break;
                    case "IncoiceAddressBean":
                        submitAddress();
                        break;
                }
            default:
        }
    }
    
    /**
     * 提交地址
     */
    private void submitAddress() {
        // Name, phone, area and detail address are required and are checked in that order. The
        // first one that is empty after trimming stops the submit with a toast. The postcode is
        // optional and is sent trimmed, possibly empty.
        String name = et_invoice_address_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showToast("请输入姓名!");
            return;
        }
        String phone = et_invoice_address_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号!");
            return;
        }
        String area = et_invoice_address_area.getText().toString().trim();
        if (TextUtils.isEmpty(area)){
            showToast("请输入所在地区!");
            return;
        }
        String address = et_invoice_address_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            showToast("请输入详细地址!");
            return;
        }
        String postcode = et_invoice_address_postcode.getText().toString().trim();
        // The checkbox becomes the string flag "1" or "0" expected by the save call.
        String isCommon = "";
        if (cb_addresscheck.isChecked()){
            isCommon = "1";
        }else{
            isCommon = "0";
        }
        // The loading indicator shown here is dismissed in both onNext and onError; onCompleted
        // does nothing.
        showDefaultLoading();
        // The record passed first is null in add mode. The same null test later picks the
        // "updated" or "added" toast.
        RentCarApiClient.getInstance().saveInvoiceAddress(invoiceAddressBean,name,phone,area,address,postcode,isCommon,commonId)
                .compose(new LoadingSubscriber(context))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                    
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request stream shows a generic error string and
                        // leaves the screen open with its input intact.
                        showToastRes(R.string.text_title_error);
                        dismissLoading();
                        e.printStackTrace();
                    }
    
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        dismissLoading();
                        // Only a reply code of exactly "ok" counts as success and closes the
                        // screen. Otherwise the server's message is shown and the user can correct
                        // the input and resubmit.
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            if (invoiceAddressBean!=null){
                                showToast("更新成功!");
                            }else{
                                showToast("添加成功!");
                            }
                            finish();
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }
                });
    }
    
    /**
     * 发票email
     */
    private void submitEmail() {
        // Only emptiness after trimming is checked; the address format is not validated here.
        String email = et_invoice_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)){
            showToast("请输入电子邮箱!");
            return;
        }
        String isCommon = "";
        if (cb_emailcheck.isChecked()){
            isCommon = "1";
        }else{
            isCommon = "0";
        }
        showDefaultLoading();
        // The email record, or null in add mode, is sent with the trimmed email, the "1"/"0" flag
        // and commonId.
        RentCarApiClient.getInstance().saveInvoiceEmail(invoiceEmailBean,email,isCommon,commonId)
                .compose(new LoadingSubscriber(context))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                    
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.text_title_error);
                        dismissLoading();
                        e.printStackTrace();
                    }
    
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        dismissLoading();
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            if (invoiceEmailBean!=null){
                                showToast("更新成功!");
                            }else{
                                showToast("添加成功!");
                            }
                            finish();
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }
                });
    }
    
    /**
     * 提交修改发票信息
     */
    private void submitMode() {
        // Only the title is required. The tax number, registered address, phone, bank and account
        // are sent trimmed even when empty. They are sent whatever invoiceType is, so values typed
        // before switching to personal still go out.
        String invoiceTitle = et_invoice_riseinfo.getText().toString().trim();
        String otherInfo = et_invoice_numberinfo.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceTitle)) {
            showToast("请输入抬头名称!");
            return;
        }
        if (TextUtils.isEmpty(otherInfo)){
            otherInfo = "";
        }
        String buyaddress = et_invoice_registeraddress.getText().toString().trim();
        String buyphone = et_invoice_registerphone.getText().toString().trim();
        String bankName = et_invoice_registerband.getText().toString().trim();
        String bankAccount = et_invoice_registeraccount.getText().toString().trim();
        String isCommon = "";
        if (cb_modecheck.isChecked()){
            isCommon = "1";
        }else{
            isCommon = "0";
        }
        showDefaultLoading();
        // The argument order differs from the form order: phone comes before address, and account
        // before bank name. Keep this call in step with saveInvoiceMode's parameters when changing
        // either.
        RentCarApiClient.getInstance().saveInvoiceMode(invoiceModeBean,String.valueOf(invoiceType),invoiceTitle,otherInfo,buyphone,buyaddress,bankAccount,bankName,isCommon,commonId)
                .compose(new LoadingSubscriber(context))
                .subscribe(new ResponseSubscriber<BaseRentCarBean>() {
                    @Override
                    public void onCompleted() {
                
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        showToastRes(R.string.text_title_error);
                        dismissLoading();
                        e.printStackTrace();
                    }
    
                    @Override
                    public void onNext(BaseRentCarBean baseRentCarBean) {
                        dismissLoading();
                        // Success and failure are handled as in the address and email requests,
                        // with invoiceModeBean deciding between the update and add toasts.
                        if ("ok".equals(baseRentCarBean.getCode())) {
                            if (invoiceModeBean!=null){
                                showToast("更新成功!");
                            }else{
                                showToast("添加成功!");
                            }
                            finish();
                        } else {
                            showToast(baseRentCarBean.getMessage());
                        }
                    }
                });
    }
}

/*
 * Lets the user add or edit one of three invoice records: invoice details, an email address, or a
 * mailing address. A string extra in the launching intent chooses which one. initData reads that
 * type, the optional existing record and commonId from the intent, shows only the matching section
 * and prefills it when a record was given. The submit click switches on the same type to one of
 * three submit methods. Each validates its fields, sends the record through RentCarApiClient and
 * closes the screen when the reply code is "ok". A null record means a new entry and a non-null
 * one means an edit, and that choice sets both the screen title and the success toast.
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

import rx.Subscriber;

import com.umeng.pro.LoadingSubscriber;
import com.umeng.pro.RentCarApiClient;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 提交/编辑所有类型开票信息界面
 */
public class RentCarSaveInvoiceActivity extends OldBaseActivity {
    /**
     * Its text is set to an add title or an edit title, depending on whether a record arrived in
     * the intent.
     */
    @Bind(R.id.tv_invoice_title)
    TextView tv_invoice_title;

    @Bind(R.id.rg_coupons_type)
    RadioGroup rg_coupons_type;//单位类型（企业，个人）

    /**
     * Holds the extra company fields. It is shown only while buyerType is 1 (company) and hidden
     * for personal buyers.
     */
    @Bind(R.id.ll_invoice_otherinfo)
    LinearLayout ll_invoice_otherinfo;

    @Bind(R.id.et_invoice_riseinfo)
    EditText et_invoice_riseinfo;//抬头信息
    @Bind(R.id.et_invoice_numberinfo)
    EditText et_invoice_numberinfo;//纳税人识别号
    @Bind(R.id.et_invoice_registeraddress)
    EditText et_invoice_registeraddress;//注册地址
    @Bind(R.id.et_invoice_registerphone)
    EditText et_invoice_registerphone;//注册电话
    @Bind(R.id.et_invoice_registerband)
    EditText et_invoice_registerband;//开户银行
    @Bind(R.id.et_invoice_registeraccount)
    EditText et_invoice_registeraccount;//银行账户

    /**
     * Its checked state is sent as isCommon "1" or "0" and is prefilled from getIsCommon() == 1.
     * The two other checkboxes follow the same rule.
     */
    @Bind(R.id.cb_modecheck)
    CheckBox cb_modecheck;

    @Bind(R.id.et_invoice_email)
    EditText et_invoice_email;//电子邮箱
    @Bind(R.id.cb_emailcheck)
    CheckBox cb_emailcheck;


    @Bind(R.id.et_invoice_address_name)
    EditText et_invoice_address_name;//收件人姓名
    @Bind(R.id.et_invoice_address_phone)
    EditText et_invoice_address_phone;//收件人电话
    @Bind(R.id.et_invoice_address_area)
    EditText et_invoice_address_area;//所在地区
    @Bind(R.id.et_invoice_address_address)
    EditText et_invoice_address_address;//详细地址
    @Bind(R.id.et_invoice_address_postcode)
    EditText et_invoice_address_postcode;//邮编
    @Bind(R.id.cb_addresscheck)
    CheckBox cb_addresscheck;


    /** 发票信息布局 */
    @Bind(R.id.ll_layout_invoice_mode)
    View ll_layout_invoice_mode;

    /** 电子邮箱布局 */
    @Bind(R.id.ll_layout_invoice_email)
    View ll_layout_invoice_email;

    /** 收件地址布局 */
    @Bind(R.id.ll_layout_invoice_address)
    View ll_layout_invoice_address;


    private final String TAG = "RentCarSaveInvoiceActivity";

    /**
     * Each of these three stays null when adding a new entry. It is also passed to the matching
     * save call, alongside the edited field values.
     */
    private RentCarIncoiceModeBean.DataBean modeInvoice;//发票信息开票数据
    private RentCarIncoiceEmailModeBean.DataBean emailInvoice;//邮箱开票数据
    private RentCarIncoiceAddressModeBean.DataBean addressInvoice;//收件地址开票数据
    /**
     * Holds one of "IncoiceModeBean", "IncoiceEmailBean" or "IncoiceAddressBean". initData and
     * onClick both switch on these exact strings, so they must stay identical.
     */
    private String invoiceType;//开票类型

    /**
     * Read from the "oldCommon" extra and passed unchanged to every save call. It may be null if
     * the intent lacks that extra.
     */
    private String commonId;//常用的id

    /**
     * Sent to saveInvoiceMode as String.valueOf(buyerType), so the server receives "0" or "1". It
     * is updated both by showModeView and by the radio listener.
     */
    private int buyerType = 0;//0：个人，1：公司  默认个人


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here; the three submit methods call RentCarApiClient directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_saveinvoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * 执行与界面数据绑定时的方法
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();

        // The intent must carry this extra, because switching on a null String throws
        // NullPointerException.
        invoiceType = intent.getStringExtra("IncoiceBean");
        commonId = intent.getStringExtra("oldCommon");

        L.i(TAG, "常用的id::::::::::::::::>>>>>>>>>>>>>>>>"+commonId);
        // There is no default branch. An unknown type shows no section, and pressing submit later
        // does nothing.
        switch (invoiceType){
            case "IncoiceModeBean"://发票信息
                modeInvoice = (RentCarIncoiceModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceModeBean");
                showModeView();
                break;

            case "IncoiceEmailBean"://电子邮箱
                emailInvoice = (RentCarIncoiceEmailModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceEmailModeBean");
                showEmailView();
                break;

            case "IncoiceAddressBean"://收件地址
                addressInvoice = (RentCarIncoiceAddressModeBean.DataBean) intent.getSerializableExtra("RentCarIncoiceAddressModeBean");
                showAddressView();
                break;
        }
    }


    /**
     * 显示收件地址编辑界面
     */
    private void showAddressView() {
        ll_layout_invoice_mode.setVisibility(View.GONE);
        ll_layout_invoice_email.setVisibility(View.GONE);
        ll_layout_invoice_address.setVisibility(View.VISIBLE);

        // A non-null record means edit mode, so every field and the checkbox are prefilled.
        // Otherwise the fields keep the layout's contents and only the title changes.
        if (addressInvoice != null){
            tv_invoice_title.setText("编辑收件地址");

            et_invoice_address_name.setText(addressInvoice.getName());
            et_invoice_address_phone.setText(addressInvoice.getPhone());
            et_invoice_address_area.setText(addressInvoice.getArea());
            et_invoice_address_address.setText(addressInvoice.getAddress());
            et_invoice_address_postcode.setText(addressInvoice.getPostalCode());
            if (addressInvoice.getIsCommon() == 1) {
                cb_addresscheck.setChecked(true);
            } else {
                cb_addresscheck.setChecked(false);
            }
        }else {
            tv_invoice_title.setText("新增收件地址");
        }

    }

    private void showEmailView() {
        ll_layout_invoice_mode.setVisibility(View.GONE);
        ll_layout_invoice_email.setVisibility(View.VISIBLE);
        ll_layout_invoice_address.setVisibility(View.GONE);

        if (emailInvoice != null){
            tv_invoice_title.setText("编辑电子邮箱");

            et_invoice_email.setText(emailInvoice.getEmail());
            if (emailInvoice.getIsCommon() == 1) {
                cb_emailcheck.setChecked(true);
            } else {
                cb_emailcheck.setChecked(false);
            }
        }else {
            tv_invoice_title.setText("新增电子邮箱");
        }
    }

    private void showModeView() {
        ll_layout_invoice_mode.setVisibility(View.VISIBLE);
        ll_layout_invoice_email.setVisibility(View.GONE);
        ll_layout_invoice_address.setVisibility(View.GONE);

        if (modeInvoice != null){

            tv_invoice_title.setText("编辑发票信息");
            RadioButton radioButton;
            // Calling equals on the literal tolerates null. For example, a buyNameType of "1"
            // gives buyerType 1, checks the company button and shows the extra fields. "0", null
            // or any other value gives buyerType 0, the personal button and hidden fields.
            if ("1".equals(modeInvoice.getBuyNameType())) {
                buyerType = 1;//公司
                ll_invoice_otherinfo.setVisibility(View.VISIBLE);
                radioButton = (RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_company);
            } else {
                buyerType = 0;//个人
                ll_invoice_otherinfo.setVisibility(View.GONE);
                radioButton = (RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_man);
            }
            // findViewById returns null when the id is not inside rg_coupons_type, so both radio
            // ids must exist in that group.
            radioButton.setChecked(true);
            et_invoice_riseinfo.setText(modeInvoice.getBuyName());
            et_invoice_numberinfo.setText(modeInvoice.getBuyTaxNo());
            et_invoice_registeraddress.setText(modeInvoice.getAddress());
            et_invoice_registerphone.setText(modeInvoice.getPhone());
            et_invoice_registerband.setText(modeInvoice.getBankName());
            et_invoice_registeraccount.setText(modeInvoice.getBuyBankAccount());

            if (modeInvoice.getIsCommon() == 1) {
                cb_modecheck.setChecked(true);
            } else {
                cb_modecheck.setChecked(false);
            }

        }else {
            tv_invoice_title.setText("新增发票信息");
            //默认选中
            RadioButton radioButton = (RadioButton) rg_coupons_type.findViewById(R.id.rb_rentcar_invoice_man);
            radioButton.setChecked(true);
        }

        // The listener is attached only after the initial setChecked, so prefilling does not go
        // through it; the branches above set buyerType and visibility themselves. From here on,
        // each user selection keeps buyerType and the extra-field visibility in step. Any other
        // checkedId leaves both unchanged.
        rg_coupons_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_rentcar_invoice_man://个人
                        buyerType = 0;
                        ll_invoice_otherinfo.setVisibility(View.GONE);
                        break;
                    case R.id.rb_rentcar_invoice_company://公司
                        buyerType = 1;
                        ll_invoice_otherinfo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }




    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;

            case R.id.bt_submit://提交
                // Dispatches on the type chosen in initData, so the submit method always matches
                // the section that is visible.
                switch (invoiceType) {
                    case "IncoiceModeBean"://发票信息
                        submitMode();
                        break;

                    case "IncoiceEmailBean"://电子邮箱
                        submitEmail();
                        break;

                    case "IncoiceAddressBean"://收件地址
                        submitAddress();
                        break;
                }
                break;
        }
    }

    /**
     * 提交发票信息
     */
    private void submitMode() {
        String riseInfo = et_invoice_riseinfo.getText().toString().trim();
        String numberInfo = et_invoice_numberinfo.getText().toString().trim();
        // Only the title and the taxpayer number are required, and both are required for personal
        // and company buyers alike. The first empty one shows its toast and stops before any
        // request is sent.
        if (TextUtils.isEmpty(riseInfo)) {
            showToast("请输入抬头名称!");
            return;
        }

        if (TextUtils.isEmpty(numberInfo)) {
            showToast("请输入纳税人识别号!");
            return;
        }

        // These four are optional and may be empty. They are read even in personal mode, so
        // anything typed before switching away from company is still sent.
        String address = et_invoice_registeraddress.getText().toString().trim();
        String phoneNumber = et_invoice_registerphone.getText().toString().trim();
        String band = et_invoice_registerband.getText().toString().trim();
        String account = et_invoice_registeraccount.getText().toString().trim();

        String isCommon = cb_modecheck.isChecked() ? "1" : "0";

        // The loading indicator appears before the request, and both onNext and onError dismiss
        // it.
        showLoading();

        // Phone is passed before address and account before bank, so any reordering must follow
        // saveInvoiceMode's parameter order. modeInvoice is null for a new record and the existing
        // record for an edit.
        RentCarApiClient.getInstance().saveInvoiceMode(modeInvoice,String.valueOf(buyerType),riseInfo,numberInfo,phoneNumber,address,account,band,isCommon,commonId)
                .compose(new LoadingSubscriber<BaseRentCarBean>(mContext)).subscribe(new Subscriber<BaseRentCarBean>() {
            @Override
            public void onNext(BaseRentCarBean bean) {
                dismissLoading();
                // Only the code "ok" counts as success, which shows the add or update toast and
                // closes the screen. Any other code shows the server's message and leaves the form
                // open for correction.
                if ("ok".equals(bean.getCode())) {
                    showToast(modeInvoice != null ? "更新成功!" : "添加成功!");
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a generic error string and keeps the screen open, so the
                // user can press submit again.
                showToastRes(R.string.text_title_error);
                dismissLoading();
                e.printStackTrace();
            }
        });

    }


    /**
     * 提交电子邮箱
     */
    private void submitEmail() {
        // The email is only checked for being non-empty after trimming; its format is not checked
        // here.
        String email = et_invoice_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast("请输入电子邮箱!");
            return;
        }

        String isCommon = cb_emailcheck.isChecked() ? "1" : "0";

        showLoading();
        // The same save pattern as submitMode. emailInvoice being null or not decides between add
        // and update, both here and in the success toast.
        RentCarApiClient.getInstance().saveInvoiceEmail(emailInvoice,email, isCommon, commonId)
                .compose(new LoadingSubscriber<BaseRentCarBean>(mContext)).subscribe(new Subscriber<BaseRentCarBean>() {
            @Override
            public void onNext(BaseRentCarBean bean) {
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    showToast(emailInvoice != null ? "更新成功!" : "添加成功!");
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showToastRes(R.string.text_title_error);
                dismissLoading();
                e.printStackTrace();
            }
        });
    }



    /**
     * 提交收件地址
     */
    private void submitAddress() {

        // The required fields are checked in screen order and the first empty one stops the
        // submit. For example, a filled name with a blank phone shows "请输入手机号!" and sends nothing.
        String name = et_invoice_address_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名!");
            return;
        }

        String phoneNumber = et_invoice_address_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号!");
            return;
        }

        String area = et_invoice_address_area.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            showToast("请输入所在地区!");
            return;
        }
        String address = et_invoice_address_address.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请输入详细地址!");
            return;
        }
        // The postcode is optional and is sent even when empty.
        String postcode = et_invoice_address_postcode.getText().toString().trim();
        String isCommon = cb_addresscheck.isChecked() ? "1" : "0";

        showLoading();
        // addressInvoice is null for a new address and the existing record for an edit. The reply
        // is handled the same way as for the other two record types.
        RentCarApiClient.getInstance().saveInvoiceAddress(addressInvoice, name, phoneNumber, area, address, postcode, isCommon, commonId)
                .compose(new LoadingSubscriber<BaseRentCarBean>(mContext)).subscribe(new Subscriber<BaseRentCarBean>() {
            @Override
            public void onNext(BaseRentCarBean bean) {
                dismissLoading();
                if ("ok".equals(bean.getCode())) {
                    showToast(addressInvoice != null ? "更新成功!" : "添加成功!");
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showToastRes(R.string.text_title_error);
                dismissLoading();
                e.printStackTrace();
            }
        });
    }

}

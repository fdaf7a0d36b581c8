/*
 * Lets the user request an invoice for a rental order. initData reads the order and three saved
 * lists (invoice headers, e-mail addresses, postal addresses) from the launching Intent,
 * preselects one entry from each and fills the screen. The order's vehicleSource picks the
 * delivery mode: "2" means a paper invoice sent to an address, any other value an electronic one
 * sent by e-mail. Tapping a row opens RentCarInvoiceListActivity with the shared request code, and
 * onActivityResult stores and shows the entry picked there. Submit checks the selections, shows a
 * confirmation dialog, and on OK sends the order and all three selections through
 * RentCarApiClient.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.alibaba.idst.nls.internal.utils.L;

import java.util.List;

import rx.Subscriber;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import com.umeng.pro.LoadingSubscriber;
import com.umeng.pro.RentCarApiClient;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Description : 分时租车开发票
 */

public class RentCarCreateInvoiceActivity extends OldBaseActivity {

    @Bind(R.id.tv_invoicetype)
    TextView tv_invoicetype;

    @Bind(R.id.tv_contact_information)
    TextView tv_contact_information;//电子邮箱  配送地址

    @Bind(R.id.tv_ordermoney)
    TextView tv_ordermoney;//订单金额

    @Bind(R.id.tv_buyName)
    TextView tv_buyName;//发票抬头

    @Bind(R.id.tv_isCommon)
    TextView tv_isCommon;//常用发票

    @Bind(R.id.tv_buyTaxNo)
    TextView tv_buyTaxNo;//纳税识别号

    @Bind(R.id.tv_contact_address)
    TextView tv_contact_address;//联系人

    @Bind(R.id.tv_contact_address_isCommon)
    TextView tv_contact_address_isCommon;//常用地址

    @Bind(R.id.tv_userAddress)
    TextView tv_userAddress;//地址

    /**
     * tv_msg carries the delivery note for the current mode; tv_msg2 below is shown only in
     * paper-invoice mode.
     */
    @Bind(R.id.tv_msg)
    TextView tv_msg;

    @Bind(R.id.tv_msg2)
    TextView tv_msg2;


    private final String TAG = "RentCarCreateInvoiceActivity";
    /**
     * orderBean is required: initData reads vehicleSource and the amount from it at once, and both
     * network calls use its id.
     */
    private RentCarOderInfoBean.DataBean orderBean;//订单数据
    /**
     * The three list beans are kept whole so they can be handed to the list screen; the three
     * DataBean fields below hold the single entry currently shown and later sent.
     */
    private RentCarIncoiceModeBean invoiceBean;//发票列表数据
    private RentCarIncoiceEmailModeBean emailBean;//邮箱列表数据
    private RentCarIncoiceAddressModeBean addressBean;//地址列表数据

    private RentCarIncoiceModeBean.DataBean invoiceData;//发票数据
    private RentCarIncoiceEmailModeBean.DataBean emailData;//邮箱数据
    private RentCarIncoiceAddressModeBean.DataBean addressData;//地址数据
    /**
     * Shared by both launches of RentCarInvoiceListActivity and checked in onActivityResult, whose
     * parameter has the same name, hence this.requestCode there.
     */
    private int requestCode = 99;
    /**
     * Starts empty, so until initData sets it every switch on it falls to the e-mail default.
     */
    private String vehicleSource = "";

    /**
     * 填充地址信息
     *
     * @param addressData 地址信息对象
     */
    private void fillAddressView(RentCarIncoiceAddressModeBean.DataBean addressData) {
        // Name and phone go on one line separated by a space, and area plus address are joined
        // with no separator on the second, e.g. area "A1" and address "B2" show as "A1B2".
        if (addressData != null) {
            tv_contact_address.setText(addressData.getName() + " " + addressData.getPhone());
            tv_userAddress.setVisibility(View.VISIBLE);
            tv_userAddress.setText(addressData.getArea() + addressData.getAddress());
            // The common badge shows only when isCommon is exactly 1; any other value hides it.
            if (addressData.getIsCommon() == 1) {
                tv_contact_address_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_contact_address_isCommon.setVisibility(View.GONE);
            }
        } else {
            // With no address the contact line is blanked and the badge hidden, but tv_userAddress
            // keeps whatever visibility and text it had.
            tv_contact_address.setText("");
            tv_contact_address_isCommon.setVisibility(View.GONE);
        }
    }

    /**
     * 填充邮箱信息
     *
     * @param emailData 邮箱信息对象
     */
    private void fillEmailView(RentCarIncoiceEmailModeBean.DataBean emailData) {
        // E-mail has no second line, so tv_userAddress is hidden first, whether or not emailData
        // is null.
        tv_userAddress.setVisibility(View.GONE);
        L.i(TAG, "initViewEmail::::::" + emailData);
        if (emailData != null) {
            L.i(TAG, "initViewEmail:::getEmail:::" + emailData.getEmail());
            // The e-mail goes into the same tv_contact_address row that fillAddressView uses, so
            // whichever fill runs last decides what that row shows.
            tv_contact_address.setText(emailData.getEmail());
            if (emailData.getIsCommon() == 1) {
                tv_contact_address_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_contact_address_isCommon.setVisibility(View.GONE);
            }
        } else {
            tv_contact_address.setText("");
            tv_contact_address_isCommon.setVisibility(View.GONE);
        }


    }

    /**
     * 填充发票信息
     *
     * @param invoiceData 发票信息对象
     */
    private void fillInvoiceView(RentCarIncoiceModeBean.DataBean invoiceData) {
        // The tax number row is made visible again here because the null branch below hides it.
        if (invoiceData != null) {
            tv_buyName.setText(invoiceData.getBuyName());
            if (invoiceData.getIsCommon() == 1) {
                tv_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_isCommon.setVisibility(View.GONE);
            }
            tv_buyTaxNo.setVisibility(View.VISIBLE);
            tv_buyTaxNo.setText(invoiceData.getBuyTaxNo());
        } else {
            tv_buyName.setText("");
            tv_buyTaxNo.setVisibility(View.GONE);
            tv_isCommon.setVisibility(View.GONE);
        }


    }

    /**
     * 实例化发票Views
     */
    private void initInvoiceViews() {
        // The header row is filled the same way in both modes; only the type label, the contact
        // row and the notes depend on vehicleSource.
        fillInvoiceView(invoiceData);
        switch (vehicleSource) {
            case "1":
                //电子发票
                tv_invoicetype.setText("电子发票");
                tv_contact_information.setText("电子邮箱");
                fillEmailView(emailData);
                tv_msg.setText("还车结算后，电子发票会尽快发送至您的邮箱");
                tv_msg2.setVisibility(View.GONE);
                break;
            case "2":
                //纸质发票
                tv_invoicetype.setText("纸质发票");
                tv_contact_information.setText("配送地址");
                fillAddressView(addressData);
                tv_msg.setText("还车结算后，纸质发票会尽快邮寄至您的配送地址");
                tv_msg2.setVisibility(View.VISIBLE);
                break;
            // Any vehicleSource other than "1" or "2", including the initial empty string, is
            // handled exactly like "1".
            default:
                //电子发票
                tv_invoicetype.setText("电子发票");
                tv_contact_information.setText("电子邮箱");
                fillEmailView(emailData);
                tv_msg.setText("还车结算后，电子发票会尽快发送至您的邮箱");
                tv_msg2.setVisibility(View.GONE);
                break;
        }
    }

    //------------------- override ----------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_createinvoice;
    }

    /**
     * No presenter is created; this screen calls RentCarApiClient itself in submitInvoice and
     * loadInvoiceInfo.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * Order matters: orderBean must be read before vehicleSource and the amount, and the three
     * picks must run before initInvoiceViews, which only reads the selected fields. If the order
     * extra is missing, orderBean is null and getVehicleSource fails at once.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        orderBean = (RentCarOderInfoBean.DataBean) intent.getSerializableExtra("RentCarOderInfoBean");
        vehicleSource = orderBean.getVehicleSource();
        String ordermoney = orderBean.getOrderdiscountcost();//订单金额
        tv_ordermoney.setText(ordermoney);
        invoiceBean = (RentCarIncoiceModeBean) intent.getSerializableExtra("RentCarIncoiceModeBean");//发票列表数据
        emailBean = (RentCarIncoiceEmailModeBean) intent.getSerializableExtra("RentCarIncoiceEmailModeBean");//邮箱列表数据
        addressBean = (RentCarIncoiceAddressModeBean) intent.getSerializableExtra("RentCarIncoiceAddressModeBean");//地址列表数据
        // Each pick prefers the entry marked common and otherwise takes the first, so any
        // non-empty list yields a preselection.
        invoiceData = pickCommonInvoice(invoiceBean);
        emailData = pickCommonEmail(emailBean);
        addressData = pickCommonAddress(addressBean);
        initInvoiceViews();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent changes nothing, whatever its code.
        if (data == null) return;
        if (requestCode == this.requestCode) {
            // The list screen tells which kind of entry it returns through resultCode: 0 a header,
            // 1 an e-mail, 2 an address; other codes are ignored. Only the matching field and view
            // are updated, so picking a header keeps the current e-mail or address.
            switch (resultCode) {
                case 0:
                    invoiceData = (RentCarIncoiceModeBean.DataBean) data.getSerializableExtra("RentCarIncoiceModeBean");
                    fillInvoiceView(invoiceData);
                    break;
                case 1:
                    emailData = (RentCarIncoiceEmailModeBean.DataBean) data.getSerializableExtra("RentCarIncoiceEmailModeBean");
                    fillEmailView(emailData);
                    break;
                case 2:
                    addressData = (RentCarIncoiceAddressModeBean.DataBean) data.getSerializableExtra("RentCarIncoiceAddressModeBean");
                    fillAddressView(addressData);
                    break;
            }
        }
    }

    /**
     * All eight bound views arrive here and are told apart by id; a tapped id without a case does
     * nothing.
     */
    @OnClick({R.id.bt_submit, R.id.bt_cancel, R.id.iv_back, R.id.tv_invoicetype, R.id.ll_order_address, R.id.ll_order_invoice, R.id.ll_order_invoiceinfo, R.id.rl_rentcar_most})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The delivery row opens the e-mail or the address list depending on the mode; see
            // openInvoiceSelector.
            case R.id.ll_order_address:
                openInvoiceSelector();
                break;
            // The header row passes the full header list with the marker "IncoiceModeBean";
            // onActivityResult expects the chosen header back under resultCode 0 and key
            // "RentCarIncoiceModeBean".
            case R.id.ll_order_invoice:
                Bundle bundle_invoice = new Bundle();
                bundle_invoice.putString("IncoiceBean", "IncoiceModeBean");
                bundle_invoice.putSerializable("RentCarIncoiceModeBean", invoiceBean);
                launchActivity(RentCarInvoiceListActivity.class, bundle_invoice, requestCode);
                break;
            case R.id.ll_order_invoiceinfo:
                // The invoice-content screen opens only once an invoice entry is selected.
                if (invoiceData == null) {
                    showToast("请填写发票信息!");
                    return;
                }
                loadInvoiceInfo();
                break;
            case R.id.bt_submit:
                confirmInvoice();
                break;
            case R.id.bt_cancel:
                break;
            case R.id.rl_rentcar_most:
                showInvoiceRule();
                break;
        }
    }

    //------------------- method ---------------------------------
    private void showInvoiceRule() {
        // The current time in milliseconds goes into the query string, so each opening builds a
        // URL that differs from the previous one.
        String timestamp = System.currentTimeMillis() + "";
        String url_invoice_rule = UrlUtils.getBaseUrl(mContext) + "/#/rule?timestamp=" + timestamp;
        Bundle bundle = new Bundle();
        bundle.putString("Title", "开票规则");
        bundle.putString("URL", url_invoice_rule);
        launchActivity(RentCarWebActivity.class, bundle);
    }

    /**
     * The string under "IncoiceBean" names the kind of list and pairs with the serializable key
     * put beside it; onActivityResult reads an e-mail under resultCode 1 and an address under 2,
     * using these same keys.
     */
    private void openInvoiceSelector() {
        Bundle bundle = new Bundle();
        switch (vehicleSource) {
            case "1":
                bundle.putString("IncoiceBean", "IncoiceEmailBean");
                bundle.putSerializable("RentCarIncoiceEmailModeBean", emailBean);
                break;
            case "2":
                bundle.putString("IncoiceBean", "IncoiceAddressBean");
                bundle.putSerializable("RentCarIncoiceAddressModeBean", addressBean);
                break;
            default:
                bundle.putString("IncoiceBean", "IncoiceEmailBean");
                bundle.putSerializable("RentCarIncoiceEmailModeBean", emailBean);
                break;
        }
        launchActivity(RentCarInvoiceListActivity.class, bundle, requestCode);
    }

    /**
     * Validation runs header first, then the recipient for the current mode; the first missing
     * item ends with a toast and no dialog is shown.
     */
    private void confirmInvoice() {
        if (invoiceData == null) {
            showToast("请输入发票信息!");
            return;
        }
        // The initial "51" is overwritten in every branch: the e-mail branches send "51" and the
        // paper branch sends "2".
        String invoiceType = "51";
        switch (vehicleSource) {
            case "1":
                //电子发票
                invoiceType = "51";
                if (emailData == null) {
                    showToast("请输入收件邮箱!");
                    return;
                }
                break;
            case "2":
                //纸质发票
                invoiceType = "2";
                if (addressData == null) {
                    showToast("请输入收件地址!");
                    return;
                }
                break;
            default:
                //电子发票
                invoiceType = "51";
                if (emailData == null) {
                    showToast("请输入收件邮箱!");
                    return;
                }
                break;
        }
        // This switch mirrors the first, so the field it reads is non-null here: the first switch
        // already returned when the needed e-mail or address was missing.
        String invoice_type = "";
        String invoice_text = "";
        switch (vehicleSource) {
            case "1":
                invoice_type = "电子发票";
                invoice_text = "电子邮箱：" + emailData.getEmail() + "\n";
                break;
            case "2":
                invoice_type = "纸质发票";
                invoice_text = "配送信息：" + addressData.getName() + " " + addressData.getPhone() + "\n";
                invoice_text += addressData.getArea();
                invoice_text += addressData.getAddress();
                break;
            default:
                invoice_type = "电子发票";
                invoice_text = "电子邮箱：" + emailData.getEmail() + "\n";
                break;
        }
        // For an e-mail order the message reads, line by line: the type, the header, the
        // tax-number label alone, the tax number, then the e-mail label with the address and a
        // final newline. A paper order instead ends with name and phone on one line and area plus
        // address on the next, without a trailing newline.
        String text = "发票类型：" + invoice_type + "\n";
        text += "发票抬头：" + invoiceData.getBuyName() + "\n";
        text += "纳税识别号：" + "\n";
        text += invoiceData.getBuyTaxNo() + "\n";
        text += invoice_text;
        showConfirmDialog(text, invoiceType);

    }


    /**
     * 从所有的发票信息中选等常用发票信息
     *
     * @param invoiceBean 所有发票信息
     * @return 选中的发票信息
     */
    private RentCarIncoiceModeBean.DataBean pickCommonInvoice(RentCarIncoiceModeBean invoiceBean) {
        // Returns the first entry whose isCommon is 1, otherwise the first entry, and null for a
        // null bean, a null list or an empty list. E.g. isCommon values [0, 1, 1] give the second
        // entry and [0, 0] the first. Entries must not be null, since getIsCommon is called on
        // each.
        if (invoiceBean != null) {
            List<RentCarIncoiceModeBean.DataBean> dataBeen = invoiceBean.getData();
            if (dataBeen != null && dataBeen.size() > 0) {
                for (RentCarIncoiceModeBean.DataBean dataBean : dataBeen) {
                    if (1 == dataBean.getIsCommon()) {
                        return dataBean;
                    }
                }
                return dataBeen.get(0);
            }
        }
        return null;
    }


    /**
     * 从所有的邮箱信息中选等常用邮箱信息
     *
     * @param emailBean 所有邮箱信息
     * @return 选中的邮箱信息
     */
    private RentCarIncoiceEmailModeBean.DataBean pickCommonEmail(RentCarIncoiceEmailModeBean emailBean) {
        // Same rule as pickCommonInvoice, applied to the e-mail list.
        if (emailBean != null) {
            List<RentCarIncoiceEmailModeBean.DataBean> dataBeen = emailBean.getData();
            if (dataBeen != null && dataBeen.size() > 0) {
                for (RentCarIncoiceEmailModeBean.DataBean dataBean : dataBeen) {
                    if (1 == dataBean.getIsCommon()) {
                        return dataBean;
                    }
                }
                return dataBeen.get(0);
            }
        }
        return null;
    }

    /**
     * 从所有的地址信息中选等常用地址信息
     *
     * @param addressBean 所有地址信息
     * @return 选中的地址信息
     */
    private RentCarIncoiceAddressModeBean.DataBean pickCommonAddress(RentCarIncoiceAddressModeBean addressBean) {
        // Same rule as pickCommonInvoice, applied to the address list.
        if (addressBean != null) {
            List<RentCarIncoiceAddressModeBean.DataBean> dataBeen = addressBean.getData();
            if (dataBeen != null && dataBeen.size() > 0) {
                for (RentCarIncoiceAddressModeBean.DataBean dataBean : dataBeen) {
                    if (1 == dataBean.getIsCommon()) {
                        return dataBean;
                    }
                }
                return dataBeen.get(0);
            }
        }
        return null;
    }


    private void showConfirmDialog(final String message, final String invoiceType) {
        // The dialog gets its own layout; message and invoiceType pass through to the buttons, and
        // nothing is sent until OK is tapped.
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(RentCarCreateInvoiceActivity.this);
        View mCanCancelableView = inflater.inflate(R.layout.dialog_order_create_invoice, null);
        bindDialogButtons(mCanCancelableView, dialog, message, invoiceType);
        dialog.setContentView(mCanCancelableView);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width becomes 80% of the display width, truncated to an int, e.g. 1080 px gives 864; it
        // is applied after show to the dialog window's current attributes.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
    }

    /**
     * 绑定按钮
     *
     * @param canCancelableView 已实例化成View的布局
     * @param cancelableDialog  需要编辑的Dialog
     */
    private void bindDialogButtons(View canCancelableView, final Dialog cancelableDialog, String message, final String
            invoiceType) {
        TextView tv_message = (TextView) canCancelableView.findViewById(R.id.tv_message);
        tv_message.setText(message);
        // Cancel only closes the dialog; all selections remain, so Submit can be tapped again.
        View cancel = canCancelableView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableDialog != null) {
                    cancelableDialog.dismiss();
                }
            }
        });
        View commit = canCancelableView.findViewById(R.id.tv_ok);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so during saveInvoice the
                // user sees the loading state.
                if (cancelableDialog != null) {
                    cancelableDialog.dismiss();
                }
                submitInvoice(invoiceType);

            }
        });
    }

    /**
     * Sends order id, trade number, the type code and all three current selections, including the
     * one the current mode does not use.
     */
    public void submitInvoice(String invoiceType) {
        showLoading();
        RentCarApiClient.getInstance()
                .saveInvoice(orderBean.getId(), orderBean.getOutTradeNo(), invoiceType, invoiceData,
                        emailData, addressData)
                .compose(new LoadingSubscriber<BaseRentCarBean>(RentCarCreateInvoiceActivity.this))
                .subscribe(new Subscriber<BaseRentCarBean>() {
                    // Both onNext and onError call hideLoading, balancing the showLoading above.
                    // Only code "ok" closes the screen; any other code keeps it open with the
                    // server's message.
                    @Override
                    public void onNext(BaseRentCarBean baseBean) {
                        hideLoading();
                        String code = baseBean.getCode();
                        if ("ok".equals(code)) {
                            showToast("申请提交成功!");
                            finish();
                        } else {
                            showToast(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // A failed request keeps the screen open with the generic error text, so the
                    // user can submit again.
                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "saveInvoice:::" + e.toString());
                        hideLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });
    }

    /**
     * Fetches the invoice content for the current order by id; onClick calls it only after a
     * header has been selected.
     */
    public void loadInvoiceInfo() {

        showLoading();
        RentCarApiClient.getInstance()
                .getInvoiceViewInfo(orderBean.getId())//获取订单发票信息
                .compose(new LoadingSubscriber<RentCarInvoiceViewInfoBean>(RentCarCreateInvoiceActivity.this))
                .subscribe(new Subscriber<RentCarInvoiceViewInfoBean>() {
                    @Override
                    public void onNext(RentCarInvoiceViewInfoBean invoiceMsgBean) {
                        hideLoading();
                        String code = invoiceMsgBean.getCode();
                        // Only an "ok" response opens the info screen, passing the order and the
                        // invoice content of the order.
                        if ("ok".equals(code)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("RentCarOderInfoBean", orderBean);//当前订单信息
                            bundle.putSerializable("RentCarInvoiceViewInfoBean.DataBean", invoiceMsgBean.getData());//发票内容
                            launchActivity(RentCarInvoiceInfoActivity.class, bundle);
                        } else {
                            showToast(invoiceMsgBean.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Same failure handling as submitInvoice: loading is hidden and the generic
                    // error text is shown.
                    @Override
                    public void onError(Throwable e) {
                        L.i("RentCarSelectCarPresenter", "saveInvoice:::" + e.toString());
                        hideLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });

    }
}

/*
 * Collects the buyer header and delivery contact for an invoice request, checks them and passes
 * them to the presenter once the user confirms. initView reads the DataBean from the starting
 * intent, copies it into plain String fields and fills the TextViews from those fields. Tapping a
 * row opens a list screen with launchActivity under requestCode, and onActivityResult feeds the
 * chosen header, email or address back through the apply methods, which overwrite the same fields.
 * submitInvoice validates the fields against buyType and invType and builds a summary. Only the
 * dialog's OK button calls requestCreateInvoice, which hands every field to
 * presenter.applyForInvoice.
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

import com.umeng.pro.RentCarInvoiceCreatePresenter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceAddressModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceEmailModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarIncoiceModeBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarInvoiceViewInfoBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * The two generic arguments tie the base activity to this view type and to the presenter that
 * createPresenter returns. The presenter field used in requestCreateInvoice comes from that base
 * class.
 */
public class RentCarInvoiceCreateActivity extends OldBaseActivity<RentCarInvoiceCreateActivity, RentCarInvoiceCreatePresenter> {
    @Bind(R.id.tv_invoicetype)
    TextView tv_invoicetype;
    @Bind(R.id.tv_contact_information)
    TextView tv_contact_information;
    @Bind(R.id.tv_ordermoney)
    TextView tv_ordermoney;
    @Bind(R.id.tv_buyName)
    TextView tv_buyName;
    @Bind(R.id.tv_isCommon)
    TextView tv_isCommon;
    @Bind(R.id.tv_buyTaxNo)
    TextView tv_buyTaxNo;
    @Bind(R.id.tv_contact_address)
    TextView tv_contact_address;
    @Bind(R.id.tv_contact_address_isCommon)
    TextView tv_contact_address_isCommon;
    @Bind(R.id.tv_userAddress)
    TextView tv_userAddress;
    @Bind(R.id.tv_goodsName)
    TextView tv_goodsName;
    @Bind(R.id.tv_invoiceNum)
    TextView tv_invoiceNum;
    private final String logTag = "RentCarCreateInvoiceActivity";
    /**
     * Sent with every launchActivity call to the list screen and compared in onActivityResult, so
     * a result from any other request is ignored.
     */
    private int requestCode = 99;
    /**
     * Holds the DataBean taken from the intent; openInvoiceInfo passes it on unchanged, while
     * edits made on this screen go only into the String fields below.
     */
    private RentCarInvoiceViewInfoBean.DataBean invoiceData;
    //发票id
    private String invoiceIds;
    /**
     * 购买方名称
     */
    private String buyName;
    /**
     * 购买方税号
     */
    private String buyTaxNo;
    /**
     * 购买方账户
     */
    private String buyBankAccount;
    /**
     * 购买方开户银行
     */
    private String bankName;
    /**
     * 开票人电话
     */
    private String bankPhone;
    /**
     * 开票人地址
     */
    private String bankAddress;
    /**
     * 公司/个人(0：个人，1：公司)
     */
    private String buyType;

    //收件人邮箱
    private String email;

    /**
     * 收件人姓名
     */
    private String receivingName;
    /**
     * 收件人手机号
     */
    private String receivingPhone;
    /**
     * 收件人区域
     */
    private String userArea;
    /**
     * 收件人地址
     */
    private String userAddress;
    /**
     * 邮编
     */
    private String postalCode;
    /**
     * 发票类型
     */
    private String invType = "";

    /**
     * A single handler for every bound click, with the view id choosing the action. Back and
     * cancel both just close the screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_order_invoiceinfo, R.id.ll_order_invoice, R.id.ll_order_address,
            R.id.bt_cancel, R.id.bt_submit, R.id.rl_rentcar_most, R.id.tv_invoicetype})
    public void onClick(View view) {

        // The bundle is filled only by the invoice-content branch; the other branches build their
        // own bundle or need none.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_rentcar_most:
                openInvoiceRule();
                break;
            case R.id.ll_order_invoiceinfo:
                openInvoiceInfo();
                break;
            //发票内容
            case R.id.ll_order_invoice:
                // The IncoiceBean extra tells RentCarInvoiceListActivity which kind of list to
                // show. Its result comes back to onActivityResult with resultCode 0, 1 or 2.
                bundle.putString("IncoiceBean", "IncoiceModeBean");

                launchActivity(RentCarInvoiceListActivity.class, bundle, requestCode);
                break;
            //联系方式
            case R.id.ll_order_address:
                // Which contact list opens depends on invType, so the email list and the address
                // list share one row.
                openInvoiceList();
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_submit:
                // Nothing is sent here; submitInvoice only validates the fields and asks for
                // confirmation.
                submitInvoice();
                break;
        }
    }

    //开发票规则
    private void openInvoiceRule() {
        // Opens the invoicing rule page in RentCarWebActivity under the title, ruleType and type
        // extras.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "开票规则");
        // The current millisecond time is appended as a query value, so the URL differs on each
        // call.
        bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "3");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    //收件信息列表
    private void openInvoiceList() {
        Bundle bundle = new Bundle();
        // Only "2" opens the address list; "1" and every other value, including an empty invType,
        // open the email list.
        switch (invType) {
            //电子发票
            case "1":
                bundle.putString("IncoiceBean", "IncoiceEmailBean");
                launchActivity(RentCarInvoiceListActivity.class, bundle, requestCode);
                break;
            //纸质发票
            case "2":
                bundle.putString("IncoiceBean", "IncoiceAddressBean");
                launchActivity(RentCarInvoiceListActivity.class, bundle, requestCode);
                break;
            default:
                bundle.putString("IncoiceBean", "IncoiceEmailBean");
                launchActivity(RentCarInvoiceListActivity.class, bundle, requestCode);
                break;
        }
    }

    //发票管理
    private void openInvoiceInfo() {
        // Passes along the DataBean received in initView, not the values the user has since picked
        // on this screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarInvoiceViewInfoBean.DataBean", invoiceData);
        openActivityWithBundle(RentCarInvoiceInfoActivity.class, bundle);
    }

    //提交发票
    private void submitInvoice() {
        // Checks run in a fixed order: invoice ids, then the buyer header by buyType, then the
        // contact by invType. The first failure shows a toast and returns, so at most one message
        // appears per tap.
        if (CommonUtils.isBlank(invoiceIds)) {
            showToast("缺少发票信息，请联系车管员!");
            return;
        }
        // With buyType "0" only a buyer name is required; with "1" both name and tax number are
        // required. Any other value, including the empty string that applyModeBean sets when a
        // null result comes back, stops here.
        if ("0".equals(buyType)) {
            if (CommonUtils.isBlank(buyName)) {
                showToast("缺少发票内容信息!");
                return;
            }
        } else if ("1".equals(buyType)) {
            if (CommonUtils.isBlank(buyName) || CommonUtils.isBlank(buyTaxNo)) {
                showToast("缺少发票内容信息!");
                return;
            }
        } else {
            showToast("缺少发票类型不存在!");
            return;
        }
        // Starts as "2", but every branch of the switch below sets kindCode itself. Its value goes
        // unchanged to showConfirmDialog and then to applyForInvoice.
        String kindCode = "2";
        switch (invType) {
            //电子发票
            case "1":
                if (CommonUtils.isBlank(email)) {
                    showToast("请输入收件邮箱!");
                    return;
                }
                kindCode = "51";
                break;
            //纸质发票
            case "2":
                // Area and address are checked together, so text in either part
                // passes.
                if (CommonUtils.isBlank(receivingName) || CommonUtils.isBlank(receivingPhone) ||
                        (CommonUtils.isBlank(userArea) && CommonUtils.isBlank(userAddress))) {
                    showToast("请输入收件地址!");
                    return;
                }
                kindCode = "2";
                break;
            //电子发票
            default:
                // The default branch repeats the "1" branch, so any invType other than "2" is
                // validated as an email invoice.
                if (CommonUtils.isBlank(email)) {
                    showToast("请输入收件邮箱!");
                    return;
                }
                kindCode = "51";
                break;

        }
        // Builds a two-part summary for the dialog. For example, with invType "1", buyName "A",
        // buyTaxNo "B" and email "e@x", the message reads 发票类型：电子发票, 发票抬头：A, 纳税识别号：, B and
        // 电子邮箱：e@x, each on its own line.
        String invoiceStr = null;
        String invoiceAddress = null;
        switch (invType) {
            //电子发票
            case "1":
                invoiceStr = "发票类型" + "：" + "电子发票" + "\n";
                invoiceStr += "发票抬头" + "：" + buyName + "\n";
                invoiceStr += "纳税识别号" + "：" + "\n";
                invoiceStr += buyTaxNo + "\n";
                invoiceAddress = "电子邮箱" + "：" + email + "\n";
                break;
            //纸质发票
            case "2":
                invoiceStr = "发票类型" + "：" + "纸质发票" + "\n";
                invoiceStr += "发票抬头" + "：" + buyName + "\n";
                invoiceStr += "纳税识别号" + "：" + "\n";
                invoiceStr += buyTaxNo + "\n";
                invoiceAddress = "配送信息" + "：" + receivingName + " " + receivingPhone + "\n";
                // Area and address are joined with no separator and no trailing newline, matching
                // how initView and applyAddressBean display them.
                invoiceAddress += userArea + userAddress;
                break;
            //电子发票
            default:
                invoiceStr = "发票类型" + "：" + "电子发票" + "\n";
                invoiceStr += "发票抬头" + "：" + buyName + "\n";
                invoiceStr += "纳税识别号" + "：" + "\n";
                invoiceStr += buyTaxNo + "\n";
                invoiceAddress = "电子邮箱" + "：" + email + "\n";
                break;

        }
        // The request is sent only if the user taps OK in the dialog; cancelling leaves all fields
        // as they are.
        showConfirmDialog(invoiceStr + invoiceAddress, kindCode);
    }

    /**
     * The dialog is shown before its window attributes are changed, and the width is then set to
     * 80 percent of the default display width: 1080 px gives (int)(1080 × 0.8) = 864 px. The
     * height keeps the value the layout gives.
     */
    private void showConfirmDialog(String message, final String kindCode) {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_create_invoice, null);
        bindDialogButtons(view, dialog, message, kindCode);
        dialog.setContentView(view);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager m = this.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);


    }

    /**
     * The tv_ok, tv_cancel and tv_message views must exist in dialog_order_create_invoice. Cancel
     * only closes the dialog. OK closes it first and then sends the request with the kind code
     * captured when the dialog was built.
     */
    private void bindDialogButtons(View rootView, final Dialog dialog, String message, final String kinCode) {
        TextView btOk = (TextView) rootView.findViewById(R.id.tv_ok);
        TextView btCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        TextView messageTv = (TextView) rootView.findViewById(R.id.tv_message);
        messageTv.setText(message);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
                requestCreateInvoice(kinCode);
            }
        });
    }

    /**
     * The null check lets callers pass a dialog without checking it themselves.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reads every field at call time, so whatever the apply methods last stored is what gets sent.
     * The argument order must match the presenter's applyForInvoice signature, because every
     * argument is a String and a swap would not be caught at compile time.
     */
    public void requestCreateInvoice(String kinCode) {
        presenter.applyForInvoice(invoiceIds, buyType, kinCode, buyName, buyTaxNo, buyBankAccount, bankName,
                bankPhone, bankAddress, email, receivingName, receivingPhone, userArea, userAddress, postalCode);
    }

    /**
     * Shows a success toast and closes the screen.
     */
    public void onApplySucceeded() {
        showToast("申请提交成功!");
        finish();
    }

    /**
     * Supplies the layout for the base activity; it must contain every id bound here and in the
     * binder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_createinvoice;
    }


    /**
     * Each activity instance gets its own presenter, which requestCreateInvoice reaches through
     * the inherited presenter field.
     */
    @Override
    protected RentCarInvoiceCreatePresenter createPresenter() {
        return new RentCarInvoiceCreatePresenter();
    }

    /**
     * The status bar is styled after super.onCreate, which is where the base activity sets up the
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    /**
     * The starting intent must carry the DataBean under the key used here, since its getters are
     * called without a null check. The fields are filled before any view is updated, because the
     * display code reads the fields rather than the bean.
     */
    @Override
    protected void initView() {
        super.initView();
        //发票所需状态传入
        invoiceData = (RentCarInvoiceViewInfoBean.DataBean) getIntent().getSerializableExtra("RentCarInvoiceViewInfoBean.DataBean");
        invoiceIds = invoiceData.getInvoiceIds();
        buyName = invoiceData.getBuyName();
        buyTaxNo = invoiceData.getBuyTaxNo();
        buyBankAccount = invoiceData.getBankAccount();
        bankName = invoiceData.getBankName();
        bankPhone = invoiceData.getBankPhone();
        bankAddress = invoiceData.getBankAddress();
        buyType = invoiceData.getBuyType();
        //邮箱
        email = invoiceData.getEmail();
        //收件人姓名
        receivingName = invoiceData.getReceivingName();
        //收件人手机号
        receivingPhone = invoiceData.getReceivingPhone();
        //收件人区域
        userArea = invoiceData.getUserArea();
        //收件人地址
        userAddress = invoiceData.getUserAddress();
        //邮编
        postalCode = invoiceData.getPostalCode();
        //发票类型存储
        invType = String.valueOf(invoiceData.getInvType());
        // The total amount is shown through CommonUtils.formatTwoDecimalString.
        tv_ordermoney.setText(CommonUtils.formatTwoDecimalString(invoiceData.getTotalAmount()));
        tv_goodsName.setText(invoiceData.getGoodsName());
        //抬头内容
        if (CommonUtils.isNotBlank(buyName) && CommonUtils.isNotBlank(buyTaxNo)) {
            tv_buyName.setText(buyName);
            tv_isCommon.setVisibility(View.VISIBLE);
            if (CommonUtils.isBlank(buyTaxNo)) {
                tv_buyTaxNo.setVisibility(View.GONE);
            } else {
                tv_buyTaxNo.setVisibility(View.VISIBLE);
                tv_buyTaxNo.setText(buyTaxNo);
            }
        } else {
            tv_buyName.setText("");
            tv_buyTaxNo.setVisibility(View.GONE);
            tv_isCommon.setVisibility(View.GONE);
        }
        //联系方式
        switch (invType) {
            //电子发票
            case "1":
                // The email branch hides the second address line and shows the email with the
                // common-contact label, or clears both when the email is blank.
                tv_userAddress.setVisibility(View.GONE);
                if (CommonUtils.isNotBlank(email)) {
                    tv_contact_address.setText(email);
                    tv_contact_address_isCommon.setVisibility(View.VISIBLE);
                } else {
                    tv_contact_address.setText("");
                    tv_contact_address_isCommon.setVisibility(View.GONE);
                }
                break;
            //纸质发票
            case "2":
                // A paper invoice needs name, phone, and an area or an address. This is the same
                // rule submitInvoice enforces, so a contact shown here passes that check.
                tv_userAddress.setVisibility(View.VISIBLE);
                if (CommonUtils.isNotBlank(receivingName) &&
                        CommonUtils.isNotBlank(receivingPhone) &&
                        (CommonUtils.isNotBlank(userArea) || CommonUtils.isNotBlank(userAddress))) {
                    tv_contact_address.setText(receivingName + " " + receivingPhone);
                    tv_userAddress.setVisibility(View.VISIBLE);
                    tv_userAddress.setText(userArea + userAddress);
                    tv_contact_address_isCommon.setVisibility(View.VISIBLE);
                } else {
                    tv_contact_address.setText("");
                    tv_contact_address_isCommon.setVisibility(View.GONE);
                }
                break;
            //电子发票
            default:
                tv_userAddress.setVisibility(View.GONE);
                if (CommonUtils.isNotBlank(email)) {
                    tv_contact_address.setText(email);
                    tv_contact_address_isCommon.setVisibility(View.VISIBLE);
                } else {
                    tv_contact_address.setText("");
                    tv_contact_address_isCommon.setVisibility(View.GONE);
                }
                break;
        }
        // The invoice count is set only when the list exists; with a null list the text keeps
        // whatever the layout supplies.
        List<RentCarInvoiceViewInfoBean.DataBean.InvoiceInfoListBean> invoiceInfoList = invoiceData.getInvoiceInfoList();
        if (invoiceInfoList != null) {
            tv_invoiceNum.setText(String.valueOf(invoiceInfoList.size()));
        }
        // Runs last so that the type and contact labels match the invType stored above.
        refreshInvoiceType();
    }

    /**
     * Results are matched by this.requestCode because the parameter of the same name shadows the
     * field. resultCode 0, 1 and 2 carry a header, email or address DataBean stored under that
     * bean class's simple name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent, such as when the user backs out of the list, changes
        // nothing.
        if (data == null) return;
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                //公司抬头管理
                case 0:
                    RentCarIncoiceModeBean.DataBean rentCarIncoiceModeBean = (RentCarIncoiceModeBean.DataBean) data.getSerializableExtra(RentCarIncoiceModeBean.class.getSimpleName());
                    applyModeBean(rentCarIncoiceModeBean);
                    break;
                //邮箱管理
                case 1:
                    RentCarIncoiceEmailModeBean.DataBean emailModeBean = (RentCarIncoiceEmailModeBean.DataBean) data.getSerializableExtra(RentCarIncoiceEmailModeBean.class.getSimpleName());
                    applyEmailBean(emailModeBean);
                    break;
                //地址管理
                case 2:
                    RentCarIncoiceAddressModeBean.DataBean addressModeBean = (RentCarIncoiceAddressModeBean.DataBean) data.getSerializableExtra(RentCarIncoiceAddressModeBean.class.getSimpleName());
                    applyAddressBean(addressModeBean);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Replaces all seven buyer fields together, so a header chosen later never mixes with parts of
     * an earlier one. A null bean clears them to empty strings; with buyType "" the next
     * submitInvoice then stops at the buyType check.
     */
    private void applyModeBean(RentCarIncoiceModeBean.DataBean dataBean) {
        //先判断非空
        if (dataBean != null) {
            buyName = dataBean.getBuyName();
            buyTaxNo = dataBean.getBuyTaxNo();
            buyBankAccount = dataBean.getBuyBankAccount();
            bankName = dataBean.getBankName();
            bankPhone = dataBean.getPhone();
            bankAddress = dataBean.getAddress();
            buyType = dataBean.getBuyNameType();
            tv_buyName.setText(buyName);
            // An isCommon value of 1 shows the common-header label; any other value hides it.
            if (dataBean.getIsCommon() == 1) {
                tv_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_isCommon.setVisibility(View.GONE);
            }
            if (CommonUtils.isBlank(buyTaxNo)) {
                tv_buyTaxNo.setVisibility(View.GONE);
            } else {
                tv_buyTaxNo.setVisibility(View.VISIBLE);
                tv_buyTaxNo.setText(buyTaxNo);
            }
        } else {
            buyName = "";
            buyTaxNo = "";
            buyBankAccount = "";
            bankName = "";
            bankPhone = "";
            bankAddress = "";
            buyType = "";
            tv_buyName.setText("");
            tv_buyTaxNo.setVisibility(View.GONE);
            tv_isCommon.setVisibility(View.GONE);
        }
    }

    /**
     * The second address line is hidden even when the screen is in paper mode, because an email
     * contact has no address part.
     */
    private void applyEmailBean(RentCarIncoiceEmailModeBean.DataBean dataBean) {
        tv_userAddress.setVisibility(View.GONE);
        if (dataBean != null) {
            email = dataBean.getEmail();
            tv_contact_address.setText(email);
            if (dataBean.getIsCommon() == 1) {
                tv_contact_address_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_contact_address_isCommon.setVisibility(View.GONE);
            }
        } else {
            email = "";
            tv_contact_address.setText(email);
            tv_contact_address_isCommon.setVisibility(View.GONE);

        }

    }

    /**
     * Takes the recipient's name, phone, area, address and postal code from the chosen bean. A
     * null bean clears all five to empty strings, which makes the paper check in submitInvoice
     * fail.
     */
    private void applyAddressBean(RentCarIncoiceAddressModeBean.DataBean dataBean) {
        if (dataBean != null) {
            receivingName = dataBean.getName();
            receivingPhone = dataBean.getPhone();
            userArea = dataBean.getArea();
            userAddress = dataBean.getAddress();
            postalCode = dataBean.getPostalCode();
            // Name and phone are joined by one space, the same format that initView and the
            // confirmation summary use.
            tv_contact_address.setText(receivingName + " " + receivingPhone);
            tv_userAddress.setVisibility(View.VISIBLE);
            tv_userAddress.setText(userArea + userAddress);
            if (dataBean.getIsCommon() == 1) {
                tv_contact_address_isCommon.setVisibility(View.VISIBLE);
            } else {
                tv_contact_address_isCommon.setVisibility(View.GONE);
            }
        } else {
            receivingName = "";
            receivingPhone = "";
            userArea = "";
            userAddress = "";
            postalCode = "";
            tv_contact_address.setText("");
            tv_contact_address_isCommon.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same three-way mapping as openInvoiceList and submitInvoice: "2" means paper and
     * the delivery-address label, and every other value means electronic and the email label.
     */
    private void refreshInvoiceType() {
        switch (invType) {
            //电子发票
            case "1":
                tv_invoicetype.setText("电子发票");
                tv_contact_information.setText("电子邮箱");
                break;
            //纸质发票
            case "2":
                tv_invoicetype.setText("纸质发票");
                tv_contact_information.setText("配送地址");
                break;
            //电子发票
            default:
                tv_invoicetype.setText("电子发票");
                tv_contact_information.setText("电子邮箱");
                break;
        }
    }
}

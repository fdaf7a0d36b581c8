/*
 * Screen for closing the user's account: it shows the masked phone number, asks for confirmation
 * on submit and then hands the request to RentCarCancelPresenter through saveInvoice. The public
 * methods handleCancelCheckResult, gotoDepositInfo and showCancelSuccess take outcomes back. A
 * check code becomes a warning dialog whose positive button leads to the blocking item. Deposit
 * data opens the deposit details screen, and success broadcasts a forced log-out.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MyWalletNewActivity;
import cn.seldenor.lianyouclient.utils.TextLinkUtils;

import com.umeng.pro.DialogUtils;
import com.umeng.pro.RentCarCancelPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

/**
 * Description:
 * 注销账户
 */
public class RentCarCancellationActivity extends OldBaseActivity<RentCarCancellationActivity, RentCarCancelPresenter> {


    /**
     * Must stay non-private because the ViewBinder assigns it directly.
     */
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Shared handler for both bound ids; submit only opens the confirm dialog, and nothing is sent
     * until the user confirms.
     */
    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                showCancelConfirm();
                break;
        }
    }

    @Override
    protected RentCarCancelPresenter createPresenter() {
        return new RentCarCancelPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void initView() {
        super.initView();
        // With no stored user the text keeps its layout default; otherwise it reads like
        // 将账号138****5678注销, with the masked number highlighted in yellow, or with no number at all
        // when the account is shorter than 11 characters.
        RentCarUserInfo.DataBean.UserInfoBean userInfoBean = App.getUserCdzInfo();
        if (userInfoBean != null) {
            //手机号中间4位替换为*
            String account = userInfoBean.getAccount();
            String phone = maskPhoneNumber(account);
            String phoneTxt = "将账号" + phone + "注销";
            TextLinkUtils.highlightText(tv_phone, phoneTxt, phone, getResources().getColor(R.color.text_color_yellow));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarcancellation;
    }

    /**
     * 跳转到保证金详情
     */
    public void gotoDepositInfo(RentCarMoneyKey data) {
        // Each level of the nested response is checked, so a missing body, param or sysValue shows
        // a toast instead of opening the details screen with incomplete data.
        if (data == null || data.getData() == null || data.getData().getParam() == null || data.getData().getParam().getSysValue() == null) {
            showToast("获取保证金数据失败!");
            return;
        }
        App.getUserCdzInfo();

        Bundle bundle = new Bundle();

        //传递保证金参数
        bundle.putSerializable(RentCarMoneyKey.class.getSimpleName(), data);

        //跳转到 保证金详情
        openActivityWithBundle(RentCarDepositInfoActivity.class, bundle);
    }

    //确认是否注销账号
    private void showCancelConfirm() {
        // Only a confirmed result calls presenter.saveInvoice(); choosing 取消 sends nothing.
        DialogUtils.showConfirmDialog("注销账号会清空所有信息和数据，您 是否确认注销", "取消", "确定", getResources().getColor(R.color.text_color), getResources().getColor(R.color.text_color_bule), new DialogUtils.OnDialogResultListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (isConfirm) {
                    presenter.saveInvoice();
                }
            }
        });
    }


    /**
     * 处理检查的结果
     */
    public void handleCancelCheckResult(final String code) {
        // A blank code ends here with no feedback to the user.
        if (CommonUtils.isBlank(code)) {
            return;
        }
        String warningContent = "";
        String positiveTxt = "";
        // Codes 100 to 104 each set a message and a button label; any other code leaves
        // warningContent empty and reaches the toast below.
        switch (code) {
            case "100":
                //保证金未返还
                positiveTxt = "去处理";
                warningContent = "您所交纳的车辆保证金尚未完成返还，请确认后再注销账号！";
                break;
            case "101":
                //存在余额未退还
                positiveTxt = "查看余额";
                warningContent = "您目前有余额未退还，请完成退款之后才可注销账号";
                break;
            case "102":
                //存在订单未完成
                positiveTxt = "查看订单";
                warningContent = "您目前有未完成订单，暂时无法注销 订单完成后才可注销账号";
                break;
            case "103":
                //存在违章
                positiveTxt = "查看违章";
                warningContent = "您目前有未完成违章处理，暂时无法注销 违章处理完成后才可注销账号";
                break;
            case "104":
                //存在维修处理
                positiveTxt = "查看维修";
                warningContent = "您目前有未完成维修处理，暂时无法注销 维修处理完成后才可注销账号";
                break;
            default:
                break;

        }

        if (!CommonUtils.isBlank(warningContent)) {

            DialogUtils.showTitleDialog("提示", warningContent, "取消", positiveTxt, getResources().getColor(R.color.text_color), getResources().getColor(R.color.text_color_bule), false, new DialogUtils.OnDialogResultListener() {
                // code is final so the listener can switch on it again on the positive button: 101
                // opens the wallet, 102 the order list, and 100, 103 and 104 call
                // presenter.loadCancelMoney().
                @Override
                public void onResult(boolean isConfirm) {
                    if (isConfirm) {
                        switch (code) {
                            case "100":
                                //保证金未返还
                                presenter.loadCancelMoney();
                                break;
                            case "101":
                                //存在余额未退还
                                openActivity(MyWalletNewActivity.class);
                                break;
                            case "102":
                                //存在订单未完成
                                openActivity(RentCarOrderListActivity.class);
                                break;
                            case "103":
                                //存在违章
                                presenter.loadCancelMoney();
                                break;
                            case "104":
                                //存在维修处理
                                presenter.loadCancelMoney();
                                break;
                        }
                    }
                }
            });
        } else {
            // An unknown code is shown as-is, so a code of 200 toasts the text 200.
            showToast(code);
        }
    }

    /**
     * 注销成功 ，程序需要强制下线。
     */
    public void showCancelSuccess(String content) {
        DialogUtils.showSingleButtonDialog("您的账户已成功注销，感谢您对 尊享车APP的支持！", "确定", getResources().getColor(R.color.text_color_bule), new DialogUtils.OnDialogResultListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (isConfirm) {
                    // The intent names its receiver component, so the broadcast goes only to
                    // ForceOfflineReceiver in this package; it is sent through the application
                    // context.
                    Intent intent = new Intent("cn.seldenor.lianyouclient.FORCE_OFFLINE");
                    intent.setComponent(new ComponentName("cn.seldenor.lianyouclient", "cn.seldenor.lianyouclient.receiver.ForceOfflineReceiver"));
                    ActivityUtils.getAppContext().sendBroadcast(intent);
                }
            }
        });
    }

    //手机号中间4位替换为*，不足11位返回空串
    public String maskPhoneNumber(String phoneNumber) {
        // Expects a non-null number. Input of 11 or more characters is masked using only the first
        // 11, so 13812345678 becomes 138****5678 and a 12-character input loses its last
        // character; shorter input returns an empty string.
        StringBuffer bf = new StringBuffer();
        if (phoneNumber.length() > 10) {
            bf.append(phoneNumber.substring(0, 3));
            String str1 = phoneNumber.substring(3, 7);
            // Replacing the whole substring always yields ****, so characters 3 to 6 are dropped
            // whatever they were.
            str1 = str1.replace(str1, "****");
            bf.append(str1);
            bf.append(phoneNumber.substring(7, 11));
            return bf.toString();
        } else {
            return "";
        }
    }
}

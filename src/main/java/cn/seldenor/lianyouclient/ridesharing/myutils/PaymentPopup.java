/*
 * Bottom-sheet popup for a ride-sharing order with two panels: one shows the trip, driver and
 * price details, and the other lets the user pick a payment method. The caller fills it through
 * chained setters, chooses a panel with showPayLayout, and sets a PayActionListener that receives
 * cancel, confirm, coupon and chat taps. Every tap lands in the single onClick, which switches on
 * the view id. Tapping a payment row stores a code in selectedPayWay, and that code is passed to
 * the cancel and confirm callbacks. The call icon opens a second popup that dials the driver
 * number taken from setDriverInfo once the CALL_PHONE permission is held.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderInfoBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class PaymentPopup extends BuilderPopupWindow implements View.OnClickListener {
    private Context context;
    private TextView plateText;
    private TextView carLookText;
    private TextView driverNameText;
    private TextView commentRateText;
    private TextView driverTimesText;
    private TextView timeText;
    private TextView similarText;
    private TextView poolingNumText;
    private TextView originText;
    private TextView destinationText;
    private TextView originDstText;
    private TextView destinationDstText;
    private TextView priceText;
    private TextView thankFeeText;
    private Button refuseButton;
    private LinearLayout reviewAcceptLayout;

    private LinearLayout payWayLayout;
    private RelativeLayout balancePayLayout;
    private RelativeLayout wechatPayLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout couponLayout;

    private ImageView balanceCheckIcon;
    private ImageView wechatCheckIcon;
    private ImageView alipayCheckIcon;

    private TextView payWayCancelText;
    private TextView payWayConfirmText;
    private TextView finalPayText;

    /**
     * Must be set through setListener before the user taps cancel, refuse, accept, confirm, coupon
     * or chat, because onClick calls it without a null check.
     */
    private PayActionListener listener;
    // 0-余额 1-微信 3-支付宝
    private int selectedPayWay = -1;
    private LinearLayout payReviewLayout;

    private cn.seldenor.yueyun.ridesharing.widget.LabelsView labelsView;
    private TextView payCpText;
    private TextView payWayDiscountText;
    private TextView payPriceText;
    private ImageView portraitIcon;
    private TextView payWayDetailText;
    private ImageView callIcon;
    private BuilderPopupWindow callPopup;
    private String phoneNumber;

    /**
     * Configures a full-height, opaque popup that slides in from the bottom, then binds its views.
     */
    public PaymentPopup(Activity context) {
        super(context);
        this.context = context;
        layoutResource(R.layout.pop_paystroke_window);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1.0f);
        // The layout has to be inflated here, because computeContentHeight reads getContentView
        // and would find no views without it.
        inflateFixedHeight();
        setFocusable(false);
        computeContentHeight();
    }

    private ImageView chatIcon;

    /**
     * Looks up every view of both panels and registers this popup as the click listener of each
     * tappable view, so all taps reach onClick.
     */
    private void computeContentHeight() {
        View contentView = getContentView();
        payReviewLayout = contentView.findViewById(R.id.ll_payReview);

        plateText = contentView.findViewById(R.id.tv_plate);
        carLookText = contentView.findViewById(R.id.tv_carLook);
        driverNameText = contentView.findViewById(R.id.tv_driverName);
        commentRateText = contentView.findViewById(R.id.tv_commentRate);
        driverTimesText = contentView.findViewById(R.id.tv_driverTimes);
        timeText = contentView.findViewById(R.id.tv_time);
        similarText = contentView.findViewById(R.id.tv_similar);
        poolingNumText = contentView.findViewById(R.id.tv_poolingNum);
        originText = contentView.findViewById(R.id.tv_origin);
        destinationText = contentView.findViewById(R.id.tv_destination);
        originDstText = contentView.findViewById(R.id.tv_originDst);
        destinationDstText = contentView.findViewById(R.id.tv_destinationDst);
        priceText = contentView.findViewById(R.id.tv_price);
        thankFeeText = contentView.findViewById(R.id.tv_thankFee);
        refuseButton = contentView.findViewById(R.id.btn_refuse);
        reviewAcceptLayout = contentView.findViewById(R.id.ll_reviewAccept);
        finalPayText = contentView.findViewById(R.id.tv_finalPay);

        refuseButton.setOnClickListener(this);

        payWayLayout = contentView.findViewById(R.id.ll_payWay);
        payWayCancelText = contentView.findViewById(R.id.tv_payWayCancel);
        payWayConfirmText = contentView.findViewById(R.id.tv_payWayConfirm);
        payPriceText = contentView.findViewById(R.id.tv_payPrice);


        balancePayLayout = contentView.findViewById(R.id.rl_balancePay);
        wechatPayLayout = contentView.findViewById(R.id.rl_wechatPay);
        alipayLayout = contentView.findViewById(R.id.rl_alipay);

        balanceCheckIcon = contentView.findViewById(R.id.iv_balanceCheck);
        wechatCheckIcon = contentView.findViewById(R.id.iv_wechatCheck);
        alipayCheckIcon = contentView.findViewById(R.id.iv_alipayCheck);

        reviewAcceptLayout.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);
        wechatPayLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);

        payWayCancelText.setOnClickListener(this);
        payWayConfirmText.setOnClickListener(this);

        couponLayout = contentView.findViewById(R.id.rl_coupon);
        couponLayout.setOnClickListener(this);

        labelsView = contentView.findViewById(R.id.labels);

        payCpText = contentView.findViewById(R.id.tv_paycp);
        payWayDiscountText = contentView.findViewById(R.id.tv_payWayDiscount);
        portraitIcon = contentView.findViewById(R.id.iv_portrait);

        payWayDetailText = contentView.findViewById(R.id.tv_payWayDetail);
        payWayDetailText.setOnClickListener(this);
        callIcon = contentView.findViewById(R.id.iv_call);
        callIcon.setOnClickListener(this);

        chatIcon = contentView.findViewById(R.id.img_chat);
        unreadText = contentView.findViewById(R.id.tv_unread);
        chatIcon.setOnClickListener(this);

    }

    private TextView unreadText;

    /**
     * Builds the confirm-call popup lazily, with its label reading the call prompt followed by the
     * number.
     */
    private void showCallDialog(final String phone) {
        // If the popup survives an earlier show, for example after being dismissed from outside,
        // it is shown again with the number and click handler it was first built with.
        if (callPopup == null) {
            BuilderPopupWindow callPopup = new BuilderPopupWindow((Activity) context);
            callPopup.layoutResource(R.layout.dialog_tell_phone);
            callPopup.inflateFixedHeight();
            this.callPopup = callPopup;

            View contentView = callPopup.getContentView();

            LinearLayout callLayout = contentView.findViewById(R.id.ll_tellPhone);
            final TextView callText = contentView.findViewById(R.id.tv_phone_txt);
            callText.setText("呼叫" + "   " + phone);

            TextView cancelDialog = contentView.findViewById(R.id.tv_cancel);
            cancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the reference makes the next call tap build a fresh popup for the
                    // current number.
                    PaymentPopup.this.callPopup.dismiss();
                    PaymentPopup.this.callPopup = null;
                }
            });

            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm popup is closed before the permission check, so a permission
                    // request is not shown on top of it.
                    PaymentPopup.this.callPopup.dismiss();
                    PaymentPopup.this.callPopup = null;
                    callPhone(phone);
                }
            });
        }
        callPopup.show();
    }

    private void dialNumber(String number) {
        String phoneNumber = number;
        final String phone = phoneNumber;
        // The call starts 300 ms later on the thread that created the Handler, which needs a
        // Looper, so this runs from the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // callers go through the CALL_PHONE check first.
                intent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                context.startActivity(intent);
            }
        }, 300);
    }

    /**
     * Writes the same discount text into both panels so they stay in step.
     */
    public PaymentPopup setDiscount(String discount) {
        payCpText.setText(discount);
        payWayDiscountText.setText(discount);
        return this;
    }

    /**
     * For payPrice "25.00", the review panel shows "￥25.00" and the pay-way panel shows "25.00".
     */
    public PaymentPopup setPayPrice(String payPrice) {
        finalPayText.setText("￥" + payPrice);
        payPriceText.setText(payPrice);
        return this;
    }

    /**
     * Appends the yuan unit, so "30" displays as "30元".
     */
    public PaymentPopup setPrice(String price) {
        priceText.setText(price + "元");
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Refuse and cancel both report the current selection, which is -1 when no payment row
            // was tapped, and then close the popup.
            case R.id.btn_refuse:
            case R.id.tv_payWayCancel:
                listener.onPayCancel(selectedPayWay);
                dismiss();
                break;
            // Confirming from the review panel sends payStyle 0 and closes the popup.
            case R.id.ll_reviewAccept:
                listener.onPayConfirm(0, selectedPayWay);
                dismiss();
                break;
            // Each payment row selects its own check icon and clears the other two, so at most one
            // is marked; the codes stored are 0, 1 and 3.
            case R.id.rl_balancePay:
                balanceCheckIcon.setSelected(true);
                wechatCheckIcon.setSelected(false);
                alipayCheckIcon.setSelected(false);
                selectedPayWay = 0;
                break;
            case R.id.rl_wechatPay:
                balanceCheckIcon.setSelected(false);
                wechatCheckIcon.setSelected(true);
                alipayCheckIcon.setSelected(false);
                selectedPayWay = 1;
                break;
            case R.id.rl_alipay:
                balanceCheckIcon.setSelected(false);
                wechatCheckIcon.setSelected(false);
                alipayCheckIcon.setSelected(true);
                selectedPayWay = 3;
                break;
            // Confirming from the pay-way panel sends payStyle 1 and leaves the popup open, so the
            // listener decides when it closes.
            case R.id.tv_payWayConfirm:
                listener.onPayConfirm(1, selectedPayWay);
                break;
            case R.id.rl_coupon:
                listener.onCouponClick();
                break;
            // Opens the fare-rule web page in RentCarWebActivity, passing its title, URL, rule
            // type "3" and type "SFC" as extras.
            case R.id.tv_payWayDetail:

                Bundle bundle = new Bundle();
                bundle.putString("Title", "顺风车计价规则");
                // The current time in milliseconds is appended as a query parameter, so each
                // opening requests a different URL.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(context)
                        + "/#/rule?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType", "3");
                bundle.putString("type","SFC");
                Intent callPriceRule = new Intent(context, RentCarWebActivity.class);
                callPriceRule.putExtras(bundle);
                context.startActivity(callPriceRule);
                break;
            // Uses the number stored by setDriverInfo; before that call it is null.
            case R.id.iv_call:
                showCallDialog(phoneNumber);
                break;
            case R.id.img_chat:
                listener.onChatClick();
            default:
                break;
        }
    }

    /**
     * GONE removes the unread badge from layout instead of only hiding it.
     */
    public PaymentPopup setUnreadVisible(boolean visible) {
        if (visible) {
            unreadText.setVisibility(View.VISIBLE);
        } else {
            unreadText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Writes each value straight into its text view without formatting; only portrait is an int,
     * and it goes to HeadImageUtils.
     */
    public PaymentPopup setOrderInfo(String plate, String carLook, String driverName,
                                     String commentRate, String driverTimes, String time,
                                     String similar, String poolingNum, String origin,
                                     String destination, String originDst, String destinationDst,
                                     String thankFee, int portrait) {

        plateText.setText(plate);
        carLookText.setText(carLook);
        driverNameText.setText(driverName);
        commentRateText.setText(commentRate);
        driverTimesText.setText(driverTimes);
        timeText.setText(time);
        similarText.setText(similar);
        poolingNumText.setText(poolingNum);
        originText.setText(origin);
        destinationText.setText(destination);
        originDstText.setText(originDst);
        destinationDstText.setText(destinationDst);
        thankFeeText.setText(thankFee);

        HeadImageUtils.setHeadImage(portraitIcon, portrait);
        return this;
    }

    /**
     * Dials only when CALL_PHONE is already granted; otherwise a request is made instead.
     */
    public void callPhone(String phone) {
        dialIfPermitted(phone, Manifest.permission.CALL_PHONE);
    }

    /**
     * Stores the driver's mobile for the call icon, then shows up to three comment tags.
     */
    public PaymentPopup setDriverInfo(SfcOrderInfoBean detail) {
        setPhoneNumber(detail.getData().getDriverInfo().getMobile());

        List<SfcOrderInfoBean.DataBean.DriverInfoBean.ComTagInfoBean> tags = detail.getData().getDriverInfo().getComTagInfo();
        List<String> strings = buildTagLabels(tags);

        // An empty tag list hides the labels view, and no branch here makes it visible again.
        if (strings.size() > 0) {
            labelsView.setLabels(strings);
        } else {
            labelsView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * payStyle is 0 for the review panel and 1 for the pay-way panel, matching showPayLayout;
     * payWay is the stored selection code.
     */
    public interface PayActionListener {
        void onPayCancel(int payWay);

        void onPayConfirm(int payStyle, int payWay);

        void onCouponClick();

        void onChatClick();
    }

    public PaymentPopup setListener(PayActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Formats at most the first three tags as label(count); for tags A:5, B:2, C:1, D:4 it returns
     * "A(5)", "B(2)", "C(1)". The list must not be null, because size() is read first.
     */
    private List<String> buildTagLabels(List<SfcOrderInfoBean.DataBean.DriverInfoBean.ComTagInfoBean> tags) {
        List<String> tagStrings = new ArrayList<>();
        if (tags.size() > 0) {
            if (tags.size() <= 3) {
                for (int i = 0; i < tags.size(); i++) {
                    tagStrings.add(tags.get(i).getLabel() + "(" + tags.get(i).getLabelCount() + ")");
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    tagStrings.add(tags.get(i).getLabel() + "(" + tags.get(i).getLabelCount() + ")");
                }
            }
        }

        return tagStrings;
    }

    /**
     * When the permission is missing, it is requested with request code 600 and an empty
     * rationale, and no call is placed in that branch.
     */
    private void dialIfPermitted(String phone, String... permission) {
        if (EasyPermissions.hasPermissions(context, permission)) {
            dialNumber(phone);
        } else {
            EasyPermissions.requestPermissions(this, "", 600, permission);
        }
    }

    /**
     * 显示哪个布局
     *
     * @param randomNum 0-结算 1-选择支付方式
     */
    public PaymentPopup showPayLayout(int randomNum) {
        // 0 shows the review panel and 1 shows the pay-way panel; any other value leaves both
        // visibilities as they were.
        if (0 == randomNum) {
            payReviewLayout.setVisibility(View.VISIBLE);
            payWayLayout.setVisibility(View.GONE);
        } else if (1 == randomNum) {
            payWayLayout.setVisibility(View.VISIBLE);
            payReviewLayout.setVisibility(View.GONE);
        }
        return this;
    }

    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

/*
 * Shows one redeemable goods item passed in through the launching intent: a banner of its pictures
 * with dot indicators, its text details, and an exchange dialog where the user requests a
 * verification code and submits a six-digit code. initView sizes the banner and wires its
 * listeners, and setFirstLoadDone reads the intent data and fills the banner and text. The dialog,
 * the countdown handler and the public reset and start methods share countdownSeconds and
 * sendCodeView. Because of this the countdown keeps running while the dialog is closed and
 * reopened. Public methods let outside callers show the exchange result and start or reset the
 * countdown.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.pro.TopScreenDialogs;
import com.umeng.pro.GoodsInfoPresenter;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsInfoBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.widget.VerificationCodeView;

public class GlobalGoodsInfoActivity extends OldBaseActivity<GlobalGoodsInfoActivity, GoodsInfoPresenter> {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @Bind(R.id.tv_pointsPoint)
    TextView tv_pointsPoint;
    @Bind(R.id.tv_pointsPoints)
    TextView tv_pointsPoints;
    @Bind(R.id.tv_goodsName)
    TextView tv_goodsName;
    @Bind(R.id.tv_couponDays)
    TextView tv_couponDays;
    @Bind(R.id.tv_periodValidity)
    TextView tv_periodValidity;
    @Bind(R.id.tv_carUse)
    TextView tv_carUse;
    @Bind(R.id.tv_money)
    TextView tv_money;

    private final String tag = "GlobalGoodsInfoActivity";
    /**
     * Set in setFirstLoadDone from the intent extra; showGoodsInfo and the dialog's confirm button
     * both read it, so they depend on that having run first.
     */
    RentCarGlobalGoodsInfoBean.DataBean goodsData;
    /**
     * Banner pages; its size also sets how many indicator dots are built and bounds
     * updateIndicator's loop on page changes.
     */
    List<String> pictureUrls = new ArrayList<>();
    /**
     * Send-code label of the open dialog, or null once that dialog is dismissed; the handler and
     * resetSendCode check for null before writing to it.
     */
    private TextView sendCodeView;
    // message 1 ticks the resend countdown once per second
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Trace from startCountdown with 60: the first tick shows 59s, then one tick per
            // second down to 0s. The next tick reaches -1, shows the retry label and stops instead
            // of rescheduling.
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds > -1) {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    if (sendCodeView != null) {
                        sendCodeView.setText(countdownSeconds + "s");
                    }
                } else {
                    if (sendCodeView != null) {
                        sendCodeView.setText("重新获取");
                    }
                    countdownHandler.removeMessages(1);
                }
            }
        }
    };
    /**
     * -1 means no countdown is running; any value above it makes the dialog ignore new code
     * requests.
     */
    private int countdownSeconds = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                showExchangeDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on each submit tap; the countdown lives in the activity, so a reopened
     * dialog starts from the seconds still left.
     */
    private void showExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_viewexchangegoods, null);
        AlertDialog dialog = builder.setView(view).create();
        TextView messageView = (TextView) view.findViewById(R.id.tv_dialogMessage);
        // Clearing the label on dismiss stops later ticks and resetSendCode from writing into a
        // dialog that is gone, while the countdown itself carries on.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sendCodeView = null;
            }
        });
        VerificationCodeView codeView = (VerificationCodeView) view.findViewById(R.id.code_view);
        codeView.reset();
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Finishing the code entry only runs the permission check; the exchange is sent
                // from the confirm button.
                requestCallPermission();
            }

            @Override
            public void onTextChange(View view, String content) {
            }
        });
        sendCodeView = (TextView) view.findViewById(R.id.tv_sendcode);
        // Shows the remaining seconds at once if a countdown is already running, rather than the
        // layout's default label.
        if (countdownSeconds > -1) {
            sendCodeView.setText(countdownSeconds + "s");
        }
        messageView.setText(CommonUtils.maskPhoneNumber(App.getUserCdzInfo().getAccount()));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求兑换
                if (codeView.getResult().length() == 6) {
                    presenter.saveGoodsInfo(goodsData.getId(), codeView.getResult());
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_sendcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a countdown is running. Setting 60 before the request blocks
                // a second tap immediately, even before any tick has run.
                if (countdownSeconds > -1) {
                    return;
                }
                countdownSeconds = 60;
                //请求验证码
                presenter.loadGoodsInfo(App.getUserCdzInfo().getAccount());
            }
        });
        dialog.show();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        goodsData = (RentCarGlobalGoodsInfoBean.DataBean) getIntent().getSerializableExtra("RentCarGlobalGoodsInfoBean.DataBean");
        // Pictures arrive as one comma-separated string, e.g. "a.jpg,b.jpg" splits into two banner
        // pages.
        String picUrls = goodsData.getGoodsPic();
        String[] picUrlsArray = picUrls.split(",");
        List<String> picUrlsList = new ArrayList<>(Arrays.asList(picUrlsArray));
        pictureUrls.addAll(picUrlsList);
        convenientBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, pictureUrls);
        // Dots and auto-turning every 3000 ms appear only with two or more pictures. A single
        // picture, including the one empty entry an empty string splits into, stays still with no
        // dots.
        if (pictureUrls.size() > 1) {
            initIndicators(pictureUrls.size());
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(3000L);
        } else {
            convenientBanner.setCanLoop(false);
        }
        showGoodsInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Keeps a 375:210 aspect ratio. Multiplying before dividing keeps precision, e.g. a width
        // of 1080 gives 226800 / 375 = 604 after integer truncation.
        int height = 210 * width / 375;
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.height = height;
        convenientBanner.setLayoutParams(layoutParams);
        convenientBanner.setOnPageChangeListener(pageChangeListener);
        convenientBanner.setOnItemClickListener(bannerClickListener);
        // The banner's built-in dots are hidden; ll_indicator draws them instead.
        convenientBanner.setPointViewVisible(false);
    }

    private void initIndicators(int size) {
        ll_indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            // The dot is added before its params are read: addView without params gives the child
            // default LinearLayout.LayoutParams, which the cast below relies on. Read earlier,
            // they would be null.
            ll_indicator.addView(imageView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int width = DensityUtils2.dp2px(context, 8f);
            layoutParams.width = width;
            layoutParams.height = width;
            layoutParams.rightMargin = DensityUtils2.dp2px(context, 8f);
            imageView.setLayoutParams(layoutParams);
        }
        // Highlights the first dot to match the banner's starting page.
        updateIndicator(size, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_globalgoodsinfo;
    }

    @Override
    protected GoodsInfoPresenter createPresenter() {
        return new GoodsInfoPresenter();
    }

    private void showGoodsInfo() {
        tv_goodsName.setText(goodsData.getTitleTips());
        tv_pointsPoint.setText(String.valueOf(goodsData.getPointsAmount()));
        tv_pointsPoints.setText(String.valueOf(goodsData.getPointsAmount()));
        tv_periodValidity.setText(goodsData.getTermOfValidityTips());
        tv_carUse.setText(goodsData.getLimitTips());
        tv_money.setText(goodsData.getMoneyLimitTips());
        tv_couponDays.setText("3.权益兑换后的有效期为" + goodsData.getCouponDays() + "天，在有效期内未使用将自动作废；");
    }

    public void showExchangeSuccessDialog() {
        // Confirm broadcasts BROADCAST_CLOSEDRAWER and goes back to MainActivity; the other button
        // only finishes this screen.
        TopScreenDialogs.showTwoButtonDialog("兑换成功", "优惠券兑换成功，您可在优惠券列表中查看详", "关闭弹窗", "立即使用", getResources().getColor(R.color.text_color_grey), getResources().getColor(R.color.text_color_bule), false, new TopScreenDialogs.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (isConfirm) {
                    sendBroadcast(new Intent("BROADCAST_CLOSEDRAWER"));
                    ActivityUtils.backToActivity(MainActivity.class);
                } else {
                    finish();
                }
            }
        });
    }

    public void showExchangeFailDialog(String msg) {
        // The callback does nothing, so this screen stays open for another attempt.
        TopScreenDialogs.showOneButtonDialog("兑换失败", msg, "好，我知道了", getResources().getColor(R.color.text_color_bule), false, new TopScreenDialogs.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
            }
        });
    }

    public void resetSendCode() {
        // Returning to -1 lets the next send-code tap request a code again. A tick still queued
        // decrements below -1 and takes the handler's ending branch.
        countdownSeconds = -1;
        if (sendCodeView != null) {
            sendCodeView.setText("重新获取");
        }
    }

    public void startCountdown() {
        // Removes any queued tick first so repeated calls never run two chains at once. The first
        // tick fires immediately and decrements whatever countdownSeconds holds, normally the 60
        // set by the send-code tap.
        countdownHandler.removeMessages(1);
        countdownHandler.sendEmptyMessage(1);
    }

    public void requestCallPermission() {
        // Asks for the permission only when PermissionUtils reports it is still needed.
        boolean shouldBe = PermissionUtils.isRequired(this);
        if (shouldBe) {
            PermissionUtils.request(this);
        }
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Passes the banner's selected page so that dot alone is drawn as focused.
            updateIndicator(pictureUrls.size(), position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    OnItemClickListener bannerClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

        }
    };

    private void updateIndicator(int datasize, int position) {
        for (int i = 0; i < datasize; i++) {
            // Nothing is drawn when the container is missing or hidden. The null-child check
            // covers pages that have no dot, which happens when fewer dots than pages were built.
            if (ll_indicator == null || ll_indicator.getVisibility() != View.VISIBLE) {
                continue;
            }
            ImageView indicator = (ImageView) ll_indicator.getChildAt(i);
            if (indicator != null) {
                if (i == position) {
                    indicator.setImageResource(R.mipmap.ic_indicator_fouced);
                } else {
                    indicator.setImageResource(R.mipmap.ic_indicator_default);
                }
            }
        }
    }

    /**
     * Builds one full-size ImageView per banner page; the banner calls UpdateUI with that page's
     * picture URL.
     */
    private class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Uses the activity's context rather than the one passed in. The same drawable serves
            // as the placeholder while loading and as the image when loading fails.
            Glide.with(GlobalGoodsInfoActivity.this.context).load(data).apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg)).apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg)).into(imageView);
        }
    }
}

/*
 * Shows the member's VIN and lets the user submit a new one from a dialog. The dialog's confirm
 * button sends the trimmed text to the presenter. The public onChangeVinResult and showTip apply
 * the outcome. A member result with a non-blank VIN replaces the shown VIN, and any other result
 * shows a failure toast. bindErrorLayout and tipText point into the dialog last built, and
 * bindErrorLayout is nulled on dismiss, so showTip does nothing when no dialog has been opened or
 * after it closes.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.umeng.pro.GlobalGoodsVinPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class GlobalGoodsVinActivity extends OldBaseActivity<GlobalGoodsVinActivity, GlobalGoodsVinPresenter> {


    @Bind(R.id.tv_vin)
    TextView tv_vin;

    private RentCarMemberInfoBean.DataBean memberBean;
    /**
     * Each tap on change VIN builds a new dialog and replaces this reference.
     */
    private AlertDialog dialog;
    /**
     * Error row inside the open dialog. It is set when the dialog is built and nulled by the
     * dismiss listener.
     */
    private LinearLayout bindErrorLayout;
    private TextView tipText;

    @OnClick({R.id.iv_back, R.id.tv_changevin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_changevin:
                showChangeVinDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }


    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Reads the member under the same key GlobalGoodsListActivity uses when opening this
        // screen.
        memberBean = (RentCarMemberInfoBean.DataBean) getIntent().getSerializableExtra("RentCarMemberInfoBean.DataBean");

        tv_vin.setText(memberBean.getVin());

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_globalgoodsvin;
    }

    @Override
    protected GlobalGoodsVinPresenter createPresenter() {
        return new GlobalGoodsVinPresenter();
    }


    /**
     * 修改vin码
     */
    private void showChangeVinDialog() {
        // The dialog is built on, and its layout inflated with, the activity ActivityUtils reports
        // as topmost rather than this instance.
        Activity topActivity = ActivityUtils.getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);

        View view = View.inflate(topActivity, R.layout.dialog_viewstring, null);

        dialog = builder.setView(view).create();

        EditText etMessage = (EditText) view.findViewById(R.id.et_message);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tipText = tv_tip;
        bindErrorLayout = (LinearLayout) view.findViewById(R.id.ll_bindVinError);
        // Nulling bindErrorLayout on dismiss stops showTip from writing into a closed dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bindErrorLayout = null;
            }
        });

        // 取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        // 联系客服
        view.findViewById(R.id.tv_toCustomer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the dialog before leaving for customer service, which also finishes this
                // screen.
                dialog.dismiss();

                openCustomerService();
            }
        });

        // 确定
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Input is trimmed. Blank input only shows a toast and nothing is sent.
                String string = etMessage.getText().toString().trim();
                if (CommonUtils.isBlank(string)) {
                    showToast("请输入vin码！");
                } else {
                    presenter.changeVin(string);
                }
            }
        });


        dialog.show();

    }

    /**
     * 启动客服中心
     */
    private void openCustomerService() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "客服中心");
        // The current time is appended as a query value, so each opening produces a distinct URL.
        bundle.putString("URL", UrlUtils.getBaseUrl(context) + "/#/customerService?timestamp=" + System.currentTimeMillis());
        openActivityWithBundle(RentCarWebActivity.class, bundle);
        // Finishing after the start means backing out of the web page skips this screen.
        finish();
    }

    public void showTip(String msg) {
        // The tip is shown only while the error row exists and is hidden, so a second error
        // arriving while it is visible keeps the first message.
        if (bindErrorLayout != null && bindErrorLayout.getVisibility() == View.GONE) {
            tipText.setText(msg);
            bindErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onChangeVinResult(RentCarMemberInfoBean.DataBean beanData) {

        // Any result closes the dialog if it is still showing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }


        // Success needs both isIsmember true and a non-blank VIN. For example, a member result
        // with an empty VIN still ends in the failure toast, as does a null result.
        if (beanData != null && beanData.isIsmember()) {
            if (bindErrorLayout != null && bindErrorLayout.getVisibility() == View.VISIBLE) {
                bindErrorLayout.setVisibility(View.GONE);
            }
            if (!CommonUtils.isBlank(beanData.getVin())) {
                tv_vin.setText(beanData.getVin());
                showToast("修改成功");
                return;
            }
        }


        showToast("修改失败");


    }


}

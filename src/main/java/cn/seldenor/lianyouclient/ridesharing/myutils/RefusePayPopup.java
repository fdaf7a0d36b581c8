/*
 * Bottom popup that asks whether to cancel the trip or keep waiting for the passenger's
 * prepayment, and forwards the choice to a RefusePayListener. The constructor inflates the layout
 * and binds the views, and computeContentHeight then rewrites the titles and button texts for that
 * waiting state. Each button calls the listener before dismissing, so setListener must come before
 * show.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/**
 * 拒绝支付确认弹窗
 */
public class RefusePayPopup extends BuilderPopupWindow implements View.OnClickListener {
    private TextView refusePayText;
    private TextView payStrokeText;
    private ImageView closeIcon;
    private RefusePayListener listener;

    public RefusePayPopup(Activity context) {
        super(context);
        layoutResource(R.layout.pop_refuse_pay);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1.0f);
        inflateFixedHeight();

        // Binding needs the inflated content view, so it follows inflateFixedHeight.
        initViews();
    }

    private TextView title1Text;
    private TextView title2Text;
    private TextView cancelTitleText;
    private TextView cancelText1;
    private TextView cancelText2;

    private void initViews() {
        View contentView = getContentView();

        refusePayText = contentView.findViewById(R.id.tv_refusePay);
        payStrokeText = contentView.findViewById(R.id.tv_payStroke);
        closeIcon = contentView.findViewById(R.id.iv_Cancel);

        refusePayText.setOnClickListener(this);
        payStrokeText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        title1Text = contentView.findViewById(R.id.title1);
        title2Text = contentView.findViewById(R.id.title2);
        cancelTitleText = contentView.findViewById(R.id.tv_cancelText);
        cancelText1 = contentView.findViewById(R.id.cancelText1);
        cancelText2 = contentView.findViewById(R.id.cancelText2);
    }

    public RefusePayPopup setListener(RefusePayListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the waiting title and both explanation lines and hides the cancel title; the buttons
     * are relabelled "keep waiting" and "cancel trip".
     */
    public RefusePayPopup computeContentHeight() {
        title1Text.setText("正在等待乘客预付车费，");
        title2Text.setVisibility(View.VISIBLE);
        cancelTitleText.setVisibility(View.GONE);

        cancelText1.setVisibility(View.VISIBLE);
        cancelText2.setVisibility(View.VISIBLE);

        payStrokeText.setText("继续等待");
        refusePayText.setText("取消行程");
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refusePay:
                // 取消行程
                listener.onRefuse();
                dismiss();
                break;
            case R.id.iv_Cancel:
            // The close icon and the "keep waiting" button share one path: onClose, then dismiss.
            case R.id.tv_payStroke:
                listener.onClose();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface RefusePayListener {
        void onRefuse();

        void onClose();
    }
}

/*
 * Shows a full-height confirmation popup that summarizes one StrokeBean: time window, seats and
 * pooling, route ends, price and an optional fee. The constructor stores the stroke, inflates the
 * layout, finds the views, then fills them. updateStroke swaps the stroke and refills the same
 * views without inflating again. Cancel dismisses and hands control back to the hosting
 * InviteDriverActivity, while confirm only notifies the registered listener.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.InviteDriverActivity;

import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class InviteConfirmPopup extends BuilderPopupWindow implements View.OnClickListener{

    private TextView releaseTimeView, seatNumberView, startView, endView, strokePriceView, strokeTipView;
    private ImageView cancelView;
    private TextView confirmInviteView;
    private StrokeBean stroke;
    private InviteConfirmPopup.OnConfirmInviteListener confirmListener;

    public InviteConfirmPopup(Activity context, StrokeBean stroke) {
        super(context);
        this.stroke = stroke;
        layoutResource(R.layout.pop_ride_invite_confirm);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1f);
        // initViews and computeContentHeight both read getContentView, so they run after
        // inflation, and the view lookups must come before the text binding.
        inflateFixedHeight();
        initViews();
        computeContentHeight();
    }

    private void computeContentHeight() {
        releaseTimeView.setText(DateUtils.formatTime(stroke.getStart_time())+" - "+DateUtils.formatTime(stroke.getLatest_time()));
        // Seat text is the count, then the person string, then a pooling label; is_pooling equal
        // to 1 picks the pooling label and any other value picks the other one.
        seatNumberView.setText(stroke.getSeat_num()+activity.getString(R.string.person)+"·"+(stroke.getIs_pooling()==1? "拼座" : "不拼座"));
        startView.setText(stroke.getOrigin_city()+" · "+stroke.getOrigin());
        endView.setText(stroke.getDestination_city()+" · "+stroke.getDestination());
        // TextUtils.isEmpty treats both null and an empty string as no fee and hides the fee line.
        // Otherwise price and fee must parse as floats, so price "12.5" and fee "3" show "12.50"
        // and "感谢费3.00元".
        if (!TextUtils.isEmpty(stroke.getThank_fee())) {
            strokePriceView.setText(String.format("%.2f", Float.parseFloat(stroke.getPrice())));
            strokeTipView.setVisibility(View.VISIBLE);
            strokeTipView.setText("感谢费" + String.format("%.2f", Float.parseFloat(stroke.getThank_fee())) + "元");
        } else {
            strokePriceView.setText(String.format("%.2f", Float.parseFloat(stroke.getPrice())));
            strokeTipView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        View contentView = getContentView();
        releaseTimeView = contentView.findViewById(R.id.tv_release_time);
        seatNumberView = contentView.findViewById(R.id.tv_seat_number);
        startView = contentView.findViewById(R.id.tv_start);
        endView = contentView.findViewById(R.id.tv_end);
        strokePriceView = contentView.findViewById(R.id.tv_stroke_price);
        strokeTipView = contentView.findViewById(R.id.tv_stroke_tip);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmInviteView = contentView.findViewById(R.id.tv_confirm_invite);

        cancelView.setOnClickListener(this);
        confirmInviteView.setOnClickListener(this);
    }

    public void updateStroke(StrokeBean stroke){
        this.stroke = stroke;
        computeContentHeight();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // The popup must be created with an InviteDriverActivity, because the inherited
            // activity is cast to that type here. The popup is dismissed before submitStroke is
            // called.
            dismiss();
            ((InviteDriverActivity)activity).submitStroke();
        } else if (v.getId() == R.id.tv_confirm_invite) {
            // Confirm leaves the popup open; closing it is left to the listener.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    public void setOnConfirmListener(OnConfirmInviteListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmInviteListener{
        void onConfirm();
    }
}

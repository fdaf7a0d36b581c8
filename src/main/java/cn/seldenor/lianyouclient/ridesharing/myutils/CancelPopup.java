/*
 * Bottom popup that asks the user to confirm or back out of a cancellation, with a tip line chosen
 * by setTipType. The constructor configures and inflates the popup, then wires the confirm, cancel
 * and close views to onClick, which forwards the tap to the CancelListener and dismisses.
 * setListener must be called before any of those views is tapped, because onClick calls the
 * listener without a null check.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class CancelPopup extends BuilderPopupWindow implements View.OnClickListener {
    private CancelListener listener;
    private TextView tipText;


    public CancelPopup(Activity context){
        super(context);
        layoutResource(R.layout.pop_cancel_stroke);
        animationStyle(R.style.showBottomPopAnim);
        height(-1);
        alpha(1.0f);
        inflateFixedHeight();
        computeContentHeight();
    }

    public CancelPopup setListener(CancelListener listener){
        this.listener=listener;
        return this;
    }


    /**
     * Despite its name, it only looks up the views and registers this popup as their click
     * handler; it also keeps the tip TextView that setTipType writes to later.
     */
    private void computeContentHeight() {
        final View contentView = getContentView();

        TextView confirm = (TextView) contentView.findViewById(R.id.tv_cancelConfirm);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancelCancel);
        ImageView close=(ImageView) contentView.findViewById(R.id.iv_Cancel);
        tipText=(TextView) contentView.findViewById(R.id.tv_cancelText);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            // The close icon and the cancel text share one branch, so both report onCancelClick.
            case R.id.iv_Cancel:
            case R.id.tv_cancelCancel:
                listener.onCancelClick();
                dismiss();
                break;
            case R.id.tv_cancelConfirm:
                listener.onConfirmClick();
                dismiss();
                break;
        }
    }

    /**
     * Type 0 selects the driver-invitation tip; every other value, including negatives, selects
     * the passenger-search tip.
     */
    public CancelPopup setTipType(int type){
        if (type==0) {
            tipText.setText("车主邀请需要一些时间，建议等待");
        }else{
            tipText.setText("寻找顺路乘客需要一些时间，建议等待");
        }
        return this;
    }

    public interface CancelListener{
        void onConfirmClick();
        void onCancelClick();
    }
}

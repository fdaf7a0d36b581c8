/*
 * Shows a bottom popup with four actions and forwards a tap on any of them to one
 * OnCancelStrokeListener. The constructor sets the layout and animation, inflates it, then looks
 * up the four views and registers this popup as their click handler. onClick matches the view id
 * and, when a listener is set, dismisses the popup and then invokes the matching callback.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

/***********
 * <li>Description:取消行程弹窗
 ***********/
public class CancelStrokePopup extends BuilderPopupWindow implements View.OnClickListener {

    /**
     * Set through setOnClickListener; while it is null, tapping an action neither closes the popup
     * nor notifies anyone.
     */
    private OnCancelStrokeListener listener;
    private LinearLayout addTipLayout;
    private TextView modifyStrokeView;
    private TextView keepWaitingView;
    private TextView cancelStrokeView;

    public CancelStrokePopup(Activity context) {
        super(context);
        layoutResource(R.layout.pop_ride_cancel_stroke);
        animationStyle(R.style.showBottomPopAnim);
        // Inflation must come after the layout and animation are set and before the view lookups,
        // because computeContentHeight reads getContentView right after.
        inflateFixedHeight();
        computeContentHeight();
    }

    private void computeContentHeight() {
        View contentView = getContentView();
        addTipLayout = contentView.findViewById(R.id.ll_add_tip);
        modifyStrokeView = contentView.findViewById(R.id.tv_modify_stroke);
        keepWaitingView = contentView.findViewById(R.id.tv_keep_waiting);
        cancelStrokeView = contentView.findViewById(R.id.tv_cancel_stroke);

        addTipLayout.setOnClickListener(this);
        modifyStrokeView.setOnClickListener(this);
        keepWaitingView.setOnClickListener(this);
        cancelStrokeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_tip) {
            if (listener != null) {
                // In every branch the popup is closed before the callback runs, so the callback
                // always sees it already dismissed.
                dismiss();
                listener.onAddTip();
            }
        } else if (v.getId() == R.id.tv_modify_stroke) {
            if (listener != null) {
                dismiss();
                listener.onModifyStroke();
            }
        } else if (v.getId() == R.id.tv_keep_waiting) {
            if (listener != null) {
                dismiss();
                listener.onKeepWaiting();
            }
        } else if (v.getId() == R.id.tv_cancel_stroke) {
            if (listener != null) {
                dismiss();
                listener.onCancelStroke();
            }
        }
    }

    public void setOnClickListener(OnCancelStrokeListener listener) {
        this.listener = listener;
    }

    public interface OnCancelStrokeListener{
        void onAddTip();
        void onModifyStroke();
        void onKeepWaiting();
        void onCancelStroke();
    }
}

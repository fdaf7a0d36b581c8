/*
 * Bottom confirmation popup for recalling a message, with confirm and cancel buttons. Callers
 * supply the list position through setCallback and the message through setMessage. Confirm passes
 * both to OnRecallConfirmListener, and cancel only dismisses.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.model.Message;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.view.MyTextView;

import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class RecallPopup extends BuilderPopupWindow implements View.OnClickListener {
    private Context context;
    private MyTextView sureView, cancelView;

    OnRecallConfirmListener listener;

    int position;
    private Message message;

    public RecallPopup(Activity context) {
        super(context);
        this.context = context;
        layoutResource(R.layout.pop_recall_window);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1f);
        inflateFixedHeight();
        setFocusable(false);
        // Despite its name, this binds the two buttons and routes their clicks to onClick; it runs
        // after the base configuration so that getContentView() is available.
        computeContentHeight();
    }

    private void computeContentHeight() {
        sureView = (MyTextView) getContentView().findViewById(R.id.sure);
        cancelView = (MyTextView) getContentView().findViewById(R.id.cancel);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public RecallPopup setCallback(int p, OnRecallConfirmListener callback) {
        position = p;
        listener = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.sure == id) {
            // For a position below 2 or no message, the popup is dismissed here; in every case the
            // listener is still called next, with whatever message is set, possibly null.
            if (position < 2 || message == null) {
                dismiss();
            }
            listener.onConfirm(position, message);
        } else if (R.id.cancel == id) {
            dismiss();
        }
    }

    public void setMessage(Message msg) {
        message = msg;
    }

    public interface OnRecallConfirmListener {
        void onConfirm(int position, Message msg);
    }
}

/*
 * Dialog with a confirm control and a close control; each dismisses the dialog and then calls the
 * matching method of a single WhiteListListener. The views are set up in the constructor, so
 * setTitleText and the listener setter can be called any time after construction.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * 白名单设置弹窗
 */
public class WhiteListDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private WhiteListListener listener;

    public interface WhiteListListener {
        void onConfirm();
        void onClose();
    }

    public WhiteListDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_white_list);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        findViewById(R.id.close).setOnClickListener(WhiteListDialog.this);
        // titleView holds the R.id.confirm view, so setTitleText changes the text of the confirm
        // control.
        titleView = (TextView) findViewById(R.id.confirm);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Dismiss runs before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if(listener!=null) listener.onConfirm();
                break;
            case R.id.close:
                dismiss();
                if(listener!=null) listener.onClose();
                break;
        }
    }

    public void setOnCloseClickListener(WhiteListListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        // A null or empty title keeps the text the view already has.
        if(!TextUtils.isEmpty(title)) titleView.setText(title);
    }
}

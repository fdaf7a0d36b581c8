/*
 * Bottom popup for unbinding one of three account types, with a delete button whose label and
 * reported type follow setAuthType. The constructor configures and inflates at once, so the
 * content view and buttons exist before any setter runs, and the inherited show() displays it.
 * Delete only notifies the listener; cancel dismisses.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;

public class UnbindAuthPopup extends BuilderPopupWindow {

    /**
     * Must be set through seOnDeleteAuthListener before the delete button is tapped, since the
     * click calls it directly.
     */
    OnDeleteAuthListener listener;



    private TextView deleteButton;

    public UnbindAuthPopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.pop_addauth);

        animationStyle(R.style.showBottomPopAnim);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        alpha(1);
        inflateFixedHeight();
        // Called after inflateFixedHeight because getContentView returns null until then.
        computeContentHeight();

    }

    /**
     * Wires the buttons: cancel dismisses, and delete passes the current authType to the listener
     * without dismissing.
     */
    private void computeContentHeight() {

        View view = getContentView();

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deleteButton = (TextView) view.findViewById(R.id.tv_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteAuth(authType);
            }
        });

    }

    public AuthType authType;

    public enum AuthType {
        auth_zfb,
        auth_wx,
        auth_bankcard
    }

    /**
     * Relies on the constructor having set deleteButton; each type gives the button its own label.
     */
    public void setAuthType(AuthType authType) {
        this.authType = authType;
        switch(authType) {
            case auth_wx:
                deleteButton.setText("解绑微信账号");
                break;
            case auth_zfb:
                deleteButton.setText("解绑支付宝账号");
                break;
            case auth_bankcard:
                deleteButton.setText("解绑银行卡账号");
                break;
        }
    }

    public void seOnDeleteAuthListener(OnDeleteAuthListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteAuthListener {
        void onDeleteAuth(AuthType authType);
    }

}

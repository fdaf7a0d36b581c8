/*
 * A bottom popup with a cancel button and three withdrawal targets (Alipay, WeChat and bank card).
 * Each target tap closes the popup first and then calls the matching OnAuthListener method, if a
 * listener is set.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import vellanix.ezcx.net.apublic.R;

/**
 * Bottom popup asking where a withdrawal goes: Alipay, WeChat or a bank card. A choice closes
 * the popup and tells the listener.
 */
public class AuthPopup extends BuilderPopupWindow {

    private OnAuthListener listener;

    public AuthPopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.pop_withdraw_auth);
        animationStyle(R.style.showBottomPopAnim);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        alpha(1);
        inflateFixedHeight();
        // The layout must contain all four ids below, because each findViewById result is used
        // without a null check.
        View view = getContentView();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_auth_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes even with no listener. The listener is read at tap time, so one
                // set after construction still gets the call.
                dismiss();
                if (listener != null) {
                    listener.onAliAuth();
                }
            }
        });
        view.findViewById(R.id.tv_auth_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onWxAuth();
                }
            }
        });
        view.findViewById(R.id.tv_auth_bankcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onBankCardAuth();
                }
            }
        });
    }

    /**
     * Can be set at any time before a tap. While it is null, the three choices act only as close
     * buttons.
     */
    public void setAuthListener(OnAuthListener listener) {
        this.listener = listener;
    }

    public interface OnAuthListener {
        void onAliAuth();

        void onWxAuth();

        void onBankCardAuth();
    }
}

/*
 * Shows a full-height popup with a number pad for typing a tip and hands the typed text to a
 * listener on confirm. Each key press is appended to inputBuffer and kept only if the whole buffer
 * still forms an allowed amount, and the display mirrors what was kept. The constructor wires the
 * pad and the buttons through computeContentHeight.
 */
package cn.seldenor.yueyun.ridesharing.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.PasswordKeyboard;

/* 描述：
 * 其他金额
 */
public class TipInputPopup extends BuilderPopupWindow implements PasswordKeyboard.OnPasswordKeyClickListener {


    private OnTipConfirmListener listener;
    private TextView moneyView;
    /**
     * Digits typed so far; moneyView shows its accepted contents.
     */
    private StringBuilder inputBuffer = new StringBuilder();


    public TipInputPopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.pop_ride_stroke_tip_input);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        animationStyle(R.style.showBottomPopAnim);
        alpha(1f);
        inflateFixedHeight();

        computeContentHeight();
    }

    private void computeContentHeight() {

        View view = getContentView();

        moneyView = view.findViewById(R.id.tv_tip_money);
        PasswordKeyboard keyboard = view.findViewById(R.id.pkb_bottom);
        keyboard.setOnPasswordKeyClickListener(this);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyView.setText("");
                dismiss();
            }
        });

        view.findViewById(R.id.tv_tip_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank input shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(moneyView.getText().toString())) {
                    ToastUtil.showShort(activity, activity.getString(R.string.please_input_tip));
                    return;
                }


                // With no listener, nothing is sent and the input is kept. Confirm does not
                // dismiss this popup; that is left to the listener.
                if (listener != null) {
                    listener.onTipConfirm(moneyView.getText().toString());

                    inputBuffer.delete(0, inputBuffer.length());
                    moneyView.setText("");
                }
            }
        });

    }


    public void setOnConfirmListener(OnTipConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 输入
     */
    @Override
    public void onKeyClick(String key) {

        inputBuffer.append(key);

        // Accepted whole buffers are 1-99 without a leading zero, 100-199, a lone 0, or exactly
        // 200. For example, keys 2,0,0 pass as 20 and then 200, while 2,0,1 drops the final 1
        // because 201 matches none, and 0 then 5 drops the 5.
        if (inputBuffer.toString().matches("^[1-9][0-9]?$")
                || inputBuffer.toString().matches("^1[0-9]{2}$")
                || inputBuffer.toString().matches("^0$")
                || "200".equals(inputBuffer.toString())) {


            inputBuffer.toString();

            moneyView.setText(inputBuffer.toString());
        } else {

            // A rejected key is removed again and the display stays unchanged.
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);

        }
    }

    /**
     * 删除
     */
    @Override
    public void onDeleteClick() {

        // On an empty buffer, delete does nothing.
        if (inputBuffer.length() > 0) {

            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
            moneyView.setText(inputBuffer.toString());
        }
    }

    public interface OnTipConfirmListener {

        void onTipConfirm(String tip);
    }
}

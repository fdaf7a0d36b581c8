/*
 * Shows a centered dialog that cannot be cancelled, telling the user the user agreement must be
 * accepted, and turns the agreement title inside the message into a blue, non-underlined link.
 * onViewCreated looks up the two buttons and the message view, then setupAgreementText builds the
 * styled text. Tapping the link runs openUserAgreement, which packs title and URL extras and
 * passes them to startWebActivity to open RentCarWebActivity. Each button dismisses the dialog and
 * then reports to the optional DisagreeCallback, and onStart sets the window size, background and
 * animation.
 */
package cn.seldenor.lianyouclient.ui.fragment.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * Description：用户协议弹框
 */
public class DisagreeUserAgreementDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Receives the button results; it stays null until setOnDiaogCallBackListener is called, so
     * every use is null-checked and a dialog without a listener simply closes.
     */
    private DisagreeCallback callbackListener;
    /**
     * Assigned in onViewCreated, which must run before setupAgreementText reads it.
     */
    private TextView contentText;


    private void setupAgreementText() {
        //设置用户使用协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String text = "请您在使用“畅途行APP”前阅读并同意《用户使用协议》，否则将直接退出APP，无法进行下一步操作。";
        spannableStringBuilder.append(text);
        // Range 19 to 27 (end exclusive) is the eight characters 《用户使用协议》: counting from zero, the
        // bracket 《 sits at index 19 and the closing 》 at 26, so the link and the colour below
        // cover exactly the bracketed title.
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openUserAgreement();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //去除下划线
                        ds.setUnderlineText(false);
                    }
                }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置指定位置文字的颜色
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(Color.parseColor("#538CDC"));

        spannableStringBuilder.setSpan(foregroundColorSpan, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // link would show but do nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStringBuilder);
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "用户使用协议");
        // The current time in milliseconds is added as a query value, so the URL differs on every
        // open.
        bundle.putString("URL", UrlUtils.getWebBaseUrl(getContext()) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "1");
        bundle.putString("type", "CDZ");
        startWebActivity(RentCarWebActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and confirm both dismiss first and then call the listener, so the callback
            // runs after dismissal has been requested.
            case R.id.btn_dialog_disagree_user_agreement_cancel:
                dismiss();
                if (callbackListener != null)
                    callbackListener.onCancel();
                break;
            case R.id.btn_dialog_disagree_user_agreement_confirm:
                dismiss();
                if (callbackListener != null)
                    callbackListener.onConfirm();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The title feature must be requested before the layout is attached, which is why it
        // happens here and not in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog默认的title
        return inflater.inflate(R.layout.dialog_disagree_user_agreement, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With both flags false, the back key and taps outside do not close the dialog, so the
        // only ways out are the two buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // If there is no window the method stops here, but the non-cancelable settings above are
        // already applied.
        if (getDialog().getWindow() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));//设置透明背景，避免受dialog本身背景影响
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The dialog is 200 px narrower than the screen; for example, a 1080 px wide display gives
        // an 880 px wide dialog with height fitted to its content.
        getDialog().getWindow().setLayout(width - 200, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button confirmButton = view.findViewById(R.id.btn_dialog_disagree_user_agreement_confirm);
        Button cancelButton = view.findViewById(R.id.btn_dialog_disagree_user_agreement_cancel);
        contentText = view.findViewById(R.id.tv_dialog_user_agreement_content);
        setupAgreementText();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    public void setOnDiaogCallBackListener(DisagreeCallback callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface DisagreeCallback {
        void onConfirm();

        void onCancel();
    }


    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing RentCarWebActivity in the task, clearing the
     * activities above it and sending the intent to its onNewIntent instead of stacking a second
     * copy.
     */
    private void startWebActivity(Class<RentCarWebActivity> targetClass, Bundle bundle) {
        Intent intent = new Intent(getContext(), targetClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}

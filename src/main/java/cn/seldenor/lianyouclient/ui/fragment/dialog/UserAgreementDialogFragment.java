/*
 * Shows a centered user-agreement dialog that cannot be cancelled; its message holds two links,
 * one to the usage agreement and one to the privacy policy. onViewCreated finds the views, builds
 * the linked message with setupProtocolText and makes the fragment the click listener for five
 * views. Every click except close goes to the optional UserAgreementCallback, with 0 meaning the
 * usage agreement and 1 the privacy policy. The close image only dismisses the dialog, while
 * cancel and confirm call the callback before dismissing. newInstance stores a "pageFrom" argument
 * that onViewCreated reads.
 */
package cn.seldenor.lianyouclient.ui.fragment.dialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * Description：用户协议弹框
 */
public class UserAgreementDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Null until setOnDiaogCallBackListener is called; every call through it checks for null
     * first, so without a listener the links do nothing and the buttons only dismiss.
     */
    private UserAgreementCallback callbackListener;
    /**
     * Set in onViewCreated just before setupProtocolText uses it.
     */
    private TextView contentText;

    /**
     * Always stores "pageFrom" = "splash", so a dialog made here never takes the "login" branch in
     * onViewCreated.
     */
    public static UserAgreementDialogFragment newInstance() {
        UserAgreementDialogFragment userAgreementDialogFragment = new UserAgreementDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("pageFrom", "splash");

        userAgreementDialogFragment.setArguments(bundle);

        return userAgreementDialogFragment;
    }


    private void setupProtocolText() {
        //设置用户使用协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String text = "您在使用“畅途行APP”产品或服务时，请认真阅读并充分理解" +
                "《用户使用协议》《用户隐私政策》相关协议。当您点击同意相关条款，" +
                "并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成" +
                "对您具有法律约束力的文件。个人信息及设备权限（手机号、姓名、订单信息" +
                "、位置、行程信息等）的收集、使用与调用。";
        spannableStringBuilder.append(text);
        // Counting from zero, 29 characters come before the first 《, so 29 to 37 is 《用户使用协议》 and
        // 37 to 45 is 《用户隐私政策》, each eight characters with the end exclusive. The two ranges touch
        // but do not overlap, so a tap on either title reaches one span only.
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (callbackListener != null) {
                            callbackListener.onProtocolClick(0);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //去除下划线
                        ds.setUnderlineText(false);
                    }
                }, 29, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (callbackListener != null) {
                            callbackListener.onProtocolClick(1);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        //去除下划线
                        ds.setUnderlineText(false);
                    }
                }, 37, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置指定位置文字的颜色
        ForegroundColorSpan foregroundRedColorSpan1 =
                new ForegroundColorSpan(Color.parseColor("#538CDC"));
        // A separate span object is needed for each range, because setting the same span object
        // again moves it instead of adding a second one.
        ForegroundColorSpan foregroundRedColorSpan2 =
                new ForegroundColorSpan(Color.parseColor("#538CDC"));
        spannableStringBuilder.setSpan(foregroundRedColorSpan1, 29, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundRedColorSpan2, 37, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the two ClickableSpan onClick
        // methods.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableStringBuilder);
    }

    @Override
    public void onClick(View v) {
        // The two protocol TextViews send the same codes as the inline links, 0 and 1, so the
        // callback cannot tell which of the two was tapped.
        switch (v.getId()) {
            // Closing through the image dismisses without any callback, unlike cancel, which also
            // calls onCancel.
            case R.id.img_dialog_user_agreement_close:
                dismiss();
                break;
            case R.id.tv_app_protocol:
                if (callbackListener != null)
                    callbackListener.onProtocolClick(0);
                break;
            case R.id.tv_app_protocol2:
                if (callbackListener != null)
                    callbackListener.onProtocolClick(1);
                break;
            case R.id.btn_dialog_user_agreement_cancel:
                if (callbackListener != null)
                    callbackListener.onCancel();
                dismiss();
                break;
            case R.id.btn_dialog_user_agreement_confirm:
                if (callbackListener != null)
                    callbackListener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the inflated layout is attached to the
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog默认的title
        return inflater.inflate(R.layout.dialog_user_agreement, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and touches outside are ignored, so the user has to choose close, cancel or
        // confirm.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));//设置透明背景，避免受dialog本身背景影响
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The width is the screen width minus 200 px, for example 1440 px becomes 1240 px, and the
        // height wraps the content.
        getDialog().getWindow().setLayout(width - 200, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView closeImage = (ImageView) view.findViewById(R.id.img_dialog_user_agreement_close);
        Button confirmButton = (Button) view.findViewById(R.id.btn_dialog_user_agreement_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_user_agreement_cancel);
        contentText = (TextView) view.findViewById(R.id.tv_dialog_user_agreement_content);

        setupProtocolText();

        TextView protocolText = (TextView) view.findViewById(R.id.tv_app_protocol);
        TextView protocolText2 = (TextView) view.findViewById(R.id.tv_app_protocol2);
        boolean isLogin = false;
        // Without arguments, or without the key, the value counts as "splash" and isLogin stays
        // false.
        if (getArguments() != null) {
            isLogin = "login".equals(getArguments().getString("pageFrom", "splash"));
        }

        cancelButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        protocolText2.setOnClickListener(this);
    }


    public void setOnDiaogCallBackListener(UserAgreementCallback callbackListener) {
        this.callbackListener = callbackListener;
    }

    public interface UserAgreementCallback {
        void onConfirm();

        /**
         * Receives 0 for the usage agreement and 1 for the privacy policy, from either the inline
         * links or the separate protocol TextViews.
         */
        void onProtocolClick(int type);

        void onCancel();
    }
}

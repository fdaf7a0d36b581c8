/*
 * Confirmation dialog with an optional title, image and highlighted message, and one or two
 * buttons, set up through chainable setters before it is shown. The setters only store values;
 * bindData copies them into the views. bindData runs once in onCreate after findViews, and again
 * after every show(), so values changed between shows appear on the next show. Each button
 * dismisses the dialog after calling its listener, if one is set.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

/**
 * 确认对话框
 */
public class CommonDialog extends Dialog{

    private Button negativeButton;

    private Button positiveButton;

    private TextView titleView, messageView;

    private String positiveText;

    private String negativeText;

    private String title;
    private String message;

    /**
     * -1 means no image, and bindData hides the image view; any other value is loaded as a
     * drawable resource and shown.
     */
    private int imageResId = -1;

    private ImageView imageView;


    private View columnLine;

    /**
     * When true, the negative button and its divider line are hidden, leaving only the positive
     * button.
     */
    private boolean hideNegative = false;


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }


    /**
     * Public, so callers may also assign these directly; both are read only at click time.
     */
    public ConfirmListener confirmListener;
    public CommonDialog.CancelListener cancelListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    /**
     * Each button calls its listener first and then dismisses; the dismiss happens whether or not
     * a listener is set.
     */
    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }


    /**
     * These ids come from common_dialog_layout, so this must run after setContentView in onCreate.
     */
    private void findViews() {
        negativeButton = (Button) findViewById(R.id.negtive);
        positiveButton = (Button) findViewById(R.id.positive);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        imageView = (ImageView) findViewById(R.id.image);
        columnLine = findViewById(R.id.column_line);
    }

    private void bindData () {
        // An empty or null title sets the view to GONE, so it takes no space instead of leaving a
        // blank row.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // An empty message leaves messageView untouched, keeping whatever text the layout or an
        // earlier show put there.
        if(!TextUtils.isEmpty(message)){
            // 从"定"之后的文字开始高亮显示
            int indexOfKey = message.indexOf("定");
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(message);
            // The color runs from the character after the first 定 to the end. For "确定删除",
            // indexOfKey is 1, so indices 2 to 4 ("删除") are colored. With no 定, indexOfKey is -1,
            // so the span starts at 0 and the whole message is colored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#538CDC")),indexOfKey + 1, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets clickable spans in the text react to taps; the color span
            // itself is not clickable.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(spannableString);
        }

        if(!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        } else {
            // With no positive text set, the default label 确定 is used; the negative button falls
            // back to 取消 the same way.
            positiveButton.setText("确定");
        }

        if(!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setText("取消");
        }

        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The divider and the negative button are toggled together, so no line is left beside a
        // lone positive button.
        if (hideNegative) {
            columnLine.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }

    public CommonDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Only outside touches are blocked; a back press still cancels through Dialog's own
        // handling and does not call cancelListener.
        this.setCanceledOnTouchOutside(false);
        findViews();
        bindData();
        bindListeners();
    }



    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, which already binds. bindData runs again
        // here so that setter changes made after the first show reach later shows.
        super.show();
        bindData();
    }

    public CommonDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setHideNegative(boolean hideNegative) {
        this.hideNegative = hideNegative;
        return this;
    }

    public CommonDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public CommonDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

}

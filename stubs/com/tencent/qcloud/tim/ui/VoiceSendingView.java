// Stand-in for the Tencent TIM demo "presentation" code (com.tencent.qcloud.tim), never a published library.
// The overlay shown while a voice message is recorded: a microphone icon and a hint that says whether
// letting go sends or cancels. Built in code (no layout resource).
package com.tencent.qcloud.tim.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VoiceSendingView extends LinearLayout {
    public static final String HINT_RECORDING = "手指上滑，取消发送";
    public static final String HINT_CANCEL = "松开手指，取消发送";

    private final ImageView icon;
    private final TextView hint;
    private boolean recording;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_btn_speak_now);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(icon);
        addView(hint);
    }

    public void showRecording() {
        recording = true;
        icon.setImageResource(android.R.drawable.ic_btn_speak_now);
        hint.setBackgroundColor(Color.TRANSPARENT);
        hint.setText(HINT_RECORDING);
    }

    public void showCancel() {
        recording = false;
        icon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        hint.setBackgroundColor(Color.RED);
        hint.setText(HINT_CANCEL);
    }

    public void release() {
        recording = false;
        hint.setText("");
    }

    public boolean isRecording() {
        return recording;
    }

    public CharSequence getHint() {
        return hint.getText();
    }
}

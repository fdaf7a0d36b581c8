/*
 * Shows a dialog anchored to the bottom of the screen and passes clicks on chosen child views to
 * one listener. The constructor stores the content view and the click ids. onCreate then sets
 * gravity, animation and content, and registers the dialog as click handler for each id. onClick
 * hands every click to the listener given to setOnBottomItemClickListener, so that listener must
 * be set before any registered view can be clicked.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.seldenor.lianyouclient.R;

/**
 * 功能描述：带Item点击事件的底部Dialog
 */
public class BottomItemDialog extends Dialog implements View.OnClickListener  {
    private BottomItemClickListener listener;
    private Context context;
    private View contentView;
    /**
     * Ids of child views inside the content; each is looked up in onCreate and must resolve to a
     * view there.
     */
    private int[] clickIds;
    private int layoutId;
    public interface BottomItemClickListener {
        void onItemClick(BottomItemDialog dialog, View view);
    }

    public BottomItemDialog(Activity context, View contentView, int[] clickIds) {
        super(context, R.style.dialog_full);
        this.context = context;
        this.contentView = contentView;
        this.clickIds = clickIds;
    }

    /**
     * Guards against calling show on a dialog that is already visible.
     */
    public void showIfHidden() {
        if (!this.isShowing()) {
            this.show();
        }
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        if (contentView != null) {
            // A supplied view takes priority; layoutId is used only when contentView is null.
            this.setContentView(contentView);
        } else {
            this.setContentView(layoutId);
        }
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // A null array means no item clicks are wired; the lookups run after setContentView so the
        // ids can resolve.
        if (clickIds != null) {
            for (int i = 0; i < clickIds.length; i++) {
                findViewById(clickIds[i]).setOnClickListener(this);
            }
        }
    }

    public void setOnBottomItemClickListener(BottomItemClickListener listener) {
        this.listener = listener;
    }

}

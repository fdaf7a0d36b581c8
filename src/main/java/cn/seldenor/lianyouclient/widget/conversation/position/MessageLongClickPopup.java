/*
 * Small floating menu with copy and recall actions, shown centred over a long-pressed message
 * view. The constructor inflates and measures the layout and records the anchor's screen position.
 * Callers then call setMessage and setCallback before show, which picks the visible items from the
 * menu type and places the popup. A click on either item reports to OnLongClickMenuListener and
 * closes the menu.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Message;
import cn.seldenor.lianyouclient.R;

public class MessageLongClickPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View anchorView;

    private TextView copyView;
    private TextView recallView;
    private LinearLayout bgLayout;

    private int[] anchorLocation = new int[2];

    OnLongClickMenuListener listener;

    int position;
    private int menuType;
    private Message message;

    public MessageLongClickPopup(Activity context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_longclick_window, null);
        // Measuring with unspecified specs fills in getMeasuredWidth and getMeasuredHeight, which
        // show() needs to centre the popup before it has ever been laid out.
        popView.measure(0, 0);
        setContentView(popView);
        // The colour has alpha zero, so the background is fully transparent; having a background
        // set lets touches outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setFocusable(false);
        setOutsideTouchable(true);

        // The anchor position is read only once here, so show() places the popup where the anchor
        // was at construction time, even if it has moved since.
        this.anchorView.getLocationOnScreen(anchorLocation);

        initViews();
    }

    private void initViews() {
        bgLayout = (LinearLayout) getContentView().findViewById(R.id.ll_bg);
        copyView = (TextView) getContentView().findViewById(R.id.copy);
        recallView = (TextView) getContentView().findViewById(R.id.recall);

        copyView.setOnClickListener(this);
        recallView.setOnClickListener(this);
    }

    /**
     * With no message set nothing changes. Type 12 leaves only copy visible, 11 keeps both items
     * on the combined background, 21, 31, 41 and 51 leave only recall, and any other value keeps
     * the layout's defaults.
     */
    private void updateMenuState() {
        if (message == null) {
            return;
        }
        int type = menuType;
        switch (type) {
            case 12:
                updateSingleMenu(0);
                break;
            case 11:
                showCopyBackground();
                break;
            case 21:
            case 31:
            case 41:
            case 51:
                updateSingleMenu(1);
                break;
            default:
                break;
        }
    }

    private void showCopyBackground() {
        bgLayout.setBackgroundResource(R.mipmap.bg_copy_recall);
    }

    public MessageLongClickPopup setCallback(int p, OnLongClickMenuListener callback) {
        position = p;
        listener = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.copy) {
            listener.onCopy();
            dismiss();
        } else if (id == R.id.recall) {
            listener.onRecall(position, message);
            dismiss();
        }
    }

    public void show() {
        updateMenuState();
        // Example: an anchor at x 100 with width 200 and a popup width of 120 gives x = 100 + 100
        // - 60 = 140; an anchor at y 500 with a popup height of 80 gives y = 460, so the popup
        // straddles the anchor's top edge.
        showAtLocation(anchorView, Gravity.NO_GRAVITY,
                anchorLocation[0] + anchorView.getWidth() / 2 - getContentView().getMeasuredWidth() / 2,
                anchorLocation[1] - getContentView().getMeasuredHeight() / 2);
        update();
    }

    private void updateSingleMenu(int index) {
        bgLayout.setBackgroundResource(R.mipmap.bg_single);
        switch (index) {
            case 0:
                recallView.setVisibility(View.GONE);
                copyView.setVisibility(View.VISIBLE);
                break;
            default:
                recallView.setVisibility(View.VISIBLE);
                copyView.setVisibility(View.GONE);
                break;
        }
    }

    public void setMessage(int type, Message msg) {
        menuType = type;
        message = msg;
    }

    public interface OnLongClickMenuListener {
        void onCopy();

        void onRecall(int position, Message msg);
    }
}

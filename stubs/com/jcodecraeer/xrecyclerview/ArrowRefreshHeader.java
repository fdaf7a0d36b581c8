// Stand-in for XRecyclerView's (com.jcodecraeer:xrecyclerview) pull-to-refresh header: a row with an
// arrow, a state text and the last refresh time, whose height follows the pull.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private final ImageView arrow;
    private final TextView stateText;
    private final TextView timeText;
    private int state = STATE_NORMAL;
    private long lastRefreshTime;
    final int refreshingHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        refreshingHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        arrow = new ImageView(context);
        addView(arrow);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        stateText = new TextView(context);
        timeText = new TextView(context);
        timeText.setVisibility(GONE);
        texts.addView(stateText);
        texts.addView(timeText);
        addView(texts);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resid) {
        arrow.setImageResource(resid);
    }

    public void setRefreshTimeVisible(boolean show) {
        timeText.setVisibility(show ? VISIBLE : GONE);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                stateText.setText("释放立即刷新");
                arrow.setRotation(180);
                break;
            case STATE_REFRESHING:
                stateText.setText("正在刷新...");
                // The library shows a spinning progress view while refreshing; here the arrow is
                // only hidden.
                arrow.setVisibility(INVISIBLE);
                break;
            case STATE_DONE:
                stateText.setText("刷新完成");
                lastRefreshTime = System.currentTimeMillis();
                arrow.setVisibility(VISIBLE);
                arrow.setRotation(0);
                break;
            default:
                stateText.setText("下拉刷新");
                arrow.setVisibility(VISIBLE);
                arrow.setRotation(0);
        }
        timeText.setText(lastRefreshTime == 0 ? "" : "上次更新: "
                + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(lastRefreshTime)));
    }

    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    public void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** Grows the header by a pull distance; past the refreshing height it offers release-to-refresh. */
    void onMove(float delta) {
        if (state == STATE_REFRESHING) {
            return;
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > refreshingHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /** Called when the finger lifts: true when this release starts a refresh. */
    boolean releaseAction() {
        boolean start = state == STATE_RELEASE_TO_REFRESH;
        if (start) {
            setState(STATE_REFRESHING);
        }
        // The library animates the header to this height; here it jumps at once.
        setVisibleHeight(state == STATE_REFRESHING ? refreshingHeight : 0);
        return start;
    }

    /**
     * The library shows the done state briefly and animates the header shut before going back to
     * normal; here it returns to normal at once, so the done text is never seen.
     */
    void refreshComplete() {
        setState(STATE_DONE);
        setVisibleHeight(0);
        setState(STATE_NORMAL);
    }
}

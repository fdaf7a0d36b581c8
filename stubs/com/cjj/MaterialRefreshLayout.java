// Stand-in for MaterialRefreshLayout (com.cjj.materialrefeshlayout): a FrameLayout around one
// scrolling child. Pulling down at the top calls onRefresh, pulling up at the end (when load-more is
// on) calls onRefreshLoadMore; the layout stays in that state until finishRefresh/finishRefreshLoadMore.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private float pull;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (70 * context.getResources().getDisplayMetrics().density);
        // The library's header and footer are a wave with a material circle progress; here both
        // are plain ProgressBars laid over the content.
        headerProgress = new ProgressBar(context);
        footerProgress = new ProgressBar(context);
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(headerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footerProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    /** Turns pull-up load-more on or off. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing state and calls onRefresh, as a pull-down would. */
    public void autoRefresh() {
        startRefresh();
    }

    public void finishRefresh() {
        refreshing = false;
        headerProgress.setVisibility(GONE);
        setContentOffset(0);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        footerProgress.setVisibility(GONE);
        setContentOffset(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerProgress && child != footerProgress) {
                return child;
            }
        }
        return null;
    }

    private void setContentOffset(float y) {
        View c = content();
        if (c != null) {
            c.setTranslationY(y);
        }
    }

    private void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        headerProgress.setVisibility(VISIBLE);
        headerProgress.bringToFront();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        footerProgress.bringToFront();
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (c != null && dy > touchSlop && !c.canScrollVertically(-1)) {
                    return true;
                }
                if (c != null && loadMore && dy < -touchSlop && !c.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = (ev.getY() - downY) / 2;
                if (pull < 0 && !loadMore) {
                    pull = 0;
                }
                setContentOffset(pull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the content springs back to the top even when a refresh starts,
                // whereas the library holds its header open until finishRefresh.
                setContentOffset(0);
                if (pull >= threshold) {
                    startRefresh();
                } else if (loadMore && pull <= -threshold) {
                    startLoadMore();
                }
                pull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

package cn.seldenor.lianyouclient.timecar.slidingitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List whose rows slide left to uncover an action panel at their right end (set top, edit,
 * delete; see InvoiceListAdapter2 and item_rentcar_sliding_listview). A row is its content at full
 * width followed by the panel, getRightViewWidth() pixels wide; sliding scrolls the row view
 * horizontally. At most one row is open: touching the list closes an open row, and a row released
 * past half the panel opens fully, otherwise it closes. A touch that slides a row is not a click.
 */
public class SlidingItemListView extends ListView {

    private static final int RIGHT_VIEW_WIDTH_DP = 210;

    private final int rightViewWidth;
    private final int touchSlop;

    private View touchedRow;
    private View openRow;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean sliding;

    public SlidingItemListView(Context context) {
        this(context, null);
    }

    public SlidingItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SlidingItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rightViewWidth = (int) (RIGHT_VIEW_WIDTH_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A recycled row comes back closed, whatever state it left the screen in.
        setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                view.scrollTo(0, 0);
                if (view == openRow) {
                    openRow = null;
                }
            }
        });
    }

    /** Width in pixels of the action panel each row carries at its right end. */
    public int getRightViewWidth() {
        return rightViewWidth;
    }

    /** Closes every row. */
    public void resetItems() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).scrollTo(0, 0);
        }
        openRow = null;
    }

    /** Whether no row is open (or partly open). */
    public boolean isAllClosed() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getScrollX() != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSlide(ev)) {
            sliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && isHorizontalSlide(ev)) {
                    sliding = true;
                }
                if (sliding && touchedRow != null) {
                    int x = startScrollX + (int) (downX - ev.getX());
                    touchedRow.scrollTo(Math.max(0, Math.min(rightViewWidth, x)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    if (touchedRow != null) {
                        if (touchedRow.getScrollX() > rightViewWidth / 2) {
                            touchedRow.scrollTo(rightViewWidth, 0);
                            openRow = touchedRow;
                        } else {
                            touchedRow.scrollTo(0, 0);
                            if (openRow == touchedRow) {
                                openRow = null;
                            }
                        }
                    }
                    // The slide ends here: the list must not take it as a tap or a long press.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        sliding = false;
        int position = pointToPosition((int) downX, (int) downY);
        touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        if (openRow != null && openRow != touchedRow) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
        startScrollX = touchedRow == null ? 0 : touchedRow.getScrollX();
    }

    private boolean isHorizontalSlide(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return touchedRow != null && dx > touchSlop && dx > dy;
    }
}

// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// a row that holds the content view with the left menu hidden on its left and the right menu hidden on
// its right; dragging sideways reveals a menu and releasing snaps it open or shut.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuLayout extends ViewGroup implements Closeable {
    private final View contentView;
    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;
    private final int touchSlop;
    RecyclerView.ViewHolder viewHolder;
    SwipeMenuItemClickListener itemClickListener;
    private float downX;
    private float lastX;
    private boolean dragging;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu left, SwipeMenu right) {
        super(context);
        this.contentView = contentView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        leftMenu = buildMenu(left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenu = buildMenu(right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        addView(contentView);
        addView(leftMenu);
        addView(rightMenu);
    }

    private LinearLayout buildMenu(SwipeMenu menu, final int direction) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            if (item.backgroundRes != 0) {
                button.setBackgroundResource(item.backgroundRes);
            } else {
                button.setBackgroundColor(item.backgroundColor);
            }
            if (item.imageRes != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(item.imageRes);
                button.addView(image);
            }
            if (item.text != null) {
                TextView text = new TextView(getContext());
                text.setText(item.text);
                text.setTextColor(item.textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                text.setGravity(Gravity.CENTER);
                button.addView(text);
            }
            final int menuPosition = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && viewHolder != null) {
                        itemClickListener.onItemClick(SwipeMenuLayout.this, viewHolder.getAdapterPosition(), menuPosition, direction);
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = contentView.getMeasuredWidth();
        }
        int height = contentView.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        leftMenu.measure(unspecified, menuHeight);
        rightMenu.measure(unspecified, menuHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        contentView.layout(0, 0, width, height);
        leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, height);
        rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), height);
    }

    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    /**
     * Jumps straight to the open offset with scrollTo, unlike the library, whose smooth open and
     * close methods animate the scroll; each smooth method in this stub moves the row at once in
     * the same way.
     */
    public void smoothOpenRightMenu() {
        scrollTo(rightMenu.getMeasuredWidth(), 0);
    }

    public void smoothOpenLeftMenu() {
        scrollTo(-leftMenu.getMeasuredWidth(), 0);
    }

    @Override
    public void smoothCloseMenu() {
        scrollTo(0, 0);
    }

    @Override
    public void smoothCloseRightMenu() {
        if (getScrollX() > 0) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int x = getScrollX() + (int) (lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(Math.max(-leftMenu.getMeasuredWidth(), Math.min(rightMenu.getMeasuredWidth(), x)), 0);
                return true;
            // On release only the distance counts, unlike the library, which also weighs fling
            // speed. With a 200 px right menu, the half-width is 100: a scroll of 120 snaps the
            // menu open and a scroll of 80 snaps it shut, however fast the finger moved.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int scroll = getScrollX();
                if (scroll > 0 && scroll > rightMenu.getMeasuredWidth() / 2) {
                    smoothOpenRightMenu();
                } else if (scroll < 0 && -scroll > leftMenu.getMeasuredWidth() / 2) {
                    smoothOpenLeftMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

/*
 * A horizontal scroll view that, on each scroll change, tells an optional listener whether its
 * content sits at the start, at the end or somewhere between.
 */
package vellanix.ezcx.net.apublic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class MyView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScrolledToStart();

        void onScrolledMiddle();

        void onScrolledToEnd();

    }

    private OnScrollListener scrollListener;

    public MyView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Expects at least one child, and takes the last child as the scrolled content.
        View view = getChildAt(getChildCount() - 1);
        // diff is 0 when the content's left edge lines up with the scroll position, for example
        // left 0 and scrollX 0.
        int diff = view.getLeft() - (getScrollX());
        if (scrollListener != null) {
            if (diff == 0) {
                // if diff is zero, then the left edge has been reached
                scrollListener.onScrolledToStart();
            } else if (view.getRight() - (getWidth() + getScrollX()) == 0) {
                // Reached when the content's right edge equals the viewport width plus scrollX,
                // for example right 1000, width 400 and scrollX 600.
                scrollListener.onScrolledToEnd();
            } else {
                scrollListener.onScrolledMiddle();
            }
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

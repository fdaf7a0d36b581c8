/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime through
 * setScrollable. It scrolls by default.
 */
package vellanix.ezcx.net.apublic.common.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class NotSlideGridLayoutManager extends GridLayoutManager {

    private boolean scrollable = true;

    public NotSlideGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NotSlideGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base orientation check must pass, so enabling the flag never makes
        // a horizontal grid scroll vertically.
        return scrollable && super.canScrollVertically();
    }
}

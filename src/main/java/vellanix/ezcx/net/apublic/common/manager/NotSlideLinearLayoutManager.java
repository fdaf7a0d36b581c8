/*
 * Linear layout manager whose vertical scrolling can be switched off at runtime through
 * setScrollable. It scrolls by default.
 */
package vellanix.ezcx.net.apublic.common.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NotSlideLinearLayoutManager extends LinearLayoutManager{

    private boolean scrollable = true;

    public NotSlideLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NotSlideLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base orientation check must pass, so enabling the flag never makes
        // a horizontal list scroll vertically.
        return scrollable && super.canScrollVertically();
    }
}

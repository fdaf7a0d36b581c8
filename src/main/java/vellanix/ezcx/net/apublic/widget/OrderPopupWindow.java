package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Popup of a pushed order (MyMessageReceiver's nearby-order popup): full width, as high as its
 * layout, at the top of the screen. setLayout names the layout, setUp inflates it once so the
 * caller can bind the content view before show().
 */
public class OrderPopupWindow extends BuilderPopupWindow {

    public OrderPopupWindow(Activity activity) {
        super(activity);
        width(ViewGroup.LayoutParams.MATCH_PARENT);
        height(ViewGroup.LayoutParams.WRAP_CONTENT);
        gravity(Gravity.TOP);
    }

    public void setLayout(int layoutResource) {
        layoutResource(layoutResource);
    }

    public void setUp() {
        inflateFixedHeight();
    }
}

/*
 * Shows a caller-supplied content view as a popup below an anchor, changing the host activity's
 * window alpha while it is open. setPopupContent must run before showAtAnchor, since it gives the
 * window its view and fixed settings: full width and height, a transparent background, focus, and
 * outside-touch closing. dismiss() resets the alpha to 1.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.idst.nls.internal.utils.L;

public class CustomPopupWindow extends PopupWindow {


    private View contentView;
    protected Activity activity;
    private View container;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private Drawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
    private int animationStyle = -1;
    private boolean outsideTouchable = true;
    private int xOffset;
    private int yOffset;
    /**
     * Applied on show; at its default of 1 the activity window looks unchanged.
     */
    private float alpha = 1;

    public CustomPopupWindow(Activity activity) {
        this.activity = activity;
        container = activity.getWindow().getDecorView();
    }

    /**
     * Each call replaces the content and reapplies the field settings, so calling it again swaps
     * the view.
     */
    public void setPopupContent(View view) {
        this.contentView = view;
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(backgroundDrawable);
        setAnimationStyle(animationStyle);
        setFocusable(true);
        setOutsideTouchable(outsideTouchable);
    }


    /**
     * Logs the decor view and offsets, then shows the popup below the anchor, shifted by xOffset
     * and yOffset, which both start at 0.
     */
    public void showAtAnchor(View anchor) {
        L.i("CustomNewPopupWindow", "CustomNewPopupWindow::::container:" + container +",xOffset="+xOffset +",yOffset="+ yOffset);
        dimBackground(activity, alpha);
        showAsDropDown(anchor, xOffset, yOffset);
    }

    @Override
    public void dismiss() {
        dimBackground(activity, 1f);
        super.dismiss();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * Sets the alpha of the whole activity window, not a dim layer.
     */
    protected void dimBackground(Activity activity, float percent) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.alpha = percent;
        w.setAttributes(lp);
    }

}

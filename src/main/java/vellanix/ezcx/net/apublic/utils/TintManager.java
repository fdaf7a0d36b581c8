package vellanix.ezcx.net.apublic.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar on Android 4.4, where the window has no status bar colour: a view of the
 * status bar's height is laid over the top of the (translucent) status bar area.
 */
public class TintManager {

    private final Activity activity;
    private View tintView;

    public TintManager(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        if (enabled && tintView == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight());
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            decor.addView(tintView);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** colorRes is a colour resource id. */
    public void setTintColor(int colorRes) {
        if (tintView != null) {
            tintView.setBackgroundColor(activity.getResources().getColor(colorRes));
        }
    }

    private int statusBarHeight() {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

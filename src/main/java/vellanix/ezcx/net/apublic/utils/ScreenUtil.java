package vellanix.ezcx.net.apublic.utils;

import android.content.Context;

/** Screen size and px/dp conversion. */
public class ScreenUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Pixels to dp, rounded to the nearest whole dp. */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}

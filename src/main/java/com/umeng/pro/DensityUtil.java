package com.umeng.pro;

import android.content.Context;

/**
 * dp to px for XLHRatingBar's default sizes.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp in pixels for the context's screen density */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

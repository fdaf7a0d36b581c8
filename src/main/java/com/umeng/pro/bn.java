package com.umeng.pro;

import android.content.Context;

/**
 * dp to px for XLHRatingBar's default sizes.
 */
public final class bn {

    private bn() {
    }

    /** dp in pixels for the context's screen density */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

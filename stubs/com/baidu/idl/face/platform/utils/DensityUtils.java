// Stand-in for the Baidu face platform SDK (com.baidu.idl.face), which no registry serves.
// The SDK's size helper (the app uses it for its own views): sp to pixels.
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DensityUtils {
    private DensityUtils() {
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

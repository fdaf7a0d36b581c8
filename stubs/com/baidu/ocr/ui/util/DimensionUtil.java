// Stand-in for the Baidu OCR UI library (com.baidu.ocr.ui), which no registry serves: dp to pixels.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {
    private DimensionUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

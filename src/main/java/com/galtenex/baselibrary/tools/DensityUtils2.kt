package com.galtenex.baselibrary.tools

import android.content.Context

object DensityUtils2 {
    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive values to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /** Same as [dpToPx]; the name some callers use. */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

    /** Same as [dpToPx]; the name some callers use. */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

    /** sp to pixels, by the display's font scale. */
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}

/*
 * Adjusts an activity window's status bar: transparency with the layout drawn beneath it, color,
 * light icon mode and height lookup. setStatusBarTranslucent returns early below Lollipop and
 * setLightStatusBar returns early below API 23. setStatusBarColor carries only a TargetApi
 * annotation, so callers must check isAboveLollipop themselves.
 */
package com.galtenex.baselibrary.tools

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarUtils {
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity, translucent: Boolean = true) {
        if (!isAboveLollipop()) return
        val window = activity.window
        if (translucent) {
            // These layout flags let content extend under the status bar, and the transparent
            // color lets that content show through.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // Turning translucency off only clears the translucent flag; any layout flags or
            // transparent color set earlier stay in place.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic
    fun setLightStatusBar(window: Window, lightSb: Boolean) {
        if (Build.VERSION.SDK_INT < 23) return

        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = if (lightSb) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit and leaves every other visibility flag intact.
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = systemUiVisibility
    }

    @JvmStatic
    fun isAboveLollipop(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }
}

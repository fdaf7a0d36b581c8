package com.umeng.umzid.pro

/**
 * Exit animation of a finishing screen (BaseActivity.finishWithAnim).
 */
enum class ActivityExitAnim {
    SLIDE_RIGHT_OUT,
    SLIDE_DOWN_OUT
}

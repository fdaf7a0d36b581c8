package com.umeng.umzid.pro

/**
 * Exit animation of a finishing screen (BaseActivity.finishWithAnim).
 */
enum class `in` {
    SLIDE_RIGHT_OUT,
    SLIDE_DOWN_OUT
}

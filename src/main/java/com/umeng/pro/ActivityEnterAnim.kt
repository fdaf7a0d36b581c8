package com.umeng.pro

/**
 * Entry animation of a started screen (BaseActivity.startActivityWithAnim).
 */
enum class ActivityEnterAnim {
    SLIDE_RIGHT_IN,
    SLIDE_DOWN_IN
}

package com.umeng.pro

/**
 * Where a picked image comes from (ImageSourceSelectDialogFragment).
 */
enum class ImageSource {
    CAMERA,
    LOCAL_PHOTO
}

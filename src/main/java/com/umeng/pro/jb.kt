package com.umeng.pro

/**
 * Where a picked image comes from (ImageSourceSelectDialogFragment).
 */
enum class jb {
    CAMERA,
    LOCAL_PHOTO
}

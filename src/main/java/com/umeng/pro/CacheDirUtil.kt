/*
 * Builds cache folders under one lianyou_cache root. The root sits on external storage when that
 * storage is mounted, and under java.io.tmpdir otherwise. getOrCreateCacheDir adds a subfolder
 * name to the root and creates any missing folders.
 */
package com.umeng.pro

import android.os.Environment
import java.io.File

/**
 * The root is picked once, on first use; a later change in the mount state does not move it.
 */
private val defaultCacheDir: String by lazy {
    if (isExternalStorageMounted()) {
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "lianyou_cache"
    } else {
        System.getProperty("java.io.tmpdir") + File.separator + "lianyou_cache"
    }
}

/**
 * 获取相关的缓存目录
 */
fun getOrCreateCacheDir(dirName: String): File {
    return ensureDirExists(defaultCacheDir + File.separator + dirName)
}

fun isExternalStorageMounted(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

fun ensureDirExists(dirPath: String): File {
    val file = File(dirPath)
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

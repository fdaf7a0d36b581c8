package com.umeng.pro

/**
 * Progress callback with byte counts; done marks the final call.
 */
interface DownloadListener2 {
    /**
     * progress
     *
     * @param done is Complete or not
     */
    fun onProgress(currentBytes: Long, totalBytes: Long, done: Boolean)
}

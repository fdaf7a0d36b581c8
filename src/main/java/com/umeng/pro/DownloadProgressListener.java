package com.umeng.pro;

/**
 * Progress of a download started by {@link ApkDownloader#download}, called on the download thread
 * with the bytes written so far and the total length; done is true on the last call, once the file
 * is complete.
 */
public interface DownloadProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}

/*
 * A new OkHttp client fetches the URL, and the body is streamed into the cache folder, overwriting
 * any earlier package. A request failure, a non-2xx reply or an I/O error while writing is only
 * logged. In those cases the listener is never called, and a half-written file is removed.
 */
package com.umeng.pro;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;

/**
 * Downloads the app's update package. The file is lianyou.apk in FileUtil.getDefaultCacheDir(),
 * where the screens' install buttons (ApkInstaller.installApk) look for it. The download runs on
 * OkHttp's thread; the listener hears the progress after each chunk is on disk (when the server
 * announced the length) and once more, with done, after the file is closed.
 */
public class ApkDownloader {
    public static final String APK_NAME = "lianyou.apk";

    private ApkDownloader() {
    }

    public static void download(Context context, String url, final DownloadProgressListener listener) {
        final String dir = FileUtil.getDefaultCacheDir();
        // Without a cache folder nothing is requested and the listener is never called.
        if (dir == null) {
            LogHelper.error("ApkDownloader", "no folder to save " + APK_NAME + " in");
            return;
        }
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.error("ApkDownloader", "download failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // Closing the unsuccessful response releases its connection, since the body will
                // not be read.
                if (!response.isSuccessful() || body == null) {
                    LogHelper.error("ApkDownloader", "download failed: HTTP " + response.code());
                    response.close();
                    return;
                }
                File file = new File(dir, APK_NAME);
                long total = body.contentLength();
                long written = 0;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        written += len;
                        // An unknown length makes contentLength() -1, so no intermediate progress
                        // is sent. The check written != total skips the last chunk, so the full
                        // count is reported only once, as done. For example, reads of 8192, 8192
                        // and 3616 bytes of a 20000-byte body report 8192 and 16384 here, then
                        // 20000 of 20000 as done.
                        if (listener != null && total > 0 && written != total) {
                            listener.onProgress(written, total, false);
                        }
                    }
                } catch (IOException e) {
                    LogHelper.error("ApkDownloader", "download failed: " + e);
                    // Deleting the partial file keeps a truncated lianyou.apk out of the place
                    // where the install buttons look for it.
                    file.delete();
                    return;
                } finally {
                    response.close();
                }
                if (listener != null) {
                    // With no announced length the bytes written stand in as the total, so a
                    // 5000000-byte body of unknown size ends as (5000000, 5000000, done).
                    listener.onProgress(written, total > 0 ? total : written, true);
                }
            }
        });
    }
}

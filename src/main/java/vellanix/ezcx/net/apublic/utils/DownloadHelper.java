/*
 * A process-wide singleton that downloads an update package through the system DownloadManager
 * into the app's download directory. The id of the enqueued download is kept in preferences under
 * "downloadId", so a new request first cancels the one recorded before it. The receiver for the
 * completion broadcast is registered on the application context.
 */
package vellanix.ezcx.net.apublic.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.receiver.DownloadReceiver;

public class DownloadHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile DownloadHelper instance;
    private DownloadManager downloadManager;
    private DownloadReceiver downloadReceiver;

    private DownloadHelper() {}

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public void downloadApk(Context context, String url) {
        if(TextUtils.isEmpty(url))
            return;
        if (downloadManager == null) {
            // 获取到下载管理服务
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // -1 means no download is recorded; the cast relies on the stored value being a Long.
        long downloadId = (long) PreferenceUtil.getObjectWithDefault(context, "downloadId", -1L);
        if (downloadId != -1L) {
            // The recorded download is removed from DownloadManager before a new one starts, so at
            // most one recorded download exists at a time.
            PreferenceUtil.removeKey(context, "downloadId");

            downloadManager.remove(downloadId);
        }
        String path = FileUtil.getDownloadDir(context);
        LogHelper.debug(path);
        // If the directory cannot be created nothing is enqueued, although any earlier download
        // has already been removed.
        if (FileUtil.createDir(path)) {
            File file = new File(path, "lianyou.apk");
            // Any existing file of the same name is deleted before the new download targets it.
            if (file.exists()) file.delete();

            // 创建一个新的下载请求
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // 设置下载文件的标题和描述
            request.setTitle(context.getString(R.string.app_name)).setDescription("更新版本").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationUri(Uri.fromFile(file)).setMimeType("application/vnd.android.package-archive")
                    .setVisibleInDownloadsUi(true).allowScanningByMediaScanner();
            //存储id
            PreferenceUtil.putObject(context, "downloadId", downloadManager.enqueue(request));
            // DownloadReceiver unregisters itself and clears "downloadId" once a download completes,
            // so without a pending download the receiver is registered again.
            if(downloadReceiver==null || downloadId == -1L){
                // 注册广播接收器，监听下载完成事件
                downloadReceiver = new DownloadReceiver();
                // Registering on the application context keeps the receiver alive beyond the
                // calling screen.
                context.getApplicationContext().registerReceiver(downloadReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }

            ToastUtil.showShort(context, "开始下载，在通知栏查看进度...");
        }
    }
}

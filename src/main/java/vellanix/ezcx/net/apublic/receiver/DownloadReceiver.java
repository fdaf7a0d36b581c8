/*
 * Installs a downloaded APK once the system reports that the download whose ID was saved under
 * "downloadId" has finished.
 */
package vellanix.ezcx.net.apublic.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0 and a missing saved ID as -1, so two absent values never
        // match each other.
        long ref = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        long downId = (long) PreferenceUtil.getObjectWithDefault(context, "downloadId",-1L);

        LogHelper.debug("ref =" + ref + "   id = "+downId);
        if (downId == ref) {
            // The key is cleared before installing, so a repeated completion broadcast for the
            // same ID compares against -1 and installs nothing.
            PreferenceUtil.removeKey(context, "downloadId");

            ApkInstaller.installApk(context, new File(FileUtil.getDownloadDir(context), "lianyou.apk"));
            // Once the expected download is handled, the receiver removes itself from the context,
            // which assumes it was registered at runtime.
            context.unregisterReceiver(this);
        }
    }
}

/*
 * Sends the user to a separate app. If that app's package is installed, the confirm button opens
 * it after a dialog. Otherwise it downloads the APK from the DOWN_URL extra, which
 * setFirstLoadDone stores, and shows progress in a non-cancelable dialog that reveals an install
 * action at 100 percent. Back finishes and removes every task of this app instead of returning.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.UpdateDialogHelper;

import com.umeng.pro.DownloadProgressListener;
import com.umeng.pro.ApkDownloader;
import com.umeng.pro.MainPresenter;

import java.io.File;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * 转到新版APP
 */

public class ToNewAppAty extends OldBaseActivity {
    /**
     * The last whole percent shown, used to skip text updates when the value has not moved.
     */
    private int downloadPercent;
    private String downloadUrl;

    /**
     * 下载新版本APK
     * @param downloadUrl
     */
    private void downloadApk(String downloadUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_download, null);
        dialog.setView(inflate);
        final ProgressBar progressBar = inflate.findViewById(R.id.pb_download);
        final TextView percent = inflate.findViewById(R.id.tv_download_per);
        final TextView install = inflate.findViewById(R.id.tv_download_install);
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void onProgress(long soFarBytes, final long totalBytes, boolean done) {
                // Whole percent from byte counts; for example, 512 of 2048 bytes gives 51200 /
                // 2048 = 25.
                final int per = (int) (soFarBytes * 100 / totalBytes);
                progressBar.setProgress(per);

                // Text and visibility changes are posted with runOnUiThread, and the percentage
                // text changes only when the whole value differs from the last one.
                if (downloadPercent != per) {
                    downloadPercent = per;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            percent.setText(downloadPercent + "%");
                        }
                    });
                }

                // Every callback at 100 or more repeats the same visibility change.
                if (per >= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            install.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };

        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs lianyou.apk from FileUtil's default cache directory, the same file that
                // onActivityResult installs for request 1001.
                ApkInstaller.install(ToNewAppAty.this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
            }
        });

        // Back or an outside tap cannot dismiss the dialog, so it stays up with the progress and
        // install action.
        dialog.setCancelable(false);
        dialog.show();

        // The download starts only after the dialog is shown, and it uses the application context.
        ApkDownloader.download(getApplicationContext(), downloadUrl, listener);
    }

    /**
     * 安装APK回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Retries the same install when request 1001 returns RESULT_OK.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            ApkInstaller.install(this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
        }
    }

    /**
     * 退出程序
     */
    @Override
    public void onBackPressed() {
        // Back ends all of this app's tasks rather than only this activity.
        finishAllTasks(this);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        downloadUrl = getIntent().getStringExtra("DOWN_URL");
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusBar(this, true, R.color.white);
        //去新版APP
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed: open the package once the dialog is confirmed. Not installed:
                // download if the intent carried a URL, otherwise show a toast asking to reopen.
                if (ApkInstaller.isAppInstalled(ToNewAppAty.this, "com.lanyoumobility.mobility")) {//新版APP已安装，仅尝试打开
                    UpdateDialogHelper.showUpdateDialog(ToNewAppAty.this, new UpdateDialogHelper.UpdateListener() {
                        @Override
                        public void onUpdateConfirmed(boolean isConfirmed) {
                            if (isConfirmed) {
                                ApkInstaller.openApp(ToNewAppAty.this, "com.lanyoumobility.mobility");
                            }
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        downloadApk(downloadUrl);
                    } else {
                        ToastUtil.showShort(ToNewAppAty.this, "无法获取下载地址，请重新打开");
                    }
                }
            }
        });
    }

    /**
     * getAppTasks needs API 21, hence the TargetApi annotation; each of this app's tasks is
     * finished and removed from recents.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void finishAllTasks(Activity context) {
        final ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_to_newapp;
    }

    @Override
    protected MainPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}

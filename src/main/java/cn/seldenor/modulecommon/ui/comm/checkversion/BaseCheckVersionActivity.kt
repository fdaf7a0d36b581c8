/*
 * Shows a new-version prompt built from a CheckVersionBean and, once the user accepts, a
 * non-cancelable download dialog whose progress bar and percent text are driven by a
 * DownloadListener2 passed to AppRepository.downloadApk. When progress reaches 100 an install
 * label appears, and tapping it installs update.apk from the ".apk" cache directory. Subclasses
 * must supply getLoadingDialog2, which runs when an optional update is declined. The progress
 * field is shared by every listener this activity creates.
 */
package cn.seldenor.modulecommon.ui.comm.checkversion

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import cn.seldenor.modulecommon.R
import cn.seldenor.modulecommon.model.bean.CheckVersionBean

import com.galtenex.baselibrary.base.BaseActivity
import com.galtenex.baselibrary.tools.Utils
import com.umeng.pro.AppRepository
import com.umeng.pro.DownloadListener2
import com.umeng.pro.getOrCreateCacheDir

import java.io.File

/**
 * des:版本更新的的通用dialog
 */

abstract class BaseCheckVersionActivity<P : CheckVersionPresenter<V>, V : CheckVersionView>
    : BaseActivity<P, V>() {

    /**
     * Last whole percent written to the percent label, so the text is only reset when the integer
     * value changes.
     */
    private var progress: Int = 0
    /**
     * 版本更新的的通用dialog
     *
     * @param data 更新参数
     */
    fun showUpdateDialog(data: CheckVersionBean) {
        val dialogBuilder = AlertDialog.Builder(this@BaseCheckVersionActivity)
                .setTitle(getString(R.string.update_hint))
                .setCancelable(false)
                .setMessage(getString(R.string.find_new_version) + " " + data.version + " \n " + data.description)
        // Only is_required == 1 gives a dialog with the update button alone; any other value adds
        // a decline button that hands control to getLoadingDialog2.
        if (data.is_required == 1) {
            //强制更新
            dialogBuilder.setPositiveButton(getString(R.string.update_now)) { di, _ ->
                di.dismiss()
                showDownloadDialog(data.url)
            }
            dialogBuilder.setCancelable(false)
        } else {
            //非强制更新
            dialogBuilder.setPositiveButton(getString(R.string.update_now)) { di, _ ->
                di.dismiss()
                showDownloadDialog(data.url)
            }
            dialogBuilder.setNegativeButton(getString(R.string.temporarily_not_update)) { dis, _ ->
                dis.dismiss()
                this@BaseCheckVersionActivity.getLoadingDialog2()
            }
        }
        dialogBuilder.show()
    }

    abstract fun getLoadingDialog2()
    /**
     * 下载框
     */
    private fun showDownloadDialog(url: String) {
        val builder = android.app.AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.dialog_download, null)
        builder.setView(view)
        val pb = view.findViewById<ProgressBar>(R.id.pb_download)
        val tvPercent = view.findViewById<TextView>(R.id.tv_download_per)
        val tvInstall = view.findViewById<TextView>(R.id.tv_download_install)
        val listener = object : DownloadListener2 {
            @SuppressLint("SetTextI18n")
            override fun onProgress(downloaded: Long, total: Long, done: Boolean) {
                // Long integer division truncates, e.g. 1536 of 2048 bytes gives 153600 / 2048 =
                // 75.
                val p = (100 * downloaded / total).toInt()
                pb.progress = p
                if (progress != p) {
                    progress = p
                    runOnUiThread { tvPercent.setText("${progress}%") }
                }

                // Every callback at or above 100 posts the same visibility change again, which has
                // no further effect.
                if (p >= 100) {
                    runOnUiThread { tvInstall.setVisibility(View.VISIBLE) }
                }
            }
        }
        tvInstall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The path must match where the download stores the package, or the install has no
                // file to open.
                Utils.installApk(this@BaseCheckVersionActivity, File(getOrCreateCacheDir(".apk"), "update.apk"))
            }
        })
        builder.setCancelable(false)
        builder.show()
        // The download starts only after the dialog is on screen, so the first progress callback
        // already has views to update.
        AppRepository.instance.downloadApk(url, listener)
    }

}

/*
 * OkHttp callback that streams a downloaded body into update.apk inside the ".apk" cache
 * directory, then asks AppTools to install it. Request failures are only printed; IO errors while
 * writing are logged and installation is skipped.
 */
package com.umeng.pro

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import com.galtenex.baselibrary.tools.AppTools
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import vellanix.ezcx.net.apublic.base.AppContext

internal class DownloadCallback : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        // A null body skips the whole save-and-install step.
        response.body()?.byteStream()?.let { inputStream ->
            var file = getOrCreateCacheDir(".apk")
            file = File(file, "update.apk")
            // Any earlier update.apk is removed before the file is recreated.
            if (file.exists()) {
                file.delete()
            }
            try {
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                // Copies in 2048-byte chunks until read returns -1; only len bytes are written,
                // since the last chunk may be partly filled.
                val buf = ByteArray(2048)
                while (true) {
                    val len: Int = inputStream.read(buf)
                    if (len == -1) {
                        break
                    }
                    fileOutputStream.write(buf, 0, len)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
                AppTools.installApk(AppContext.INSTANCE, file)
            } catch (e: IOException) {
                Logger.error("download apk error -----> ${e.stackTrace}")
            }

        }

    }

}

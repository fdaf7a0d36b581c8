/*
 * Supplies the HeaderInterceptor headers: app version name, fixed platform "android", brand joined
 * directly to model, and OS release; getBodyParams returns null, so no body parameters are added.
 */
package com.umeng.pro

import android.os.Build
import vellanix.ezcx.net.apublic.base.AppContext
import vellanix.ezcx.net.apublic.utils.ApkInstaller

class DeviceInfoProvider : HeaderInterceptor() {

    override fun getHeaders(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["versionName"] = ApkInstaller.getVersionName(AppContext.INSTANCE.applicationContext)
            this["platform"] = "android"
            this["model"] = Build.BRAND + Build.MODEL
            this["systemVersion"] = Build.VERSION.RELEASE
        }
    }

    override fun getBodyParams(): Map<String, String>? {
        return null
    }

}

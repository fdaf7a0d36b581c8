/*
 * OkHttp interceptor that lets the request proceed unchanged, then rebuilds the response with its
 * body wrapped in a ProgressResponseBody tied to downloadListener, keeping status and headers.
 */
package com.umeng.pro

import okhttp3.Interceptor
import okhttp3.Response

internal class ProgressInterceptor(private val downloadListener: DownloadListener2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val orginalResponse = chain.proceed(chain.request())
        return orginalResponse.newBuilder()
                .body(ProgressResponseBody(orginalResponse.body(), downloadListener))
                .build()
    }
}

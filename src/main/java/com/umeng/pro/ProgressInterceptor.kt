package com.umeng.pro

internal class ProgressInterceptor(private val downloadListener: DownloadListener2) : HttpInterceptor {

    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        val orginalResponse = chain.proceed(chain.request())
        return orginalResponse.newBuilder()
                .body(ProgressResponseBody(orginalResponse.body(), downloadListener))
                .build()
    }
}

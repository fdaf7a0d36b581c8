/*
 * Holds one shared Retrofit and one shared OkHttpClient, each built lazily under a lock on first
 * use, and creates API proxies from that Retrofit. The client takes whichever HeaderInterceptor is
 * current when it is built. setParamsInterceptor must therefore be called before the first create
 * or provideOkHttpClient call to have any effect; a later call changes only the stored field.
 */
package com.umeng.pro

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private var paramsInterceptor: HeaderInterceptor? = null
private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Retrofit.Builder()
        .baseUrl(ServerUrls.sfcBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .client(provideOkHttpClient())
        .build()
}

private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    OkHttpClient().newBuilder()
        .addInterceptor(getParamsInterceptor())
        .connectTimeout(5, TimeUnit.SECONDS)//连接超时
        .readTimeout(10, TimeUnit.SECONDS)//读超时
        .writeTimeout(20, TimeUnit.SECONDS)//写超时
        .build()
}

/**
 * Retrofit
 */
fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)

/**
 * 创建OkHttpClient
 * client
 */
fun provideOkHttpClient(): OkHttpClient = okHttpClient

/**
 * Falls back to an interceptor that returns null headers and null body params, created once and
 * then reused.
 */
fun getParamsInterceptor(): HeaderInterceptor {
    if (paramsInterceptor == null) {
        paramsInterceptor = object : HeaderInterceptor() {
            override fun getHeaders(): Map<String, String>? = null
            override fun getBodyParams(): Map<String, String>? = null
        }
    }
    return paramsInterceptor!!
}

fun setParamsInterceptor(paramsHttpInterceptor: HeaderInterceptor) {
    paramsInterceptor = paramsHttpInterceptor
}

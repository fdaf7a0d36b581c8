package com.umeng.pro

/**
 * Work subscribes on the shared pool; results are observed on ot.a().
 */
fun <T> at<T>.makeBackThreadToMain(): at<T> = compose {
    it.subscribeOn(u50.a(AppThreadPool.executorService)).observeOn(ot.a())
}

fun ls.downToBackThread(): ls = a(u50.a(AppThreadPool.executorService))

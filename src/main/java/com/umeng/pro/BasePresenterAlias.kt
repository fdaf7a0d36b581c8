package com.umeng.pro

/** Descriptive name of [cn_2], the Kotlin-stack base presenter. */
typealias BasePresenter<V> = cn_2<V>

package com.umeng.pro

/** Descriptive name of [en], the Kotlin-stack base view. */
typealias BaseView = en

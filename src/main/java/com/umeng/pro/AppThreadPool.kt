/*
 * Holds one process-wide thread pool, built on first use, whose daemon workers come from
 * BackStageThreadFactory; ThreadSchedulers hands it to RxJava as the background scheduler.
 */
package com.umeng.pro

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import vellanix.ezcx.net.apublic.utils.LogHelper

object AppThreadPool {

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * The core size is kept between 2 and 4: with eight cores min(7, 4) gives 4, and with two
     * cores max(2, 1) gives 2.
     */
    private val corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4))
    private val maxPoolSize = cpuCount * 2 + 1

    val executorService: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
                BackStageThreadFactory())
    }

    init {
        LogHelper.log("global thread pool init")
    }
}

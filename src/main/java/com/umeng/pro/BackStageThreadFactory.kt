/*
 * Names every pool thread global_back_stage_thread and marks it as a daemon, so these threads
 * never keep the JVM running.
 */
package com.umeng.pro

import java.util.concurrent.ThreadFactory

internal class BackStageThreadFactory : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    val thread = Thread(runnable, "global_back_stage_thread")
    thread.isDaemon = true
    return thread
  }
}

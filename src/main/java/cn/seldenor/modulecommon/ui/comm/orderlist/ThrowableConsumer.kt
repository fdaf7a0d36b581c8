/*
 * Logs stream errors as a stack trace and via TimberLog; one shared instance serves all
 * subscribers.
 */
package cn.seldenor.modulecommon.ui.comm.orderlist

import io.reactivex.functions.Consumer
import com.umeng.pro.TimberLog
import java.util.Arrays

internal class ThrowableConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
        TimberLog.e("onError------------>>" + Arrays.toString(throwable.stackTrace))
    }

    companion object {
        val instance = ThrowableConsumer()
    }
}

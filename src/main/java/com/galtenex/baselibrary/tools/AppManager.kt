/*
 * Keeps a process-wide stack of activities. addActivity pushes each activity and logs it.
 * removeActivity first scans for an activity of the same class.
 */
package com.galtenex.baselibrary.tools

import android.app.Activity
import vellanix.ezcx.net.apublic.utils.LogHelper
import java.util.Stack

object AppManager {
    @JvmStatic
    val activityStack: Stack<Activity> = Stack()

    @JvmStatic
    fun removeActivity(activity: Activity) {
        // The class check only gates the removal; Stack.remove then drops the first element equal
        // to this instance.
        if (hasActivityOfClass(activity.javaClass)) {
            activityStack.remove(activity)
        }
    }

    @JvmStatic
    fun hasActivityOfClass(cls: Class<*>): Boolean {
        for (activity in activityStack) {
            if (activity?.javaClass == cls) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
        LogHelper.debug("AppManager", "activity stack add $activity")
    }
}

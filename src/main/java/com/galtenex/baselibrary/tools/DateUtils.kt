/*
 * Formats epoch milliseconds with the given pattern, using Locale.CHINA, and falls back to
 * yyyy-MM-dd HH:mm:ss when the pattern is empty.
 */
package com.galtenex.baselibrary.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    @JvmStatic
    fun formatDate(time: Long, targetFormat: String): String {
        val date = Date(time)
        val format = if (targetFormat.isNotEmpty()) targetFormat else "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        return sdf.format(date)
    }

}

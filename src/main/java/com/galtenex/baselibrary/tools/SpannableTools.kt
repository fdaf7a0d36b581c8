/*
 * Styles chosen substrings of a text with color spans, absolute size spans, or both.
 * applyPartStyle maps type 1 to a color resource and type 2 to a dp size, then delegates to
 * applyPartStyleSpans. applyPartStyleSpans finds each given substring in order and sets spans on
 * it. Type 3 applies both styles, and only applyPartStyleSpans accepts it.
 */
package com.galtenex.baselibrary.tools

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

object SpannableTools {
    @JvmStatic
    fun applyPartStyle(context: Context, type: Int, styleResId: Int, string: CharSequence, vararg indexString: String): SpannableStringBuilder? {
        // Any type other than 1 or 2 returns null without styling anything.
        return if (type == 1) {
            //颜色
            applyPartStyleSpans(context, type, styleResId, 0, string, *indexString)
        } else if (type == 2) {
            //大小
            applyPartStyleSpans(context, type, 0, styleResId, string, *indexString)
        } else {
            null
        }
    }

    @JvmStatic
    fun applyPartStyleSpans(context: Context, type: Int, colorRes: Int, sizeRes: Int, charSequence: CharSequence, vararg indexString: String): SpannableStringBuilder? {
        val builder: SpannableStringBuilder
        val checkingString: String
        // A Spanned input is cast to SpannableStringBuilder, so the caller's own builder gets the
        // new spans in place. Any other input must be a String.
        if (charSequence is Spanned) {
            builder = charSequence as SpannableStringBuilder
            checkingString = builder.toString()
        } else {
            builder = SpannableStringBuilder(charSequence)
            checkingString = charSequence as String
        }
        // Each search resumes after the previous match, so keys are matched left to right. For
        // example, with text "a-b-a" and keys "a", "a", the second key styles index 4, not 0.
        var tempIndex = 0
        indexString.forEach {
            val keyStrStartIndex = checkingString.indexOf(it, tempIndex)
            val keyStrEndIndex = keyStrStartIndex + it.length
            tempIndex = keyStrEndIndex
            if (type == 1) { //颜色跨度
                val color = context.applicationContext.resources.getColor(colorRes)
                val colorSpan = ForegroundColorSpan(color)
                builder.setSpan(colorSpan, keyStrStartIndex, keyStrEndIndex,//可设置是否包含开头，结尾字符
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (type == 2) {//大小跨度
                // sizeRes is used as a number of dp, not as a resource id. For example, 14 at
                // density 2.0 gives 14 × 2 + 0.5 = 28.5, which truncates to 28 px.
                val leSize = DensityUtils2.dpToPx(context.applicationContext, sizeRes.toFloat())
                val sizeSpan = AbsoluteSizeSpan(leSize)
                builder.setSpan(sizeSpan, keyStrStartIndex, keyStrEndIndex,//可设置是否包含开头，结尾字符
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (type == 3) {//对文字设置颜色和大小
                val color = context.applicationContext.resources.getColor(colorRes)
                val colorSpan = ForegroundColorSpan(color)
                builder.setSpan(colorSpan, keyStrStartIndex, keyStrEndIndex,//可设置是否包含开头，结尾字符
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val leSize = DensityUtils2.dpToPx(context.applicationContext, sizeRes.toFloat())
                val sizeSpan = AbsoluteSizeSpan(leSize)
                builder.setSpan(sizeSpan, keyStrStartIndex, keyStrEndIndex,//可设置是否包含开头，结尾字符
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
        }
        return builder
    }
}

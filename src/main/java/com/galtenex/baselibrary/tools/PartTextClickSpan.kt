/*
 * Both context and colorRes must be assigned before the span is drawn; if context is still unset,
 * updateDrawState throws when it reads the lateinit field.
 */
package com.galtenex.baselibrary.tools

/**
 * 设置文字颜色并去掉下划线
 */
internal class PartTextClickSpan : android.text.style.UnderlineSpan() {
    lateinit var context: android.content.Context
    var colorRes: Int = 0
    override fun updateDrawState(ds: android.text.TextPaint) {
        val color = context.applicationContext.resources.getColor(colorRes)
        ds.color = color
        ds.isUnderlineText = false
    }
}

/*
 * Declares two order event constants: reFrshData and checkOrder.
 */
package com.umeng.pro

enum class OrderEvent {
    reFrshData,
    checkOrder
}

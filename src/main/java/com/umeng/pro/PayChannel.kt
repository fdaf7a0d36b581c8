/*
 * Declares three payment channel constants: WX_PAY, ALI_PAY and BALANCE_PAY.
 */
package com.umeng.pro

@Suppress("unused")
enum class PayChannel {
    WX_PAY,
    ALI_PAY,
    BALANCE_PAY
}

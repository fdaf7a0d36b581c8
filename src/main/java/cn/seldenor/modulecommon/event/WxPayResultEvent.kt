package cn.seldenor.modulecommon.event

/**
 * 微信支付回调结果EventBus模型
 */
data class WxPayResultEvent(var errCode: Int) {
}

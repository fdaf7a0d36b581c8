/*
 * Marker view contract for payment screens, adding nothing to BaseView.
 */
package cn.seldenor.modulecommon.ui.comm.payment

import com.umeng.pro.BaseView

interface PaymentView : BaseView

/*
 * Abstract activity base tying a presenter to a view that implements PaymentView.
 */
package cn.seldenor.modulecommon.ui.comm.payment

import com.galtenex.baselibrary.base.BaseActivity
import com.umeng.pro.BasePresenter

abstract class BasePaymentActivity<P : BasePresenter<V>, V: PaymentView> : BaseActivity<P,V>(),PaymentView

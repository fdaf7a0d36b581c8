/*
 * Bottom dialog for choosing a payment channel. onCreate reads "isOnlyThird", and that flag picks
 * both the layout and the view ids looked up in initView. In the full layout the user can pick
 * balance, WeChat Pay or Alipay; the third-party layout has no balance option. Every choice
 * dismisses the dialog, then reports the channel to the listener; close only dismisses.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.dialog.BaseBottomDialogFragment
import com.umeng.pro.PayChannel as kb

/**
 * 选择支付方式
 *
 */
class PaymentTypeSelectDialogFragment : BaseBottomDialogFragment() {

    interface OnPaymentTypeSelectListener {
        fun onPaymentTypeSelected(payChannel: kb)
    }


    private var listener: OnPaymentTypeSelectListener? = null
    /**
     * False until onCreate reads the argument, so the full layout is the default.
     */
    private var onlyThirdPayment = false

    override fun getLayoutId(): Int {
        // Reads the flag set in onCreate; the ids used in initView must exist in whichever layout
        // this returns.
        return if (onlyThirdPayment) {
            R.layout.dialog_select_third_payment_type
        } else {
            R.layout.dialog_select_payment_type
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments or key give false, which means the full layout with balance.
            onlyThirdPayment = it.getBoolean("isOnlyThird", false)

        }
    }

    fun setOnPaymentTypeSelectListener(listener: OnPaymentTypeSelectListener) {
        this.listener = listener
    }

    override fun initView(viewGroup: View) {

        // Each lookup must use ids from the layout getLayoutId chose, or findViewById returns null
        // and setting the listener fails.
        val closeView = if (onlyThirdPayment) {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_third_payment_type_close)
        } else {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_payment_type_close)
        }
        val wxPayView = if (onlyThirdPayment) {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_third_payment_type_wxpay)
        } else {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_payment_type_wxpay)
        }
        val aliPayView = if (onlyThirdPayment) {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_payment_type_alipay)
        } else {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_payment_type_alipay)
        }

        //会员余额支付
        if (!onlyThirdPayment) {
            viewGroup.findViewById<ImageView>(R.id.img_dialog_select_payment_type_balance).setOnClickListener {
                dismiss()
                listener?.onPaymentTypeSelected(kb.BALANCE_PAY)
            }
        }

        // Closing reports nothing to the listener.
        closeView.setOnClickListener { dismiss() }

        // Dismisses first, then reports the channel; without a listener the tap only closes the
        // dialog.
        wxPayView.setOnClickListener {
            dismiss()
            listener?.onPaymentTypeSelected(kb.WX_PAY)
        }
        aliPayView.setOnClickListener {
            dismiss()
            listener?.onPaymentTypeSelected(kb.ALI_PAY)
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}

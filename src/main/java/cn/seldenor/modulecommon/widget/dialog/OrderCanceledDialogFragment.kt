/*
 * Centered, non-cancelable tip dialog telling the user an order was canceled. onCreate takes the
 * message from the "content" argument, and onStart makes the window transparent and 75% of the
 * screen wide. initView shows the message and wires the single confirm button, which is the only
 * way to close the dialog.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.dialog.BaseDialogFragment

/**
 * 订单已取消 提示框
 *
 */
class OrderCanceledDialogFragment : BaseDialogFragment() {

    private var confirmAction: (() -> Unit)? = null

    /**
     * Stays empty if the fragment has no arguments at all.
     */
    private var content = ""

    override fun getLayoutId() = R.layout.dialog_order_canceled_tip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With arguments but no "content" key, the driver-canceled text is used.
            content = it.getString("content", getString(R.string.text_driver_cancel_order))
        }
    }

    override fun onStart() {
        super.onStart()
        // Back and outside taps no longer close the dialog, leaving only the confirm button.
        dialog.setCancelable(false)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val metrics = DisplayMetrics()
                // Throws if the fragment is no longer attached to an activity.
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                // Width is 75% of the screen; a 1080 px wide screen gives 810 px, with height
                // fitting the content.
                window.setLayout((metrics.widthPixels * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun initView(viewGroup: View) {
        val contentTextView = viewGroup.findViewById<TextView>(R.id.tv_dialog_order_canceled_tip_content)
        // The confirm button dismisses the dialog, then runs the action if one is set.
        viewGroup.findViewById<Button>(R.id.btn_dialog_order_canceled_confirm).setOnClickListener {
            dismiss()
            confirmAction?.invoke()
        }
        contentTextView.text = content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}

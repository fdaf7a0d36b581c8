/*
 * Shows a bottom dialog with one non-cyclic wheel of strings and reports the chosen string through
 * a callback. initView finds the title, the two image buttons and the wheel, and styles the wheel.
 * initData then fills the wheel and the title from the fragment arguments, so initView has to run
 * first or the lateinit views throw. onClick handles both buttons, and only confirm passes a value
 * on.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.seldenor.modulecommon.R
import com.contrarywind.view.WheelView
import com.galtenex.baselibrary.base.dialog.BaseBottomDialogFragment
import com.galtenex.baselibrary.tools.DensityUtils2
import com.contrarywind.adapter.ArrayWheelAdapter

class SingleWheelPickerDialogFragment : BaseBottomDialogFragment(), View.OnClickListener {

    /**
     * Argument keys read in initData: a string array for the wheel, the title, and the item to
     * preselect.
     */
    companion object {
        private const val ARG_WHEEL_DATA = "wheelData"
        private const val ARG_TITLE = "title"
        private const val ARG_CURR_ITEM = "currItem"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_single_wheel_picker
    }

    private lateinit var tvTitle: TextView
    private lateinit var wheelView: WheelView
    /**
     * Stays null unless setConfirmListener is called, and then confirm only dismisses the dialog.
     */
    private var confirmListener: ((String) -> Unit)? = null

    fun setConfirmListener(listener: (String) -> Unit) {
        this.confirmListener = listener
    }

    override fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_dialog_single_wheel_picker_title)
        view.findViewById<ImageView>(R.id.img_dialog_single_wheel_picker_cancel).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.img_dialog_single_wheel_picker_confirm).setOnClickListener(this)
        wheelView = view.findViewById(R.id.wheel_view_dialog_single_wheel_picker)
        wheelView.run {
            setCyclic(false)
            setTextSize(20F)
            setTextColorCenter(ContextCompat.getColor(context, R.color.gray_c))
            setTextColorOut(ContextCompat.getColor(context, R.color.black_33))
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            // activity!! throws if the fragment is not attached when the view is built.
            params.topMargin = DensityUtils2.dpToPx(activity!!, 10F)
            this@run.layoutParams = params
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        val bundle = this.arguments
        if (bundle != null) {
            val wheelData = bundle.getStringArray(ARG_WHEEL_DATA) ?: emptyArray()
            val title = bundle.getString(ARG_TITLE, "")
            val currentItem = bundle.getString(ARG_CURR_ITEM, "")
            wheelView.adapter = ArrayWheelAdapter<String>(wheelData.toList())
            // indexOf gives -1 when currentItem is missing, so the check below falls back to the
            // first row; for example, with data [a, b, c], currItem "b" selects index 1 and "x"
            // selects 0.
            val indexOfCurrentItem = wheelData.indexOf(currentItem)
            wheelView.currentItem = if (indexOfCurrentItem > 0) indexOfCurrentItem else 0
            tvTitle.text = title ?: ""
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_dialog_single_wheel_picker_cancel -> {
                this.dismiss()
            }
            R.id.img_dialog_single_wheel_picker_confirm -> {
                this.dismiss()
                // Reports the adapter's item at the wheel's current position, converted to a
                // string.
                confirmListener?.invoke(wheelView.adapter.getItem(wheelView.currentItem).toString())
            }
        }
    }
}

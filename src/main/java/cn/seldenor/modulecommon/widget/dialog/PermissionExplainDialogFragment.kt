/*
 * Centered permission explanation dialog built directly on the support DialogFragment rather than
 * the base dialog classes. onCreateView drops the title bar and inflates the layout. onStart
 * centers the window, makes it transparent and sizes it to the screen width minus 30 dp per side.
 * The single affirm button dismisses the dialog and then runs affirmAction.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.tools.DensityUtils

import java.util.HashMap

class PermissionExplainDialogFragment : DialogFragment() {
    private var affirmAction: (() -> Unit)? = null

    private var viewCache: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before content is set, which is why this happens
        // before the dialog content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_permission_explain, container, false)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.CENTER
            window.attributes = params

            // Throws if the fragment is detached when it starts.
            window.setBackgroundDrawable(ContextCompat.getDrawable(activity!!, android.R.color.transparent))

            val metrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(metrics)

            val paddingSize = DensityUtils.dpToPx(activity!!, 30f)
            // If dpToPx gives 90 px for 30 dp, a 1080 px screen gives a width of 1080 − 180 = 900
            // px, with height fitting the content.
            window.setLayout(metrics.widthPixels - paddingSize * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    private fun initViews(view: View) {
        // Dismisses through the dialog, then runs the action if one is set.
        view.findViewById<Button>(R.id.btn_dialog_permission_explain_affirm).setOnClickListener { dialog.dismiss();affirmAction?.invoke() }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

/*
 * Bottom dialog that asks the user to confirm or cancel disagreeing with the user agreement. The
 * caller supplies one callback per button through the setters before the dialog is shown.
 */
package cn.seldenor.modulecommon.widget.dialog

import android.view.View
import android.widget.Button

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.dialog.BaseBottomDialogFragment

class DisagreeUserAgreementDialogFragment : BaseBottomDialogFragment() {

    private var confirmAction: (() -> Unit)? = null

    private var cancelAction: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_disagree_user_agreement

    fun setCancelAction(action: () -> Unit) {
        this.cancelAction = action
    }

    fun setConfirmAction(action: () -> Unit) {
        this.confirmAction = action
    }

    override fun initView(viewGroup: View) {
        // Each button dismisses first, then runs its callback; if none was set, the tap only
        // closes the dialog.
        viewGroup.findViewById<Button>(R.id.btn_dialog_disagree_user_agreement_cancel).setOnClickListener { dismiss();cancelAction?.invoke() }
        viewGroup.findViewById<Button>(R.id.btn_dialog_disagree_user_agreement_confirm).setOnClickListener { dismiss();confirmAction?.invoke() }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the base class view cache once the views are gone.
        clearViewCache()
    }

}

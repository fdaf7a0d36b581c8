package cn.seldenor.modulecommon.widget.dialog

import android.view.View
import android.widget.Button

import cn.seldenor.modulecommon.R

import com.galtenex.baselibrary.base.dialog.BaseBottomDialogFragment
import com.umeng.pro.h80
import com.umeng.pro.u60

/**
 * Bottom sheet with cancel and confirm buttons. If an action was not set, its button only
 * dismisses.
 */
class DisagreeUserAgreementDialogFragment : BaseBottomDialogFragment() {

    private var confirmAction: h80<u60>? = null

    private var cancelAction: h80<u60>? = null

    override fun getLayoutId() = R.layout.dialog_disagree_user_agreement

    fun setCancelAction(action: h80<u60>) {
        this.cancelAction = action
    }

    fun setConfirmAction(action: h80<u60>) {
        this.confirmAction = action
    }

    override fun initView(viewGroup: View) {
        // Each button dismisses first and then runs its action, so the action runs while the
        // dialog is already closing.
        viewGroup.findViewById<Button>(R.id.btn_dialog_disagree_user_agreement_cancel).setOnClickListener { dismiss();cancelAction?.invoke() }
        viewGroup.findViewById<Button>(R.id.btn_dialog_disagree_user_agreement_confirm).setOnClickListener { dismiss();confirmAction?.invoke() }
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

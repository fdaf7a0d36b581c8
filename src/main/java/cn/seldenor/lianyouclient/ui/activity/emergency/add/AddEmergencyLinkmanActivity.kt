/*
 * Screen for adding or editing an emergency contact: it gathers a name, a phone number and an
 * auto-share switch and passes them to the presenter's submit. Launcher.start decides the mode: a
 * positive contactId with a non-empty mobile sends the existing values as extras and sets isAdd to
 * false, and any other call sends only isAdd. onIdle reads those extras to set the presenter's
 * contact id, fill the fields and label the button. Success sets RESULT_OK and finishes, so the
 * caller's onActivityResult sees it, while server errors are shown as toasts.
 */
package cn.seldenor.lianyouclient.ui.activity.emergency.add

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.SwitchCompat
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.galtenex.baselibrary.base.BaseActivity
import com.galtenex.baselibrary.tools.StatusBarUtils
import cn.seldenor.lianyouclient.R
import com.umeng.pro.bundleOf

import vellanix.ezcx.net.apublic.utils.ToastUtil

/**
 * 增加紧急联系人
 */
class AddEmergencyLinkmanActivity : BaseActivity<AddEmergencyLinkmanPresenter, AddEmergencyLinkmanView>(), AddEmergencyLinkmanView {

    override fun createPresenter() = AddEmergencyLinkmanPresenter()

    override fun getLayoutId() = R.layout.activity_emergency_linkman_add

    override fun initParams() {
        StatusBarUtils.setStatusBarTranslucent(this, true)
    }

    /**
     * Lazy views use LazyThreadSafetyMode.NONE, so they have no locking and should only be touched
     * on the main thread; each lookup runs on first access, after the layout is set.
     */
    private val etMobile: EditText by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.et_emergency_linkman_mobile_input) }

    private val etName: EditText by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.et_emergency_linkman_name_input) }

    private val switchAutoShared: SwitchCompat by lazy(LazyThreadSafetyMode.NONE) { findViewById<SwitchCompat>(R.id.switch_emergency_linkman_auto_shared) }

    override fun initView() {
        setToolbarHeight(findViewById(R.id.include_emergency_linkman_add_title_bar), findViewById(R.id.guideline_include_comm_title_bar_top))

        findViewById<ImageView>(R.id.img_include_comm_title_bar_left_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_include_comm_title_bar_title).text = getString(R.string.setting_instancy)

        findViewById<ImageView>(R.id.iv_emergency_linkman_contact_select).setOnClickListener {
            pickContact()
        }

        // tvBtnSubmit is declared further down, but because it is lazy it is first resolved here.
        tvBtnSubmit.setOnClickListener {
            val linkmanName = etName.text.toString()
            val linkmanPhone = etMobile.text.toString()
            val autoShared = switchAutoShared.isChecked

            hideInputKeyBoard(it)
            // If no presenter is attached, the click does nothing after hiding the keyboard.
            presenter?.submit(linkmanName, linkmanPhone, autoShared)
        }
    }

    private val tvBtnSubmit: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_btn_emergency_linkman_submit) }

    override fun onIdle() {
        intent?.extras?.let {
            // A missing key gives -1, which equals the presenter's starting value, so in add mode
            // the id stays unchanged.
            presenter?.setContactId(it.getInt("contactId", -1))
            it.getString("mobile", "").also {mobile ->
                etMobile.setText(mobile)
            }
            it.getString("name", "").also { name ->
                etName.setText(name)
            }
            // In add mode Launcher sends no isOpen, so the default true applies and the switch
            // starts on; in edit mode the passed value is used, which is false if the caller left
            // it out.
            it.getBoolean("isOpen", true).also { isOpen ->
                switchAutoShared.isChecked = isOpen
            }

            it.getBoolean("isAdd", true).also { isAdd ->
                if (isAdd) {
                    tvBtnSubmit.text = "确认添加"
                } else {
                    tvBtnSubmit.text = "确认修改"
                }
            }
        }
    }

    /**
     * 读取联系人的过程
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1101) {// 返回成功 并且是『读取联系人』
            data?.data?.let {
                // On success the first element fills the name and the second fills the mobile; a
                // null result shows the failure toast instead.
                readContact(it)?.let {
                    etName.setText(it[0])
                    etMobile.setText(it[1])
                } ?: showToast(R.drawable.icon_toast_fail, R.string.msg_error_read_contract)
            }
        }
    }

    override fun onSubmitSuccess() {
        setResult(Activity.RESULT_OK)
        finishSlideRight()
    }

    override fun showError(errMsg: String) {
        // Only this exact server message gets the hint to delete an old contact; any other text is
        // shown unchanged.
        ToastUtil.showShort(this, if ("紧急联系人上限3位" == errMsg) {
            errMsg +"，请先删除一位旧的联系人"
        } else {
            errMsg
        })
    }

    companion object Launcher {
        /**
         * requestCode comes after the parameters with defaults, so callers must pass it by name
         * unless they give every argument.
         */
        fun start(context: Activity, contactId: Int = -1, name: String? = "", mobile: String? = "", isOpen: Boolean? = false, requestCode: Int) {
            val intent = Intent(context, AddEmergencyLinkmanActivity::class.java)
            var isAdd = true
            // Example: contactId 5 with an empty mobile still counts as an add, with no prefill,
            // and the presenter keeps -1.
            if (contactId > 0 && mobile != null && mobile.isNotEmpty()) {
                intent.putExtras(bundleOf(
                        "contactId" to contactId,
                        "name" to name,
                        "mobile" to mobile,
                        "isOpen" to isOpen
                ))
                isAdd = false
            }
            // isAdd is added in both modes, and putExtras merges it with any extras already set.
            intent.putExtras(bundleOf(
                    "isAdd" to isAdd
            ))
            context.startActivityForResult(intent, requestCode)
            // The transition is set right after the activity is started so it applies to that
            // launch.
            context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }

    }
}

/*
 * Collects a car plate number, an owner name and a car model for a driver audit, and hands them to
 * OaDriverAuditInputPresenter on submit. The fields are prefilled from launch extras in onIdle.
 * The model comes back from SelectCartypeAty through onActivityResult with request code 2002. The
 * plate is typed on a popup key grid that writes into the shared canLicenBuilder. The presenter
 * validates and sends the request, then calls onSubmitSuccess, which shows a toast and closes the
 * screen.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.support.constraint.Guideline
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.umeng.pro.bundleOf
import cn.seldenor.yueyun.ridesharing.R
import cn.seldenor.yueyun.ridesharing.adapter.LicenceChooseAdapter
import cn.seldenor.yueyun.ridesharing.ui.activity.SelectCartypeAty
import com.galtenex.baselibrary.base.BaseActivity
import com.galtenex.baselibrary.tools.SpannableTools
import com.galtenex.baselibrary.tools.StatusBarUtils
import com.umeng.pro.ScreenRouter
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow
import vellanix.ezcx.net.apublic.widget.NoScrollGridView
import vellanix.ezcx.net.apublic.model.entity.ClassifyBean
import java.util.Arrays
import java.util.regex.Pattern

class OaDriverAuditInputActivity : BaseActivity<OaDriverAuditInputPresenter, OaDriverAuditInputView>(), OaDriverAuditInputView {

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the model picker's request code 2002 with RESULT_OK is handled, so a cancelled pick
        // keeps the current text.
        if (resultCode == Activity.RESULT_OK && requestCode == 2002){
            // The safe cast turns a missing or non-ClassifyBean "bean" extra into null, which
            // leaves the label unchanged.
            val classifyBean = data?.getSerializableExtra("bean") as? ClassifyBean
            if (classifyBean != null) {
                // Joins the three parts with single spaces, so brand A, model B and colour C give
                // "A B C". This label text is exactly what gets submitted.
                tvCarBrandName.text = classifyBean.brandName + " " + classifyBean.modelName + " " + classifyBean.colorName
            }
        }
    }

    companion object {
        /**
         * Passes the three values under the keys that onIdle reads back. A BaseActivity caller
         * goes through its openActivity. Any other caller falls through the elvis to a plain
         * Intent with the same extras, and only that branch applies the right-in/left-out
         * transition.
         */
        fun start(context : Activity, realName : String?, carNumber : String?, brandName : String?){
            (context as? BaseActivity<*, *>)
                ?.openActivity(OaDriverAuditInputActivity::class.java, bundleOf(
                    "realName" to realName,
                    "carNumber" to carNumber,
                    "carBrandName" to brandName
                ))
                ?: Intent(context, OaDriverAuditInputActivity::class.java)
                .apply { putExtras(bundleOf(
                    "realName" to realName,
                    "carNumber" to carNumber,
                    "carBrandName" to brandName
                )) }.let(context::startActivity)
                    .let { context.overridePendingTransition(R.anim.right_in, R.anim.left_out) }
        }
    }

    /**
     * Although it is named with an et prefix, this is a TextView, and its text is written by the
     * popup keyboard and by the commit and cancel handlers.
     */
    private val etCarNumber by lazy(LazyThreadSafetyMode.NONE){ findViewById<TextView>(R.id.tv_oa_driver_audit_car_number) }
    private val etRealName by lazy(LazyThreadSafetyMode.NONE){ findViewById<EditText>(R.id.et_oa_driver_audit_car_owner_name) }
    private val tvCarBrandName by lazy(LazyThreadSafetyMode.NONE){ findViewById<TextView>(R.id.tv_oa_driver_audit_car_brand_name) }

    override fun getLayoutId(): Int = R.layout.activity_oa_driver_audit_input

    /**
     * Bundle.getString with a default returns "" for absent keys and for null values. Null
     * arguments passed to start therefore leave the fields empty, and the presenter's validation
     * rejects them on submit unless the user fills them in.
     */
    override fun onIdle() {
        intent?.extras?.let {
            val realName = it.getString("realName", "")
            val carNumber = it.getString("carNumber", "")
            val brandName = it.getString("carBrandName", "")
            etCarNumber.text = carNumber
            etRealName.setText(realName)
            tvCarBrandName.text = brandName
        }
    }

    override fun createPresenter(): OaDriverAuditInputPresenter = OaDriverAuditInputPresenter()
    override fun initView() {
        setToolbarHeight(findViewById<View>(R.id.include_oa_driver_audit_input_title_bar), findViewById<Guideline>(R.id.guideline_include_comm_title_bar_top))
        findViewById<ImageView>(R.id.img_include_comm_title_bar_left_back).setOnClickListener { onBackPressed() }
        val tvTitle = findViewById<TextView>(R.id.tv_include_comm_title_bar_title)
        tvTitle.text = getString(R.string.text_ride_sharing_driver_audit)

        // Tapping the plate area opens the custom key grid popup.
        findViewById<View>(R.id.view_oa_driver_audit_car_number_bg).setOnClickListener { showLicensePopup() }
        findViewById<View>(R.id.view_oa_driver_audit_car_brand_bg).setOnClickListener {
            startActivityForResult(Intent(this, SelectCartypeAty::class.java), 2002)
        }
        // Values are read at tap time and passed on unchecked, because the empty checks live in
        // the presenter. A null presenter makes the tap do nothing.
        findViewById<TextView>(R.id.tv_btn_oa_driver_audit_submit).setOnClickListener {
            val carNumber = etCarNumber.text.toString()
            val realName = etRealName.text.toString()
            val carBrandName = tvCarBrandName.text.toString()
            presenter?.submitAudit(carNumber, realName, carBrandName)
        }

        val tvAgreement = findViewById<TextView>(R.id.tv_oa_driver_audit_agreement)
        tvAgreement.text = SpannableTools.applyPartStyle(this, 1, R.color.app_color,
                getString(R.string.text_audit_submit_agreement), getString(R.string.text_share_agreement))

        // Opens the Intent that ScreenRouter builds for this route, adding a "type" extra of 26.
        tvAgreement.setOnClickListener {
            val intent = ScreenRouter.buildIntent(this, "activity://app.AboutAty") as Intent
            intent.putExtra("type", 26)
            startActivity(intent)
        }
    }

    override fun initParams() {
        StatusBarUtils.setStatusBarTranslucent(this, true)
    }

    /**
     * Cached popup. A null value means the next showLicensePopup call builds a fresh popup and
     * resets the entry.
     */
    private var licencePopup: BuilderPopupWindow? = null
    private fun showLicensePopup(){
        if (licencePopup == null){
            val pw = BuilderPopupWindow(this)
            pw.layoutResource(R.layout.pop_ride_mycar_licence)
            pw.height(ViewGroup.LayoutParams.MATCH_PARENT)
            pw.inflateFixedHeight()
            licencePopup = pw
            val contentView = pw.contentView
            val tvLicense = contentView.findViewById<EditText>(R.id.license)
            val gvLicenceCancel = contentView.findViewById<ImageView>(R.id.gv_mycars_licence_cancel)
            val gvLicenceConfirm = contentView.findViewById<ImageView>(R.id.gv_mycars_licence_confirm)
            val gvLicenceGrid = contentView.findViewById<NoScrollGridView>(R.id.gv_mycars_licence_grid)
            val gvLicenceCommit = contentView.findViewById<TextView>(R.id.gv_mycars_licence_commit)
            // A rebuilt popup starts from an empty plate, discarding any characters left from an
            // earlier session.
            tvLicense.setText("")
            if (this.canLicenBuilder.length > 0) {
                this.canLicenBuilder.delete(0, canLicenBuilder.length)
            }

            // licenceList is a var captured by both the grid and backspace listeners, so each of
            // them indexes into whichever key set was last given to the adapter.
            var licenceList: List<String> = listOf(*resources.getStringArray(R.array.encoding_type))
            val adapter = LicenceChooseAdapter()
            adapter.setData(this, licenceList)
            gvLicenceGrid.setAdapter(adapter)
            gvLicenceGrid.setOnItemClickListener { _, _, i, _ ->
                canLicenBuilder.append(licenceList[i])
                // The key set switches after the first character: the encoding_type keys serve
                // position one, and the letter_type keys serve the rest.
                if (canLicenBuilder.length == 1) {
                    licenceList = listOf(*resources.getStringArray(R.array.letter_type))
                    adapter.setData(baseContext, licenceList)
                } else if (canLicenBuilder.length == 2) {
                    val s = licenceList[i]
                    if (!isAllUpperCase(s)) {
                        canLicenBuilder.deleteCharAt(1)
                    }
                } else if (canLicenBuilder.length == 8) {
                    // a full plate number closes the keyboard automatically
                    licencePopup?.dismiss()
                    licencePopup = null
                    etCarNumber.text = canLicenBuilder.toString()
                    Log.i("DriverAuthNextAty", "========license===: $canLicenBuilder")
                }
                // Runs on every tap, including the auto-close case, so the popup's echo field
                // mirrors the builder.
                tvLicense.setText(canLicenBuilder)
                etRealName.isCursorVisible = true
            }
            // removes the last entered character and restores the matching key set
            gvLicenceConfirm.setOnClickListener {
                // Backspace from two or more characters returns to the letter_type keys. From
                // exactly one character it returns to the encoding_type keys, since position one
                // is empty again. At zero characters it does nothing.
                if (this@OaDriverAuditInputActivity.canLicenBuilder.length > 1) {
                    licenceList = Arrays.asList(*resources.getStringArray(R.array.letter_type))
                    adapter.setData(baseContext, licenceList)
                    this@OaDriverAuditInputActivity.canLicenBuilder.delete(this@OaDriverAuditInputActivity.canLicenBuilder.length - 1, this@OaDriverAuditInputActivity.canLicenBuilder.length)
                    tvLicense.setText(this@OaDriverAuditInputActivity.canLicenBuilder)
                } else if (this@OaDriverAuditInputActivity.canLicenBuilder.length == 1) {
                    licenceList = Arrays.asList(*resources.getStringArray(R.array.encoding_type))
                    adapter.setData(baseContext, licenceList)
                    this@OaDriverAuditInputActivity.canLicenBuilder.delete(this@OaDriverAuditInputActivity.canLicenBuilder.length - 1, this@OaDriverAuditInputActivity.canLicenBuilder.length)
                    tvLicense.setText(this@OaDriverAuditInputActivity.canLicenBuilder.toString())
                }
            }
            // Cancel discards the whole entry and also clears any plate already shown in
            // etCarNumber.
            gvLicenceCancel.setOnClickListener {
                this@OaDriverAuditInputActivity.licencePopup?.dismiss()
                this@OaDriverAuditInputActivity.licencePopup = null
                if (this@OaDriverAuditInputActivity.canLicenBuilder.length > 0) {
                    this@OaDriverAuditInputActivity.canLicenBuilder.delete(0, this@OaDriverAuditInputActivity.canLicenBuilder.length)
                }
                tvLicense.setText("")
                etCarNumber.text = ""
            }
            // Commit accepts whatever has been typed so far, even fewer than eight characters or
            // none, and then closes the popup.
            gvLicenceCommit.setOnClickListener {
                tvLicense.setText(this@OaDriverAuditInputActivity.canLicenBuilder.toString())
                etCarNumber.text = canLicenBuilder.toString()
                this@OaDriverAuditInputActivity.licencePopup?.dismiss()
                this@OaDriverAuditInputActivity.licencePopup = null
            }
        }
        // Shows either the newly built popup or the cached one with its partial entry intact.
        licencePopup?.show()
    }

    /**
     * Activity-wide buffer for the plate being typed, shared by all popup listeners. It is emptied
     * only when a popup is built or on cancel.
     */
    private val canLicenBuilder = StringBuilder()
    /**
     * Matches one or more ASCII capitals only, so "AB" gives true while "a", "A1" and "" give
     * false.
     */
    fun isAllUpperCase(name: String): Boolean {
        return Pattern.compile("^[A-Z]+$").matcher(name).matches()
    }

    /**
     * Called by the presenter once the audit request succeeds. It shows the success toast, then
     * closes with the slide-right exit.
     */
    override fun onSubmitSuccess() {
        showToast(R.drawable.icon_toast_success, R.string.msg_submit_success)
        finishSlideRight()
    }
}

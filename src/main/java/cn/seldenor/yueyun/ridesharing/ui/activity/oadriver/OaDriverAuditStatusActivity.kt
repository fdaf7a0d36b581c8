/*
 * Shows the OA driver's audit result. The presenter loads the status, and renderAuthStatus fills
 * in the plate, owner name and vehicle brand, plus a status icon and text. Status 2 is shown as
 * failed, with an edit button that opens the input screen prefilled with those three fields and
 * closes this screen. Any other status is shown as under review, with the button hidden. Each
 * onIdle call starts a new load.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity.oadriver

import android.app.Activity
import android.content.Intent
import android.support.constraint.Guideline
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.seldenor.yueyun.ridesharing.R
import cn.seldenor.yueyun.ridesharing.bean.OaDriverAuthStatusBean
import cn.seldenor.yueyun.ridesharing.ui.activity.oadriver.input.OaDriverAuditInputActivity
import com.galtenex.baselibrary.base.BaseActivity
import com.galtenex.baselibrary.tools.StatusBarUtils

/**
 * oa司机端 -- 审核状态
 */
class OaDriverAuditStatusActivity : BaseActivity<OaDriverAuditStatusPresenter, OaDriverAuditStatusView>(), OaDriverAuditStatusView {

    /**
     * Last bean passed to renderAuthStatus; it is null until the first load succeeds.
     */
    private var authStatus: OaDriverAuthStatusBean.DataBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_oa_driver_audit_status
    }

    override fun onIdle() {
        presenter?.loadAuthStatus()
    }

    override fun createPresenter(): OaDriverAuditStatusPresenter {
        return OaDriverAuditStatusPresenter()
    }

    override fun initParams() {
        StatusBarUtils.setStatusBarTranslucent(this, true)
    }

    override fun initView() {
        setToolbarHeight(findViewById(R.id.include_oa_driver_audit_status_title_bar),
                findViewById<Guideline>(R.id.guideline_include_comm_title_bar_top))
        findViewById<ImageView>(R.id.img_include_comm_title_bar_left_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_include_comm_title_bar_title).setText(getString(R.string.text_ride_sharing_driver_audit))
    }

    /**
     * This can run more than once, so each branch sets the edit button's visibility instead of
     * relying on the layout default.
     */
    override fun renderAuthStatus(bean: OaDriverAuthStatusBean.DataBean) {
        authStatus = bean
        findViewById<TextView>(R.id.tv_oa_driver_audit_car_number).text = bean.licence_plate
        findViewById<TextView>(R.id.tv_oa_driver_audit_car_owner_name).text = bean.real_name
        findViewById<TextView>(R.id.tv_oa_driver_audit_car_brand_name).text = bean.vehicle_brand
        val statusIcon = findViewById<ImageView>(R.id.iv_oa_driver_audit_status_icon)
        val status = findViewById<TextView>(R.id.tv_oa_driver_audit_status)
        val failEdit = findViewById<TextView>(R.id.tv_btn_oa_driver_audit_fail_edit)
        when (bean.oa_certify_status) {
            2 -> {
                statusIcon.setImageResource(R.mipmap.icon_renzheng_mark)
                status.setText(R.string.text_oa_driver_audit_failure)
                failEdit.visibility = View.VISIBLE
                // A later render with status 2 replaces this listener, so a click uses the bean
                // from the latest render.
                failEdit.setOnClickListener {
                    authStatus?.let {
                        OaDriverAuditInputActivity.start(this@OaDriverAuditStatusActivity, bean.real_name, bean.licence_plate, bean.vehicle_brand)
                        // Closes this screen after starting the input screen, so going back from
                        // the input screen does not return here.
                        finishSlideRight()
                    }
                }
            }
            else -> {
                failEdit.visibility = View.GONE
                statusIcon.setImageResource(R.mipmap.icon_renzheng_audit)
                status.setText(R.string.text_oa_driver_under_review)
            }
        }
    }

    companion object {
        /**
         * Uses the caller's openActivity when it is a BaseActivity; otherwise starts the screen
         * directly and applies the right-in, left-out transition itself.
         */
        fun start(context: Activity) {
            if (context is BaseActivity<*, *>) {
                context.openActivity(OaDriverAuditStatusActivity::class.java)
            } else {
                context.startActivity(Intent(context, OaDriverAuditStatusActivity::class.java))
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }
}

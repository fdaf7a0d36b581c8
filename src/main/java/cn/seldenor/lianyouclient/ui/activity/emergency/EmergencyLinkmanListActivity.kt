/*
 * Shows the user's emergency contacts in a list with swipe-to-delete, and lets them add or edit
 * entries. onIdle asks the presenter to load the list. The presenter answers through showLinkmen,
 * which replaces the adapter contents and hides the add button once three or more contacts exist.
 * Add and edit both open AddEmergencyLinkmanActivity with request code 17, and an OK result for
 * that code reloads the list. A swipe delete sends the contact id to the presenter, and its
 * onLinkmanDeleted callback removes the row locally before reloading.
 */
package cn.seldenor.lianyouclient.ui.activity.emergency

import android.app.Activity
import android.content.Intent
import android.support.constraint.Guideline
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.seldenor.lianyouclient.R
import cn.seldenor.lianyouclient.adapter.EmergencyContactAdapter
import cn.seldenor.lianyouclient.ui.activity.emergency.add.AddEmergencyLinkmanActivity
import com.galtenex.baselibrary.base.BaseActivity
import com.galtenex.baselibrary.base.recyclerview.RecyclerViewItemSpace
import com.galtenex.baselibrary.tools.DensityUtils
import com.galtenex.baselibrary.tools.StatusBarUtils
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import vellanix.ezcx.net.apublic.model.ridesharingbean.EmergencyListBean
import com.galtenex.baselibrary.tools.DensityUtils2

/**
 * Acts as its own EmergencyLinkmanView, so the presenter's callbacks land on the methods below.
 */
class EmergencyLinkmanListActivity : BaseActivity<EmergencyLinkmanPresenter, EmergencyLinkmanView>(), EmergencyLinkmanView {
    /**
     * 紧急联系人列表.
     */
    private val recyclerView by lazy(LazyThreadSafetyMode.NONE) {
        // The view is looked up on first access with no locking, so it must only be touched on the
        // UI thread after the layout has been inflated.
        findViewById<SwipeMenuRecyclerView>(R.id.swipe_menu_recycler_emergency_linkman)
    }
    /**
     * 紧急联系人列表适配器.
     */
    private val listAdapter by lazy(LazyThreadSafetyMode.NONE) { EmergencyContactAdapter(this) }

    companion object {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField val launcher = this
        /**
         * 启动紧急联系人列表Activity.
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, EmergencyLinkmanListActivity::class.java))
            // The transition must be set right after startActivity to apply to this launch.
            context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }

    /**
     * 紧急联系人删除执行动作.
     */
    override fun onLinkmanDeleted(id: Int) {
        // Dropping the row at once updates the screen before the reload finishes; the reload's
        // showLinkmen then replaces the whole list with the server's copy.
        listAdapter.removeContactById(id)
        //  重新刷新列表.
        presenter?.loadLinkmen()
    }

    /**
     * 添加和编辑紧急联系人回调,刷新列表.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results reload, so backing out of the add or edit screen leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
            //  刷新列表.
                17 -> presenter?.loadLinkmen()
            }
        }

    }

    override fun onIdle() {
        // Each time the activity reaches this hook, the list is fetched again from the server.
        presenter?.loadLinkmen()
    }

    override fun getLayoutId(): Int = R.layout.activity_emergency_linkman_list

    override fun createPresenter(): EmergencyLinkmanPresenter = EmergencyLinkmanPresenter()

    override fun initParams() {
        StatusBarUtils.setStatusBarTranslucent(this, true)
    }

    override fun initView() {
        //  获取系统状态栏高度设置到toolbar.
        val toolbar = findViewById<View>(R.id.include_emergency_linkman_list_title_bar)
        val guideline = findViewById<Guideline>(R.id.guideline_include_comm_title_bar_top)
        setToolbarHeight(toolbar, guideline)

        //  设置左箭头按钮.
        val ivLeftBack = findViewById<ImageView>(R.id.img_include_comm_title_bar_left_back)
        ivLeftBack.setOnClickListener { onBackPressed() }
        //  设置标题
        val tvTitle = findViewById<View>(R.id.tv_include_comm_title_bar_title) as TextView
        tvTitle.text = getString(R.string.setting_instancy)
        //  设置添加按钮，跳转到紧急联系人添加Activity.
        findViewById<TextView>(R.id.tv_btn_emergency_linkman_add).setOnClickListener {
            // Request code 17 is the value onActivityResult checks to decide whether to reload.
            AddEmergencyLinkmanActivity.start(this, requestCode = 17)
        }
        /*
          紧急联系人列表初始化.
         */
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerViewItemSpace(0,
                DensityUtils.dpToPx(this, 0.5f), ContextCompat.getColor(this, R.color.gray_ed), 2))
        //左滑删除
        recyclerView.setSwipeMenuCreator({ _, rightMenu, _ ->
            //  创建删除菜单按钮
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setText(getString(R.string.delete))
            // -1 as an ARGB int is 0xFFFFFFFF, so the label is opaque white.
            deleteItem.setTextColor(-1)
            deleteItem.setBackgroundColor(ContextCompat.getColor(this, R.color.red))
            deleteItem.setTextSize(13)
            // The 55dp width and height are converted to pixels with the application context.
            deleteItem.setWidth(DensityUtils2.dpToPx(applicationContext, 55f))
            deleteItem.setHeight(DensityUtils2.dpToPx(applicationContext, 55f))
            //  添加为右侧菜单按钮
            rightMenu.addMenuItem(deleteItem)
        })

        //  设置删除按钮点击事件.
        recyclerView.setSwipeMenuItemClickListener { menuBridge, adapterPosition, _, _ ->
            //  关闭侧滑菜单.
            menuBridge.smoothCloseMenu()
            //  删除点击的联系人,拿到该联系人,然后由presenter进行删除处理.
            presenter?.deleteLinkman(listAdapter.getContact(adapterPosition).id)
        }
        //  recyclerView绑定listAdapter.
        recyclerView.adapter = listAdapter
        //  给listAdapter设置item点击事件.
        listAdapter.setOnContactClickListener(object : EmergencyContactAdapter.OnContactClickListener {
            override fun onContactClick(index: Int) {
                //  启动编辑联系人Activity.
                val itemData = listAdapter.getContact(index)
                // Passes the existing contact's values to prefill the edit screen, turning the
                // numeric checked flag into a boolean (1 is true). The same code 17 makes a saved
                // edit refresh this list.
                AddEmergencyLinkmanActivity.start(this@EmergencyLinkmanListActivity, itemData.id, itemData.contactName, itemData.contactMobile, itemData.checked == 1, 17)
            }
        })
    }

    override fun showLinkmen(list: List<EmergencyListBean.DataBean.RecordsBean>) {
        //  如果联系人达到3个就不能添加新的联系人
        recyclerView.smoothScrollToPosition(0)
        // Clearing before adding makes each load a full replacement, so reloads never duplicate
        // rows.
        listAdapter.clearContacts()
        listAdapter.addContacts(list)
        // For example, with three contacts the button is hidden. Deleting one reloads two
        // contacts, and the button shows again.
        if (list.size >= 3) {
            findViewById<TextView>(R.id.tv_btn_emergency_linkman_add).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_btn_emergency_linkman_add).visibility = View.VISIBLE
        }
    }

}

/*
 * Provides a base for screens paired with a presenter. onCreate runs initParams, sets the layout
 * from getLayoutId and runs initView, then creates the presenter, attaches this activity as its
 * view and binds it to the lifecycle, and finally queues onIdle for the first time the main
 * message queue goes idle. Toast subscriptions live in one CompositeDisposable, which onDestroy
 * disposes along with detaching the presenter and removing the activity from AppManager.
 * Permission requests share one request code and one pending callback, which is called and then
 * cleared. The navigation helpers pair startActivity and finish with fixed enter and exit
 * transitions.
 */
package com.galtenex.baselibrary.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.constraint.Guideline
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.arch.lifecycle.LifecycleOwner
import android.view.inputmethod.InputMethodManager
import cn.galtenex.baselibrary.R
import com.galtenex.baselibrary.tools.AppManager
import com.galtenex.baselibrary.tools.DensityUtils2
import com.galtenex.baselibrary.tools.StatusBarUtils
import com.galtenex.baselibrary.tools.ToastUtils
import com.galtenex.baselibrary.widget.CustomLoadingDialogFragment
import com.umeng.pro.BasePresenter
import com.umeng.pro.BaseView
import com.umeng.pro.ActivityEnterAnim
import com.umeng.umzid.pro.ActivityExitAnim
import com.umeng.pro.PermissionCallback
import io.reactivex.disposables.CompositeDisposable
import com.umeng.pro.TimberLog

/**
 * 基础的Activity
 */
abstract class BaseActivity<T : BasePresenter<V>, V : BaseView> : AppCompatActivity(), BaseView {

    /**
     * 存放Presenter
     */
    protected var presenter: T? = null
        /**
         * Only this class assigns the presenter and subclasses read it. It stays null when
         * createPresenter returns null, so each use goes through a safe call.
         */
        private set

    /**
     * 权限请求结果的回调
     */
    private var pendingPermissionCallback: PermissionCallback? = null

    /**
     * 进行权限请求的回调标识
     */
    private val permissionRequestCode = 145

    /**
     * CompositeDisposable
     */
    private val disposables = CompositeDisposable()

    /**
     * loading对话框
     */
    private val loadingDialog by lazy { CustomLoadingDialogFragment.newInstance() }


    /**
     * 初始化参数
     */
    protected abstract fun initParams()

    /**
     * 初始化Activity的layout
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化视图组件
     */
    protected abstract fun initView()

    /**
     * 待view被绘制完成后执行
     */
    protected abstract fun onIdle()

    /**
     * 创建Presenter
     */
    protected abstract fun createPresenter(): T?

    /**
     * 设置状态栏
     */
    protected fun setStatusBar(color: Int, lightStatusBar: Boolean) {
        // From API 23 (M) the bar gets the given color and the light or dark style through
        // StatusBarUtils. Below that, both arguments are ignored and only
        // setStatusBarTranslucent(this, false) runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, color)
            StatusBarUtils.setLightStatusBar(window, lightStatusBar)
        } else {
            StatusBarUtils.setStatusBarTranslucent(this, false)
        }
    }

    /**
     * 封装LoadingDialog, 统一展示进度框的样式
     */
    open fun showLoadingDialog(msg: String) {
        // The lazy dialog is a single instance per activity. While it is added, further calls do
        // nothing, so a second message does not replace the one already shown.
        if (!loadingDialog.isAdded) {
            loadingDialog.setMessage(msg)
            loadingDialog.showAllowingStateLoss(supportFragmentManager, "loadingDialogFragment")
        }
    }

    /**
     * 隐藏输入键盘
     */
    fun hideInputKeyBoard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun hideLoadingDialog() {
        // Dismissing only when added means a call with no dialog showing, or a second call in a
        // row, does nothing.
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * disposables.clear() runs before the new toast's disposable is registered with add(). The container
     * is disposed in onDestroy.
     */
    override fun showIconToast(@DrawableRes iconRes: Int, msg: String) {
        disposables.clear()
        val disposable = ToastUtils.showToastDelayed(this, iconRes, msg, 0)
        disposables.add(disposable)
    }

    open fun showToast(@DrawableRes iconRes: Int, @StringRes messageRes: Int) {
        // This uses the same clear-then-add order as showIconToast. clear() disposes the earlier
        // toast's subscription before the new one is added, so the container holds at most one.
        disposables.clear()
        val disposable = ToastUtils.showToastWithResourceDuration(this, iconRes, messageRes, 0)
        disposables.add(disposable)
    }

    override fun showLoadingMessage(msgId: Int) {
        // This resolves the string and reuses showLoadingDialog, so a subclass override of
        // showLoadingDialog applies here too.
        showLoadingDialog(getString(msgId))
    }

    override fun onBackPressed() {
        // super.onBackPressed() is not called, so back always ends in finish() with the
        // slide-right exit transition.
        finishSlideRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here. initParams runs before any layout exists, initView runs after
        // setContentView so views can be found, and the presenter is created only after initView.
        initParams()
        setContentView(getLayoutId())
        initView()
        // 创建presenter
        presenter = createPresenter()
        // 绑定presenter
        presenter?.apply {
            // Subclasses are expected to implement V. The cast is unchecked because of generic
            // erasure.
            attachView((this@BaseActivity) as V)
            // activity 生命周期绑定
            bindLifecycle(this@BaseActivity as LifecycleOwner)
        }
        //  view 被绘制完成后执行
        Looper.myQueue().addIdleHandler {
            // Returning false removes the idle handler after its first run, so onIdle is called
            // once per onCreate.
            onIdle()
            false
        }
        // Registration here is paired with AppManager.removeActivity in onDestroy.
        AppManager.addActivity(this)
        TimberLog.d("activityManager", "pull Activity:" + this)
        AppManager.activityStack
        TimberLog.d("activityManager", "Curr Activity Stack :" + AppManager.activityStack.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear(), dispose() leaves the container disposing anything added later, so a
        // toast requested after this point is cancelled at once.
        disposables.dispose()
        detachPresenter()
        AppManager.removeActivity(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for permissionRequestCode (145) are handled here. Results with other codes
        // only reach super.
        if (requestCode == permissionRequestCode) {
            // Through isAllGranted, an empty result array counts as denied, and so does a single
            // denial among several permissions.
            if (isAllGranted(grantResults)) {
                pendingPermissionCallback?.let {
                    it.onGranted()
                    // Clearing right after the call makes each stored callback fire at most once.
                    pendingPermissionCallback = null
                }
            } else {
                // 权限拒绝
                pendingPermissionCallback?.let {
                    it.onDenied()
                    pendingPermissionCallback = null
                }
            }
        }
    }

    /**
     * 退出页面的方法
     */
    fun finishSlideRight() {
        finishWithAnim(ActivityExitAnim.SLIDE_RIGHT_OUT)
    }

    /**
     * 跳转到页面，如果不需要处理intent的话
     */
    fun openActivity(clazz: Class<*>) {
        openActivity(clazz, null)
    }

    /**
     * 跳转到页面，如果需要处理intent的话
     */
    fun openActivity(clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        bundle?.let {
            // Extras are copied into the intent only when a bundle is given.
            intent.putExtras(bundle)
        }
        startActivityWithAnim(intent, ActivityEnterAnim.SLIDE_RIGHT_IN)
    }

    /**
     * 启动页面，并指定启动的页面入场动画
     */
    protected fun startActivityWithAnim(intent: Intent, inAnimType: ActivityEnterAnim) {
        startActivity(intent)
        // Any enter type other than SLIDE_DOWN_IN gets the right_in/left_out pair, which includes
        // the SLIDE_RIGHT_IN used by openActivity.
        if (inAnimType == ActivityEnterAnim.SLIDE_DOWN_IN) {
            overridePendingTransition(R.anim.down_in, R.anim.top_out)
        } else {
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }

    /**
     * 退出页面，并指定页面的出场动画
     */
    fun finishWithAnim(outAnimType: ActivityExitAnim) {
        finish()
        // The transition is overridden right after finish(). Any exit type other than
        // SLIDE_DOWN_OUT gets the left_in/right_out pair that finishSlideRight relies on.
        if (outAnimType == ActivityExitAnim.SLIDE_DOWN_OUT) {
            overridePendingTransition(R.anim.top_in, R.anim.down_out)
        } else {
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }
    }

    /**
     * 从通讯录中读取指定的API URI，返回{姓名，手机}这么个格式的数据
     */
    protected fun readContact(uri: Uri): Array<String>? {
        // Slot 0 receives the display name and slot 1 the phone number. Both are filled together,
        // and only when both cursors yield a row.
        val contactData = Array(2) { "" }
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)

        cursor?.let {
            if (it.moveToFirst()) {
                // The first row of uri must expose the Phone.DISPLAY_NAME and Phone._ID columns.
                // That _ID value becomes the CONTACT_ID filter of the phone query.
                val name = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val contactId = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                val phoneUri = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

                // When a contact has several numbers, only the first row returned is used.
                val phoneCursor: Cursor? = contentResolver
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                phoneUri,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                                null,
                                null)
                phoneCursor?.let { pc ->
                    if (pc.moveToFirst()) {
                        var phone = pc.getString(pc.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // Spaces and hyphens are stripped, for example "123 456-7890" becomes
                        // "1234567890".
                        phone = phone.replace(" ", "")
                        phone = phone.replace("-", "")

                        contactData[0] = name
                        contactData[1] = phone
                        // Both cursors are closed here because this early return skips the close
                        // at the end.
                        pc.close()
                        it.close()
                        return contactData
                    }
                    pc.close()
                }
            }
        }
        // This is reached when the query returned no cursor or either cursor had no row. The
        // result is then null rather than the two-slot array.
        cursor?.close()
        return null
    }


    /**
     * 请求指定的权限
     */
    fun requestPermissionsWithDesRes(
            desResId: Int,
            permissions: Array<String>,
            callBack: PermissionCallback
    ) {
        val message = getString(desResId)
        requestPermissionsWithRationale(message, permissions, callBack)
    }

    /**
     * 请求指定的权限
     */
    fun requestPermissionsWithRationale(
            permissionDes: String,
            permissions: Array<out String>,
            callBack: PermissionCallback
    ) {
        // The callback is stored before the branch so the immediate path and
        // onRequestPermissionsResult use the same field. A second request made before the first
        // result arrives replaces the earlier callback.
        this.pendingPermissionCallback = callBack

        // Below M, permissions are granted at install time. Both this case and the already-granted
        // case call onGranted() immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(permissions)) {
            pendingPermissionCallback?.let {
                it.onGranted()
                pendingPermissionCallback = null
            }
        } else {
            requestPermissionsInternal(permissionDes, permissionRequestCode, permissions)
        }
    }

    /**
     * 从联系人中获取信息
     */
    protected fun pickContact() {
        // The text_permission_read_contract string serves both as the rationale dialog message and
        // as the denial toast.
        requestPermissionsWithDesRes(R.string.text_permission_read_contract, arrayOf(android.Manifest.permission.READ_CONTACTS), object : PermissionCallback {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                // The picked contact comes back to onActivityResult with request code 1101, which
                // this class does not handle itself. Its uri fits the input readContact expects.
                startActivityForResult(intent, 1101)
            }

            override fun onDenied() {
                showToast(R.drawable.icon_toast_fail, R.string.text_permission_read_contract)
            }
        })
    }

    /**
     * 展现键盘
     */
    fun showInputKeyBoard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, 0)
    }

    /**
     * 按状态栏高度调整顶部参考线和标题栏高度
     */
    protected fun setToolbarHeight(rootView: View?, topGuideLine: Guideline?) {
        // The guideline moves down by the status-bar height, and the root view becomes that height
        // plus 56dp. For example, with a 72px bar and dpToPx giving 168px for 56dp on a 3x screen,
        // the root is 240px tall.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        topGuideLine?.setGuidelineBegin(statusBarHeight)
        // When the root view or its layoutParams is null, the height is left unchanged.
        rootView?.layoutParams?.apply {
            height = statusBarHeight + DensityUtils2.dpToPx(this@BaseActivity, 56f)
        }
    }

    /**
     * 解除presenter与view的绑定
     */
    protected fun detachPresenter() {
        // detachView() runs only when isViewAttached() returns true. The presenter reference itself is kept.
        presenter?.let {
            if (it.isViewAttached()) {
                it.detachView()
            }
        }
    }

    protected fun setWhiteStatusBar() {
        setStatusBar(R.color.white, true)
    }

    private fun shouldShowRationale(ss: Array<out String>): Boolean {
        // This returns true as soon as any one permission warrants a rationale, such as one denied
        // earlier. A permission never asked for yields false.
        for (s in ss) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, s)) {
                return true
            }
        }
        return false
    }

    fun hasPermissions(permissions: Array<out String>): Boolean {
        // This returns false at the first permission not granted. An empty array returns true.
        for (s in permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun requestPermissionsInternal(permissionDes: String, requestCode: Int, permissions: Array<out String>) {
        // If the rationale dialog is cancelled, nothing is requested. The pending callback stays
        // set, and neither onGranted() nor onDenied() runs.
        if (shouldShowRationale(permissions)) {
            // The positive button issues the same system request as the else branch, so the result
            // still arrives in onRequestPermissionsResult with requestCode.
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_tip_title))
                    .setMessage(permissionDes)
                    .setPositiveButton(getString(R.string.permission_tip_affirm)) { _, _ ->
                        ActivityCompat.requestPermissions(this, permissions, requestCode)
                    }
                    .setNegativeButton(getString(R.string.permission_tip_cancel), null)
                    .create()
                    .show()
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode)
        }
    }

    fun isAllGranted(grantResults: IntArray): Boolean {
        // The platform delivers empty arrays when a request is interrupted, and that case is
        // treated as not granted.
        if (grantResults.isEmpty()) {
            return false
        }
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}

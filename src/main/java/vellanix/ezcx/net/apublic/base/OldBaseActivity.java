/*
 * Supplies a generic base screen that ties a layout, a presenter and a loading dialog together,
 * and adds shared UI helpers. onCreate sets the layout from getLayoutId, which binds views through
 * onContentChanged. It then builds the presenter with createPresenter, attaches this activity as
 * its view, and runs initData and initView. onResume calls loadData every time, and onDestroy
 * detaches the presenter, dismisses the dialog and unbinds views. Launches that go through
 * startActivityForResult are filtered by shouldStartActivity, which drops a repeat start of the
 * same target within 500 ms.
 */
package vellanix.ezcx.net.apublic.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.utils.LocaleUtil;
import vellanix.ezcx.net.apublic.utils.PhoneUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.LoadingDialog;

public abstract class OldBaseActivity<V, T extends BasePresenter<V>> extends PermissionActivity{
    /**
     * Static, so one timestamp is shared by every screen; isFastDoubleClick overwrites it on each
     * call.
     */
    private static long lastClickTime;

    private boolean firstLoad = true;
    public Context context;
    /** Same as context; the name some screens use. */
    protected Context mContext;
    /**
     * Built by createPresenter in onCreate and may be null, so each use below is null-checked.
     */
    protected T presenter;
    /**
     * Created in onCreate and nulled in onDestroy; the show and dismiss helpers check for null, so
     * calls outside that span do nothing.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Created lazily and then reused by showToast and showToastRes, so successive messages update
     * one centered toast instead of making a new one per call.
     */
    private Toast toast = null;
    /**
     * Target name and uptime of the last launch seen by shouldStartActivity.
     */
    private String lastClassName;
    private long lastStartTime;

    /**
     * Returns true when less than 1000 ms passed since the previous call from any screen; e.g.
     * calls at 5000 and 5600 give true, then 6700 gives false. The time is stored on every call,
     * so a steady stream of taps 600 ms apart keeps returning true.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFast = timeD < 1000;
        lastClickTime = time;
        return isFast;
    }

    /**
     * Expects the current layout to hold iv_back, tv_title, tv_right and title_bar_right_menu;
     * findViewById returns null for a missing one and the calls below then throw.
     */
    @SuppressLint("NewApi")
    private void setupTitleBarRes(int title, String right, boolean isShowRightText, int isShowRightMenu, final View.OnClickListener onClickListener) {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView rightText = (TextView) findViewById(R.id.tv_right);
        ImageView rightMenu = (ImageView) findViewById(R.id.title_bar_right_menu);

        titleText.setText(title);
        if (isShowRightText) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(right);
        }
        // isShowRightMenu is a drawable resource id, not a flag: a nonzero id shows that icon,
        // hides the right text and gives the icon the same listener; 0 leaves the menu as the
        // layout has it.
        if (isShowRightMenu != 0) {
            rightMenu.setBackground(getResources().getDrawable(isShowRightMenu));
            rightMenu.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            rightMenu.setOnClickListener(onClickListener);
        }
        // The listener goes on the right text even when the menu branch has hidden it.
        if (onClickListener != null)
            rightText.setOnClickListener(onClickListener);
        // The back button finishes this screen, with no check of shouldHandleBack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Returning 0 skips setContentView in onCreate, so the subclass must set its own content.
     */
    protected abstract int getLayoutId();

    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Starts the target without a request code, with the flags and slide animation of
     * launchActivity.
     */
    public void openActivity(Class<?> targetActivity) {
        openActivityWithBundle(targetActivity, null);
    }

    public void openActivity(Class<?> targetActivity, Bundle bundle) {
        openActivityWithBundle(targetActivity, bundle);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // LocaleUtil works on the context before super attaches it, so its change is in place
        // before any resource is looked up through this activity.
        LocaleUtil.applyLocale(base);
        super.attachBaseContext(base);
    }

    /**
     * Does nothing before onCreate creates the dialog or after onDestroy clears it.
     */
    public void showLoading(String loadInfo) {
        if (loadingDialog != null)
            loadingDialog.show();

    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * Requires tv_right in the layout; GONE also removes the space it took.
     */
    protected void setRightVisible(boolean isShow) {
        if (isShow) {
            findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_right).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks focus; every other action goes straight to the window and then
        // to onTouchEvent, without calling super.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        // A press outside the focused EditText hides the soft keyboard, and the event still goes
        // on to super, so the tapped view receives it too.
        View v = getCurrentFocus();
        if (isTouchOutsideEditText(v, ev)) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pins fontScale to 1.0 so the system font size setting does not resize text; a scale of, say,
     * 1.3 is rewritten to 1.0 in the shared configuration the first time it is seen.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Runs each time setContentView replaces the content, so views are bound right after the
     * layout is set in onCreate and before initData and initView use them.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        //设置布局文件
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        // The presenter is made after the layout and attached before initData, so initData and
        // initView may call it; the unchecked cast requires the subclass to implement V.
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView((V) this);
        loadingDialog = new LoadingDialog(this);
        //初始化
        initData(savedInstanceState);
        initView();


        setFirstLoadDone();
    }

    /**
     * Detaching unsubscribes the presenter's subscriptions and clears its view, so late results do
     * not reach this screen; views are unbound before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate.
        loadData();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * May return null for screens without a presenter.
     */
    protected abstract T createPresenter();


    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();


    }

    /** Same as dismissLoading; the name presenters use. */
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * The first call makes a centered short toast; later calls only change its text and show it
     * again.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(msg);
        toast.show();

    }

    /**
     * Sends the two-argument form through the three-argument override below, so the
     * duplicate-launch check applies to it as well.
     */
    @Override
    public void startActivityForResult(Intent intent, int code) {
        startActivityForResult(intent, code, null);
    }

    protected void setFirstLoadDone() {
        firstLoad = false;
    }

    /**
     * Reads the isLogin preference, defaulting to false when unset; the cast requires a Boolean to
     * have been stored.
     */
    protected boolean isLogin() {
        return (boolean) PreferenceUtil.getObjectWithDefault(this, "isLogin", false);
    }

    public void showToastRes(int res) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(res);
        toast.show();
    }

    /**
     * Closes the loading dialog first, so the error toast is not left behind a spinner.
     */
    public void showNetworkError() {
        dismissLoading();
        ToastUtil.showShort(this, "网络错误，请重试");
    }
    
    public void onRequestFinished() {
        dismissLoading();
    }

    public void onRequestFailed() {
        dismissLoading();
    }

    public void showDefaultLoading() {
        showLoading("");
    }

    /**
     * By default passes forceBack through unchanged; subclasses override it to decide.
     */
    protected boolean shouldHandleBack(boolean forceBack) {
        return forceBack;
    }



    protected void initView() {
    }

    //---------- bundle

    protected void openActivityWithBundle(Class<?> targetActivity, Bundle bundle) {
        launchActivity(targetActivity, bundle, -1);
    }

    /**
     * A launch refused by shouldStartActivity is dropped silently, so the caller gets no result
     * callback for it.
     */
    @Override
    public void startActivityForResult(Intent intent, int code, @Nullable Bundle options) {
        if (shouldStartActivity(intent)) {
            super.startActivityForResult(intent, code, options);
        }
    }

    /**
     * Compares the event's x and y against the view's window rectangle with strict bounds; e.g. a
     * 200x80 field at (40,300) covers x 41 to 239 and y 301 to 379, so a tap at (40,320) counts as
     * outside. A null or non-EditText view returns false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Dials only once CALL_PHONE is granted through PermissionActivity.requestPermission; the
     * string resource goes with the request.
     */
    protected void callPhone2(final String phone) {
        //检查 打电话权限
        requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                PhoneUtil.callPhone(phone);
            }
        }, R.string.permission_call, new String[]{Manifest.permission.CALL_PHONE});
    }

    // 500ms 内重复启动同一页面时忽略
    protected boolean shouldStartActivity(Intent intent) {
        // Uses the component class name, or the action when no component is set; an intent with
        // neither is allowed and leaves the record unchanged.
        String currentClassName = intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
        if (currentClassName == null) {
            return true;
        }
        boolean shouldStart = false;
        if (currentClassName.equals(lastClassName)) {
            // A repeat of the same target starts only when more than 500 ms of uptime have passed;
            // e.g. a last start at 10000 and now 10400 gives 10000 < 9900, false, so it is
            // dropped.
            if (lastStartTime < SystemClock.uptimeMillis() - 500) {
                shouldStart = true;
            }
        } else shouldStart = true;
        // The record is refreshed even for a dropped launch, so taps every 300 ms keep extending
        // the block.
        lastClassName = currentClassName;
        lastStartTime = SystemClock.uptimeMillis();
        return shouldStart;
    }


    /**
     * resultCode is used as the request code; -1 makes launchActivity do a plain start instead.
     */
    protected void openActivityForResult(Class<?> targetActivity, int resultCode) {
        launchActivity(targetActivity, null, resultCode);
    }

    protected void launchActivity(Class<?> targetActivity, Bundle bundle) {
        launchActivity(targetActivity, bundle, -1);
    }

    protected void launchActivity(Class<?> targetActivity, Bundle bundle, int resultCode) {
        Intent intent = new Intent(this, targetActivity);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
        // removes the screens above it, rather than stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null)
            intent.putExtras(bundle);
        if (resultCode != -1) {
            startActivityForResult(intent, resultCode);
        } else {
            startActivity(intent);
        }
        // Applies the right-push slide animation after the start call.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Like launchActivity but sends the caller's intent as given, without adding flags or extras.
     */
    protected void launchIntent(Intent intent, int resultCode) {
        if (resultCode != -1) {
            startActivityForResult(intent, resultCode);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void setTitleBarRes(int title, String right, boolean showRight, int isShowRightMenu, View.OnClickListener onClickListener) {
        setupTitleBarRes(title, right, showRight, isShowRightMenu, onClickListener);
    }

    /**
     * Same steps as setupTitleBarRes, with the title given as a string.
     */
    private void setupTitleBarText(String title, String right, boolean isShowRightText, int isShowRightMenu, final View.OnClickListener onClickListener) {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView rightText = (TextView) findViewById(R.id.tv_right);
        ImageView rightMenu = (ImageView) findViewById(R.id.title_bar_right_menu);

        titleText.setText(title);
        if (isShowRightText) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(right);
        }
        if (isShowRightMenu != 0) {
            rightMenu.setBackground(getResources().getDrawable(isShowRightMenu));
            rightMenu.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            rightMenu.setOnClickListener(onClickListener);
        }
        if (onClickListener != null)
            rightText.setOnClickListener(onClickListener);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setTitleBarText(String title, String right, boolean showRight, int isShowRightMenu, View.OnClickListener onClickListener) {
        setupTitleBarText(title, right, showRight, isShowRightMenu, onClickListener);
    }

    /**
     * On API 21 and up the status bar is drawn transparent with content laid out beneath it; on
     * API 19 and 20 the translucent-status flag is set instead; older versions are left unchanged.
     */
    protected void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The translucent flag is cleared because setStatusBarColor has no effect while it
                // is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                // Replaces any earlier system UI visibility flags with only LAYOUT_FULLSCREEN.
                decorView.setSystemUiVisibility(option);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

}

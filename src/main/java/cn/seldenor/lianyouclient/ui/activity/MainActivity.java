/*
 * Runs the app's home screen. It shows a tab strip of service fragments built from the logged-in
 * user's function list, a left drawer of account and help links, and a bottom poster plus advert
 * popup. setFirstLoadDone, overridden from the base activity, builds the tabs, starts chat login,
 * the socket service, the broadcast receiver and the update and white-list checks. MainPresenter
 * does the network work, and public methods such as handleMemberList, handleCarouselImages and
 * showUpdateDialog act on its results. switchFragment swaps the chosen fragment into one of four
 * containers and sets static tab flags, which onActivityResult and selectTabWithPermission read.
 * onDestroy releases the EventBus registration, the receiver, the heartbeat handler and the chat
 * event receiver.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.BusinessTripActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.EmergencyContact;
import cn.seldenor.lianyouclient.onlinecar.bean.HeartReportBean;
import cn.seldenor.lianyouclient.onlinecar.bean.HomeOrderStatusBean;
import cn.seldenor.lianyouclient.onlinecar.bean.LaborDayInfoBean;
import cn.seldenor.lianyouclient.onlinecar.bean.WhiteListBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcDriverAcceptBean;
import cn.seldenor.lianyouclient.onlinecar.socket.bean.SfcPsgInviteDriverBean;
import cn.seldenor.lianyouclient.ridesharing.RideshareingFragment;
import cn.seldenor.lianyouclient.ridesharing.myutils.StrokeActionHelper;
import cn.seldenor.lianyouclient.ridesharing.safetycenter.SafetyCenterActivity;
import cn.seldenor.lianyouclient.service.GDLocationService;
import cn.seldenor.lianyouclient.service.LocationHelper;
import cn.seldenor.lianyouclient.service.WebSocketService;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInfoActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderInvoiceActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarOrderListActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarViolationListActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.emergency.EmergencyLinkmanListActivity;
import cn.seldenor.lianyouclient.ui.activity.goods.GlobalGoodsListActivity;
import cn.seldenor.lianyouclient.ui.fragment.InsuranceCarFragment;
import cn.seldenor.lianyouclient.ui.fragment.IntegrationBlankFragment2;
import cn.seldenor.lianyouclient.ui.fragment.OnLineCarFragment;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;
import cn.seldenor.lianyouclient.utils.NetworkUtils;
import cn.seldenor.lianyouclient.widget.AdvertisingWindow;
import cn.seldenor.lianyouclient.widget.AllServiceTypePopup;
import cn.seldenor.lianyouclient.widget.BottomBannerPopup;
import cn.seldenor.lianyouclient.widget.CommonDialog;
import cn.seldenor.lianyouclient.widget.CouponDialog;
import cn.seldenor.lianyouclient.widget.SwitchTabDialog;
import cn.seldenor.lianyouclient.widget.UpdateDialogHelper;
import cn.seldenor.lianyouclient.widget.WhiteListDialog;
import cn.seldenor.yueyun.ridesharing.ui.fragment.RidesharingFragment;

import com.alibaba.idst.nls.internal.utils.L;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.galtenex.baselibrary.tools.image.ImageLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.tim.business.LoginBusiness;
import com.tencent.qcloud.tim.event.FriendshipEvent;
import com.tencent.qcloud.tim.event.GroupEvent;
import com.tencent.qcloud.tim.event.MessageEvent;
import com.tencent.qcloud.tim.event.RefreshEvent;
import com.tencent.qcloud.tim.presenter.UserInfoPresenter;
import com.tencent.qcloud.tim.ui.NotifyDialog;
import com.umeng.pro.SwitchToOnlineCarEvent;
import com.umeng.pro.StompManager;
import com.umeng.pro.PushRefreshEvent;
import com.umeng.pro.SocketStateEvent;
import com.umeng.pro.DownloadProgressListener;
import com.umeng.pro.AppConstants;
import com.umeng.pro.ApkDownloader;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.MainPresenter;
import com.umeng.pro.TopScreenDialogs;
import com.umeng.pro.HomeScreenState;
import com.umeng.pro.PushAliasHelper;
import com.umeng.pro.TimUserIdentity;
import com.umeng.pro.ChatNotifier;

import ezcx.seldenor.thirdlibrary.permissionlib.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.JsonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.PermissionUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.widget.DialogUtils;

/**
 * MainActivity 首页
 *
 */
public class MainActivity extends OldBaseActivity<MainActivity, MainPresenter> implements TIMCallBack, DrawerLayout.DrawerListener, TabLayout.OnTabSelectedListener {
    /**
     * Static tab flags that only switchFragment sets, always all five together. The integration
     * tab sets isTimeCarTab, the online-car tab sets is_rental_car, the share-car tab sets
     * isShareCarTab and the insurance tabs set isInsuranceTab. The rideshare tab leaves all of
     * them false. Because they are static, other classes can read them and they outlive this
     * instance.
     */
    public static boolean isTimeCarTab;
    public static boolean isShareCarTab;
    public static boolean is_rental_car;
    public static boolean isInsuranceTabOther;
    public static boolean isInsuranceTab;

    RideshareingFragment rideshareFragment;
    /**
     * Forces the first switchFragment(0) to commit. Otherwise position 0 would equal the default
     * currentTabIndex of 0 and the call would be skipped.
     */
    private boolean isFirstTab = true;



    @Bind(R.id.fl_head2)
    FrameLayout flHead;
    /**
     * Not bound by ButterKnife. initView assigns it with findViewById, so it is null until
     * initView has run.
     */
    CustomTabLayout tabLayout;
    /**
     * Pixel height of the tab strip, set in updateTabHeight on first window focus. It stays 0
     * until then.
     */
    int tabHeight;
    @Bind(R.id.title_bar_left_menu)
    ImageView titleBarLeftMenu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title_bar_right_menu)
    ImageView titleBarRightMenu;
    @Bind(R.id.left_avatar)
    ImageView leftAvatar;
    @Bind(R.id.iv_isNissanHoldUser)
    ImageView iv_isNissanHoldUser;
    @Bind(R.id.iv_isfiveyearuser)
    ImageView iv_isfiveyearuser;
    @Bind(R.id.left_name3)
    TextView leftName3;
    @Bind(R.id.left_enterprise_user)
    LinearLayout left_enterprise_user;
    @Bind(R.id.left_travel_order)
    LinearLayout left_travel_order;
    @Bind(R.id.left_order)
    LinearLayout leftOrder;
    @Bind(R.id.left_wallet)
    LinearLayout leftWallet;
    @Bind(R.id.left_person)
    LinearLayout leftPerson;
    @Bind(R.id.left_service)
    LinearLayout leftService;
    @Bind(R.id.left_setting)
    LinearLayout leftSetting;
    @Bind(R.id.left_recommend)
    TextView leftRecommend;
    @Bind(R.id.left_recruitment)
    TextView leftRecruitment;
    @Bind(R.id.left_aboutus)
    TextView leftAboutus;
    @Bind(R.id.activity_main)
    DrawerLayout activityMain;
    @Bind(R.id.ll_main_right)
    LinearLayout llMainRight;
    @Bind(R.id.tv_unread_msg_count)
    TextView mTvUnreadMsgCount;
    @Bind(R.id.tv_unread_chat)
    TextView mTvUnreadChat;
    @Bind(R.id.rl_top_menu)
    RelativeLayout rlTopMenu;
    @Bind(R.id.top_menu)
    RelativeLayout top_menu;
    @Bind(R.id.iv_image_botton)
    ImageView iv_image_botton;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.container)
    FrameLayout container;


    /**
     * The four containers switchFragment chooses between: integration, online car, rideshare and
     * the map container. The map container is shared by the share-car and insurance fragments.
     * Each switch shows exactly one of them.
     */
    private LinearLayout timeCarLayout;
    private LinearLayout onLineCarLayout;
    private LinearLayout rideShareCarLayout;
    private LinearLayout mapLayout;

    /**
     * These fragment instances are created anew in each initFragments call. addRentCarTab compares
     * against these references, so they must be assigned before any tab is added.
     */
    private IntegrationBlankFragment2 integrationFragment;
    private OnLineCarFragment onLineCarFragment;
    /**
     * Two InsuranceCarFragment instances, built with arguments "1" and "13". addRentCarTab maps
     * type "zxdbc" to insuranceFragmentCdz and "cxdbc" to insuranceFragmentCxdbc.
     */
    InsuranceCarFragment insuranceFragmentCdz;
    InsuranceCarFragment insuranceFragmentCxdbc;
    ShareCarFramgent shareCarFragment;


    /**
     * Parallel lists: title i labels the tab whose fragment is tabFragments at i. A tab position
     * is used directly as an index into tabFragments.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>(2);
    /**
     * Index of the tab whose fragment was last committed by switchFragment.
     */
    private int currentTabIndex;
    private AdvertisingWindow advertWindow;
    private boolean isFirstResume = true;
    private AllServiceTypePopup tabPopupWindow;
    /**
     * Set in initFragments when any tab title matches the online-car or rideshare title. It
     * triggers the unfinished-order check.
     */
    private boolean hasNetworkCar = false;//判断是否包含网约车或顺风车
    private SwitchTabDialog switchTabDialog;

    /**
     * System UI flags captured in onCreate before the drawer changes them. onDrawerClosed restores
     * them.
     */
    private int originalSystemUiVisibility;
    /**
     * Last download percentage shown. The progress callback posts a text update only when the
     * integer percentage changes.
     */
    private int downloadProgress;
    /**
     * Makes onWindowFocusChanged measure the tab height once, on the first gained focus.
     */
    private boolean isWindowFocusHandled;
    private AlertDialog gpsDialog;
    private CouponDialog orderDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Static flag for the two-press exit. handleBackPress sets it, and message 1 clears it 2000 ms
     * later.
     */
    private static boolean isExitPending;
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isExitPending = false;
                    break;
                case 2:
                    presenter.loadAdverts("0","","PB");
                    break;
            }
        }
    };

    /**
     * Opens the home screen from another activity and plays the right-in/left-out transition in
     * place of the default animation.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void initView() {
        super.initView();
        // Looks up the containers and custom tab strip that ButterKnife does not bind. These must
        // be set before initFragments and switchFragment touch them.
        timeCarLayout = findViewById(R.id.ll_timeCar);
        rideShareCarLayout = findViewById(R.id.ll_rideShareCar);
        onLineCarLayout = findViewById(R.id.ll_onLineCar);
        mapLayout = findViewById(R.id.ll_map);
        tabLayout = findViewById(R.id.tabstrip);
    }

    /**
     * Runs only on API 23 and later, and only when the app is not already exempt from battery
     * optimizations; it then opens the system prompt for this package. Any exception from the
     * service lookup or from starting the intent is printed and ignored.
     */
    private void requestIgnoreBatteryOptimization() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-press exit. The first press sets isExitPending, shows a toast and schedules message 1
     * after 2000 ms. A second press before that message arrives calls ActivityUtils.exitApp. For
     * example, presses at t=0 and t=1.5 s exit, while presses at t=0 and t=2.5 s only show the
     * toast twice.
     */
    private void handleBackPress() {//再按一次退出程序
        if (!isExitPending) {
            isExitPending = true;
            Toast.makeText(getApplicationContext(), getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show();
            messageHandler.sendEmptyMessageDelayed(1, 2000);
        } else {
            ActivityUtils.exitApp();
        }
    }
    /**
     * Records the decor view's current system UI flags. onCreate calls it first, so the saved
     * value reflects the screen before the drawer has ever been opened.
     */
    private void saveSystemUiState() {
        Window window = getWindow();
        originalSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getStatusBarColor();
    }

    /**
     * 初始化对应的fragment
     */
    private void initFragments() {
        // Rebuilds the tabs from scratch on each call. It clears both lists, creates new fragment
        // instances and wires the rideshare fragment to the activity's switch views. It then adds
        // one tab per non-null function-list entry whose type addRentCarTab recognizes; unknown
        // types and repeated types add nothing.
        tabFragments.clear();
        tabTitles.clear();
        integrationFragment = new IntegrationBlankFragment2();
        onLineCarFragment = new OnLineCarFragment();
        rideshareFragment = new RideshareingFragment();
        bindRideshareViews(rideshareFragment);
        insuranceFragmentCdz = new InsuranceCarFragment("1");
        shareCarFragment = new ShareCarFramgent();
        insuranceFragmentCxdbc = new InsuranceCarFragment("13");
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functionList = App.getFunctionList();
        if (functionList != null && functionList.size() > 0) {
            for (RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean data : functionList) {
                if (data != null) {
                    addRentCarTab(data.getType(), data.getName());
                }
            }
        }
        // When the function list is missing, empty or yields no known type, three default tabs are
        // added, so the strip is not left empty.
        if (tabFragments.size() == 0) {
            addRentCarTab("cdz", "长短租");
            addRentCarTab("zxdbc", "尊享代步");
            addRentCarTab("cxdbc", "出险代步");


        }
        if (tabFragments.size() > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                tabLayout.addTab(tabTitles.get(i));
                // A tab titled with the rideshare string resource turns on
                // AppGlobals.withdrawEnabled. Nothing here turns it off again.
                if (tabTitles.get(i).equals(getString(R.string.ridesharing))) {
                    AppGlobals.withdrawEnabled = true;
                }

                String content = tabTitles.get(i);
                if (content.equals("网约车") || content.equals("顺风车")) {
                    hasNetworkCar = true;
                }

            }
            // Asks the presenter for unfinished orders only when an online-car or rideshare tab
            // exists. handleOrderStatus is the entry that turns an order status into a dialog.
            if (hasNetworkCar) {
                presenter.loadUnfinishedOrder();
            }

            // Shows tab 0 directly before the selection listener is added. This initial display
            // therefore skips onTabSelected and its location-permission check.
            switchFragment(0);
            tabLayout.addOnTabSelectedListener(this);
            // Five or more tabs switch the strip to scrollable; up to four stay fixed width. For
            // example, 4 tabs give MODE_FIXED and 5 give MODE_SCROLLABLE.
            if (tabFragments.size() >= 5) { //tab个数如果超过4个，设置tab模式为可滑动的
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

        }

        // Runs whether or not any tabs were built. checkEmergencyContact is the entry that prompts
        // when no contact mobile is set.
        presenter.loadEmergencyContact();
    }

    /**
     * Measures the tab strip once the window has focus and uses the height to push map content
     * below the strip.
     */
    private void updateTabHeight() {
        tabHeight = tabLayout.getHeight();
        // getHeight is 0 before layout, so the code falls back to the declared layout height. That
        // fallback can be negative for match_parent or wrap_content, which is why a positive value
        // is required before using it.
        if (tabHeight <= 0) {
            tabHeight = tabLayout.getLayoutParams().height;
        }
        if (tabHeight > 0) {

            if (tabFragments.contains(integrationFragment)) {
                integrationFragment.onTabHeightMeasured();
            }
            // Top padding is the tab height plus 10 px. For example, a 120 px strip gives the map
            // container 130 px of top padding.
            mapLayout.setPadding(0, tabHeight + 10, 0, 0);
        }
    }

    /**
     * Fills the drawer header from App's cached user info and does nothing when none is cached.
     * User type "1" shows the enterprise entry. The two badge images follow the user's boolean
     * flags, and the avatar loads with a transparent placeholder.
     */
    private void refreshUserInfo() {
        RentCarUserInfo.DataBean.UserInfoBean userInfoBean = App.getUserCdzInfo();
        if (userInfoBean != null) {
            leftName3.setText(userInfoBean.getUserName());
            if ("1".equals(userInfoBean.getUserType())) {
                left_enterprise_user.setVisibility(View.VISIBLE);
            } else {
                left_enterprise_user.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(this, leftAvatar, userInfoBean.getImgPath(), new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
            if (userInfoBean.isNissanHoldUser()) {//是否是日产用户
                iv_isNissanHoldUser.setVisibility(View.VISIBLE);
            } else {
                iv_isNissanHoldUser.setVisibility(View.GONE);
            }
            if (userInfoBean.isFiveYearUser()) {//是否是五年双保用户
                iv_isfiveyearuser.setVisibility(View.VISIBLE);
            } else {
                iv_isfiveyearuser.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Builds the all-services popup lazily on first use, using the current titles and anchoring it
     * to flHead. Later calls only show it again.
     */
    private void showTabPopup() {
        if (tabPopupWindow == null) {
            AllServiceTypePopup popup = new AllServiceTypePopup(this);
            tabPopupWindow = popup;
            popup.setServiceTypes(tabTitles);
            popup.setOnServiceTypeClickListener(new AllServiceTypePopup.OnServiceTypeClickListener() {

                @Override
                public void onServiceTypeClick(int index) {
                    tabPopupWindow.dismiss();
                    // Selecting the tab lets onTabSelected do the permission check and fragment
                    // switch, the same as tapping the tab itself.
                    tabLayout.getTabLayout().getTabAt(index).select();

                }
            });
            popup.anchorView(flHead);
        }
        tabPopupWindow.show();
    }





    /**
     * Clamps a negative stored height to 0 before returning it, so callers get 0 until
     * updateTabHeight has stored a positive value.
     */
    public int getTabHeight() { //获取tab高度
        if (tabHeight < 0) {
            tabHeight = 0;
        }
        return tabHeight;
    }


    /**
     * Logs into the Tencent IM SDK as the cached user's account, using the "user_sig" preference
     * (empty by default) as the signature. It installs status and connection listeners and chains
     * the event helpers' config setup. LoginBusiness reports back through this activity's
     * onSuccess and onError, and the JMessage login starts right after.
     */
    public void loginIm() {
        if ((AppGlobals.chatEnabled || App.getUserCdzInfo() != null)) {
            TimUserIdentity.getInstance().setIdentifier(App.getUserCdzInfo().getAccount());
            TimUserIdentity.getInstance().setUserSig((String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "user_sig", ""));

            TIMUserConfig userConfig = new TIMUserConfig();

            //设置用户状态变更事件监听器
            userConfig.setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            LogHelper.info("TIM receive force offline message");

                        }

                        // An expired signature shows a dialog. Its button calls loginIm again,
                        // which rereads the signature from preferences.
                        @Override
                        public void onUserSigExpired() {
                            //票据过期，需要重新登录
                            new NotifyDialog().show(getString(R.string.im_tls_expire), getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginIm();

                                }
                            });
                        }
                    })
                    //设置连接状态事件监听器
                    .setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                            LogHelper.debug("TIM onConnected");

                        }

                        @Override
                        public void onDisconnected(int code, String desc) {
                            LogHelper.info("TIM onDisconnected ,code = " + code + " ,desc = " + desc);

                        }

                        @Override
                        public void onWifiNeedAuth(String name) {
                            LogHelper.info("TIM onWifiNeedAuth");
                        }
                    });

            // 设置刷新监听
            RefreshEvent.getInstance().init(userConfig);
            // Each helper's init returns the config that is used from then on. The reassignments
            // keep whatever each helper adds before the config reaches TIMManager.
            userConfig = FriendshipEvent.getInstance().init(userConfig);
            userConfig = GroupEvent.getInstance().init(userConfig);
            userConfig = MessageEvent.getInstance().init(userConfig);

            TIMManager.getInstance().setUserConfig(userConfig);

            // Login starts only after setUserConfig, so the listeners and event helpers are in
            // place for the session that follows.
            LoginBusiness.loginIm(TimUserIdentity.getInstance().getIdentifier(), TimUserIdentity.getInstance().getUserSig(), this);
            com.umeng.pro.JMessageHelper.login(false);
        }
    }

    /**
     * True once an update prompt has been shown or markUpdating was called. While true,
     * network-change broadcasts skip the update check.
     */
    private boolean isUpdating = false;

    public void markUpdating() {
        isUpdating = true;
    }

    /**
     * GPS prompt that cannot be dismissed by tapping outside. The settings button opens location
     * settings with request code 111, which onActivityResult sends to onLocationSettingsReturn.
     * Cancel only dismisses.
     */
    public void showGpsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.no_open_gps_to_setting)
                .setCancelable(false)
                .setPositiveButton(R.string.to_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //转到手机设置界面，用户设置GPS
                        ToastUtil.showShort(MainActivity.this, getString(R.string.no_open_gps_please_to_setting));
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 111); //设置完成后返回到原来的界面

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * Starts or stops the 1-second heartbeat on the main thread based on the socket state. Any
     * state other than "connect" stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void heartBeatEvent(SocketStateEvent event) {
        if (event.getState().equals("connect")) {

            // Clears pending posts before starting. A second "connect" event therefore restarts
            // the loop instead of running two loops side by side.
            heartHandler.removeCallbacksAndMessages(null);
            heartHandler.postDelayed(heartBeatTask, 1000);
        } else {
            heartHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Routes results by request code. 1001 installs the downloaded package. 1111, from the
     * personal center, refreshes the drawer when logged in. 2 with result 1001 stores the chosen
     * city. Requests 1 and 3 with result 1001 read location extras. The rest are covered in the
     * nested branch.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                ApkInstaller.installApk(this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
            }

        }
        // Because this if starts a new chain, a 1001 request also goes on through the later
        // branches. None of them act on 1001.
        if (requestCode == 1111) {
            if (isLogin()) {
                //左侧滑菜单用户信息刷新
                refreshUserInfo();
                presenter.loadUserInfo();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1112) {
            isLogin();
        } else if (requestCode == 2 && resultCode == 1001) {
            PreferenceUtil.putObject(getApplicationContext(), "city", intent.getStringExtra("selected_city"));
            showDefaultLoading();
        } else if (requestCode != 1 && requestCode != 3) {
            if (requestCode == 10 && resultCode == RESULT_OK) {
                String name = intent.getStringExtra("name");
                String number = intent.getStringExtra("phone_number");
                int isInform = intent.getIntExtra("is_inform", 0);
            } else if (requestCode == 11) {
                onLocationSettingsReturn();
            } else if (requestCode == AppConstants.REQUEST_CODE_LOGIN && resultCode == AppConstants.RESULT_CODE_LOGGED_IN) {
                loginIm();
                if (!WebSocketService.isRunning()) {
                    WebSocketService.start(MainActivity.this);
                }
            } else if (requestCode == 111) {
                onLocationSettingsReturn();
            } else if (requestCode == LocationHelper.gpsRequestCode) {
                if (isTimeCarTab) {
                    integrationFragment.refreshLocation();
                }
                if (isInsuranceTab) {
                    insuranceFragmentCxdbc.refreshLocation();
                }
                if (isShareCarTab) {
                    insuranceFragmentCdz.refreshLocation();
                }
            } else if (resultCode == -2 && requestCode == 140) {
                shareCarFragment.onActivityResult(requestCode, resultCode, intent);
            } else if (resultCode == RESULT_OK && requestCode == 140) {
                shareCarFragment.onActivityResult(requestCode, resultCode, intent);
            } else if (requestCode == 130) {
                shareCarFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == 1001) {
            String cityName = intent.getStringExtra("city");//城市
            String cityCode = intent.getStringExtra("cityCode");
            String address = intent.getStringExtra("address");//地址
            String lat = "" + intent.getDoubleExtra("lat", 0.0);
            String lng = "" + intent.getDoubleExtra("lng", 0.0);
            String adcode = intent.getStringExtra("adCode");
        }
    }

    private void onLocationSettingsReturn() {
    }

    /**
     * Created on the main thread with the field initializers, so heartbeat posts run there.
     */
    private Handler heartHandler = new Handler();

    /**
     * Sends one heartbeat over STOMP, then reposts itself after 1000 ms. It keeps running until
     * heartHandler's callbacks are removed in heartBeatEvent or onDestroy.
     */
    private Runnable heartBeatTask = new Runnable() {
        @Override
        public void run() {
             StompManager.sendMessage( "/app/common/heartBeat", JsonUtil.toJson(new HeartReportBean(100, new HeartReportBean.DataBean(), "", 0, true)));

            heartHandler.postDelayed(heartBeatTask, 1000);
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    public void work(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Saves the UI flags before anything else can change them, then registers for EventBus;
        // onDestroy unregisters. The "extra_bundle" extra carries a push notice as JSON, which is
        // parsed into a map to choose a screen.
        saveSystemUiState();


        EventBus.getDefault().register(this);
        Bundle extra_bundle = getIntent().getBundleExtra("extra_bundle");

        if (extra_bundle != null) {
            Map map = JsonUtils.toMap(extra_bundle.getString("notice"));
            String pushType = (String) map.get("pushType");
            String orderId = (String) map.get("orderId");
            String titleurl = "";
            if (pushType != null) {
                // Push types: "3" opens order details when orderId is non-empty, "4" opens an H5
                // page from the notice's title, url and content, "5" opens the rules page on the
                // H5 base URL, and "102" posts a PushRefreshEvent. Any other type, or a missing
                // type, does nothing.
                switch (pushType) {

                    //订单信息
                    case "3":
                        if (!TextUtils.isEmpty(orderId)) {
                            startRentCarOrderInfo(context, orderId);
                        }
                        break;
                    //h5消息
                    case "4":
                        titleurl = (String) map.get("urlTitle");
                        String h5Url = (String) map.get("url");
                        String content = (String) map.get("content");
                        startRentCarWeb(context, titleurl, h5Url, content);
                        break;
                    case "5":
                        titleurl = (String) map.get("urlTitle");
                        // The current-time query parameter gives every launch a distinct URL.
                        String url = UrlUtils.getH5BaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis();
                        startRentCarWeb(context, titleurl, url, null);
                        break;
                    case "102":
                        EventBus.getDefault().post(new PushRefreshEvent());
                        break;
                }

            }
        }

        // Runs the runtime permission check only when PermissionUtils reports it is needed.
        if (PermissionUtils.needCheck(this)) {
            PermissionUtils.check(this);
        }


        // The cached area code and coordinates default to empty strings when never stored. Those
        // empty values are still sent with the request.
        String adCode = (String) PreferenceUtil.getObjectWithDefault((Context) this, "adCode", "");
        String lon = (String) PreferenceUtil.getObjectWithDefault((Context) this, "lon", "");
        String lat = (String) PreferenceUtil.getObjectWithDefault((Context) this, "lat", "");
        presenter.loadLaborDayInfo(adCode, lon, lat, "1");

    }




    @Override
    protected void onDestroy() {
        // Releases what onCreate and setFirstLoadDone registered. The heartbeat posts are removed
        // so heartBeatTask stops repeating once the activity is gone.
        unregisterReceiver(connectivityReceiver);
        WebSocketService.stop(this);
        EventBus.getDefault().unregister(this);
        heartHandler.removeCallbacksAndMessages(null);
        HomeScreenState.clear();
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    //侧滑菜单打开
    @Override
    public void onDrawerOpened(View drawerView) {
        // While the drawer is open the status and navigation bars dim and swipe gestures are
        // allowed, so the user can drag it shut.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        activityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    //侧滑菜单关闭，恢复原来的系统UI状态
    @Override
    public void onDrawerClosed(View drawerView) {
        // Restores the UI flags saved in onCreate and locks the drawer closed again. After this
        // only the left menu button opens it.
        getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
        activityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * TIM login failure callback. Codes 6208 and 6200 retry loginIm; every other code is only
     * logged.
     */
    @Override
    public void onError(int i, String s) {
        LogHelper.debug("TIM 登录聊天服务器成功 code " + i + " ，desc = " + s);
        switch (i) {
            case 6208:
                loginIm();
                break;
            case 6200:
                LogHelper.info("TIM  2131690040");
                loginIm();
            default:
        }

    }


    /**
     * JMessage delivers its message events to this method on the main thread once
     * registerEventReceiver(this) has run in setFirstLoadDone. Any incoming chat message shows the
     * unread-chat badge.
     */
    public void onEventMainThread(cn.jpush.im.android.api.event.MessageEvent event) {
        mTvUnreadChat.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the back key in this order: first close an open drawer, then pass back to the
     * share-car fragment when it is visible, else start the two-press exit. super is never reached
     * for back, so the default back behaviour does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (activityMain.isDrawerVisible(Gravity.START)) {
                activityMain.closeDrawer(Gravity.START);
                return false;
            }
            if (shareCarFragment.isVisible()) {
                shareCarFragment.onKeyDown(keyCode, event);
                return false;

            } else {
                handleBackPress();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs when the existing instance is brought forward with a new intent. It always closes the
     * drawer. When logged in it reloads user info and starts the socket service if it is not
     * running. When logged out it dismisses and drops the GPS, order and advert dialogs and hides
     * the unread-message badge.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        activityMain.closeDrawer(Gravity.START);
        if (isLogin()) {//已经登录
            presenter.loadUserInfo();
            if (!WebSocketService.isRunning()) {
                WebSocketService.start(MainActivity.this);
            }
        } else {//未登录
            if (gpsDialog != null) {
                gpsDialog.dismiss();
                gpsDialog = null;
            }
            if (orderDialog != null) {
                orderDialog.dismiss();
                orderDialog = null;
            }
            if (advertWindow != null) {
                advertWindow.dismiss();
                advertWindow = null;
            }
            mTvUnreadMsgCount.setVisibility(View.GONE);
        }
    }

    BottomBannerPopup advertDialog;



    /**
     * Click dispatcher for the title bar, the drawer entries and the services button, chosen by
     * view id. Request codes 1111 and 1112 bring results back to onActivityResult. AboutAty
     * receives type 2, 1 or 3 for recruitment, about us and the person entry. tv_title is bound to
     * this method but has no case, so its clicks do nothing.
     */
    @OnClick({R.id.iv_function, R.id.left_car_owner_points, R.id.left_avatar, R.id.left_name3, R.id.left_recommend, R.id.left_aboutus, R.id.left_recruitment, R.id.title_bar_right_menu, R.id.title_bar_left_menu, R.id.left_travel_order, R.id.left_person, R.id.left_wallet, R.id.left_service, R.id.left_setting, R.id.left_order, R.id.left_violation, R.id.left_safety, R.id.tv_title, R.id.left_enterprise_user, R.id.left_invoice})
    public void onWClick(View v) {//左侧滑菜单点击事件
        switch (v.getId()) {
            case R.id.iv_function://弹出业务类型浮层
                showTabPopup();
                break;
            case R.id.title_bar_left_menu:
                shouldHandleBack(true);
                // Asks the presenter to refresh the drawer's user info before opening the drawer,
                // because the drawer stays locked closed except through this button.
                presenter.refreshDrawerUserInfo();
                activityMain.openDrawer(Gravity.START);
                break;
            case R.id.title_bar_right_menu:
                shouldHandleBack(true);
                startActivityForResult(new Intent(this, MessageCenterActivity.class), 1112);
                break;
            case R.id.left_name3:
            case R.id.left_avatar:
                startActivityForResult(new Intent(this, PersonalCenterAty2.class), 1111);
                break;
            case R.id.left_order:
                startActivity(new Intent(this, RentCarOrderListActivity.class));
                break;
            case R.id.left_wallet:
                startActivity(new Intent(this, MyWalletNewActivity.class));
                break;
            case R.id.left_recommend:
                startActivity(new Intent(this, RecommendActivity.class));
                break;
            case R.id.left_recruitment:
                Intent baseIntent = new Intent(this, AboutAty.class);
                int type = 2;//代表招聘
                baseIntent.putExtra("type", type);
                startActivity(baseIntent);
                break;
            case R.id.left_aboutus:
                baseIntent = new Intent(this, AboutAty.class);
                type = 1;//代表关于我们
                baseIntent.putExtra("type", type);
                startActivity(baseIntent);
                break;
            case R.id.left_service:
                openCustomerService();
                break;
            case R.id.left_setting:
                startActivity(new Intent(this, SettingAty.class));//打开设置页面
                break;


            case R.id.left_car_owner_points:
                // Car-owner points only starts a member-list request. The next step is taken by
                // handleMemberList.
                presenter.loadMemberList();
                break;
            case R.id.left_person:
                baseIntent = new Intent(this, AboutAty.class);
                type = 3;
                baseIntent.putExtra("type", type);
                startActivity(baseIntent);
                break;
            //查看违章记录
            case R.id.left_violation:
                startActivity(new Intent(this, RentCarViolationListActivity.class));
                break;
            case R.id.left_safety:
                startActivity(new Intent(this, SafetyCenterActivity.class));
                break;
            //-----------------------企业用户部分-------------------------------------------
            case R.id.left_enterprise_user:
                startActivity(new Intent(this, CarEnterpriseUserInfoActivity.class));
                break;
            //点击查看企业订单
            case R.id.left_travel_order:
                baseIntent = new Intent(this, BusinessTripActivity.class);
                baseIntent.putExtra("type", 1);
                startActivity(baseIntent);
                break;
            //-----------------------------------------------------------------------------
            case R.id.left_invoice:
                openActivity(RentCarOrderInvoiceActivity.class);
                break;
        }
    }


    /**
     * Clears the one-click login cache and screen, and finishes the splash activity if its static
     * instance is still set. A pending invite, marked by the "ishasparams" preference, is handled
     * once. The location check is delayed 2000 ms on the first resume and immediate afterwards.
     * The unread-chat badge follows JMessage's total unread count.
     */
    @Override
    protected void onResume() {
        super.onResume();

        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.dismissLoginAuthActivity();
        if (SplashActivity.instance != null) {
            SplashActivity.instance.finish();

        }
        boolean is = (boolean) PreferenceUtil.getObjectWithDefault(this, "ishasparams", false);
        String inviterid = (String) PreferenceUtil.getObjectWithDefault(this, "inviterid", "");
        if (is) {

            // Both invite preferences are reset before the invite is acted on, so a later resume
            // does not repeat the tab switch or the request.
            PreferenceUtil.putObject(this, "ishasparams", false);
            PreferenceUtil.putObject(this, "inviterid", "");

            // Selects and shows tab 1 directly, then sends the invite request with the cached
            // location and the saved inviter id.
            tabLayout.getTabLayout().getTabAt(1).select();
            switchFragment(1);
            String adCode = (String) PreferenceUtil.getObjectWithDefault((Context) this, "adCode", "");
            String lon = (String) PreferenceUtil.getObjectWithDefault((Context) this, "lon", "");
            String lat = (String) PreferenceUtil.getObjectWithDefault((Context) this, "lat", "");
            presenter.loadLaborDayInfoByInvite(adCode, lon, lat, inviterid);
        }

        // isFirstResume becomes false only inside the delayed task. Resumes within those first
        // 2000 ms therefore schedule the same delayed check again.
        if (isFirstResume) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.checkLocationService();
                    isFirstResume = false;
                }
            }, 2000);

        } else {
            presenter.checkLocationService();
        }
        if (JMessageClient.getAllUnReadMsgCount() > 0) {
            mTvUnreadChat.setVisibility(View.VISIBLE);
        } else {
            mTvUnreadChat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the shared DialogUtils dialog whenever the activity is no longer visible.
        DialogUtils.INSTANCE.dismissDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus comes after the first layout, so the tab strip has a real height by
        // then.
        if (hasFocus && !isWindowFocusHandled) {
            updateTabHeight();
            isWindowFocusHandled = true;
        }
    }


    /**
     * One-time setup once the base activity reports the first load is done. initFragments runs
     * first because everything after it assumes the tabs and fragments exist. Chat login, user
     * info, the socket service and EncryptstateService start only for a logged-in user.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        initFragments();
        if (isLogin()) {
            loginIm();
            presenter.loadUserInfo();
            WebSocketService.start(this);
            startService(new Intent(this, cn.seldenor.lianyouclient.service.EncryptstateService.class));
        }

        // The drawer is locked closed so a swipe cannot open it. This activity listens to it so
        // the open and close callbacks can switch the system UI and lock mode.
        activityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //参数决定是否可以使用手势打开drawer菜单
        activityMain.addDrawerListener(this);

        IntentFilter filter = new IntentFilter();
        // Priority 1000 puts this receiver early in line for ordered broadcasts. The filter lists
        // five actions, but connectivityReceiver acts only on the user-info refresh, close-drawer
        // and connectivity actions.
        filter.setPriority(1000);
        filter.addAction("cn.seldenor.lianyouclient.WX_PAY_SECCSESS");
        filter.addAction("REFRESH_USER_INFIO");
        filter.addAction("BROADCAST_CLOSEDRAWER");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.lycx.jpushlibrary.MESSAGE_RECEIVED_ACTION");
        registerReceiver(connectivityReceiver, filter);

        presenter.checkUpdate();
        new PushAliasHelper(this).bindDeviceAlias();


        StompManager.init();
        requestIgnoreBatteryOptimization();
        presenter.loadWhiteList();

        RentCarUserInfo.DataBean.UserInfoBean userCdzInfo = App.getUserCdzInfo();
        if (userCdzInfo != null) {
            // User type "0" hides the enterprise trip-order entry. A non-empty account becomes the
            // crash reporter's user id.
            if ("0".equals(userCdzInfo.getUserType())) {
                left_travel_order.setVisibility(View.GONE);
            }
            String account = userCdzInfo.getAccount();
            if (!(CommonUtils.isEmpty(account))) {
                CrashReport.setUserId(account);
            }
        }

        refreshUserInfo();
        // Adverts are loaded 2000 ms later through message 2 of messageHandler.
        messageHandler.sendEmptyMessageDelayed(2, 2000);
        showFiveYearUserDialog();
        HomeScreenState.markShown(false);
        JMessageClient.registerEventReceiver(this);
    }



    /**
     * Shows the five-year-user coupon notice at most once per install. The "isFiveYearUser"
     * preference defaults to true and is set false as soon as the dialog has been shown, whether
     * or not the user follows it to the coupon list.
     */
    private void showFiveYearUserDialog() {
        RentCarUserInfo.DataBean.UserInfoBean user = App.getUserCdzInfo();
        if (user != null && user.isFiveYearUser() && (Boolean) PreferenceUtil.getObjectWithDefault(this, "isFiveYearUser", true)) {
            DialogUtils.INSTANCE.showDialog(
                    this,
                    "尊敬的五年双保PLUS用户，您好",
                    "您购买的五年双保权益券已到账，请点击“我的钱包”-“优惠券”查看使用。",
                    false,
                    true,
                    "我知道了",
                    null,
                    "去看看",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(RentCarCouponActivity.class);
                        }
                    });
            PreferenceUtil.putObject(this, "isFiveYearUser", false);
        }
    }

    /**
     * 客服中心
     */
    private void openCustomerService() {
        // Opens the customer-service H5 page with a title and the H5 base URL plus a timestamped
        // route.
        Bundle bundle = new Bundle();
        bundle.putString("Title", "客服中心");
        String str = UrlUtils.getH5BaseUrl(context);
        bundle.putString("URL", str + "/#/customerService?timestamp=" + System.currentTimeMillis());
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * 有定位权限时切换tab并刷新当前页的定位
     *
     * @param position
     */
    private void selectTabWithPermission(int position) {
        // Permission-request callback used by onTabSelected. It checks both location permissions
        // again, starts the location service, and switches the tab. It then refreshes location in
        // the fragment matching the flags switchFragment has just set; without the permissions it
        // only shows a toast.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            startService(new Intent(MainActivity.this, GDLocationService.class));
            switchFragment(position);
            if (isTimeCarTab) {
                integrationFragment.refreshLocation();
            } else if (isInsuranceTab) {
                insuranceFragmentCxdbc.refreshLocation();
            } else if (isShareCarTab) {
                insuranceFragmentCdz.refreshLocation();
            }
        } else {
            ToastUtil.showShort(this, "请打开定位权限");
        }
    }

    /**
     * With both location permissions granted the tab switches at once. Otherwise the switch is
     * deferred to the permission callback, which goes through selectTabWithPermission.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            switchFragment(position);
        } else {
            requestPermission(() -> selectTabWithPermission(position),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }


    Fragment currentFragment;


    /**
     * fragment切换
     *
     * @param position
     */
    private void switchFragment(int position) {
        // Commits only when the position differs from currentTabIndex, or on the very first call.
        // Re-selecting the current tab is ignored.
        if (position != currentTabIndex || isFirstTab) {
            isFirstTab = false;
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            currentFragment = tabFragments.get(position);
            // The fragment's class decides which container it is replaced into and which flags are
            // set. For example, with tabs [integration, online car, rideshare], position 2 shows
            // ll_rideShareCar and top_menu and sets all five flags false. The rideshare branch
            // does not change container's visibility.
            if (currentFragment instanceof IntegrationBlankFragment2) {
                top_menu.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                timeCarLayout.setVisibility(View.VISIBLE);
                rideShareCarLayout.setVisibility(View.GONE);
                onLineCarLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.GONE);
                ft.replace(R.id.ll_timeCar, currentFragment);
                isShareCarTab = false;
                is_rental_car = false;
                isTimeCarTab = true;
                isInsuranceTab = false;
                isInsuranceTabOther = false;
            } else if (currentFragment instanceof OnLineCarFragment) {
                top_menu.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                timeCarLayout.setVisibility(View.GONE);
                rideShareCarLayout.setVisibility(View.GONE);
                onLineCarLayout.setVisibility(View.VISIBLE);
                mapLayout.setVisibility(View.GONE);
                ft.replace(R.id.ll_onLineCar, currentFragment);
                isShareCarTab = false;
                // The online-car and insurance branches clear RidesharingFragment's static
                // resumeRefresh flag. The other branches leave it as it is.
                RidesharingFragment.resumeRefresh = false;
                is_rental_car = true;
                isTimeCarTab = false;
                isInsuranceTab = false;
                isInsuranceTabOther = false;
            } else if (currentFragment instanceof RideshareingFragment) {
                top_menu.setVisibility(View.VISIBLE);
                timeCarLayout.setVisibility(View.GONE);
                rideShareCarLayout.setVisibility(View.VISIBLE);
                onLineCarLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.GONE);
                ft.replace(R.id.ll_rideShareCar, currentFragment);
                isShareCarTab = false;
                is_rental_car = false;
                isTimeCarTab = false;
                isInsuranceTab = false;
                isInsuranceTabOther = false;
            } else if (currentFragment instanceof ShareCarFramgent) {
                top_menu.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                timeCarLayout.setVisibility(View.GONE);
                rideShareCarLayout.setVisibility(View.GONE);
                onLineCarLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                ft.replace(R.id.ll_map, currentFragment);
                isShareCarTab = true;
                is_rental_car = false;
                isTimeCarTab = false;
                isInsuranceTab = false;
                isInsuranceTabOther = false;
            } else if (currentFragment instanceof InsuranceCarFragment) {//尊享代步和出险代步
                top_menu.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                timeCarLayout.setVisibility(View.GONE);
                rideShareCarLayout.setVisibility(View.GONE);
                onLineCarLayout.setVisibility(View.GONE);
                mapLayout.setVisibility(View.VISIBLE);
                ft.replace(R.id.ll_map, currentFragment);
                isShareCarTab = false;
                RidesharingFragment.resumeRefresh = false;
                is_rental_car = false;
                isTimeCarTab = false;
                isInsuranceTab = true;
                isInsuranceTabOther = false;
            }
            // A fragment that is already on screen gets onResume called directly so it refreshes
            // for this switch.
            if (currentFragment.isVisible()) {
                currentFragment.onResume();
            }
            // Allowing state loss lets the switch commit even after the activity has saved its
            // state, for example from a delayed callback, instead of throwing. The cost is that
            // the change may not be restored.
            ft.commitAllowingStateLoss();
            // Updated only after the commit has been queued, so the index always names a fragment
            // that was actually switched to.
            currentTabIndex = position;
        }
    }

    /**
     * Maps an unfinished order's status to a dialog. 1 is awaiting response, 2 is in progress and
     * 3 is unpaid; any other status shows nothing.
     */
    public void handleOrderStatus(HomeOrderStatusBean.DataBean info) {

        int status = info.getStatus();
        switch (status) {
            case 1://待应答
                //弹出框提示
                showPendingResponseDialog(info.getOrderUuid());
                break;
            case 2:
                //行程中弹出框
                showTravelDoingDialog(info.getOrderUuid());
                break;
            case 3:
                //未支付弹出框
                showUnpaidOrderDialog(info.getOrderUuid());
                break;
        }
    }

    /**
     * Statuses 1 and 2 both open TravelDoingActivity with the order id. Only the dialog texts
     * differ between them.
     */
    private void showTravelDoingDialog(final String orderId) {
        DialogUtils.INSTANCE.showDialog(
                this,
                "订单待进行中",
                "当前存在进行中的订单。",
                false,
                true,
                "我知道了",
                null,
                "去处理",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, TravelDoingActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                });
    }

    private void showUnpaidOrderDialog(final String orderId) {
        DialogUtils.INSTANCE.showDialog(
                this,
                "订单未支付",
                "您的订单还未支付，支付后才能继续呼叫车辆。",
                false,
                true,
                "我知道了",
                null,
                "去支付",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // isPay true is passed along with the order id to the payment screen.
                        Intent intent = new Intent(MainActivity.this, WaitPayActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("isPay", true);
                        startActivity(intent);
                    }
                });
    }

    private void showPendingResponseDialog(final String orderId) {
        DialogUtils.INSTANCE.showDialog(
                this,
                "订单待应答",
                "当前存在未应答的订单，处理后才能继续呼叫车辆。",
                false,
                true,
                "我知道了",
                null,
                "去处理",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, TravelDoingActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                });
    }



    /**
     * Starts order details from the given context with the order id in a bundle; onCreate uses it
     * for push type "3".
     */
    private void startRentCarOrderInfo(Context context, String orderId) {
        Intent intent = new Intent(context, RentCarOrderInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Takes the short class name of the top running task and keeps the part after the last dot.
     * For example, ".ui.WaitDriverActivity" becomes "WaitDriverActivity". The accept dialog is
     * shown on the current activity unless the wait-driver or invite-driver screen is already on
     * top.
     */
    @Subscribe
    public void sfcDriverAccept(SfcDriverAcceptBean bean) {
        String shortClassName = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getShortClassName();
        String topName = shortClassName.substring(shortClassName.lastIndexOf(".") + 1);
        if (!"WaitDriverActivity".equals(topName) && !"InviteDriverActivity".equals(topName)) {
            StrokeActionHelper.getInstance().showPayOrInviteDialog(ActivityUtils.currentActivity(), "", bean.getData(), null, true);
        }
    }

    @Subscribe
    public void sfcPsgInvite(SfcPsgInviteDriverBean bean) {
        String shortClassName = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningTasks(1).get(0).topActivity.getShortClassName();
        String topName = shortClassName.substring(shortClassName.lastIndexOf(".") + 1);
        // The acknowledgement is sent before the top-screen check, so the message is acknowledged
        // even when no dialog appears.
        presenter.acknowledgeMessage(bean.getAckId().toString());
        if (!"WaitDriverActivity".equals(topName) && !"InviteDriverActivity".equals(topName)) {
            StrokeActionHelper.getInstance().showPayOrInviteDialog(ActivityUtils.currentActivity(), bean.getData().getCkStrokeInfo().getUsername(), null, bean.getData(), false);
        }
    }

    /**
     * Dismisses the switch dialog if one exists, then selects and shows tab 1. Both calls are
     * needed because switchFragment does not move the strip's selection itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchWYC(SwitchToOnlineCarEvent event) {
        if (switchTabDialog != null) {
            switchTabDialog.dismiss();
        }
        tabLayout.getTabLayout().getTabAt(1).select();
        switchFragment(1);
    }




    /**
     * Requires a non-empty member list. Work type 1 opens the VIN picker, where an empty typed VIN
     * shows a toast and a chosen car binds its own VIN. Work type 2 opens the goods list with the
     * first member. Every other case, including any other work type, ends in the not-a-member
     * toast.
     */
    public void handleMemberList(RentCarMemberListBean.DataBean dataBean) {
        if (dataBean != null && (dataBean.getMemberInfoList() != null && dataBean.getMemberInfoList().size() > 0)) {
            if (dataBean.getWorkType() == 1) {
                TopScreenDialogs.showVinPicker(dataBean.getMemberInfoList(), new TopScreenDialogs.OnVinPickListener() {
                    @Override
                    public void onVinEntered(String vin) {
                        if (CommonUtils.isEmpty(vin)) {
                            showToast("请输入vin码");
                        } else {
                            presenter.bindPointVin(vin);
                        }
                    }

                    @Override
                    public void onMemberCarChosen(RentCarMemberInfoBean.DataBean dataBean) {
                        presenter.bindPointVin(dataBean.getVin());
                    }
                });
                return;
            }
            if (dataBean.getWorkType() == 2) {
                Bundle b = new Bundle();
                b.putSerializable("RentCarMemberInfoBean.DataBean", dataBean.getMemberInfoList().get(0));
                openActivityWithBundle(GlobalGoodsListActivity.class, b);
                return;
            }
        }
        showToast("您还不是车主会员，暂无法使用此功能");
    }

    /**
     * Opens the goods list only for a member with a non-empty VIN; anything else shows a
     * binding-failed toast.
     */
    public void handleMemberInfo(RentCarMemberInfoBean.DataBean dataBean) {
        if (dataBean != null && dataBean.isIsmember() && !CommonUtils.isEmpty(dataBean.getVin())) {
            Bundle b = new Bundle();
            b.putSerializable("RentCarMemberInfoBean.DataBean", dataBean);
            openActivityWithBundle(GlobalGoodsListActivity.class, b);
        } else {
            showToast("绑定失败");
        }
    }

    /**
     * Splits the pictures by type. Every center-carousel item goes to the popup, and only the last
     * side-bottom item becomes the bottom poster. For example, types [Carousel, Bottom, Carousel,
     * Bottom] give a 2-item popup and the second Bottom as poster. Items of other types are
     * ignored.
     */
    public void handleCarouselImages(RentCarLunBoImgBean.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        List<RentCarLunBoImgBean.DataBean.Advert> allList = dataBean.picList;
        if (null != allList && allList.size() > 0) {
            RentCarLunBoImgBean.DataBean.Advert advert = null;
            List<RentCarLunBoImgBean.DataBean.Advert> mList = new ArrayList<>();
            for (RentCarLunBoImgBean.DataBean.Advert item : allList) {
                if ("PB-Center-Carousel".equals(item.pictureType)) {
                    mList.add(item);
                }
                if ("PB-Side-Bottom".equals(item.pictureType)) {
                    advert = item;
                }
            }
            if (null != advert) {
                showBottomPoster(advert);
            }
            if (mList.size() > 0) {
                showAdvertPopup(mList);
            }
        }
    }

    /**
     * The popup is built and filled only on the first call. Later calls just show it again if
     * hidden, so newer advert data is not applied.
     */
    private void showAdvertPopup(List<RentCarLunBoImgBean.DataBean.Advert> data) {
        if (advertDialog == null) {
            advertDialog = new BottomBannerPopup(this);
            advertDialog.showBanner(data);
        }
        if(!advertDialog.isShowing()){
            advertDialog.show();
        }
    }

    /**
     * Adds "content" to the bundle only when it is non-empty. Title and URL are always put, even
     * when null.
     */
    private void startRentCarWeb(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, RentCarWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putString("URL", url);
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("content", content);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Maps a function type to its fragment and appends the fragment and its title together. A
     * repeated type is skipped, so the first name wins, and a null or unknown type adds nothing.
     */
    public void addRentCarTab(String type, String name) {
        L.i("MainActivity", "addFragmentRentCar:::::::::::::::::::::type:::" + type + ",name=" + name);
        if (type != null) {
            switch (type) {
                case "sfc":
                    // The contains check compares fragment references, so it is meaningful only
                    // after initFragments has created this round's instances.
                    if (!tabFragments.contains(rideshareFragment)) {
                        tabFragments.add(rideshareFragment);
                        tabTitles.add(name);
                    }
                    break;
                case "dbc":
                    if (!tabFragments.contains(shareCarFragment)) {
                        tabFragments.add(shareCarFragment);
                        tabTitles.add(name);
                    }
                    break;
                case "cdz":
                    if (!tabFragments.contains(integrationFragment)) {
                        tabFragments.add(integrationFragment);
                        tabTitles.add(name);
                    }
                    break;
                case "wyc":
                    if (!tabFragments.contains(onLineCarFragment)) {
                        tabFragments.add(onLineCarFragment);
                        tabTitles.add(name);
                    }
                    break;
                case "zxdbc":
                    if (!tabFragments.contains(insuranceFragmentCdz)) {
                        tabFragments.add(insuranceFragmentCdz);
                        tabTitles.add(name);
                    }
                    break;
                case "cxdbc":
                    if (!tabFragments.contains(insuranceFragmentCxdbc)) {
                        tabFragments.add(insuranceFragmentCxdbc);
                        tabTitles.add(name);

                    }
                    break;

                default:
                    break;
            }
        }
    }


    //绑定顺风车页面顶部的乘客/车主切换控件
    public void bindRideshareViews(RideshareingFragment rideshareFragment) {
        // Hands the fragment the activity-level views it drives for the passenger/driver switch
        // and the home-page button. initFragments calls this right after creating the fragment, so
        // the views come from the current layout.
        rideshareFragment.passengerTab = findViewById(R.id.main_ridesharing_passenger);
        rideshareFragment.driverTab = findViewById(R.id.main_ridesharing_driver);
        rideshareFragment.passengerIndicator = findViewById(R.id.img_passenger_indicator);
        rideshareFragment.driverIndicator = findViewById(R.id.img_driver_indicator);
        rideshareFragment.myPageImage = findViewById(R.id.ridesharing_my_homepage);


    }

    /**
     * TIM login success. It touches the chat notifier and message event singletons, then pushes
     * the cached user's name and avatar as the chat profile.
     */
    @Override
    public void onSuccess() {
        LogHelper.info("TIM 登录聊天服务器成功");
        ChatNotifier.getInstance();
        MessageEvent.getInstance();
        new UserInfoPresenter().updateSelfNick(App.getUserCdzInfo().getUserName());
        new UserInfoPresenter().updateSelfAvatar(App.getUserCdzInfo().getImgPath());
    }

    public void handleUserInfo(RentCarUserInfo rentCarUserInfo) {
    }





    /**
     * Sets isUpdating so network changes do not prompt again. When is_required is 1 the dialog
     * offers only "update now" and cannot be cancelled; otherwise it adds a "not now" button that
     * just dismisses. Both update buttons start downloadAndInstall with the package URL.
     */
    public void showUpdateDialog(final UpdateBean.DataBean info) {//更新版本，弹出确认
        isUpdating = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_hint))
                .setCancelable(false)
                .setMessage(getString(R.string.find_new_version) + info.getVersion() + "\n" + info.getDescription());
        if (info.getIs_required() == 1) {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downloadAndInstall(info.getUrl());
                }
            });
            builder.setCancelable(false);
        } else {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downloadAndInstall(info.getUrl());
                }
            });
            builder.setNegativeButton(getString(R.string.temporarily_not_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //用户暂时不更新
                    dialog.dismiss();

                }
            });
        }
        builder.show();
    }

    /**
     * 下载新包进行安装
     *
     * @param downloadUrl
     */
    private void downloadAndInstall(String downloadUrl) {//下载安装包
        // Shows a download dialog that cannot be cancelled and then starts the download. The
        // listener updates the bar, a percentage label and, at 100%, an install button. That
        // button installs "lianyou.apk" from the default cache dir, the same file request code
        // 1001 installs.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        final View downloadView = View.inflate(MainActivity.this, R.layout.dialog_download, null);
        builder.setView(downloadView);
        final ProgressBar progressBar = downloadView.findViewById(R.id.pb_download);
        final TextView percentText = downloadView.findViewById(R.id.tv_download_per);
        final TextView installText = (TextView) downloadView.findViewById(R.id.tv_download_install);
        DownloadProgressListener progressResponseListener = new DownloadProgressListener() {

            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percentage of bytes received. For example, 512000 of 2048000 bytes gives
                // 25.
                int progress = (int) (bytesRead * 100 / contentLength);
                progressBar.setProgress(progress);
                // The label is posted to the UI thread only when the percentage changes, so many
                // callbacks within one percent cause one text update.
                if (downloadProgress != progress) {
                    downloadProgress = progress;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            percentText.setText(downloadProgress + "%");
                        }
                    });
                }
                if (progress >= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            installText.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }
        };
        installText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApkInstaller.installApk(MainActivity.this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
            }
        });
        builder.setCancelable(false);
        builder.show();
        ApkDownloader.download(getApplicationContext(), downloadUrl, progressResponseListener);
    }





    /**
     * Needs both a redirect URL and a picture URL; otherwise the poster is hidden. The image loads
     * centered inside the view, falling back to a bundled poster on error, and tapping it opens
     * the redirect URL in the web activity.
     */
    public void showBottomPoster(RentCarLunBoImgBean.DataBean.Advert data) {
        if (data != null) {
            final String redirectUrl = data.redirectUrl;
            final String pictureUrl = data.pictureUrl;
            if (null == redirectUrl || TextUtils.isEmpty(redirectUrl) || null == pictureUrl || "".equals(pictureUrl)) {
                iv_image_botton.setVisibility(View.GONE);
                return;
            }
            iv_image_botton.setVisibility(View.VISIBLE);
            RequestBuilder listener = ((RequestBuilder) Glide.with(this).asBitmap()
                    .apply(RequestOptions.centerInsideTransform())).apply(RequestOptions.errorOf(R.mipmap.iv_main_poster));
            listener.load(pictureUrl);
            listener.into(iv_image_botton);

            // Poster height is one third of the scroll view's width. For example, 1080 px wide
            // gives 360 px. Before the scroll view is laid out its width is 0, so the height
            // becomes 0.
            int width = scroll_view.getWidth();
            ViewGroup.LayoutParams layoutParams = iv_image_botton.getLayoutParams();
            layoutParams.height = width / 3;
            iv_image_botton.setLayoutParams(layoutParams);

            iv_image_botton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, RentCarWebActivity.class);
                    intent.putExtra("Title", data.title);
                    intent.putExtra("URL", redirectUrl);
                    startActivity(intent);

                }
            });
        } else {
            iv_image_botton.setVisibility(View.GONE);
        }

    }



    /**
     * Registered in setFirstLoadDone and unregistered in onDestroy. It refreshes the drawer,
     * closes it, or on a connectivity change checks for an update. The check runs only when
     * NetworkUtils.getNetworkType is not 0 and no update prompt has been shown yet.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            switch (intent.getAction()) {
                case "REFRESH_USER_INFIO":
                    refreshUserInfo();
                    break;
                case "BROADCAST_CLOSEDRAWER":
                    activityMain.closeDrawer(Gravity.START);
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    if (!(NetworkUtils.getNetworkType(MainActivity.this.context) == 0 || isUpdating)) {
                        presenter.checkUpdateOnNetworkChange(ApkInstaller.getAppVersion(MainActivity.this.context));
                    }
                    break;
            }
        }
    };





    public void handleLaborDayInfo(LaborDayInfoBean.DataBean bean) {
        if (bean.getRaffle() != null) {
            if (bean.getRecord().getCount() > 0) {
            }
        }
    }

    /**
     * Type 1 checks whether the package named here is installed. If so, the update helper's dialog
     * can launch it; if not, a download dialog is offered. Type 2 opens ToNewAppAty with the
     * download URL. A null bean or null data does nothing for type 1.
     */
    public void handleWhiteList(WhiteListBean whiteListBean) {
        if (whiteListBean != null&&whiteListBean.getData()!=null)if(1 == whiteListBean.getData().getType()){
            if (ApkInstaller.isAppInstalled(this, "com.lanyoumobility.mobility")) {
                UpdateDialogHelper.showUpdateDialog(this, new UpdateDialogHelper.UpdateListener() {
                    @Override
                    public void onUpdateConfirmed(boolean isConfirmed) {
                        if (isConfirmed)
                            ApkInstaller.launchApp(MainActivity.this, "com.lanyoumobility.mobility");
                    }
                });
            } else {
                showUpdateAppDialog(whiteListBean);
            }
        }else if (2 == whiteListBean.getData().getType()){
            Intent i = new Intent(this, ToNewAppAty.class);
            i.putExtra("DOWN_URL", whiteListBean.getData().getDownloadUrl());
            startActivity(i);
        }
    }

    /**
     * Confirm downloads the URL from the white-list data through downloadAndInstall. The dialog
     * title is the server's button name, and closing does nothing.
     */
    private void  showUpdateAppDialog(WhiteListBean whiteListBean){
        WhiteListDialog dialog = new WhiteListDialog(this);
        dialog.setOnCloseClickListener(new WhiteListDialog.WhiteListListener() {
            @Override
            public void onConfirm() {
                downloadAndInstall(whiteListBean.getData().getDownloadUrl());
            }

            @Override
            public void onClose() {

            }
        });
        dialog.setTitleText(whiteListBean.getData().getButtonName());
        dialog.show();
    }
    public void checkEmergencyContact(EmergencyContact.DataBean.UserInfoBean contactInfo) {
        // Prompts only when the contact's mobile is null or empty.
        if (TextUtils.isEmpty(contactInfo.getContactMobile())) {
            showEmergencyContactDialog();
        }
    }

    /**
     * 提示设置紧急联系人
     */
    private void showEmergencyContactDialog() {
        // Dialog with both buttons. Confirm opens the emergency contact list, and the "later"
        // button has no listener set here.
        CommonDialog dialog = new CommonDialog(this);
        String remindMsg = "为了保证您的行程安全，司机接单后系统会自动将您的行程信息以短信的方式发送给指定紧急联系人";
        dialog.setMessage(remindMsg);
        dialog.setTitleText("紧急联系人");
        dialog.setHideNegative(false);
        dialog.setPositiveText("立即设置");
        dialog.setNegativeText("稍后设置");
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                EmergencyLinkmanListActivity.launcher.start(MainActivity.this);
            }
        });
        dialog.show();
    }
}

/*
 * Launch screen that holds the app behind a user agreement, requests location and storage
 * permissions, checks for an update, and then routes to one-key phone login, another login screen
 * or the main screen. onCreate either shows the agreement dialogs or goes straight to initAppData,
 * and both paths reach requestPermissions, whose success callback runs initAndCheckVersion. The
 * one-key, WeChat and Alipay routes each end in presenter.oneClickLogin with authtype "0", "1" or
 * "2". State is shared through preference keys such as isLogin, token, uid and SP_VERSION, plus
 * the authPageVisible flag that gates the custom login buttons.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.service.GDLocationService;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.login.BindPhoneActivity;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;
import cn.seldenor.lianyouclient.ui.fragment.dialog.DisagreeUserAgreementDialogFragment;
import cn.seldenor.lianyouclient.ui.fragment.dialog.UserAgreementDialogFragment;
import cn.seldenor.lianyouclient.widget.MyView;

import com.alipay.sdk.app.AuthTask;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.galtenex.baselibrary.tools.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.ReopenOneKeyLoginEvent;
import com.umeng.pro.LianyouSplashPresenter;
import com.umeng.pro.DownloadProgressListener;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.ApkDownloader;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.ServerUrls;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.AuthResult;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.ScreenUtil;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import cn.seldenor.librouter.ActivityRouter;

public class SplashActivity extends OldBaseActivity<SplashActivity, LianyouSplashPresenter> {

    /**
     * Static handle to the most recently created splash, assigned in onCreate.
     */
    public static SplashActivity instance;
    private UserAgreementDialogFragment userAgreementDialog;
    private DisagreeUserAgreementDialogFragment disagreeDialog;
    /**
     * Business line list taken by reference from AppGlobals in initAppData; navigateAfterSplash
     * reads index 0, so the list must hold at least one entry by then.
     */
    private List<String> carTypes;
    /**
     * Cached result of checkVerifyEnable from initAppData; when false, startOneKeyLogin returns
     * without showing anything, so navigateAfterSplash branches to OtherLoginMethodActivity
     * instead.
     */
    private boolean verifyEnable;
    /**
     * Set by auth page event 6 and cleared by event 7 in startOneKeyLogin; while false, the custom
     * login buttons show a toast instead of acting.
     */
    private boolean authPageVisible = false;
    /**
     * Last whole percent written to the download label, so the label is reposted only when the
     * integer percent changes.
     */
    private int downloadProgress;
    private String adCode, lon, lat;
    /**
     * Registration id from App, sent as the last argument of every oneClickLogin call here.
     */
    private String channel;
    /**
     * Replaced in initAndCheckVersion by the installed version code as a string;
     * navigateAfterSplash persists it as SP_VERSION.
     */
    public String appVersion = "14";

    /**
     * Returns no layout; initAppData calls setContentView with R.layout.splash itself, only after
     * the agreement and task-root checks pass.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected LianyouSplashPresenter createPresenter() {
        return new LianyouSplashPresenter();
    }

    /**
     * Status bar color and mode are applied before super.onCreate. A missing isFirstShowAgreement
     * preference defaults to true, so a fresh install sees the agreement dialog; once accepted the
     * flag is false and later launches go straight to initAppData. EventBus registration happens
     * before either branch and is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarMode(this);
        super.onCreate(savedInstanceState);
        Log.e("SplashActivity", "onCreate: 当前屏幕的宽度是================" + (ScreenUtil.getScreenWidth(this) - 90));
        instance = this;
        // 注册eventbus
        EventBus.getDefault().register(this);
        Boolean isFirstShowAgreement = (Boolean) PreferenceUtil.getObjectWithDefault(this, "isFirstShowAgreement", true);
        if (isFirstShowAgreement) {
            showUserAgreementDialog();
        } else {
            initAppData();
        }

    }

    /**
     * Runs only after permissions are granted. Trace: a stored SP_VERSION of "" (first run), or
     * one equal to the current code such as "20" and "20", saves the code and asks the presenter
     * to check for updates; a stored "19" with current "20" skips the check and goes to
     * navigateAfterSplash, which clears the saved login and writes "20".
     */
    private void initAndCheckVersion() {
        initStartup();
        ServerUrls.reload(context);
        startService(new Intent(this, GDLocationService.class));
        // Location values are read back from preferences after the location service is started.
        adCode = (String) PreferenceUtil.getObjectWithDefault(this, "adCode", "");
        lon = (String) PreferenceUtil.getObjectWithDefault(this, "lon", "");
        lat = (String) PreferenceUtil.getObjectWithDefault(this, "lat", "");
        appVersion = String.valueOf(ApkInstaller.getVersionCode(this));
        String VERSION = (String) PreferenceUtil.getObjectWithDefault(this, "SP_VERSION", "");
        if ("".equals(VERSION) || appVersion.equals(VERSION)) {
            PreferenceUtil.putObject(this, "SP_VERSION", appVersion);
            presenter.checkUpdate(ApkInstaller.getVersionCode(this));
        } else {
            Log.e("SplashActivity", "============! VERSION.equals(version)");
            navigateAfterSplash();
        }

    }

    /**
     * Shows a progress dialog with no buttons that cannot be cancelled, then starts the download.
     * Label and install-button changes are posted with runOnUiThread so the view changes happen on
     * the main thread.
     */
    private void downloadApk(String url) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_download, null);
        dialog.setView(view);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb_download);
        final TextView tv_download_per = (TextView) view.findViewById(R.id.tv_download_per);
        final TextView tv_download_install = (TextView) view.findViewById(R.id.tv_download_install);
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Percent is bytesRead*100/contentLength in long arithmetic, then truncated: 512
                // of 2048 bytes gives 25.
                int progress = (int) ((bytesRead * 100) / contentLength);
                pb.setProgress(progress);
                // Several chunks that all land on 25 percent post only one label update.
                if (downloadProgress != progress) {
                    downloadProgress = progress;
                    runOnUiThread(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            tv_download_per.setText(downloadProgress + "%");
                        }
                    });
                }
                // At 100 percent the install label becomes visible; it is the only control the
                // dialog offers.
                if (progress >= 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_download_install.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        tv_download_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installs lianyou.apk from the default cache dir, the same path onActivityResult
                // uses for request 1001.
                ApkInstaller.installApk(SplashActivity.this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        ApkDownloader.download(getApplicationContext(), url, progressListener);

    }

    /**
     * Builds the update prompt from the version and description. When is_required is 1 the only
     * button is update-now and the dialog cannot be cancelled; any other value adds a not-now
     * button that continues through redirectTo. Both update buttons request storage read and write
     * permissions before downloadApk runs.
     */
    public void showUpdateDialog(final UpdateBean.DataBean dataBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_hint))
                .setCancelable(false)
                .setMessage(getString(R.string.find_new_version) + dataBean.getVersion() +
                        "\n" + dataBean.getDescription());
        if (dataBean.getIs_required() == 1) {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    requestCodePermissionsSuccess(() -> {
                        downloadApk(dataBean.getUrl());
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            builder.setCancelable(false);
        } else {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    requestCodePermissionsSuccess(() -> {
                        downloadApk(dataBean.getUrl());

                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            });
            builder.setNegativeButton(getString(R.string.temporarily_not_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Skipping an optional update continues with first-run or login-state routing.
                    redirectTo();
                }
            });
        }
        builder.show();
    }

    private void initAppData() {
        Intent intent;
        adCode = (String) PreferenceUtil.getObjectWithDefault(this, "adCode", "");
        lon = (String) PreferenceUtil.getObjectWithDefault(this, "lon", "");
        lat = (String) PreferenceUtil.getObjectWithDefault(this, "lat", "");
        // When this activity is not the task root and was started by a launcher MAIN intent, a
        // task for the app already exists, so the splash finishes instead of running the startup
        // flow a second time.
        if (!isTaskRoot()) {
            intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        carTypes = AppGlobals.businessLines;
        // The layout is set here rather than through getLayoutId, after the early finish check.
        setContentView(R.layout.splash);
        channel = App.getInstance().registrationId;
        // Checked once here; navigateAfterSplash and startOneKeyLogin use this cached value, while
        // redirectTo queries again.
        verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        requestPermissions();

    }

    /**
     * Applies the custom auth page config first, then opens the auth page. Result 6000 passes the
     * returned token to oneClickLogin as authtype "0", and the log masks it; 6002 is only logged,
     * the code's log calling it a user cancel, and the splash stays; any other code opens
     * OtherLoginMethodActivity and finishes the splash.
     */
    private void startOneKeyLogin() {
        if (!verifyEnable) {
            Log.e("SplashActivity", "loginAuth: 当前网络环境不支持认证");
            return;
        }
        setJVerifyUi();
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(int i, String s, String s1) {
                Log.e("SplashActivity", "授权结果： [" + i + "]message=" + (i == 6000 ? "***" : s) + "==oprator===" + s1);
                if (i == 6000) {
                    presenter.oneClickLogin("0", s, "", "", "", channel);
                } else if (i == 6002) {
                    Log.e("SplashActivity", "用户取消授权了");
                } else { //其他情况跳转到其他登录方式页面
                    Intent loginIntent = new Intent(SplashActivity.this, OtherLoginMethodActivity.class);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                // Event 1 finishes the splash, 6 and 7 set and clear authPageVisible, and 8 or any
                // other code does nothing.
                Log.e("SplashActivity", "[onEvent]. [" + i + "]message=" + s);
                if (i == 1) {
                    finish();
                } else if (i == 8) { //不处理
                } else if (i == 6) {
                    authPageVisible = true;
                } else if (i == 7) {
                    authPageVisible = false;
                }
            }
        });
    }

    /**
     * 自定义一键进入登录授权页面按钮
     */
    private JVerifyUIConfig buildJVerifyUiConfig() {
        // Builds the auth page: four icon buttons (WeChat, Alipay, SMS code, password) in a
        // horizontal row, a title, subtitle, logo and two divider images placed by RelativeLayout
        // margins, plus SDK settings for the number field, login button and privacy line. Each
        // button checks authPageVisible before starting its own login route.
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // One params object with a 30 dp left margin is shared by three of the buttons to space
        // them apart.
        layoutParams.setMargins(dp2px(getApplicationContext(), 30), 0, 0, 0);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        MyView wxLoginMyView = new MyView(this);
        wxLoginMyView.setIvIcon(R.drawable.wx_icon);
        wxLoginMyView.setTvTip("微信");
        MyView zfbLoginMyView = new MyView(this);
        zfbLoginMyView.setTvTip("支付宝");
        zfbLoginMyView.setIvIcon(R.drawable.zfb_icon);
        MyView mobileCodeLoginMyView = new MyView(this);
        mobileCodeLoginMyView.setTvTip("验证码");
        mobileCodeLoginMyView.setIvIcon(R.drawable.code_icon);
        MyView mobilePwdLoginMyView = new MyView(this);
        mobilePwdLoginMyView.setTvTip("密码");
        mobilePwdLoginMyView.setIvIcon(R.drawable.pwd_icon);
        wxLoginMyView.setCustomCallBack(new MyView.ClickCallBack() {
            @Override
            public void onViewClick(View view) {
                if (!authPageVisible) {
                    showLoginToast();
                    return;
                }
                // The WeChat result arrives in wechatAuthCallback, which turns the uid into a
                // login call.
                ShareHelper.login(SplashActivity.this, SHARE_MEDIA.WEIXIN, wechatAuthCallback);
            }
        });

        zfbLoginMyView.setCustomCallBack(new MyView.ClickCallBack() {
            @Override
            public void onViewClick(View view) {
                if (!authPageVisible) {
                    showLoginToast();
                    return;
                }
                // The Alipay button opens no screen; it asks the presenter for the sign data that
                // Alipay authorization needs.
                presenter.loadAliSign();
            }
        });
        mobileCodeLoginMyView.setCustomCallBack(new MyView.ClickCallBack() {
            @Override
            public void onViewClick(View view) {
                if (!authPageVisible) {
                    showLoginToast();
                    return;
                }
                Intent intent = new Intent(SplashActivity.this, NewCodeLoginActivity.class);
                startActivity(intent);
            }
        });
        mobilePwdLoginMyView.setCustomCallBack(new MyView.ClickCallBack() {
            @Override
            public void onViewClick(View view) {
                if (!authPageVisible) {
                    showLoginToast();
                    return;
                }
                Intent intent = new Intent(SplashActivity.this, cn.seldenor.lianyouclient.ui.activity.login.LoginActivity.class);
                startActivity(intent);
            }
        });
        zfbLoginMyView.setLayoutParams(layoutParams);
        mobileCodeLoginMyView.setLayoutParams(layoutParams);
        mobilePwdLoginMyView.setLayoutParams(layoutParams);

        linearLayout.addView(wxLoginMyView);
        linearLayout.addView(zfbLoginMyView);
        linearLayout.addView(mobileCodeLoginMyView);
        linearLayout.addView(mobilePwdLoginMyView);

        TextView textView = new TextView(this);
        textView.setText("登录");
        textView.setTextSize(DensityUtils.sp2px(this, 11));
        textView.setTextColor(Color.parseColor("#000000"));


        TextView textView01 = new TextView(this);
        textView01.setText("其他登录方式");

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_login);

        ImageView imageView01 = new ImageView(this);
        imageView01.setImageResource(R.drawable.login_line);

        ImageView imageView02 = new ImageView(this);
        imageView02.setImageResource(R.drawable.login_line01);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 65), dp2px(getApplicationContext(), 65));
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);


        RelativeLayout.LayoutParams textParams01 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 65), dp2px(getApplicationContext(), 65));
        textParams01.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams textParams02 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 65), dp2px(getApplicationContext(), 65));
        textParams02.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams textParams03 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 65), dp2px(getApplicationContext(), 65));
        textParams03.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams textParams04 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 100), dp2px(getApplicationContext(), 65));
        textParams04.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams textParams05 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams05.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 150), dp2px(getApplicationContext(), 75));
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams imageParams01 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams01.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams imageParams02 = new RelativeLayout.LayoutParams(dp2px(getApplicationContext(), 130), ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams02.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        // Top margins stack the parts down the page: title at 160 dp, subtitle at 475 dp, divider
        // images at 482.5 dp, button row at 525 dp.
        params.setMargins(dp2px(this, 0), dp2px(this, 525), 0, 0);
        textParams04.setMargins(dp2px(this, 45), dp2px(this, 160), 0, 0);
        textParams05.setMargins(dp2px(this, 0), dp2px(this, 475), 0, 0);
        imageParams.setMargins(dp2px(this, 45), dp2px(this, 50), 0, 0);
        imageParams01.setMargins(dp2px(this, 20), dp2px(this, 482.5f), 0, 0);
        imageParams02.setMargins(dp2px(this, 0), dp2px(this, 482.5f), 30, 0);

        // Replaces the params the row got at creation, centring it horizontally with the 525 dp
        // top margin.
        linearLayout.setLayoutParams(params);
        textView.setLayoutParams(textParams04);
        textView01.setLayoutParams(textParams05);
        imageView.setLayoutParams(imageParams);
        imageView01.setLayoutParams(imageParams01);
        imageView02.setLayoutParams(imageParams02);


        // The title, subtitle and logo get empty click callbacks; the dividers and button row pass
        // null.
        configBuilder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        }).addCustomView(textView01, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        }).addCustomView(imageView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        }).addCustomView(imageView01, false, null)
                .addCustomView(imageView02, false, null)
                .addCustomView(linearLayout, false, null);

        // Width in dp shared by the login button and privacy text: a 1080 px screen at density 3
        // is 360 dp, minus 90 gives 270 dp, so with the 45 dp X offset the button leaves 45 dp on
        // each side.
        int dialogWidth = ScreenUtil.pxToDp(this, ScreenUtil.getScreenWidth(this)) - 90;
        configBuilder
                .setStatusBarColorWithNav(true)
                .setNavColor(Color.parseColor("#ffffff"))  //导航栏颜色
                .setStatusBarDarkMode(true)
                .setStatusBarTransparent(true)
                .setVirtualButtonTransparent(true)
                .setSloganHidden(true)
                .setNumFieldOffsetX(45)
                .setNumFieldOffsetY(215)
                .setNumberSize(DensityUtils.sp2px(this, 9))
                .setNumberColor(Color.parseColor("#000000"))
                .setNumberTextBold(true)
                .setLogoHidden(true)
                .setLogBtnHeight(50)
                .setLogBtnOffsetX(45)
                .setLogBtnWidth(dialogWidth) //登录按钮宽度
                .setLogBtnOffsetY(275)
                .setLogBtnTextSize(18)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath("icon_logbtn")
                .setPrivacyCheckboxHidden(false)
                .setPrivacyState(false)
                .enableHintToast(true, createHintToast())
                .setUncheckedImgPath("login_uncheck")
                .setCheckedImgPath("login_check")
                .setPrivacyCheckboxSize(15)
                .setPrivacyOffsetX(30)
                .setPrivacyTextWidth(dialogWidth)
                .setPrivacyTopOffsetY(335)
                .setPrivacyTextSize(12);
        // Both links carry the time the config is built as timestamp and differ only in the title
        // parameter.
        String userAgreementUrl = UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis() + "&title=用户使用协议&ruleType=1&type=CDZ";
        String privacyPolicyUrl = UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis() + "&title=用户隐私政策&ruleType=1&type=CDZ";
        configBuilder
                .setAppPrivacyOne("《用户协议》", userAgreementUrl)
                .setAppPrivacyTwo("《隐私协议》", privacyPolicyUrl)
                .setPrivacyTextSize(11)
                .setAppPrivacyColor(Color.parseColor("#9D9D9D"), Color.parseColor("#418CE3"));
        return configBuilder.build();
    }


    /**
     * 设置授权页ui
     */
    private void setJVerifyUi() {
        // The config is rebuilt on every call, so each opening of the auth page gets fresh privacy
        // link timestamps.
        JVerificationInterface.setCustomUIWithConfig(buildJVerifyUiConfig(), null);
    }

    private void initStartup() {
        presenter.loadConfigParams();
    }

    private ShareHelper.ShareCallback wechatAuthCallback = new ShareHelper.ShareCallback() {
        @Override
        public void onData(String mapjson) {
            // Only the JSON length is logged; the uid field becomes the login id.
            Log.e("SplashActivity", "getAuthData: 当前的mapjson字符串长度是=======" + (mapjson == null ? 0 : mapjson.length()));
            //authtype  0-极光一键登录 1-微信登录 2-支付宝登录
            String uid = JsonUtil.getValue(mapjson, "uid");
            presenter.oneClickLogin("1", uid, "", "", "", channel);
        }
    };

    /**
     * Second-chance dialog after declining the agreement: confirm takes the same path as accepting
     * (flag saved, app init, initAppData), cancel closes the splash. The fragment is created once
     * and reused, and isAdded keeps it from being shown twice.
     */
    private void showDisagreeDialog() {
        if (disagreeDialog == null) {
            disagreeDialog = new DisagreeUserAgreementDialogFragment();
            disagreeDialog.setOnDiaogCallBackListener(new DisagreeUserAgreementDialogFragment.DisagreeCallback() {
                @Override
                public void onConfirm() {
                    PreferenceUtil.putObject(SplashActivity.this, "isFirstShowAgreement", false);
                    App.getInstance().initForCurrentProcess();
                    initAppData();
                }

                @Override
                public void onCancel() {

                    finish();
                }
            });
        }
        if (!disagreeDialog.isAdded()) {
            disagreeDialog.show(getSupportFragmentManager(), "disagreeDialog");
        }
    }

    private void requestPermissions() {
        // initAndCheckVersion is the success callback, so the update check and routing wait for
        // location and storage permissions.
        requestCodePermissionsSuccess(() -> {
            initAndCheckVersion();
        }, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Confirm writes isFirstShowAgreement false and runs App initForCurrentProcess before
     * initAppData; cancel moves to the disagree dialog. The fragment is created lazily once, and
     * isAdded prevents a double show.
     */
    private void showUserAgreementDialog() {
        if (userAgreementDialog == null) {
            userAgreementDialog = UserAgreementDialogFragment.newInstance();
            userAgreementDialog.setOnDiaogCallBackListener(new UserAgreementDialogFragment.UserAgreementCallback() {
                @Override
                public void onConfirm() {
                    PreferenceUtil.putObject(SplashActivity.this, "isFirstShowAgreement", false);
                    App.getInstance().initForCurrentProcess();
                    initAppData();
                }

                @Override
                public void onCancel() {
                    showDisagreeDialog();
                }

                @Override
                public void onProtocolClick(int pos) {
                    //  开启用户协议页面
                    Bundle bundle = new Bundle();
                    // Position 0 opens the user agreement and any other position the privacy
                    // policy; ruleType and type travel as separate extras rather than in the URL.
                    bundle.putString("Title", pos == 0 ? "用户使用协议" : "用户隐私政策");
                    bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
                    Log.e("SplashActivity", "onLaunchToDetailActivity: 当前的URL是=======" + UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
                    bundle.putString("ruleType", "1");
                    bundle.putString("type", "CDZ");
                    openActivityWithBundle(RentCarWebActivity.class, bundle);
                }
            });
        }
        if (!userAgreementDialog.isAdded()) {
            userAgreementDialog.show(getSupportFragmentManager(), "userAgreementDialog");
        }

    }


    /**
     * 支付宝授权
     *
     * @param authData
     */
    public void authAlipay(final String authData) {
        // authV2 is a blocking call, so it runs on a new thread; the result map is handed to
        // authHandler with what 5 to be read on the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(SplashActivity.this);
                Map<String, String> result = authTask.authV2(authData, true);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    //  支付宝授权的handler
    @SuppressLint("HandlerLeak")
    private Handler authHandler = new Handler() {
        // A no-argument Handler binds to the looper of the thread creating this field, the main
        // thread for an activity, so handleMessage runs there.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5: {

                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success requires status 9000 together with result code 200; the auth code
                    // then goes to oneClickLogin as authtype "2". Anything else is only logged,
                    // and the user stays on the current screen.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功
                        Log.e("TAG5", "handleMessage: 授权成功了===========" + authResult.getResultInfo());
                        //authtype  0-极光一键登录 1-微信登录 2-支付宝登录
                        presenter.oneClickLogin("2", authResult.getAuthCode(), "", "", "", channel);
                    } else {
                        Log.e("TAG5", "handleMessage: 授权失败了===========");
                    }
                    break;
                }

            }
        }
    };

    //开启支付宝授权
    public void startAlipayAuth(String authData) {
        // Public entry point that passes the sign data straight to authAlipay.
        authAlipay(authData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 with RESULT_OK installs the cached lianyou.apk; other results are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 安装下载好的apk
            ApkInstaller.installApk(this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));

        }
    }

    /**
     * Resets the stored login (isLogin false, empty user and token, uid "0") and writes the
     * current version, then routes on the first business line. If it equals the ridesharing
     * string, one-key login opens when available and OtherLoginMethodActivity otherwise; any other
     * line goes straight to MainActivity.
     */
    private void navigateAfterSplash() {

        PreferenceUtil.putObject(SplashActivity.this, "isLogin", false);
        PreferenceUtil.putObject(SplashActivity.this, "user", "");
        PreferenceUtil.putObject(SplashActivity.this, "uid", "0");
        PreferenceUtil.putObject(SplashActivity.this, "token", "");
        PreferenceUtil.putObject(SplashActivity.this, "SP_VERSION", appVersion);
        //  判断是顺风车还是互联网专车
        if (carTypes.get(0).equals(getString(R.string.ridesharing))) {
            Log.e("SplashActivity", " =================toLoginActity: cn.seldenor.lianyouclient.ui.activity.login.LoginActivity ");
            Log.e("SplashActivity", "toLoginActity: verifyEnable===" + verifyEnable);
            if (!verifyEnable) {
                Log.e("SplashActivity", "toLoginActity: verifyEnable开始准备跳转===");
                Intent loginIntent = new Intent(SplashActivity.this, OtherLoginMethodActivity.class);
                startActivity(loginIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else {
                Log.e("SplashActivity", "loginAuth: 当前网络环境支持认证我当前走了else了");
                // The splash stays open as host of the auth page and finishes on event 1 or a
                // failed result.
                startOneKeyLogin();
            }
        } else {
            Log.e("SplashActivity", "===================:toLoginActity: MainActivity ");
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 重新开启授权页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AgainOpenAuth(ReopenOneKeyLoginEvent event) {
        // Reopens the auth page on the main thread when a ReopenOneKeyLoginEvent is posted; if
        // one-key login is unavailable, nothing happens.
        startOneKeyLogin();
    }

    /**
     * 判断是否第一次运行，不是第一次则判断是否登录
     */
    public synchronized void redirectTo() {

        // Queried again here instead of using the cached field.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        // Stores the list's toString form, e.g. "[a, b]".
        PreferenceUtil.putObject(this, "cartype", carTypes.toString());
        // The first-run flag defaults to true and is cleared at once, so only the first routing
        // takes this branch. It ignores any saved login and routes by business line like
        // navigateAfterSplash, but without clearing login preferences; later runs go to toNext.
        boolean isFirstRunLead = (boolean) PreferenceUtil.getObjectWithDefault(this, "isFirstRunLead", true);
        if (isFirstRunLead) {
            Log.e("SplashActivity", "redirectTo:===========第一次运行该app");
            PreferenceUtil.putObject(this, "isFirstRunLead", false);
            if (AppGlobals.businessLines.get(0).equals(getString(R.string.ridesharing))) {
                Log.e("SplashActivity", "=========to LoginActivity");

                if (!verifyEnable) {
                    Intent loginIntent = new Intent(SplashActivity.this, OtherLoginMethodActivity.class);
                    startActivity(loginIntent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                } else {
                    startOneKeyLogin();
                }
            } else {
                Log.e("SplashActivity", "=========to MainActivity");
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        } else {
            toNext();
        }

    }

    /**
     * 根据登录状态跳转
     */
    public void toNext() {
        // Logged-in users go to MainActivity, with any extra_bundle from the launch intent passed
        // on; otherwise navigateAfterSplash clears the login state and starts login routing.
        boolean isLogin = (boolean) PreferenceUtil.getObjectWithDefault(this, "isLogin", false);
        if (isLogin) {
            Log.e("SplashActivity", "toNext: ============已登录");
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent().getBundleExtra("extra_bundle") != null) {
                intent.putExtra("extra_bundle", getIntent().getBundleExtra("extra_bundle"));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            finish();
        } else {
            Log.e("SplashActivity", "toNext: ============没登录");
            navigateAfterSplash();
        }
    }

    Toast toast3 = null;
    View toastView = null;

    /**
     * Reuses one Toast and one inflated view across calls; shown when a custom login button is
     * tapped while authPageVisible is false.
     */
    public void showLoginToast() {
        if (toast3 == null) {
            toast3 = new Toast(this);
        }
        if (toastView == null) {
            toastView = View.inflate(this, R.layout.login_toast, null);
        }
        toast3.setView(toastView);
        toast3.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast3.show();
    }

    /**
     * Rounds to the nearest pixel: 30 dp at density 2.75 gives 82.5 + 0.5 = 83. If reading the
     * density throws, the dp value is returned unscaled.
     */
    private int dp2px(Context context, float dpVal) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpVal * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpVal;
        }
    }

    /**
     * Unlike showLoginToast, builds a new Toast and view on each call; the result is given to the
     * auth page config as its hint toast.
     */
    public Toast createHintToast() {
        Toast toast = new Toast(this);
        View loading = View.inflate(this, R.layout.login_toast, null);
        toast.setView(loading);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        return toast;
    }

    /**
     * 绑定手机号
     *
     * @param authtype
     * @param um_authcode
     */
    public void toBindPhone(String authtype, String um_authcode) {
        // Opens phone binding with the login method under "method" and the auth code or id under
        // "loginId".
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("method", authtype);
        intent.putExtra("loginId", um_authcode);
        startActivity(intent);
    }

    /**
     * 处理登录操作
     *
     * @param rentCarLoginBean
     */
    public void handleRentCarLogin(RentCarLoginBean rentCarLoginBean) {
        rentCarLoginBean.getData().getCdzUserInfo().getIsRegistered().intValue();
        // The access token is saved before presenter.loadUserInfo, and saveUserInfo writes it
        // again afterwards.
        PreferenceUtil.putObject(SplashActivity.this, "rentcar_token", rentCarLoginBean.getData().getCdzUserInfo().getAccessToken());
        presenter.loadUserInfo(rentCarLoginBean);

    }


    /**
     * 缓存信息
     */
    public void saveUserInfo(RentCarUserInfo rentCarUserInfo, RentCarLoginBean rentCarLoginBean) {
        // Marks the user logged in and caches the function list, user info, server URLs, token, H5
        // URL, user id and type, then opens the next page through the router.
        ToastUtils.showToastWithResource(getBaseContext(), R.drawable.icon_toast_success, R.string.loging_succeed);
        PreferenceUtil.putObject(this, "isLogin", true);
        RentCarLoginBean.DataBean data = rentCarLoginBean.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserInfo = data.getCdzUserInfo();
        App.setFunctionList(cdzUserInfo.getFunctionList());
        //保存当前的用户信息
        RentCarUserInfo.DataBean.UserInfoBean userInfo = rentCarUserInfo.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);
        //- 保存地址信息
        String des_url = cdzUserInfo.getDbcUrl() + "/";
        String mBaseUrl = cdzUserInfo.getSfcUrl() + "/";
        String websocketUrl = cdzUserInfo.getWebsocketUrl();
        UrlUtils.saveDbcUrl(context, des_url);
        UrlUtils.saveSfcUrl(context, mBaseUrl);
        UrlUtils.saveWebsocketUrl(context, websocketUrl);
        // The reload comes after the three URL saves, so it picks up the new values.
        ServerUrls.reload(context);
        PreferenceUtil.putObject(this, "rentcar_token", cdzUserInfo.getAccessToken());

        UrlUtils.saveH5Url(this, cdzUserInfo.getH5Url());
        PreferenceUtil.putObject(this, "userid", "" + userInfo.getId());
        PreferenceUtil.putObject(this, "usertype", "" + userInfo.getUserType());

        UserEntry.DataBean sfcUserInfo = data.getSfcUserInfo();
        // Without ride-sharing user data, the uid, token and user preferences keep their previous
        // values.
        if (sfcUserInfo != null) {
            PreferenceUtil.putObject(this, "uid", "" + sfcUserInfo.getUser().getId());
            PreferenceUtil.putObject(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());
            //顺风车缓存一份用户信息
            App.setUser(sfcUserInfo.getUser());
        }
        PreferenceUtil.putObject(this, "isLogin", true);
        ShareCarFramgent.clearLoginInfo(this);
        // If no ActivityRouter is registered, no page opens and the splash stays.
        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        if (router != null) {
            router.openPage(this);
        }

    }
}

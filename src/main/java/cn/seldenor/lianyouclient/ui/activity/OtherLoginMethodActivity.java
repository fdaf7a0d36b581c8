/*
 * Login screen offering WeChat, Alipay, SMS-code and password sign-in, where each of those four
 * entries is blocked until the agreement checkbox is ticked. WeChat sign-in goes through
 * ShareHelper into authListener, which sends the returned uid to the presenter as login type "1".
 * Alipay sign-in first asks the presenter for a signature; startAlipayAuth then runs the SDK on a
 * worker thread and hands the result to handler, which sends the auth code as login type "2". The
 * public methods saveRentCarToken, onRentCarLoginSuccess and goBindPhone are not called inside
 * this class, and onRentCarLoginSuccess stores the whole session and closes the screen. The agreed
 * flag and orderSource are the state these paths share.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.login.BindPhoneActivity;
import cn.seldenor.lianyouclient.ui.activity.login.CodeLoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;
import cn.seldenor.lianyouclient.ui.fragment.ShareCarFramgent;

import com.alipay.sdk.app.AuthTask;
import com.galtenex.baselibrary.tools.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.ServerUrls;
import com.umeng.pro.OtherLoginPresenter;

import java.util.Map;

import cn.seldenor.librouter.ActivityRouter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.JsonUtil;
import vellanix.ezcx.net.apublic.utils.ShareHelper;
import vellanix.ezcx.net.apublic.utils.AuthResult;
import vellanix.ezcx.net.apublic.utils.UrlUtils;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class OtherLoginMethodActivity extends OldBaseActivity<OtherLoginMethodActivity,
        OtherLoginPresenter> implements View.OnClickListener {
    /**
     * Mirrors cb_agree through its change listener and starts false, so the WeChat, Alipay, code
     * and password entries each show the reminder toast until the box is ticked.
     */
    private boolean agreed = false;
    private CheckBox cb_agree;
    /**
     * toast2 and view2 are created on first use by showToast3 and then reused for every later
     * reminder.
     */
    Toast toast2 = null;
    View view2 = null;

    private String orderSource;

    /**
     * Shows the login_toast layout as a custom toast pinned to the bottom and stretched across the
     * screen width; the Toast and its inflated view are kept across calls, so the layout is
     * inflated only once.
     */
    public void showToast3() {
        if (toast2 == null) toast2 = new Toast(this);
        if (view2 == null) {
            view2 = View.inflate(this, R.layout.login_toast, null);
        }
        toast2.setView(view2);
        toast2.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        toast2.show();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,R.color.white);
        StatusBarUtil.setStatusBarMode(this);
        // Passed as the last argument of both presenter.loginWithOtherMethod calls below.
        orderSource=App.getInstance().registrationId;
    }



    @Override
    protected void initView() {
        Button btn_login = (Button) findViewById(R.id.btn_login);
        RelativeLayout rl_wx = (RelativeLayout) findViewById(R.id.rl_wx);
        RelativeLayout rl_zfb = (RelativeLayout) findViewById(R.id.rl_zfb);
        RelativeLayout rl_code = (RelativeLayout) findViewById(R.id.rl_code);
        RelativeLayout rl_pwd = (RelativeLayout) findViewById(R.id.rl_pwd);
        TextView tv_user_protocol = (TextView) findViewById(R.id.tv_user_protocol);
        TextView tv_user_hide = (TextView) findViewById(R.id.tv_user_hide);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);

        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                agreed=isChecked;
            }
        });

        btn_login.setOnClickListener(this);
        rl_wx.setOnClickListener(this);
        rl_zfb.setOnClickListener(this);
        rl_code.setOnClickListener(this);
        rl_pwd.setOnClickListener(this);
        tv_user_protocol.setOnClickListener(this);
        tv_user_hide.setOnClickListener(this);
    }




    @Override
    public void onClick( View v ) {
        // The two policy links are not gated by agreed, so they work before the box is ticked;
        // each of the four login cases returns early after showToast3 while agreed is false.
        switch (v.getId()) {
            case R.id.rl_wx:
                if (!agreed) {
                    showToast3();
                    return;
                }

                loginWithWeixin();
                break;
            case R.id.rl_zfb:
                if (!agreed) {
                    showToast3();
                    return;
                }

                // Alipay sign-in does not start the SDK here; the presenter is asked for the
                // signed auth string first, and startAlipayAuth needs that string as its content.
                presenter.fetchSignature();
                break;
            case R.id.rl_code:
                if (!agreed) {
                    showToast3();
                    return;
                }

                startActivity(new Intent(this, NewCodeLoginActivity.class));
                break;
            case R.id.rl_pwd:
                if (!agreed) {
                    showToast3();
                    return;
                }

                startActivity(new Intent(this, cn.seldenor.lianyouclient.ui.activity.login.LoginActivity.class));
                break;
            case R.id.tv_user_protocol:
                openUserAgreement();
                break;
            case R.id.tv_user_hide:
                openPrivacyPolicy();
                break;
        }
    }

    /**
     * Receives the WeChat authorization data as a JSON string, reads its "uid" field with JsonUtil
     * and logs in with type "1", that uid as the oauth id, three empty strings and orderSource.
     */
    private ShareHelper.ShareCallback authListener = new ShareHelper.ShareCallback() {
        @Override
        public void onData(String data) {
            Log.e("OtherMethodActivity", "getAuthData: 当前的mapjson字符串是=======");
            presenter.loginWithOtherMethod("1", JsonUtil.getJsonValue(data, "uid"), "", "", "", orderSource);
        }
    };

    private void loginWithWeixin() {
        ShareHelper.login(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * even though the Alipay result is sent from the worker thread in startAlipayAuth; only what
     * == 5 is handled and other messages are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            switch (msg.what) {
                case 5:
                    AuthResult payResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = payResult.getResultStatus();
                    // Login proceeds only when resultStatus is "9000" and the result code is "200"
                    // together; a "9000" status with any other code takes the failure branch,
                    // which only logs and makes no login call.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(payResult.getResultCode(), "200")) {
                        Log.e("TAG5", "handleMessage: 授权成功了===========");
                        presenter.loginWithOtherMethod("2", payResult.getAuthCode(), "", "", "", orderSource);
                    } else {
                        Log.e("TAG5", "handleMessage: 授权失败了===========");
                    }
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_loginmethod;
    }

    /**
     * Entry point taking the signed auth string; it only forwards to startAlipayAuth.
     */
    public void loginWithAlipay( String content) {
        startAlipayAuth(content);
    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow ends, so each call runs it on a fresh thread
     * instead of the main thread, and the true argument asks the SDK to show its own loading
     * indicator. The result map is posted with what = 5, the value handler switches on, so
     * changing one side alone would drop the result.
     */
    public void startAlipayAuth( final String content) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(OtherLoginMethodActivity.this);
                Map<String, String> result = alipay.authV2(content, true);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected OtherLoginPresenter createPresenter() {
        return new OtherLoginPresenter();
    }

    /**
     * Throws NullPointerException if the bean has no data or no cdz user info. The token is stored
     * before the bean is handed to presenter.fetchRentCarUserInfo.
     */
    public void saveRentCarToken( RentCarLoginBean rentCarLoginBean ) {
        PreferenceUtil.putObject(this, "rentcar_token", rentCarLoginBean.getData().getCdzUserInfo().getAccessToken());
        presenter.fetchRentCarUserInfo(rentCarLoginBean);
    }

    /**
     * Stores a full session from both beans: function list and cdz user info into App, three
     * server URLs into UrlUtils, and the token, H5 URL, user id and user type into preferences,
     * plus the sfc user and token when present. It then clears ShareCarFramgent's login info,
     * finishes CodeLoginActivity, lets a registered ActivityRouter open the next page and
     * finishes. A bean without its data or user info causes a NullPointerException.
     */
    public void onRentCarLoginSuccess( RentCarUserInfo rentCarUserInfo, RentCarLoginBean rentCarLoginBean ) {
        ToastUtils.showToastWithResource(getBaseContext(),R.drawable.icon_toast_success,R.string.loging_succeed);
        PreferenceUtil.putObject(this, "isLogin", true); // 记录用户是否登录成功
        RentCarLoginBean.DataBean data = rentCarLoginBean.getData();
        RentCarLoginBean.DataBean.CdzUserInfoBean cdzUserInfo = data.getCdzUserInfo();
        App.setFunctionList(cdzUserInfo.getFunctionList());
        RentCarUserInfo.DataBean.UserInfoBean userInfo = rentCarUserInfo.getData().getUserInfo();
        App.setUserCdzInfo(userInfo);
        // 将租车业务相关接口地址，存入SP
        String domain = cdzUserInfo.getDbcUrl() + "/";
        String baseUrl = cdzUserInfo.getSfcUrl() + "/";
        String webSocketUrl = cdzUserInfo.getWebsocketUrl();
        UrlUtils.saveDbcUrl(context, domain);
        UrlUtils.saveSfcUrl(context, baseUrl);
        UrlUtils.saveWebsocketUrl(context, webSocketUrl);
        // Runs after all three URLs are saved, so the reload picks up the new values rather than
        // the previous ones.
        ServerUrls.reload(context);
        // 将租车Token存起来
        PreferenceUtil.putObject(this, "rentcar_token", cdzUserInfo.getAccessToken());
        // 将租车H5相关地址存起来
        UrlUtils.saveH5Url(this, cdzUserInfo.getH5Url());
        // 将租车的用户信息相关内容存起来
        PreferenceUtil.putObject(this, "userid", userInfo.getId() + "");
        // Both values are turned into strings by appending "", so an id of 42 is saved as "42".
        PreferenceUtil.putObject(this, "usertype", userInfo.getUserType() + "");

        UserEntry.DataBean sfcUserInfo = data.getSfcUserInfo();
        // When sfcUserInfo is absent, only the rent-car session is saved, and uid, token and the
        // App user keep their earlier values.
        if (sfcUserInfo != null) {
            PreferenceUtil.putObject(this, "uid", sfcUserInfo.getUser().getId() + "");
            PreferenceUtil.putObject(this, "token", sfcUserInfo.getToken());
            PreferenceUtil.putObject(this, "isLogin", true);
            PreferenceUtil.putSerializable(this, "user", sfcUserInfo.getUser());
            App.setUser(sfcUserInfo.getUser());
        }
        // The session is fully stored before the code-login screen is closed and the next page is
        // opened.
        ShareCarFramgent.clearLoginInfo(this);
        ActivityUtils.finishActivity(CodeLoginActivity.class);
        ActivityRouter activityRouter = ServiceRegistry.get(ActivityRouter.class);
        // Without a registered ActivityRouter the screen still finishes, just without opening a
        // follow-up page.
        if (activityRouter != null) {
            activityRouter.openPage(OtherLoginMethodActivity.this);
        }
        finish();
    }

    /**
     * loginType is "1" for WeChat or "2" for Alipay, as the presenter.loginWithOtherMethod calls above use it.
     */
    public void goBindPhone( String loginType, String oauthId ) {
        Intent intent = new Intent(OtherLoginMethodActivity.this, BindPhoneActivity.class);
        intent.putExtra("method", loginType); // 1 微信, 2 支付宝
        intent.putExtra("loginId", oauthId);
        startActivity(intent);
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "用户使用协议");
        // The current time in milliseconds is added as the timestamp query, so each open requests
        // a different URL.
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "1");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    /**
     * Opens RentCarWebActivity with the rule page URL, ruleType "1" and type "CDZ", titled as the
     * privacy policy.
     */
    private void openPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("Title", "用户隐私政策");
        bundle.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", "1");
        bundle.putString("type", "CDZ");
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }
}

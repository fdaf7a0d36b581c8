/*
 * Runs the settings screen. It shows the app version, a language label and a shake toggle, reveals
 * a URL entry only for a fixed set of accounts, and routes each row's click to another screen, a
 * logout or an update check done by SettingPresenter. Preferences carry state between launches:
 * "language" holds a string resource id written by the language picker and read back in initView,
 * and "openShake" mirrors the checkbox. The presenter reports back through showLoading,
 * dismissLoading, showUpdateDialog and the two onUpdateCheck callbacks. logout and clearSession
 * are static and need only an Activity.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCancellationActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarLookRootUrlActivity;
import cn.seldenor.lianyouclient.ui.activity.emergency.EmergencyLinkmanListActivity;

import com.galtenex.baselibrary.tools.ToastUtils;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.SettingPresenter;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.TimLogoutHelper;
import com.umeng.pro.AppGlobals;
import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.pro.TimUserIdentity;

import java.io.File;
import java.util.ArrayList;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.EventStopBean;
import vellanix.ezcx.net.apublic.model.ridesharingbean.UpdateBean;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.ApkInstaller;
import vellanix.ezcx.net.apublic.utils.DownloadHelper;
import vellanix.ezcx.net.apublic.utils.FileUtil;
import vellanix.ezcx.net.apublic.utils.LocaleUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * Settings screen. The presenter type SettingPresenter is created in createPresenter, and the screen itself
 * listens for changes to the shake checkbox.
 */
public class SettingAty extends OldBaseActivity<SettingAty, SettingPresenter> implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.setting_look_url)
    TextView setting_look_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        versionNameView = findViewById(R.id.tv_version_name);
        languageView = findViewById(R.id.tvLanguage);
        // Holds the string resource id saved by the language picker. 0, or any value that is not
        // one of the picker's ids, makes the label follow the current locale.
        int languageType = (int) PreferenceUtil.getObjectWithDefault(this, "language", 0);
        if (languageType != R.string.languange_type1 && languageType != R.string.languange_type2) {
            // Example: a stored 0 with a zh_TW locale shows languange_type2. Any other locale,
            // such as zh_CN or en_US, shows languange_type1.
            String language = LocaleUtil.getLocale(this).toString();
            languageView.setText(language.equals("zh_TW") ? R.string.languange_type2 : R.string.languange_type1);
        } else {
            languageView.setText(languageType);
        }
        versionNameView.setText(ApkInstaller.getVersionName(getApplicationContext()));

        CheckBox cbShake = (CheckBox) findViewById(R.id.cb_shake);
        // The cast expects the stored "openShake" value to be a Boolean; false is used when
        // nothing has been saved yet.
        cbShake.setChecked((boolean) PreferenceUtil.getObjectWithDefault(this, "openShake", false));
        // The listener is attached after setChecked, so restoring the saved state does not write
        // it back through onCheckedChanged.
        cbShake.setOnCheckedChangeListener(this);
        // A null account fails every comparison below and so hides the entry.
        String account = App.getUserCdzInfo().getAccount();
        // 仅白名单账号显示该入口
        if ("13000000001".equals(account) || ("13000000002".equals(account)) || ("13000000003".equals(account)) || ("13000000004".equals(account)) || ("13000000005".equals(account)) || ("13000000006".equals(account))|| ("13000000007".equals(account))) {
            setting_look_url.setVisibility(View.VISIBLE);
        } else {
            if (setting_look_url.getVisibility() == View.VISIBLE) setting_look_url.setVisibility(View.GONE);

        }

    }

    private TextView versionNameView;
    private TextView languageView;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity) {
        ToastUtils.showToastWithResource(activity, R.drawable.icon_toast_success, R.string.login_out);
        // Subscribers to EventStopBean on the default EventBus are notified before the session and
        // cached user data are cleared.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventStopBean());
        AppGlobals.loggedIn = false;
        clearSession();
        App.clearLoginState();
        App.clearUserCache();
        // The router can be null, and that case selects the last branch below.
        ActivityRouter router = ServiceRegistry.get(ActivityRouter.class);
        // The first entry of AppGlobals.businessLines picks the restart path. The list must not
        // be empty, or get(0) throws.
        if (AppGlobals.businessLines.get(0).equals(activity.getString(R.string.ridesharing))) {
            // When the first business line equals the ridesharing label, the app restarts at
            // SplashActivity in a fresh task and every other open activity is finished.
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            ActivityUtils.finishAllActivitiesExcept(new String[]{SplashActivity.class.getName()});
        } else if (router != null) {
            // With a registered router, leaving the page is handed to it and no activity is
            // started here.
            router.closePage(activity);
        } else {
            // The remaining case uses the same restart pattern, but lands on MainActivity.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            ActivityUtils.finishAllActivitiesExcept(new String[]{MainActivity.class.getName()});
        }
    }

    public static void clearSession() {
        // The identifier is cleared before the helper's logout runs. These two calls are all that
        // clearSession does.
        TimUserIdentity.getInstance().setIdentifier(null);
        TimLogoutHelper.getInstance().logout();
    }

    @OnClick({R.id.setting_look_url, R.id.setting_group_exit, R.id.setting_account_safety, R.id.setting_group_person_info,
            R.id.setting_group_reset_password, R.id.setting_emergency_contact_person, R.id.setting_group_send, R.id.setting_group_connection,
            R.id.setting_group_regulations, R.id.setting_group_agreement, R.id.setting_group_about, R.id.setting_group_cancellation, R.id.setting_language})
    public void onClick(View v) {
        // Every id in the annotation arrives here through the view binder. Ids not matched fall to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.setting_look_url:
                openActivity(RentCarLookRootUrlActivity.class);
                break;
            case R.id.setting_group_exit:
                // The exit row goes through the presenter rather than calling the static logout
                // here directly.
                presenter.logout();
                break;
            case R.id.setting_account_safety:
                openActivity(AccountSafetyActivity.class);
                break;
            case R.id.setting_group_person_info:
                Intent intent = new Intent(SettingAty.this, AboutAty.class);
                intent.putExtra("type", 11);
                startActivity(intent);
                break;
            case R.id.setting_group_reset_password:
                openActivity(CommonAddressActivity.class);
                break;
            case R.id.setting_emergency_contact_person:
                // This screen is started through its own launcher object instead of openActivity.
                EmergencyLinkmanListActivity.launcher.start(this);
                break;
            case R.id.setting_group_connection:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.setting_group_cancellation:
                openActivity(RentCarCancellationActivity.class);
                break;
            case R.id.setting_group_send:
                openActivity(UserGuideActivity.class);
                break;
            case R.id.setting_group_regulations:
                openActivity(LegalTermsActivity.class);
                break;
            case R.id.setting_group_agreement:
                // The installed version code is sent, and the presenter replies through
                // showUpdateDialog or one of the onUpdateCheck callbacks.
                presenter.checkUpdate(ApkInstaller.getVersionCode(getApplicationContext()));
                break;
            case R.id.setting_group_about:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.setting_language:
                showLanguagePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first showLoading call and reused after that.
     */
    private Dialog loadingDialog15;
    /**
     * Built on first use and then kept, so its options and listener are set up only once.
     */
    OptionsPickerView languagePicker;

    private void showLanguagePicker() {
        if (languagePicker == null) {
            languagePicker = new OptionsPickerView(this);

            ArrayList<String> options = new ArrayList<>();
            // valueIds runs parallel to options: index i holds the resource id of the text shown
            // at index i. That lets the picker index map straight to the id stored in preferences.
            final ArrayList<Integer> valueIds = new ArrayList<>();
            options.add(getString(R.string.languange_type1));
            options.add(getString(R.string.languange_type2));

            valueIds.add(R.string.languange_type1);
            valueIds.add(R.string.languange_type2);

            languagePicker.setPicker(options);
            languagePicker.setCyclic(false);
            // The picker always opens on the first entry, whatever language is saved.
            languagePicker.setSelectOptions(0);
            languagePicker.setTitle(getString(R.string.setting_language_type));
            languagePicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Example: picking the second row gives options1 = 1, which stores
                    // languange_type2 and sets country TW. initView then shows that label without
                    // consulting the locale.
                    PreferenceUtil.putObject(SettingAty.this, "language", valueIds.get(options1));

                    // The language code is always "zh"; only the country changes, ZH for index 0
                    // and TW otherwise.
                    LocaleUtil.setLanguage(SettingAty.this, "zh",options1 == 0 ? "ZH" : "TW");
                    // Every activity is finished and the app re-enters at SplashActivity, so
                    // screens are created again after the locale change.
                    ActivityUtils.finishAllActivities();
                    startActivity(new Intent(SettingAty.this, SplashActivity.class));
                }
            });
        }
        languagePicker.show();
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text.
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);
        if (loadingDialog15 == null) {
            // msg only takes effect when the dialog is first created. Later calls reuse the dialog
            // and keep its first text.
            loadingDialog15 = LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (!loadingDialog15.isShowing()) {
            loadingDialog15.show();
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing if no dialog was ever created or if it is already hidden.
        if (loadingDialog15 != null && loadingDialog15.isShowing()) {
            loadingDialog15.dismiss();
        }
    }

    public void showUpdateDialog(final UpdateBean.DataBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_hint))
                .setMessage(getString(R.string.find_new_version) + data.getVersion() + "\n" + data.getDescription());
        // An is_required value of 1 makes the dialog uncancelable with only the update button. Any
        // other value keeps it cancelable and adds a button to skip the update.
        if (data.getIs_required() == 1) {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Both branches start the same download of data.getUrl() after closing the
                    // dialog.
                    DownloadHelper.getInstance().downloadApk(getApplicationContext(), data.getUrl());
                }
            });
            builder.setCancelable(false);
        } else {
            builder.setPositiveButton(getString(R.string.update_now), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DownloadHelper.getInstance().downloadApk(getApplicationContext(), data.getUrl());
                }
            });
            builder.setNegativeButton(getString(R.string.temporarily_not_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.show();
    }

    /** The update check ended with an answer (the dialog or the server's message is showing). */
    public void onUpdateCheckFinished() {
        dismissLoading();
    }

    /** The update check could not reach the server. */
    public void onUpdateCheckFailed() {
        dismissLoading();
        showToastRes(R.string.text_title_error);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 with RESULT_OK installs the APK file from the default cache
        // directory. Any other result is ignored.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                ApkInstaller.installApk(SettingAty.this, new File(FileUtil.getDefaultCacheDir(), "lianyou.apk"));
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved at once, and initView reads this key to restore the checkbox.
        PreferenceUtil.putObject(this, "openShake", isChecked);
    }
}

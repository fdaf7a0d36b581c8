/*
 * Exercises the shared module's screens: splash with agreement and version check, guide, web page,
 * order list and bottom sheets. Each test resets both first-run flags in the module's preferences.
 * Version tests seed the backend's latest version before the splash starts. The order list is
 * hosted in a bare FragmentActivity with its uid and token put straight into preferences. Sheets
 * are shown, tapped and checked for the reported choice and for dismissing themselves.
 */
package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.AccountRoutes;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.modulecommon.ui.comm.orderlist.CommOrderListFragment;
import cn.seldenor.modulecommon.ui.guide.GuideActivity;
import cn.seldenor.modulecommon.ui.splash.SplashActivity;
import cn.seldenor.modulecommon.ui.web.WebActivity;
import cn.seldenor.modulecommon.widget.dialog.ImageSourceSelectDialogFragment;
import cn.seldenor.modulecommon.widget.dialog.PaymentTypeSelectDialogFragment;
import cn.seldenor.modulecommon.widget.dialog.SingleWheelPickerDialogFragment;

import com.umeng.pro.PayChannel;
import com.umeng.pro.PrefsUtil;
import com.umeng.pro.PrefsUtilKt;
import com.umeng.pro.ImageSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The modulecommon screens: splash (agreement, version check), guide, web page, order list, sheets. */
@RunWith(RobolectricTestRunner.class)
public class ModuleCommonTest extends AccountTest {
    @Before
    public void firstRun() {
        // The module keeps its preferences open for the whole process: start each test as a first run.
        PrefsUtil.putBoolean2("isFirstShowAgreement", true);
        // Both flags set to true make the splash show the agreement and then the guide. offer()
        // turns them off to reach the version check directly.
        PrefsUtil.putBoolean2("isFirstRunLead", true);
    }

    private static DialogFragment dialog(SplashActivity splash, String tag) throws InterruptedException {
        // Waits until a fragment is attached under the tag, then returns it. The cast fails if
        // that fragment is not a DialogFragment.
        waitFor(tag, () -> splash.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void agreedFirstRunGoesToTheGuideAndTheGuideToMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        dialog(splash, "userAgreementDialog").getView().findViewById(R.id.btn_dialog_user_agreement_confirm).performClick();
        GuideActivity guide = next(splash, GuideActivity.class);
        // The splash must also finish once the guide is started, not merely open the guide.
        cn.seldenor.lianyouclient.Screens.waitFor("splash finished", splash::isFinishing);

        // The pages turn by themselves every 2 s; past the last one the guide ends.
        next(guide, MainActivity.class);
        // The default of true means the assertion fails if the guide never stored the flag.
        assertEquals(false, PrefsUtil.getBoolean2("isFirstRunLead", true));
    }

    @Test
    public void disagreeingTwiceClosesTheSplash() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // Cancelling the agreement opens a second dialog. Idling runs the pending fragment
        // transaction so it can be found.
        dialog(splash, "userAgreementDialog").getView().findViewById(R.id.btn_dialog_user_agreement_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(splash, "disagreeDialog").getView().findViewById(R.id.btn_dialog_disagree_user_agreement_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cn.seldenor.lianyouclient.Screens.waitFor("splash finished", splash::isFinishing);
        // Declining leaves the flag true, so the next launch asks again.
        assertEquals(true, PrefsUtil.getBoolean2("isFirstShowAgreement", true));
    }

    /**
     * Seeds the backend with version 999 named "9.9.9", an APK URL on the backend and the given
     * required flag. It clears both first-run flags so the splash goes straight to the version
     * check. It then waits for the alert and checks that the message names the version.
     */
    private SplashActivity offer(boolean required) throws Exception {
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", required);
        PrefsUtil.putBoolean2("isFirstShowAgreement", false);
        PrefsUtil.putBoolean2("isFirstRunLead", false);
        SplashActivity splash = start(SplashActivity.class);
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("9.9.9"));
        return splash;
    }

    @Test
    public void newerVersionIsOfferedAndNotNowGoesOn() throws Exception {
        SplashActivity splash = offer(false);
        // The negative button declines the update. Idling then lets the splash carry on to the
        // main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(splash, MainActivity.class);
    }

    @Test
    public void requiredUpdateOnlyDownloadsTheNewApk() throws Exception {
        // The download goes to external storage, as on a phone.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A required offer must leave no way to decline.
        offer(true);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Identity comparison: a different latest alert means the download dialog replaced the
        // update one.
        waitFor("the download dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != update);
        View install = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_download_install);
        // This view is made visible only once the download completes.
        waitFor("the finished download", () -> install.getVisibility() == View.VISIBLE);
        waitFor("the installer", () -> {
            // Each call takes the next started activity off the application's queue. Polling
            // therefore walks through started intents until one has the APK MIME type.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "application/vnd.android.package-archive".equals(next.getType());
        });
    }

    @Test
    public void webPageShowsTheTitleAndPageOfItsType() throws Exception {
        // pageType 8 must select the need-help title and a content page with id=8.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("pageType", 8);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        waitFor("the title", () -> page.getString(R.string.text_title_need_help)
                .equals(((TextView) page.findViewById(R.id.tv_include_toolbar_white_title)).getText().toString()));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is built on the backend's base URL, so the page would load from the local
        // server.
        assertEquals(server.baseUrl() + "content/app/page?id=8", url);
    }

    @Test
    public void orderListShowsTheUsersOrdersAndPullRefreshesThem() throws Exception {
        String phone = "13500000028";
        int uid = LocalBackend.signIn(server, phone).id;
        // The list's inputs: uid and token as plain strings of the module's preferences (this
        // app's login stores them serialized, through PreferenceUtil). No screen hosts the list.
        PrefsUtilKt.putString2("uid", String.valueOf(uid));
        // A password login for the same phone gives a token the backend accepts for the list
        // request.
        PrefsUtilKt.putString2("token", server.state().loginByPassword(phone, "pass1234").token);
        // One order for this user, with start and end coordinates and a price, so the first page
        // holds at least one row.
        AccountRoutes.addCommonOrder(server, phone, "A1", 2, 3, new double[]{22.54, 114.05}, new double[]{22.60, 114.10}, "12.00");
        FragmentActivity host = start(FragmentActivity.class);
        CommOrderListFragment list = new CommOrderListFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rows = list.getView().findViewById(R.id.recycler_comm_list_layout);
        SwipeRefreshLayout refresh = list.getView().findViewById(R.id.refresh_comm_list_layout);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() >= 1 && !refresh.isRefreshing());
        // Baseline count; the refresh must add exactly the one order added below.
        int shown = rows.getAdapter().getItemCount();

        AccountRoutes.addCommonOrder(server, phone, "A2", 4, 1, new double[]{22.50, 114.00}, new double[]{22.70, 114.20}, "30.00");
        // Turned on as a pull would, so the wait below also checks that the reload turns the
        // indicator off again.
        refresh.setRefreshing(true);
        // What a pull does: the layout's refresh listener reloads page 1.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Reflection reads the layout's private listener field and calls it the way a pull would.
        // This breaks if the support library renames that field.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the refreshed page", () -> rows.getAdapter().getItemCount() == shown + 1 && !refresh.isRefreshing());
    }

    @Test
    public void sheetsReportTheChoiceAndClose() {
        FragmentActivity host = start(FragmentActivity.class);
        // Both sheets append to one list, so the assertion checks each choice and the order of the
        // callbacks.
        List<Object> picked = new ArrayList<>();
        ImageSourceSelectDialogFragment source = new ImageSourceSelectDialogFragment();
        source.setImageSourceListener(picked::add);
        tap(host, source, R.id.btn_dialog_select_image_source_local_photo);

        Bundle onlyThird = new Bundle();
        onlyThird.putBoolean("isOnlyThird", true);
        PaymentTypeSelectDialogFragment pay = new PaymentTypeSelectDialogFragment();
        // The arguments are set before the sheet is shown, so the flag is in place when it builds
        // its view.
        pay.setArguments(onlyThird);
        pay.setOnPaymentTypeSelectListener(picked::add);
        tap(host, pay, R.id.img_dialog_select_payment_type_alipay);

        assertEquals(Arrays.asList(ImageSource.LOCAL_PHOTO, PayChannel.ALI_PAY), picked);
        // isAdded() false means each sheet dismissed itself after reporting.
        assertFalse(source.isAdded() || pay.isAdded());
    }

    @Test
    public void wheelPickerReportsTheShownItemOnConfirm() {
        FragmentActivity host = start(FragmentActivity.class);
        Bundle args = new Bundle();
        args.putStringArray("wheelData", new String[]{"A", "B", "C"});
        // currItem makes the wheel start on "B", so confirming without scrolling must report "B".
        args.putString("currItem", "B");
        List<String> picked = new ArrayList<>();
        SingleWheelPickerDialogFragment picker = new SingleWheelPickerDialogFragment();
        picker.setArguments(args);
        picker.setConfirmListener(item -> {
            picked.add(item);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        tap(host, picker, R.id.img_dialog_single_wheel_picker_confirm);

        assertEquals(Arrays.asList("B"), picked);
        assertFalse(picker.isAdded());
    }

    /**
     * Shows the sheet under the tag "sheet" and runs pending transactions so its view exists. It
     * then clicks the view and idles the main looper so the callback and dismissal run before the
     * caller asserts.
     */
    private static void tap(FragmentActivity host, DialogFragment sheet, int id) {
        sheet.show(host.getSupportFragmentManager(), "sheet");
        host.getSupportFragmentManager().executePendingTransactions();
        sheet.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

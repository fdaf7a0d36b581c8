package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.modulecommon.ui.guide.GuideActivity;
import cn.seldenor.modulecommon.ui.splash.SplashActivity;
import cn.seldenor.modulecommon.ui.web.WebActivity;

import com.umeng.pro.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The module's own splash (agreement, version check), guide and web page. */
@RunWith(RobolectricTestRunner.class)
public class ModuleCommonTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        pointModuleClientAt(server);
        ProfileTest.grant();
        // The module keeps its preferences open for the whole process: start each test as a first run.
        PrefsUtil.putBoolean2("isFirstShowAgreement", true);
        PrefsUtil.putBoolean2("isFirstRunLead", true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The module's Kotlin client (ServiceFactory) is built once a process, with the port of the
     * first server a test started: point it at this test's server.
     */
    static void pointModuleClientAt(BackendServer server) throws Exception {
        java.lang.reflect.Field delegate = Class.forName("com.umeng.pro.ServiceFactoryKt").getDeclaredField("retrofit$delegate");
        delegate.setAccessible(true);
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) ((kotlin.Lazy<?>) delegate.get(null)).getValue();
        java.lang.reflect.Field base = retrofit2.Retrofit.class.getDeclaredField("baseUrl");
        base.setAccessible(true);
        base.set(retrofit, okhttp3.HttpUrl.get(server.baseUrl()));
        // Each built call keeps the address it was built with.
        java.lang.reflect.Field built = retrofit2.Retrofit.class.getDeclaredField("serviceMethodCache");
        built.setAccessible(true);
        ((java.util.Map<?, ?>) built.get(retrofit)).clear();
    }

    private static DialogFragment dialog(SplashActivity splash, String tag) throws InterruptedException {
        waitFor(tag, () -> splash.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void agreedFirstRunGoesToTheGuideAndTheGuideToMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog(splash, "userAgreementDialog").getView().findViewById(R.id.btn_dialog_user_agreement_confirm).performClick();
        GuideActivity guide = next(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());

        // The pages turn by themselves every 2 s; past the last one the guide ends.
        MainActivity main = next(guide, MainActivity.class);
        assertNotNull(main);
        assertEquals(false, PrefsUtil.getBoolean2("isFirstRunLead", true));
    }

    @Test
    public void disagreeingTwiceClosesTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog(splash, "userAgreementDialog").getView().findViewById(R.id.btn_dialog_user_agreement_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(splash, "disagreeDialog").getView().findViewById(R.id.btn_dialog_disagree_user_agreement_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(true, PrefsUtil.getBoolean2("isFirstShowAgreement", true));
    }

    @Test
    public void newerVersionIsOfferedAndNotNowGoesOn() throws Exception {
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", false);
        PrefsUtil.putBoolean2("isFirstShowAgreement", false);
        PrefsUtil.putBoolean2("isFirstRunLead", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(update).getMessage()).contains("9.9.9"));
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(splash, MainActivity.class);
    }

    @Test
    public void updateNowDownloadsTheNewApk() throws Exception {
        server.state().setLatestVersion(999, "9.9.9", "faster", server.baseUrl() + "h5/app.apk", true);
        PrefsUtil.putBoolean2("isFirstShowAgreement", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(android.view.View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the download dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != update);
        android.view.View install = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_download_install);
        waitFor("the finished download", () -> install.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void webPageShowsTheTitleAndPageOfItsType() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("pageType", 8);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        waitFor("the title", () -> page.getString(R.string.text_title_need_help)
                .equals(((TextView) page.findViewById(R.id.tv_include_toolbar_white_title)).getText().toString()));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "content/app/page?id=8", url);
    }
}

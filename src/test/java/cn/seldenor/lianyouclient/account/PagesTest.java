package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import backend.AccountRoutes;
import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;
import cn.seldenor.lianyouclient.ui.activity.CustomerServiceAty;
import cn.seldenor.lianyouclient.ui.activity.LegalTermsActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;
import cn.seldenor.lianyouclient.ui.activity.ToNewAppAty;
import cn.seldenor.lianyouclient.ui.activity.UserGuideActivity;

import com.umeng.pro.tj0;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;

/** Settings' web pages (terms, person info, guide), customer service and the move to the new app. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private static final String PHONE = "13500000025";

    private BackendServer server;
    private BackendState.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        ProfileTest.grant();
        user = LocalBackend.signIn(server, PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SettingAty settings() {
        return Robolectric.buildActivity(SettingAty.class).setup().get();
    }

    private static String loaded(android.app.Activity page) {
        return shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void legalTermsOpenTheRulePage() throws Exception {
        SettingAty settings = settings();
        click(settings, R.id.setting_group_regulations);
        LegalTermsActivity terms = next(settings, LegalTermsActivity.class);
        click(terms, R.id.tv_app_protocol);
        RentCarWebActivity web = next(terms, RentCarWebActivity.class);
        String url = web.getIntent().getStringExtra("URL");
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/#/rule"));
        assertEquals("CDZ", web.getIntent().getStringExtra("type"));
    }

    @Test
    public void personInfoLoadsTheContentPage() throws Exception {
        SettingAty settings = settings();
        click(settings, R.id.setting_group_person_info);
        AboutAty page = next(settings, AboutAty.class);
        assertEquals(tj0.b + "content/app/page?id=11", loaded(page));
    }

    @Test
    public void guideShowsOnlyTheUsersServices() throws Exception {
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functions = new ArrayList<>();
        RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean rent = new RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean();
        rent.setType("cdz");
        rent.setName("长短租");
        functions.add(rent);
        App.setFunctionList(functions);
        SettingAty settings = settings();
        click(settings, R.id.setting_group_send);
        UserGuideActivity guide = next(settings, UserGuideActivity.class);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_rentcar).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tv_ridesharing).getVisibility());
        click(guide, R.id.tv_expressbus);
        AboutAty page = next(guide, AboutAty.class);
        assertEquals(tj0.b + "content/app/page?id=13", loaded(page));
    }

    @Test
    public void customerServiceMessageReachesTheServer() throws Exception {
        CustomerServiceAty service = Robolectric.buildActivity(CustomerServiceAty.class).setup().get();
        type(service, R.id.ed_content, "Lost my umbrella");
        click(service, R.id.btn_sub);
        waitFor("the message", () -> !AccountRoutes.feedback(server).isEmpty());
        assertEquals(user.id + ": Lost my umbrella", AccountRoutes.feedback(server).get(0));
        waitFor("the screen closes", service::isFinishing);
    }

    @Test
    public void newAppIsDownloadedFromTheGivenAddress() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ToNewAppAty.class)
                .putExtra("DOWN_URL", server.baseUrl() + "h5/newapp.apk");
        ToNewAppAty screen = Robolectric.buildActivity(ToNewAppAty.class, open).setup().get();
        click(screen, R.id.confirm);
        waitFor("the download dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View install = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_download_install);
        waitFor("the finished download", () -> install.getVisibility() == View.VISIBLE);
    }

    @Test
    public void newAppWithoutAnAddressSaysSo() throws Exception {
        ToNewAppAty screen = Robolectric.buildActivity(ToNewAppAty.class).setup().get();
        click(screen, R.id.confirm);
        waitFor("the toast", () -> "无法获取下载地址，请重新打开".equals(AddressContactsTest.toast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}

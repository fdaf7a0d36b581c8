package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import backend.AccountRoutes;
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

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean;

/** Settings' web pages (terms, person info, guide), customer service and the move to the new app. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AccountTest {
    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        user = LocalBackend.signIn(server, "13500000025");
    }

    private static String loaded(android.app.Activity page) {
        return shadowOf(find(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
    }

    @Test
    public void legalTermsOpenTheRulePage() throws Exception {
        SettingAty settings = start(SettingAty.class);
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
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_group_person_info);
        AboutAty page = next(settings, AboutAty.class);
        assertEquals(tj0.b + "content/app/page?id=11", loaded(page));
    }

    @Test
    public void guideShowsOnlyTheUsersServices() throws Exception {
        FunctionListBean rent = new FunctionListBean();
        rent.setType("cdz");
        App.setFunctionList(Collections.singletonList(rent));
        SettingAty settings = start(SettingAty.class);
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
        CustomerServiceAty service = start(CustomerServiceAty.class);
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
        click(start(ToNewAppAty.class), R.id.confirm);
        waitToast("无法获取下载地址，请重新打开");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

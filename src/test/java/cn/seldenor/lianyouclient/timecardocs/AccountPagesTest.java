package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.timecardocs.DepositTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarCancellationActivity;
import cn.seldenor.lianyouclient.timecar.activity.RentCarDepositInfoActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;

import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Cancelling the account from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    private static final String PHONE = "13600000501";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        server.state().putSystemSetting("lycx:deposit", "500");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RentCarCancellationActivity cancellation() throws Exception {
        SettingAty settings = Robolectric.buildActivity(SettingAty.class).setup().get();
        click(settings, R.id.setting_group_cancellation);
        return next(settings, RentCarCancellationActivity.class);
    }

    private static void answer(String expectedMessage, boolean confirm) throws Exception {
        waitFor("dialog " + expectedMessage, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && expectedMessage.equals(shadowOf(d).getMessage().toString());
        });
        ShadowAlertDialog.getLatestAlertDialog()
                .getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancellingFromTheSettingsEndsTheAccount() throws Exception {
        LocalBackend.signIn(server, PHONE);
        RentCarCancellationActivity screen = cancellation();
        assertEquals("将账号136****0501注销", text(screen, R.id.tv_phone));
        click(screen, R.id.bt_submit);
        answer("注销账号会清空所有信息和数据，您 是否确认注销", true);
        waitFor("account gone", () -> server.state().user(PHONE) == null);
        answer("您的账户已成功注销，感谢您对 尊享车APP的支持！", true);
        // The app is told to sign itself out (the receiver is the messages part's).
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.seldenor.lianyouclient.FORCE_OFFLINE".equals(i.getAction())));
    }

    @Test
    public void aHeldDepositStopsTheCancellationAndLeadsToTheDeposit() throws Exception {
        LocalBackend.signIn(server, PHONE).depositType = "1";
        RentCarCancellationActivity screen = cancellation();
        click(screen, R.id.bt_submit);
        answer("注销账号会清空所有信息和数据，您 是否确认注销", true);
        answer("您所交纳的车辆保证金尚未完成返还，请确认后再注销账号！", true);
        RentCarDepositInfoActivity deposit = next(screen, RentCarDepositInfoActivity.class);
        assertNotNull(deposit);
        assertNotNull(server.state().user(PHONE));
    }
}

package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import backend.BackendState;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.AccountSafetyActivity;
import cn.seldenor.lianyouclient.ui.activity.ModifyLoginPasswordActivity;
import cn.seldenor.lianyouclient.ui.activity.ModifyPhoneActivity;
import cn.seldenor.lianyouclient.ui.activity.SettingAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account safety: changing the login password (two steps) and the phone number (three steps). */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends AccountTest {
    private static final String PHONE = "13500000023";
    private static final String NEW_PHONE = "13500000099";

    private BackendState.User user;

    @Before
    public void signIn() throws Exception {
        user = LocalBackend.signIn(server, PHONE);
    }

    private AccountSafetyActivity safety() throws Exception {
        SettingAty settings = start(SettingAty.class);
        click(settings, R.id.setting_account_safety);
        return next(settings, AccountSafetyActivity.class);
    }

    @Test
    public void passwordChangesWithTheTextedCode() throws Exception {
        AccountSafetyActivity safety = safety();
        click(safety, R.id.tv_modify_password);
        ModifyLoginPasswordActivity screen = next(safety, ModifyLoginPasswordActivity.class);
        click(screen, R.id.tv_get_verification_code);
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        type(screen, R.id.et_code, server.lastSmsCode(PHONE));
        click(screen, R.id.tv_next);
        waitFor("step two", () -> screen.findViewById(R.id.et_new_pwd).isShown());

        type(screen, R.id.et_new_pwd, "changed99");
        click(screen, R.id.tv_commit);
        waitFor("the flow closes", screen::isFinishing);
        server.state().loginByPassword(PHONE, "changed99");
    }

    @Test
    public void passwordStepOneRejectsMissingShortAndWrongCodes() throws Exception {
        ModifyLoginPasswordActivity screen = start(ModifyLoginPasswordActivity.class);
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_input_verification_code));
        type(screen, R.id.et_code, "123");
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.error_input_verification_code));

        click(screen, R.id.tv_get_verification_code);
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        type(screen, R.id.et_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_next);
        waitToast("验证码错误");
        assertFalse(screen.findViewById(R.id.et_new_pwd).isShown());
        server.state().loginByPassword(PHONE, "pass1234");
    }

    @Test
    public void phoneChangesInThreeStepsAndSignsOut() throws Exception {
        AccountSafetyActivity safety = safety();
        click(safety, R.id.fl_phone);
        ModifyPhoneActivity screen = next(safety, ModifyPhoneActivity.class);
        click(screen, R.id.tv_change_phone_number);
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_input_new_phone_number));
        type(screen, R.id.et_phone, "1350000");
        click(screen, R.id.tv_next);
        waitToast(screen.getString(R.string.please_fill_in_the_correct_phone_number));

        type(screen, R.id.et_phone, NEW_PHONE);
        click(screen, R.id.tv_next);
        waitFor("the SMS code", () -> server.lastSmsCode(NEW_PHONE) != null);
        click(screen, R.id.tv_complete);
        waitToast(screen.getString(R.string.please_fill_verification_code));
        type(screen, R.id.et_code, server.lastSmsCode(NEW_PHONE));
        click(screen, R.id.tv_complete);
        waitFor("the new phone", () -> NEW_PHONE.equals(user.phone));
        assertNotNull(server.state().user(NEW_PHONE));
        waitFor("signed out", screen::isFinishing);
    }
}

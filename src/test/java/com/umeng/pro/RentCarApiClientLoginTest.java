/*
 * Drives the rent-car client's sign-in by SMS code against a local BackendServer. A fresh phone is
 * judged new and without a password, and a code is requested and then read back from the server's
 * record. A code one digit off is refused, and the real code signs in with a token the server
 * counts as an active session. setUp points the saved base addresses at the server and reloads
 * ServerUrls. It also clears both cached singletons so getInstance builds them for this server's
 * port.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.BackendServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.model.rentcar.entity.BaseRentCarBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarJudgeCustomerBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/** Needs the backend stand-in to read multipart/form-data bodies (RequestParams sends them). */
@RunWith(RobolectricTestRunner.class)
public class RentCarApiClientLoginTest {
    private static final String PHONE = "13900000000";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the base URL can differ between runs.
        server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        UrlUtils.saveDbcUrl(context, server.baseUrl());
        UrlUtils.saveSfcUrl(context, server.baseUrl());
        ServerUrls.reload(context);
        // The shared Retrofit client keeps the base address it was first built with.
        clearStatic(RetrofitService.class, "retrofit");
        // Without this, getInstance would return a client left from an earlier test, still bound
        // to that test's server.
        clearStatic(RentCarApiClient.class, "instance");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newPhoneIsJudgedNewAndSignsInOnlyWithTheTextedCode() {
        RentCarApiClient client = RentCarApiClient.getInstance();

        RentCarJudgeCustomerBean judged = client.judgeCustomer(PHONE).toBlocking().first();
        assertTrue(judged.getData().isIsNew());
        assertFalse(judged.getData().isIsSetPwd());

        assertEquals("ok", client.getSmsCode(PHONE, "1").toBlocking().first().getCode());
        String code = server.lastSmsCode(PHONE);
        // Only the last digit changes, so the wrong code keeps its length. For example, "123450"
        // becomes "123451", and any other last digit becomes "0".
        String wrong = code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0");

        BaseRentCarBean refused = client.checkSmsCode(PHONE, wrong, "1").toBlocking().first();
        assertEquals("fail", refused.getCode());
        assertEquals("验证码错误", refused.getMessage());

        RentCarLoginBean login = client.login(PHONE, code, "2", "").toBlocking().first();
        assertEquals("ok", login.getCode());
        assertTrue(server.state().isSessionActive(login.getData().getCdzUserInfo().getAccessToken()));
        // Once the phone has signed in, judging it again no longer reports it as new.
        assertFalse(client.judgeCustomer(PHONE).toBlocking().first().getData().isIsNew());
    }

    /**
     * Sets a private static field to null by reflection; the field must be declared on owner
     * itself.
     */
    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}

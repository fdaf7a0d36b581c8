/*
 * Checks that the rent-car client's customer-info call knows the caller only by the token stored
 * in preferences. A user is created and signed in by password directly in the server state, and
 * the token is then saved under "rentcar_token". With that token the call returns the user's
 * mobile; once the stored token is empty, the same client gets a failed answer with no data. Setup
 * is the same as the login test's.
 */
package com.umeng.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class RentCarApiClientTest {
    private static final String PHONE = "13800000000";

    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        UrlUtils.saveDbcUrl(context, server.baseUrl());
        UrlUtils.saveSfcUrl(context, server.baseUrl());
        ServerUrls.reload(context);
        // The shared Retrofit client keeps the base address it was first built with; each test has
        // its own server, so both singletons are built again.
        clearStatic(RetrofitService.class, "retrofit");
        clearStatic(RentCarApiClient.class, "instance");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void customerInfoFollowsTheStoredRentCarToken() {
        server.state().createUser(PHONE, "secret123");
        // The token comes straight from the server state, so no login call passes through the
        // client.
        String token = server.state().loginByPassword(PHONE, "secret123").token;
        RentCarApiClient client = RentCarApiClient.getInstance();

        // Stored under the key the login screens use; the interceptor signs it into Access-Token.
        PreferenceUtil.putObject(context, "rentcar_token", token);
        RentCarUserInfo signedIn = client.getCustomerInfo().toBlocking().first();
        assertEquals("ok", signedIn.getCode());
        assertEquals(PHONE, signedIn.getData().getUserInfo().getMobile());

        // The same client instance answers differently after this line, so the token is not fixed
        // when the client is built.
        PreferenceUtil.putObject(context, "rentcar_token", "");
        RentCarUserInfo signedOut = client.getCustomerInfo().toBlocking().first();
        assertEquals("fail", signedOut.getCode());
        assertEquals("登录已失效，请重新登录", signedOut.getMessage());
        // BackendServer's failure answer has no data field, so getData reads null.
        assertNull(signedOut.getData());
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}

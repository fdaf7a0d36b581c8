package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import backend.BackendServer;

import com.umeng.pro.ServerUrls;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {
    private static final String GATEWAY_PATH = "/lycxgateway/lycxcrm/app/customer/judgeCustomer";

    private BackendServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        // The rent-car ("dbc") address is the stand-in; the ride-sharing one goes nowhere, so a
        // request only arrives if it was routed to the dbc host.
        UrlUtils.saveDbcUrl(context, server.baseUrl());
        UrlUtils.saveSfcUrl(context, "http://sfc-host.invalid/");
        ServerUrls.reload(context);
        client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void routingHeaderSendsRequestToTheSavedHost() throws IOException {
        // The app's own host is unresolvable: only the interceptor's host swap reaches the server.
        String appHost = "http://app-host.invalid:" + server.port();

        Response rent = call(appHost + "/rent" + GATEWAY_PATH, "lianyou");
        assertEquals("127.0.0.1", rent.request().url().host());
        assertNull(rent.request().header("urlname"));

        Response img = call(appHost + "/img" + GATEWAY_PATH, "lianyouImg");
        assertEquals("lycx", img.request().header("clientId"));
        assertEquals("200002", img.request().header("cid"));

        // The login gateway keeps the whole path.
        call(appHost + GATEWAY_PATH, "applogin");

        // lianyou/lianyouImg drop the first path segment.
        assertEquals(Arrays.asList("POST " + GATEWAY_PATH, "POST " + GATEWAY_PATH, "POST " + GATEWAY_PATH),
                server.requests());
    }

    @Test
    public void routingHeaderSendsRequestToTheSavedPort() throws IOException {
        // The app's own address names another port: only the saved one reaches the server.
        call("http://app-host.invalid:1/rent" + GATEWAY_PATH, "lianyou");

        assertEquals(Arrays.asList("POST " + GATEWAY_PATH), server.requests());
    }

    @Test
    public void requestWithoutAKnownRoutingHeaderKeepsItsAddress() throws IOException {
        String url = server.baseUrl() + "rent" + GATEWAY_PATH;

        call(url, null);
        Response unknown = call(url, "other");

        assertNull(unknown.request().header("urlname"));
        assertEquals(Arrays.asList("POST /rent" + GATEWAY_PATH, "POST /rent" + GATEWAY_PATH), server.requests());
    }

    private Response call(String url, String urlname) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0]));
        if (urlname != null) {
            builder.header("urlname", urlname);
        }
        Response response = client.newCall(builder.build()).execute();
        response.close();
        return response;
    }
}

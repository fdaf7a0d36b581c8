package cn.seldenor.lianyouclient;

import android.content.Context;

import backend.BackendServer;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.tj0;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/** Starts the backend stand-in on loopback and points the app's address settings at it. */
final class LocalBackend {
    private LocalBackend() {
    }

    static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        UrlUtils.saveDbcUrl(context, server.baseUrl());
        UrlUtils.saveSfcUrl(context, server.baseUrl());
        UrlUtils.saveH5Url(context, server.baseUrl() + "h5");
        UrlUtils.saveWebsocketUrl(context, server.websocketUrl());
        tj0.a(context);
        // The shared clients keep the address they were first built with.
        clearStatic(RetrofitService.class, "retrofit");
        clearStatic(RentCarApiClient.class, "instance");
        return server;
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}

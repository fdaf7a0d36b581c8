package cn.seldenor.lianyouclient;

import android.content.Context;

import backend.BackendServer;
import backend.BackendState;

import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.RentCarApiClient;
import com.umeng.pro.ServerUrls;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.base.RetrofitService;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/** Starts the backend stand-in on loopback and points the app's address settings at it. */
public final class LocalBackend {
    /** Every test of a run gets the same port: clients built once a process (the Kotlin ServiceFactory) keep it. */
    private static int port;

    private LocalBackend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server;
        try {
            server = BackendServer.start(port);
        } catch (java.net.BindException e) {
            // An earlier test left its server running.
            server = BackendServer.start(0);
        }
        port = java.net.URI.create(server.baseUrl()).getPort();
        Context context = RuntimeEnvironment.getApplication();
        UrlUtils.saveDbcUrl(context, server.baseUrl());
        UrlUtils.saveSfcUrl(context, server.baseUrl());
        UrlUtils.saveH5Url(context, server.baseUrl() + "h5");
        UrlUtils.saveWebsocketUrl(context, server.websocketUrl());
        ServerUrls.reload(context);
        // The shared clients keep the address they were first built with.
        clearStatic(RetrofitService.class, "retrofit");
        clearStatic(RentCarApiClient.class, "instance");
        clearStatic(com.umeng.pro.OnlineCarApi.class, "instance");
        clearStatic(com.umeng.pro.RideApi.class, "instance");
        clearStatic(com.umeng.pro.UserApi.class, "instance");
        // ToastUtil keeps one Toast for the life of the process; a new application needs a new one, and a toast
        // an earlier test posted late still finds one.
        Field toast = vellanix.ezcx.net.apublic.utils.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, android.widget.Toast.makeText(context, "", android.widget.Toast.LENGTH_SHORT));
        // The socket of an earlier test's main screen stays open.
        com.umeng.pro.StompManager.disconnect();
        // The screens of an earlier test stay subscribed to the app-wide EventBus.
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // The screens of an earlier test (a new application each test) stay in the app's list of open screens.
        clearStatic(vellanix.ezcx.net.apublic.utils.ActivityUtils.class, "currentActivity");
        Field open = vellanix.ezcx.net.apublic.utils.ActivityUtils.class.getDeclaredField("activityList");
        open.setAccessible(true);
        ((java.util.List<?>) open.get(null)).clear();
        return server;
    }

    /**
     * Signs phone in (created with a password if new) and keeps the session as the login screens keep it,
     * for tests that begin behind the login.
     */
    public static BackendState.User signIn(BackendServer server, String phone) throws Exception {
        if (server.state().user(phone) == null) {
            server.state().createUser(phone, "pass1234");
        }
        BackendState.Session session = server.state().loginByPassword(phone, "pass1234");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtil.putObject(context, "rentcar_token", session.token);
        PreferenceUtil.putObject(context, "token", session.token);
        PreferenceUtil.putObject(context, "uid", "" + session.user.id);
        PreferenceUtil.putObject(context, "isLogin", true);
        RentCarUserInfo.DataBean.UserInfoBean info = RentCarApiClient.getInstance().getUserInfo()
                .toBlocking().first().getData().getUserInfo();
        App.setUserCdzInfo(info);
        PreferenceUtil.putObject(context, "userid", "" + info.getId());
        PreferenceUtil.putObject(context, "usertype", "" + info.getUserType());
        return session.user;
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}

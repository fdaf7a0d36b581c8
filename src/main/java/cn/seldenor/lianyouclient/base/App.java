/*
 * Holds the client's process-wide state: one App instance built in onCreate, the signed-in user's
 * beans cached in static fields and mirrored in preferences, and the service-registry entries
 * through which shared modules reach this app's pages. onCreate has to run before anything else,
 * because getAppContext and the lazy getters read the instance. The getters load from preferences
 * only when their cache is null, and each setter writes through store. Push and login SDK setup
 * waits in initForCurrentProcess.
 */
package cn.seldenor.lianyouclient.base;

import android.app.Application;
import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.seldenor.librouter.ActivityRouter;
import cn.seldenor.librouter.IAppModuleRouter;
import cn.seldenor.librouter.IDriverModuleRouter;
import cn.seldenor.librouter.IExpressModuleRouter;
import cn.seldenor.librouter.ILoginModuleRouter;
import cn.seldenor.librouter.IRunErrModuleRouter;
import cn.seldenor.librouter.ISpecialModuleRouter;
import cn.seldenor.librouter.ITaxiModuleRouter;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.utils.AppForegroundTracker;

import com.umeng.pro.AppManager;
import com.umeng.pro.ServiceRegistry;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.ServerUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vellanix.ezcx.net.apublic.base.AppContext;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.entity.WsLocationBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.ui.AppContextHolder;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/**
 * The application's state, created by {@link AppApplication} when the process starts (App is not
 * the Application itself: its static getUser() would clash with the platform's
 * ContextWrapper.getUser()). It holds the signed-in user (kept in the preferences so that a later start
 * finds it again), registers the app's routers in {@link is}, tracks the activities, reads the
 * server addresses, and starts the push and login SDKs once the user has accepted the agreement.
 */
public class App {
    private static final String KEY_USER_CDZ = "user_cdz_info";
    private static final String KEY_USER = "user";
    private static final String KEY_FUNCTIONS = "function_list";

    /**
     * Null until onCreate runs; getAppContext would then throw NullPointerException, while the
     * lazy getters return null because they check it first.
     */
    private static App instance;

    /** The last location the location service reported, sent with the user's id. */
    public static WsLocationBean wsLocation = new WsLocationBean();

    /**
     * A null here means "not read yet", so the getters go back to preferences; it does not by
     * itself mean nobody is signed in.
     */
    private static RentCarUserInfo.DataBean.UserInfoBean userCdzInfo;
    private static UserEntry.DataBean.UserBean user;
    private static List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functionList;

    private final Application application;

    /** The push registration id, sent with each login; known after {@link #initForCurrentProcess()}. */
    public String registrationId = "";

    private App(Application application) {
        this.application = application;
    }

    /**
     * Package-private and called by AppApplication. Resetting the three caches first makes the
     * next getter read them back from preferences.
     */
    static void onCreate(Application application) {
        instance = new App(application);
        userCdzInfo = null;
        user = null;
        functionList = null;
        AppContext.setContext(application);
        AppContextHolder.setContext(application);
        ServerUrls.reload(application);
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and could
        // not be added to or removed from.
        AppGlobals.businessLines = new ArrayList<>(Arrays.asList(application.getResources().getStringArray(R.array.business_lines)));
        AppForegroundTracker.register(application);
        registerRouters();
        // With no stored flag the default false counts as signed out.
        AppGlobals.loggedIn = (boolean) PreferenceUtil.getObjectWithDefault(application, "isLogin", false);
        // SDKs start here only when isFirstShowAgreement is stored as false; with no stored value
        // the default true leaves them unstarted.
        if (!(boolean) PreferenceUtil.getObjectWithDefault(application, "isFirstShowAgreement", true)) {
            instance.initForCurrentProcess();
        }
    }

    private static void registerRouters() {
        // The same object is registered under both interfaces, so both lookups reach one router.
        MainPageRouter mainPage = new MainPageRouter();
        ServiceRegistry.register(ActivityRouter.class, mainPage);
        ServiceRegistry.register(IAppModuleRouter.class, mainPage);
        ServiceRegistry.register(AppManager.DialogFactory.class, new AgreementDialogFactory());
        ServiceRegistry.register(ILoginModuleRouter.class, new LoginPageRouter());
        // These anonymous classes have no bodies, so lookups for these modules find an object that
        // behaves exactly as the interface's default methods.
        ServiceRegistry.register(IRunErrModuleRouter.class, new IRunErrModuleRouter() {
        });
        ServiceRegistry.register(ISpecialModuleRouter.class, new ISpecialModuleRouter() {
        });
        ServiceRegistry.register(IExpressModuleRouter.class, new IExpressModuleRouter() {
        });
        ServiceRegistry.register(IDriverModuleRouter.class, new IDriverModuleRouter() {
        });
        ServiceRegistry.register(ITaxiModuleRouter.class, new ITaxiModuleRouter() {
        });
    }

    /** Starts the SDKs; only after the user has accepted the agreement. */
    public void initForCurrentProcess() {
        registrationId = JPushInterface.getRegistrationID(application);
        // Clears the login SDK's pre-login cache after the registration id is read.
        JVerificationInterface.clearPreLoginCache();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.application;
    }

    public static RentCarUserInfo.DataBean.UserInfoBean getUserCdzInfo() {
        // The first call after start, or after clearUserCache, reads the serialized bean back. If
        // preferences hold nothing it stays null, and each later call tries again.
        if (userCdzInfo == null && instance != null) {
            userCdzInfo = (RentCarUserInfo.DataBean.UserInfoBean) PreferenceUtil.getObject(getAppContext(), KEY_USER_CDZ);
        }
        return userCdzInfo;
    }

    public static void setUserCdzInfo(RentCarUserInfo.DataBean.UserInfoBean info) {
        userCdzInfo = info;
        store(KEY_USER_CDZ, info);
    }

    /**
     * Alias of getUserCdzInfo, returning the same cached bean.
     */
    public static RentCarUserInfo.DataBean.UserInfoBean getUserInfo() {
        return getUserCdzInfo();
    }

    /**
     * Another alias of getUserCdzInfo.
     */
    public static RentCarUserInfo.DataBean.UserInfoBean getUserCDZ() {
        return getUserCdzInfo();
    }

    public static UserEntry.DataBean.UserBean getUser() {
        if (user == null && instance != null) {
            user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(getAppContext(), KEY_USER);
        }
        return user;
    }

    public static void setUser(UserEntry.DataBean.UserBean bean) {
        user = bean;
        store(KEY_USER, bean);
    }

    @SuppressWarnings("unchecked")
    public static List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> getFunctionList() {
        if (functionList == null && instance != null) {
            functionList = (List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean>) PreferenceUtil.getObject(getAppContext(), KEY_FUNCTIONS);
        }
        return functionList;
    }

    public static void setFunctionList(List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> list) {
        functionList = list;
        // The stored copy is always an ArrayList, which is Serializable whatever list type the
        // caller passed, while the cache keeps the caller's own list.
        store(KEY_FUNCTIONS, list == null ? null : new ArrayList<>(list));
    }

    /** Signs the user out: the next start finds nobody signed in. */
    public static void clearLoginState() {
        // Only the login flag and tokens are dropped here; the cached user beans stay until
        // clearUserCache is called.
        AppGlobals.loggedIn = false;
        PreferenceUtil.putObject(getAppContext(), "isLogin", false);
        PreferenceUtil.removeKey(getAppContext(), "token");
        PreferenceUtil.removeKey(getAppContext(), "rentcar_token");
        PreferenceUtil.removeKey(getAppContext(), "uid");
        PreferenceUtil.removeKey(getAppContext(), "userid");
        PreferenceUtil.removeKey(getAppContext(), "usertype");
    }

    /** Forgets the cached user beans and function list. */
    public static void clearUserCache() {
        userCdzInfo = null;
        user = null;
        functionList = null;
        PreferenceUtil.removeKey(getAppContext(), KEY_USER_CDZ);
        PreferenceUtil.removeKey(getAppContext(), KEY_USER);
        PreferenceUtil.removeKey(getAppContext(), KEY_FUNCTIONS);
    }

    /**
     * A null value removes the key rather than writing it, so a later getter finds nothing and
     * returns null.
     */
    private static void store(String key, Object value) {
        if (value == null) {
            PreferenceUtil.removeKey(getAppContext(), key);
        } else {
            PreferenceUtil.putSerializable(getAppContext(), key, value);
        }
    }
}

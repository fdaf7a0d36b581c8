/*
 * Stand-in replacement for the app's backend servers (the real ones cannot be had). A small
 * working HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, JSON by Gson) that answers the
 * calls the app's start and login make, keeping real state in BackendState.
 *
 * Usage
 *   Tests:  BackendServer server = BackendServer.start(0);   // 0 = any free port
 *           String base = server.baseUrl();                  // "http://127.0.0.1:<port>/"
 *           ... server.lastSmsCode("13800000000")            // the stand-in's "SMS": last code sent
 *           ... server.state().createUser(phone, password), setLatestVersion(...), setFunctions(...)
 *           server.stop();
 *   Start command: java -cp <classes>:gson-2.8.5.jar backend.BackendServer [port]
 *           prints "BACKEND_BASE_URL=http://127.0.0.1:<port>/" and serves until killed.
 *
 * What the app must point at it: every base address the app holds. All of them may be the one
 * base URL, since this server routes by path (the end of the path: any prefix before
 * "lycxgateway/..." or "config/..." is ignored):
 *   - vellanix UrlUtils: saveDbcUrl / saveSfcUrl (same as setDbcUrl/setSfcUrl) = baseUrl();
 *     saveH5Url = baseUrl() + "h5" (GET "/" and "/h5..." answer a plain page);
 *     saveWebsocketUrl = websocketUrl() (SocketRoutes serves it);
 *   - com.umeng.pro.ServerUrls (filled by ServerUrls.reload(ctx) from those saved addresses):
 *     sfcBaseUrl (Retrofit base of vellanix RetrofitService) and lianyouUrl, lianyouImgUrl,
 *     lianyouPayUrl, gatewayUrl (the hosts the vellanix HeaderInterceptor swaps in for urlname
 *     lianyou / lianyouImg / lianyouPay / applogin+appinfo+appinforent) = baseUrl().
 *     The interceptor replaces only scheme and host, so the port must already be the one of
 *     ServerUrls.sfcBaseUrl.
 *   - com.umeng.pro UrlConfig.baseUrl() (Kotlin ServiceFactory) = baseUrl().
 * After a login the server hands back dbcUrl / sfcUrl / h5Url / websocketUrl pointing at itself,
 * and the login screens save them through UrlUtils, so the app keeps using it.
 *
 * Request bodies are read as the app sends them: a JSON object, a form, or the query string. A
 * JSON body {"privDecrypts": ...} (RequestJsonUtil.buildPrivDecryptJson) is opened with the key
 * RequestJsonUtil holds in plain view and the iv sent beside the value. The caller is known by its token: the
 * "Access-Token" header (the token itself, or JSON {"token":...} plain, Base64 or sealed as
 * RequestJsonUtil seals, in its {"iv","value"} wrapper or as the bare Base64 AES value), or a
 * "token"/"Access-Token"/"accessToken" parameter. A header sealed any other way is not read,
 * and the calls that need the caller answer "fail" (not logged in).
 *
 * Two answer shapes, as the app's beans read them:
 *   gateway ("lycxgateway/..."): {"code":"ok"|"fail","message":...,"data":...}
 *   ride-sharing server (config/..., version/...): {"status":200|n,"error_desc":...,"time_usage":...,"data":...}
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        final String accessTokenHeader;
        final String tokenHeader;

        Call(String method, String path, Map<String, String> params, String accessTokenHeader, String tokenHeader) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.accessTokenHeader = accessTokenHeader;
            this.tokenHeader = tokenHeader;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        public String first(String... keys) {
            for (String k : keys) {
                String v = get(k);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }
    }

    public interface Handler {
        JsonElement handle(Call call);
    }

    private static final class Route {
        final String suffix;
        final boolean gateway;
        final Handler handler;

        Route(String suffix, boolean gateway, Handler handler) {
            this.suffix = suffix;
            this.gateway = gateway;
            this.handler = handler;
        }
    }

    /** The key and iv RequestJsonUtil seals request bodies with (in plain view in the app). */
    private static final byte[] BODY_KEY = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
    private static final byte[] BODY_IV = "1234567891234567".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final ExecutorService executor;
    private final BackendState state;
    private final String origin;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private BackendServer(HttpServer http, ExecutorService executor, BackendState state) {
        this.http = http;
        this.executor = executor;
        this.state = state;
        this.origin = "http://127.0.0.1:" + http.getAddress().getPort();
        registerRoutes();
    }

    /** Starts a server with fresh state on 127.0.0.1 at this port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return start(port, new BackendState());
    }

    public static BackendServer start(int port, BackendState state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        BackendServer server = new BackendServer(http, executor, state);
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>/": the value every base-address setting of the app gets. */
    public String baseUrl() {
        return origin + "/";
    }

    /** The websocket address handed out at login (SocketRoutes serves it). */
    public String websocketUrl() {
        return SocketRoutes.of(this).url();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public BackendState state() {
        return state;
    }

    /** The stand-in's "SMS": the last code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    /** "METHOD path" of every request served so far, in order. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        SocketRoutes.stop(this);
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        final BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("BACKEND_BASE_URL=" + server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------------------ routes

    /** Answers calls whose path ends with suffix in the gateway shape ({"code","message","data"}). */
    public void gateway(String suffix, Handler handler) {
        routes.add(new Route(suffix, true, handler));
    }

    /** Answers calls whose path ends with suffix in the ride-sharing shape ({"status","data"}). */
    public void sfc(String suffix, Handler handler) {
        routes.add(new Route(suffix, false, handler));
    }

    private void registerRoutes() {
        // Login server (urlname "applogin").
        gateway("lycxgateway/lycxcrm/app/customer/judgeCustomer", this::judgeCustomer);
        gateway("lycxgateway/lycxcrm/app/customer/getSmsCode", this::getSmsCode);
        gateway("lycxgateway/lycxcrm/app/customer/checkSmsCode", this::checkSmsCode);
        gateway("lycxgateway/lycxcrm/app/customer/appLogin", this::appLogin);
        gateway("lycxgateway/lycxcrm/app/customer/setPwd", this::setPwd);
        // Account server (urlname "appinfo" / "appinforent", caller known by Access-Token).
        gateway("lycxgateway/lycxcrm/app/customer/oneClickLogin", this::oneClickLogin);
        gateway("lycxgateway/lycxcrm/app/customer/updatePwd", this::updatePwd);
        gateway("lycxgateway/lycxcrm/app/customer/getCustomerInfo", this::getCustomerInfo);
        gateway("lycxgateway/lycxcrm/app/customer/updateUserInfo", this::updateUserInfo);
        gateway("lycxgateway/lycxcrm/app/customer/updateMobile", this::updateMobile);
        gateway("lycxgateway/lycxcrm/app/customer/logOut", this::logOut);
        gateway("lycxgateway/lycxcrm/app/customer/logOff", this::logOff);
        gateway("lycxgateway/lycxsfc/app/version/checkUpdate", this::gatewayCheckUpdate);
        gateway("lycxgateway/lycxadmin/getSystemSettingBySysKey", this::systemSetting);
        // Ride-sharing server (RideApi, Kotlin ApiService).
        sfc("config/systemconfiguration", this::systemConfiguration);
        sfc("version/checkUpdate", this::sfcCheckUpdate);
        // The calls of each part of the app, in their own files.
        StartRoutes.register(this);
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        OnlineTabRoutes.register(this);
        TimeTabRoutes.register(this);
        SocketRoutes.register(this);
        OnlineCarRoutes.register(this);
        ImchatRoutes.register(this); // before AccountRoutes: its message-center calls answer first
        AccountRoutes.register(this);
        TimeCarRoutes.register(this);
        RideshareRoutes.register(this);
        YueyunRoutes.register(this);
        WalletRoutes.register(this);
        TimeCarDocsRoutes.register(this);
        // Longest suffix first, so "lycxsfc/app/version/checkUpdate" wins over "version/checkUpdate".
        routes.sort((a, b) -> b.suffix.length() - a.suffix.length());
    }

    private Route route(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        for (Route r : routes) {
            if (p.equals("/" + r.suffix) || p.endsWith("/" + r.suffix)) {
                return r;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------ handlers

    private JsonElement judgeCustomer(Call c) {
        boolean[] judged = state.judge(c.first("account", "mobile", "phone"));
        JsonObject data = new JsonObject();
        data.addProperty("isNew", judged[0]);
        data.addProperty("isSetPwd", judged[1]);
        return data;
    }

    private JsonElement getSmsCode(Call c) {
        // The code goes out only through the stand-in "SMS" (lastSmsCode), never in the answer.
        state.sendSmsCode(c.first("mobile", "account", "phone"), c.first("codeType", "type"));
        return null;
    }

    private JsonElement checkSmsCode(Call c) {
        // Checking does not use the code up: the set-password step that follows sends it again.
        state.checkSmsCode(c.first("account", "mobile", "phone"), c.first("smsCode", "code"), false);
        return null;
    }

    private JsonElement appLogin(Call c) {
        String phone = c.first("account", "mobile", "phone");
        String smsCode = c.get("smsCode");
        String password = c.get("password");
        BackendState.Session session;
        if (smsCode != null && !smsCode.isEmpty()) {
            session = state.loginByCode(phone, smsCode);
        } else if (password != null && state.isPendingCode(phone, password)
                && (state.user(phone) == null || !state.user(phone).hasPassword())) {
            // A code sent in the password field by a phone that has no password yet.
            session = state.loginByCode(phone, password);
        } else {
            session = state.loginByPassword(phone, password);
        }
        return loginData(session, c);
    }

    private JsonElement setPwd(Call c) {
        BackendState.Session session = state.setPasswordAndLogin(
                c.first("account", "mobile", "phone"),
                c.first("newPassword", "password"),
                c.first("smsCode", "code"),
                c.get("type"));
        return loginData(session, c);
    }

    private JsonElement oneClickLogin(Call c) {
        BackendState.Session session = state.oneClickLogin(
                c.get("method"),
                c.first("param", "openId", "thirdId"),
                c.first("mobile", "account"),
                c.get("smsCode"));
        return loginData(session, c);
    }

    private JsonElement updatePwd(Call c) {
        state.updatePassword(c.first("mobile", "account", "phone"), c.first("smsCode", "code"), c.first("newPassword", "password"));
        return null;
    }

    private JsonElement getCustomerInfo(Call c) {
        return userInfoData(requireCaller(c));
    }

    private JsonElement updateUserInfo(Call c) {
        BackendState.User user = requireCaller(c);
        state.updateUserInfo(user, c.params);
        return userInfoData(user);
    }

    private JsonElement updateMobile(Call c) {
        state.updateMobile(requireCaller(c), c.first("mobile", "account"), c.first("smsCode", "code"));
        return null;
    }

    private JsonElement logOut(Call c) {
        String token = callerToken(c);
        if (token == null || !state.logout(token)) {
            throw new BackendState.BackendError("登录已失效");
        }
        return null;
    }

    private JsonElement logOff(Call c) {
        TimeCarDocsRoutes.checkAccountCancel(this, requireCaller(c));
        state.cancelAccount(requireCaller(c));
        return null;
    }

    private JsonElement gatewayCheckUpdate(Call c) {
        String[] v = state.newerVersionThan(parseInt(c.first("version_code", "versionCode"), Integer.MAX_VALUE));
        if (v == null) {
            throw new BackendState.BackendError("当前已是最新版本");
        }
        return versionData(v);
    }

    private JsonElement systemSetting(Call c) {
        String key = c.first("sysKey");
        String[] s = key == null ? null : state.systemSetting(key);
        if (s == null) {
            throw new BackendState.BackendError("未找到该配置");
        }
        JsonObject param = new JsonObject();
        param.addProperty("id", s[0]);
        param.addProperty("sysKey", s[1]);
        param.addProperty("sysValue", s[2]);
        JsonObject data = new JsonObject();
        data.add("param", param);
        return data;
    }

    private JsonElement systemConfiguration(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("system_time", System.currentTimeMillis() / 1000L);
        for (Map.Entry<String, String> e : state.sfcConfig().entrySet()) {
            data.addProperty(e.getKey(), e.getValue());
        }
        return data;
    }

    private JsonElement sfcCheckUpdate(Call c) {
        String[] v = state.newerVersionThan(parseInt(c.first("version_code", "versionCode"), Integer.MAX_VALUE));
        // No newer version: a successful answer without data.
        return v == null ? null : versionData(v);
    }

    // ------------------------------------------------------------------------------ bodies

    private JsonObject loginData(BackendState.Session session, Call c) {
        BackendState.User user = session.user;
        state.recordDevice(user, c.params);

        JsonObject cdz = new JsonObject();
        cdz.addProperty("Access-Token", session.token);
        cdz.addProperty("dbcUrl", origin);
        cdz.addProperty("sfcUrl", origin);
        cdz.addProperty("h5Url", origin + "/h5");
        cdz.addProperty("websocketUrl", websocketUrl());
        cdz.add("functionList", functionList(user));
        cdz.addProperty("isRegistered", session.existedBefore ? 1 : 0);

        JsonObject sfcUser = new JsonObject();
        sfcUser.addProperty("id", user.id);
        sfcUser.addProperty("mobile_phone", user.phone);
        sfcUser.addProperty("nickname", user.userName);
        sfcUser.addProperty("gender", parseInt(user.gender, 0));
        sfcUser.addProperty("user_type", parseInt(user.userType, 0));
        sfcUser.addProperty("avatar", user.imgPath);
        sfcUser.addProperty("signature", user.signature);
        sfcUser.addProperty("hometown", user.hometown);
        sfcUser.addProperty("profession", user.industry);
        sfcUser.addProperty("hobby", user.hobby);
        WalletRoutes.addLoginFields(this, user, sfcUser);
        JsonObject sfc = new JsonObject();
        sfc.addProperty("token", session.token);
        sfc.add("user", sfcUser);
        sfc.addProperty("user_sig", "");

        JsonObject dbc = new JsonObject();
        dbc.addProperty("id", user.id);
        dbc.addProperty("globalUserId", user.id);
        dbc.addProperty("username", user.phone);
        dbc.addProperty("name", user.userName);
        dbc.addProperty("mobile", user.phone);
        dbc.addProperty("gender", parseInt(user.gender, 0));
        dbc.addProperty("imgpath", user.imgPath);

        JsonObject data = new JsonObject();
        data.add("cdzUserInfo", cdz);
        data.add("sfcUserInfo", sfc);
        data.add("dbcUserInfo", dbc);
        return data;
    }

    private JsonObject userInfoData(BackendState.User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("account", user.phone);
        info.addProperty("mobile", user.phone);
        info.addProperty("userName", user.userName);
        info.addProperty("gender", user.gender);
        info.addProperty("age", user.age);
        info.addProperty("signature", user.signature);
        info.addProperty("industry", user.industry);
        info.addProperty("hometown", user.hometown);
        info.addProperty("hobby", user.hobby);
        info.addProperty("imgPath", user.imgPath);
        info.addProperty("userType", user.userType);
        info.addProperty("identityStatus", user.identityStatus);
        info.addProperty("driverStatus", user.driverStatus);
        info.addProperty("customerVehicleStatus", user.customerVehicleStatus);
        info.addProperty("depositType", user.depositType);
        info.addProperty("isSetPwd", user.hasPassword());
        info.add("functionList", functionList(user));
        TimeCarDocsRoutes.addDepositFields(this, user, info);
        WalletRoutes.addWalletFields(this, user, info);
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return data;
    }

    private JsonArray functionList(BackendState.User user) {
        JsonArray list = new JsonArray();
        int sort = 1;
        for (BackendState.Function f : state.functionsOf(user)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", f.name);
            o.addProperty("type", f.type);
            o.addProperty("sort", sort++);
            list.add(o);
        }
        return list;
    }

    private static JsonObject versionData(String[] v) {
        JsonObject data = new JsonObject();
        data.addProperty("version_code", parseInt(v[0], 0));
        data.addProperty("version", v[1]);
        data.addProperty("description", v[2]);
        data.addProperty("url", v[3]);
        data.addProperty("is_required", parseInt(v[4], 0));
        return data;
    }

    // ------------------------------------------------------------------------------ caller

    /** The signed-in caller; a BackendError ("fail", not logged in) when the token is unknown. */
    public BackendState.User requireCaller(Call c) {
        BackendState.User user = callerOrNull(c);
        if (user == null) {
            throw new BackendState.BackendError("登录已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in caller, or null when the token is unknown (calls that serve anyone). */
    public BackendState.User callerOrNull(Call c) {
        return state.userForToken(callerToken(c));
    }

    /** The first token candidate of this call that is an active session, else the first candidate. */
    private String callerToken(Call c) {
        List<String> candidates = new ArrayList<>();
        if (c.accessTokenHeader != null && !c.accessTokenHeader.isEmpty()) {
            String h = c.accessTokenHeader.trim();
            candidates.add(h);
            addTokenFrom(candidates, h);
            addTokenFrom(candidates, base64Text(h));
            addTokenFrom(candidates, openSealed(h));
        }
        String p = c.first("token", "Access-Token", "accessToken");
        if (p != null) {
            candidates.add(p);
        }
        if (c.tokenHeader != null && !c.tokenHeader.isEmpty()) {
            candidates.add(c.tokenHeader.trim());
        }
        for (String t : candidates) {
            if (state.isSessionActive(t)) {
                return t;
            }
        }
        return candidates.isEmpty() ? null : candidates.get(0);
    }

    private static void addTokenFrom(List<String> into, String text) {
        JsonObject o = asObject(text);
        if (o != null && o.has("token") && o.get("token").isJsonPrimitive()) {
            into.add(o.get("token").getAsString());
        }
    }

    // ------------------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            log.add(method + " " + path);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseBody(body, ex.getRequestHeaders().getFirst("Content-Type"), params);
            Call call = new Call(method, path, params,
                    ex.getRequestHeaders().getFirst("Access-Token"), ex.getRequestHeaders().getFirst("token"));

            Route route = route(path);
            if (route == null && "GET".equals(method) && (path.equals("/") || path.startsWith("/h5"))) {
                // The H5 base (agreement pages open base + "/#/rule..."): a plain page.
                byte[] page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h1>用户协议</h1></body></html>"
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                OutputStream out = ex.getResponseBody();
                out.write(page);
                out.close();
                return;
            }
            if (route == null) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "fail");
                o.addProperty("status", 404);
                o.addProperty("message", "not served by the stand-in backend: " + path);
                o.addProperty("error_desc", "not served by the stand-in backend: " + path);
                send(ex, 404, o);
                return;
            }
            JsonObject answer;
            try {
                answer = success(route, route.handler.handle(call));
            } catch (BackendState.BackendError e) {
                answer = failure(route, e.getMessage());
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "fail");
            o.addProperty("status", 500);
            o.addProperty("message", String.valueOf(e));
            o.addProperty("error_desc", String.valueOf(e));
            send(ex, 500, o);
        } finally {
            ex.close();
        }
    }

    private static JsonObject success(Route route, JsonElement data) {
        JsonObject o = new JsonObject();
        if (route.gateway) {
            o.addProperty("code", "ok");
            o.addProperty("message", "操作成功");
        } else {
            o.addProperty("status", 200);
            o.addProperty("error_desc", "");
            o.addProperty("time_usage", "0");
        }
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject failure(Route route, String message) {
        JsonObject o = new JsonObject();
        if (route.gateway) {
            o.addProperty("code", "fail");
            o.addProperty("message", message);
        } else {
            o.addProperty("status", 0);
            o.addProperty("error_desc", message);
            o.addProperty("time_usage", "0");
        }
        return o;
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------ params

    /** JSON object, {"privDecrypts": sealed}, a form, or a bare sealed string. */
    private static void parseBody(String body, String contentType, Map<String, String> into) {
        String text = body == null ? "" : body.trim();
        if (text.isEmpty()) {
            return;
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            for (String part : text.split("--[^\\r\\n]*\\r\\n")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", java.util.regex.Pattern.DOTALL).matcher(part + "--");
                if (m.find()) into.put(m.group(1), m.group(2));
            }
            return;
        }
        JsonObject json = asObject(text);
        if (json == null && (contentType == null || !contentType.contains("json")) && text.contains("=")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            String sealed = form.get("privDecrypts");
            if (sealed == null) {
                into.putAll(form);
                return;
            }
            json = asObject(openSealed(sealed));
        }
        if (json == null) {
            json = asObject(openSealed(text));
        }
        if (json == null) {
            return;
        }
        if (json.has("privDecrypts") && json.get("privDecrypts").isJsonPrimitive()) {
            JsonObject opened = asObject(openSealed(json.get("privDecrypts").getAsString()));
            if (opened != null) {
                json = opened;
            }
        }
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(k), urlDecode(v));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static JsonObject asObject(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (!t.startsWith("{")) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(t);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String base64Text(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s.replaceAll("\\s", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Opens what RequestJsonUtil seals: Base64 of {"iv":..,"value":Base64(AES/CBC/PKCS7(json))}
     * with its plain-view key; also a bare Base64 AES/CBC value with its plain-view iv.
     * Returns null when the text is neither.
     */
    static String openSealed(String sealed) {
        if (sealed == null || sealed.isEmpty()) {
            return null;
        }
        String compact = sealed.replaceAll("\\s", "");
        JsonObject wrapper = asObject(base64Text(compact));
        if (wrapper != null && wrapper.has("value") && wrapper.has("iv")) {
            String opened = aes(wrapper.get("value").getAsString(), wrapper.get("iv").getAsString().getBytes(StandardCharsets.UTF_8));
            if (opened != null) {
                return opened;
            }
        }
        return aes(compact, BODY_IV);
    }

    private static String aes(String base64Value, byte[] iv) {
        try {
            byte[] cipherText = Base64.getMimeDecoder().decode(base64Value.replaceAll("\\s", ""));
            if (cipherText.length == 0 || cipherText.length % 16 != 0 || iv.length != 16) {
                return null;
            }
            // PKCS7 and PKCS5 padding are the same for AES's 16-byte blocks.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(BODY_KEY, "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Page current (from 1) of size rows of all: records, total, size, current and pages. */
    static JsonObject page(JsonArray all, int current, int size) {
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) {
            records.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (all.size() + size - 1) / size);
        return data;
    }

    /** The number in s (trimmed), or fallback when s is missing or not a number. */
    static int parseInt(String s, int fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The number in s (trimmed), or fallback when s is missing or not a number. */
    static long parseLong(String s, long fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** s as a number, or fallback when it is missing or not a number. */
    static double parseDouble(String s, double fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** WeChat's pay parameters for an order (the stand-in signs nothing: appid, partnerid and sign are empty). */
    static JsonObject wxPayParams(String prepayId, String nonce) {
        JsonObject data = new JsonObject();
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", prepayId);
        data.addProperty("noncestr", nonce);
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", "");
        return data;
    }

    /** Great-circle (straight-line) distance in km between two points. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}

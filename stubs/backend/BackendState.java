/*
 * Stand-in replacement for the app's backend servers (the state half; BackendServer is the HTTP
 * half). The real servers cannot be had, so this keeps, in memory, what the app sends: accounts
 * keyed by phone number, the SMS codes the "SMS" stand-in issued, the login tokens handed out,
 * third-party (WX/Alipay/carrier) bindings, the latest app version and server settings.
 * Nothing is canned: every answer is worked out from this state.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class BackendState {

    /** A refusal the server answers with its family's failure shape and this message. */
    public static final class BackendError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public BackendError(String message) {
            super(message);
        }
    }

    /** One tab/function the app builds MainActivity's tabs from: type (sfc/dbc/cdz/wyc/zxdbc/cxdbc) and title. */
    public static final class Function {
        public final String type;
        public final String name;

        public Function(String type, String name) {
            this.type = type;
            this.name = name;
        }
    }

    /** One account. Fields are the ones the app sends (register, update info) or reads back. */
    public static final class User {
        public final int id;
        public String phone;
        String salt;
        String passwordHash;
        public String userName;
        public String gender = "0";
        public String age = "";
        public String signature = "";
        public String industry = "";
        public String hometown = "";
        public String hobby = "";
        public String imgPath = "";
        /** "0" personal user, "1" enterprise user (the app compares with "0"/"1"). */
        public String userType = "0";
        public String identityStatus = "0";
        public String driverStatus = "0";
        public String customerVehicleStatus = "0";
        public String depositType = "0";
        public final long createdAt;
        public String pushId = "";
        public String deviceId = "";
        public String platform = "";
        /** null: the server's default list. */
        List<Function> functions;
        final Map<String, String> thirdParty = new HashMap<>();

        User(int id, String phone, long createdAt) {
            this.id = id;
            this.phone = phone;
            this.createdAt = createdAt;
            this.userName = phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + phone;
        }

        public boolean hasPassword() {
            return passwordHash != null;
        }
    }

    /** The result of a login: the account, the token issued, and whether the account existed before. */
    public static final class Session {
        public final User user;
        public final String token;
        public final boolean existedBefore;

        Session(User user, String token, boolean existedBefore) {
            this.user = user;
            this.token = token;
            this.existedBefore = existedBefore;
        }
    }

    static final class SmsCode {
        final String code;
        final String type;
        final long sentAt;
        int failures;

        SmsCode(String code, String type, long sentAt) {
            this.code = code;
            this.type = type;
            this.sentAt = sentAt;
        }
    }

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, SmsCode> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> lastSent = new HashMap<>();
    private final Map<String, String> carrierNumbers = new HashMap<>();
    private final Map<String, String> systemSettings = new LinkedHashMap<>();
    private final Map<String, String> sfcConfig = new LinkedHashMap<>();
    private List<Function> defaultFunctions = new ArrayList<>();
    private int nextUserId = 10001;
    private long smsValidMillis = 5 * 60 * 1000L;
    private long smsResendMillis = 60 * 1000L;
    private int maxCodeFailures = 5;

    private int latestVersionCode;
    private String latestVersionName = "";
    private String latestDescription = "";
    private String latestUrl = "";
    private boolean latestRequired;

    public BackendState() {
        // The tabs MainActivity itself falls back to when a user has no list.
        defaultFunctions.add(new Function("cdz", "长短租"));
        defaultFunctions.add(new Function("zxdbc", "尊享代步"));
        defaultFunctions.add(new Function("cxdbc", "出险代步"));
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- settings (tests, start)

    /** How long a code stays valid and how soon the same phone may ask again (ms). */
    public synchronized void setSmsTiming(long validMillis, long resendMillis) {
        this.smsValidMillis = validMillis;
        this.smsResendMillis = resendMillis;
    }

    /** Pairs of type, name, e.g. ("sfc", "顺风车", "cdz", "长短租"): the list users without their own get. */
    public synchronized void setDefaultFunctions(String... typeNamePairs) {
        defaultFunctions = pairs(typeNamePairs);
    }

    /** The tab list of one account (pairs of type, name). */
    public synchronized void setFunctions(String phone, String... typeNamePairs) {
        requireUser(phone).functions = pairs(typeNamePairs);
    }

    /** Publishes a newer app version; the version checks compare the app's version code with it. */
    public synchronized void setLatestVersion(int versionCode, String versionName, String description, String url, boolean required) {
        this.latestVersionCode = versionCode;
        this.latestVersionName = versionName;
        this.latestDescription = description;
        this.latestUrl = url;
        this.latestRequired = required;
    }

    /** A system setting answered by getSystemSettingBySysKey (e.g. "lycx:deposit"). */
    public synchronized void putSystemSetting(String sysKey, String sysValue) {
        systemSettings.put(sysKey, sysValue);
    }

    /** An entry of the ride-sharing platform configuration (config/systemconfiguration). */
    public synchronized void putSfcConfig(String key, String value) {
        sfcConfig.put(key, value);
    }

    /** What the carrier's one-key check would know: this one-key token stands for this phone. */
    public synchronized void registerCarrierNumber(String oneKeyToken, String phone) {
        carrierNumbers.put(oneKeyToken, phone);
    }

    /** Creates an account (password may be null: an account that has none yet). */
    public synchronized User createUser(String phone, String password) {
        if (usersByPhone.containsKey(phone)) {
            throw new BackendError("该手机号已注册");
        }
        User user = newUser(phone);
        if (password != null) {
            setPassword(user, password);
        }
        return user;
    }

    // ---------------------------------------------------------------- reads

    /** The last code the stand-in "SMS" sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized int userCount() {
        return usersByPhone.size();
    }

    public synchronized boolean isSessionActive(String token) {
        return token != null && sessions.containsKey(token);
    }

    public synchronized User userForToken(String token) {
        if (token == null) {
            return null;
        }
        Integer id = sessions.get(token);
        return id == null ? null : usersById.get(id);
    }

    public synchronized List<Function> functionsOf(User user) {
        return Collections.unmodifiableList(new ArrayList<>(user.functions != null ? user.functions : defaultFunctions));
    }

    public synchronized Map<String, String> sfcConfig() {
        return new LinkedHashMap<>(sfcConfig);
    }

    /** id (1-based position), key and value of a setting, or null. */
    public synchronized String[] systemSetting(String sysKey) {
        int index = 1;
        for (Map.Entry<String, String> e : systemSettings.entrySet()) {
            if (e.getKey().equals(sysKey)) {
                return new String[]{String.valueOf(index), e.getKey(), e.getValue()};
            }
            index++;
        }
        return null;
    }

    /** {versionCode, versionName, description, url, required "1"/"0"} when newer than the app's, else null. */
    public synchronized String[] newerVersionThan(int appVersionCode) {
        if (latestVersionCode <= appVersionCode) {
            return null;
        }
        return new String[]{String.valueOf(latestVersionCode), latestVersionName, latestDescription, latestUrl, latestRequired ? "1" : "0"};
    }

    // ---------------------------------------------------------------- the calls

    /** {isNew, isSetPwd} for a phone. */
    public synchronized boolean[] judge(String phone) {
        requirePhone(phone);
        User user = usersByPhone.get(phone);
        return new boolean[]{user == null, user != null && user.hasPassword()};
    }

    /**
     * Issues a 6-digit code to a phone. Type "3" (change password) needs an account. A phone may
     * ask again only after the resend interval.
     */
    public synchronized String sendSmsCode(String phone, String type) {
        requirePhone(phone);
        if ("3".equals(type) && !usersByPhone.containsKey(phone)) {
            throw new BackendError("该手机号未注册");
        }
        Long last = lastSent.get(phone);
        long now = now();
        if (last != null && now - last < smsResendMillis) {
            throw new BackendError("验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, new SmsCode(code, type == null ? "" : type, now));
        lastCodes.put(phone, code);
        lastSent.put(phone, now);
        return code;
    }

    /** Checks a code; when consume is true a matching code can't be used again. */
    public synchronized void checkSmsCode(String phone, String code, boolean consume) {
        requirePhone(phone);
        if (code == null || code.isEmpty()) {
            throw new BackendError("请输入验证码");
        }
        SmsCode pending = pendingCodes.get(phone);
        if (pending == null) {
            throw new BackendError("请先获取验证码");
        }
        if (now() - pending.sentAt > smsValidMillis) {
            pendingCodes.remove(phone);
            throw new BackendError("验证码已过期，请重新获取");
        }
        if (!pending.code.equals(code)) {
            pending.failures++;
            if (pending.failures >= maxCodeFailures) {
                pendingCodes.remove(phone);
                throw new BackendError("验证码错误次数过多，请重新获取");
            }
            throw new BackendError("验证码错误");
        }
        if (consume) {
            pendingCodes.remove(phone);
        }
    }

    /** Whether this is the phone's current, unexpired code (no attempt is counted). */
    synchronized boolean isPendingCode(String phone, String code) {
        SmsCode pending = pendingCodes.get(phone);
        return pending != null && code != null && pending.code.equals(code) && now() - pending.sentAt <= smsValidMillis;
    }

    public synchronized Session loginByPassword(String phone, String password) {
        requirePhone(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new BackendError("该手机号未注册");
        }
        if (!user.hasPassword()) {
            throw new BackendError("该账号未设置密码，请使用验证码登录");
        }
        if (password == null || !hash(user.salt, password).equals(user.passwordHash)) {
            throw new BackendError("账号或密码错误");
        }
        return openSession(user, true);
    }

    /** Logs in with a code; a phone without an account is registered by it. */
    public synchronized Session loginByCode(String phone, String code) {
        checkSmsCode(phone, code, true);
        User user = usersByPhone.get(phone);
        boolean existed = user != null;
        if (user == null) {
            user = newUser(phone);
        }
        return openSession(user, existed);
    }

    /** Sets (type "2", first password, registering if need be) or resets (type "3") a password with a code, then logs in. */
    public synchronized Session setPasswordAndLogin(String phone, String newPassword, String code, String type) {
        requirePassword(newPassword);
        requirePhone(phone);
        if ("3".equals(type) && !usersByPhone.containsKey(phone)) {
            throw new BackendError("该手机号未注册");
        }
        checkSmsCode(phone, code, true);
        User user = usersByPhone.get(phone);
        boolean existed = user != null;
        if (user == null) {
            user = newUser(phone);
        }
        setPassword(user, newPassword);
        return openSession(user, existed);
    }

    /** Changes the password of an existing account with a code, without logging in. */
    public synchronized void updatePassword(String phone, String code, String newPassword) {
        requirePassword(newPassword);
        requirePhone(phone);
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new BackendError("该手机号未注册");
        }
        checkSmsCode(phone, code, true);
        setPassword(user, newPassword);
    }

    /**
     * One-key / third-party login. method "0": param is the carrier one-key token. Other methods
     * (1 WX, 2 Alipay): param is the third-party id; an unbound id needs a phone and its code,
     * which binds it (registering the phone if need be). Without param, a phone and its code log in.
     */
    public synchronized Session oneClickLogin(String method, String param, String mobile, String code) {
        if (param == null || param.isEmpty()) {
            if (mobile != null && !mobile.isEmpty() && code != null && !code.isEmpty()) {
                // No third-party id: a plain phone + code login through this call.
                return loginByCode(mobile, code);
            }
            throw new BackendError("授权信息缺失");
        }
        if ("0".equals(method)) {
            String phone = carrierNumbers.remove(param);
            if (phone == null) {
                throw new BackendError("一键登录失败，请使用其他方式登录");
            }
            User user = usersByPhone.get(phone);
            boolean existed = user != null;
            if (user == null) {
                user = newUser(phone);
            }
            return openSession(user, existed);
        }
        String channel = method == null ? "" : method;
        for (User user : usersByPhone.values()) {
            if (param.equals(user.thirdParty.get(channel))) {
                return openSession(user, true);
            }
        }
        if (mobile == null || mobile.isEmpty() || code == null || code.isEmpty()) {
            throw new BackendError("请绑定手机号");
        }
        checkSmsCode(mobile, code, true);
        User user = usersByPhone.get(mobile);
        boolean existed = user != null;
        if (user == null) {
            user = newUser(mobile);
        }
        user.thirdParty.put(channel, param);
        return openSession(user, existed);
    }

    /** Moves the logged-in account to a new phone proven by its code. */
    public synchronized void updateMobile(User user, String newPhone, String code) {
        requirePhone(newPhone);
        if (newPhone.equals(user.phone)) {
            throw new BackendError("新手机号与原手机号相同");
        }
        if (usersByPhone.containsKey(newPhone)) {
            throw new BackendError("该手机号已被其他账号使用");
        }
        checkSmsCode(newPhone, code, true);
        usersByPhone.remove(user.phone);
        user.phone = newPhone;
        usersByPhone.put(newPhone, user);
    }

    public synchronized void updateUserInfo(User user, Map<String, String> p) {
        if (p.containsKey("userName")) user.userName = p.get("userName");
        if (p.containsKey("gender")) user.gender = p.get("gender");
        if (p.containsKey("age")) user.age = p.get("age");
        if (p.containsKey("signature")) user.signature = p.get("signature");
        if (p.containsKey("industry")) user.industry = p.get("industry");
        if (p.containsKey("hometown")) user.hometown = p.get("hometown");
        if (p.containsKey("hobby")) user.hobby = p.get("hobby");
    }

    /** Records what device a login came from (pushId, deviceId, platForm). */
    public synchronized void recordDevice(User user, Map<String, String> p) {
        if (p.get("pushId") != null) user.pushId = p.get("pushId");
        if (p.get("deviceId") != null) user.deviceId = p.get("deviceId");
        if (p.get("platForm") != null) user.platform = p.get("platForm");
    }

    /** Ends one session; false if the token was not an active one. */
    public synchronized boolean logout(String token) {
        return token != null && sessions.remove(token) != null;
    }

    /** Cancels an account: the account, its sessions and codes are removed. */
    public synchronized void cancelAccount(User user) {
        usersByPhone.remove(user.phone);
        usersById.remove(user.id);
        sessions.values().removeIf(id -> id == user.id);
        pendingCodes.remove(user.phone);
    }

    // ---------------------------------------------------------------- helpers

    private User newUser(String phone) {
        User user = new User(nextUserId++, phone, now());
        usersByPhone.put(phone, user);
        usersById.put(user.id, user);
        return user;
    }

    private Session openSession(User user, boolean existed) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, user.id);
        return new Session(user, token, existed);
    }

    private void setPassword(User user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.passwordHash = hash(user.salt, password);
    }

    private User requireUser(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            throw new BackendError("该手机号未注册");
        }
        return user;
    }

    private static void requirePhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new BackendError("请输入正确的手机号");
        }
    }

    private static void requirePassword(String password) {
        if (password == null || password.isEmpty()) {
            throw new BackendError("请输入密码");
        }
    }

    private static List<Function> pairs(String... typeNamePairs) {
        List<Function> list = new ArrayList<>();
        for (int i = 0; i + 1 < typeNamePairs.length; i += 2) {
            list.add(new Function(typeNamePairs[i], typeNamePairs[i + 1]));
        }
        return list;
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

/*
 * Part of the stand-in backend (see BackendServer): the calls of the splash screen and the other login methods.
 */
package backend;

import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(BackendServer server) {
        // The signed authorisation string the app hands to Alipay's AuthTask (Alipay sign-in
        // button of the splash and other-login screens). Nobody is signed in yet, so no caller.
        server.gateway("lycxgateway/lycxcrm/app/customer/getAliInfoStr", c -> {
            String targetId = UUID.randomUUID().toString().replace("-", "");
            String unsigned = "apiname=com.alipay.account.auth&app_id=standin&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=standin"
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + targetId;
            return new JsonPrimitive(unsigned + "&sign=" + digest(unsigned));
        });
    }

    /** The stand-in's signature: Base64 of the SHA-256 of the unsigned string. */
    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

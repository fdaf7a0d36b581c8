/*
 * Checks RequestJsonUtil.getRequestBody in both states of the static EncryptConfig.isEncrypt flag.
 * With the flag off, the body is the params as plain JSON. With it on, the body is a JSON object
 * with only privDecrypts, whose value AesCipher decrypts back to exactly that plain text. Sealing
 * the same params a second time gives a different value.
 */
package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestJsonUtilTest {

    @After
    public void tearDown() {
        // The flag is static and shared, so it is reset here; otherwise later tests would start
        // with encryption on.
        EncryptConfig.isEncrypt = false;
    }

    @Test
    public void bodyIsSealedOnlyWhileEncryptionIsOnAndOpensToTheSameJson() throws Exception {
        // Insertion order is kept, so the plain and decrypted bodies are built from the keys in
        // the same order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("account", "13800000000");
        params.put("smsCode", "123456");

        String plain = text(RequestJsonUtil.getRequestBody(params));
        assertEquals("13800000000", new JSONObject(plain).getString("account"));

        EncryptConfig.isEncrypt = true;
        String body = text(RequestJsonUtil.getRequestBody(params));
        // Base64 breaks lines every 76 characters; a raw line break inside a JSON string is invalid.
        assertFalse(body.contains("\n"));
        JSONObject sealedBody = new JSONObject(body);
        assertEquals(1, sealedBody.length());
        String sealed = sealedBody.getString("privDecrypts");
        // The sealed value must not show the phone number in readable form.
        assertFalse(sealed.contains("13800000000"));

        // Decrypted with the same key bytes BackendServer uses as BODY_KEY.
        String opened = AesCipher.getInstance().decrypt(sealed, "YOUR_AES_KEY_16B".getBytes());
        assertEquals(plain, opened);

        // The same request sealed again goes under a fresh iv, so it does not repeat the first.
        String again = new JSONObject(text(RequestJsonUtil.getRequestBody(params))).getString("privDecrypts");
        assertNotEquals(sealed, again);
        assertEquals(plain, AesCipher.getInstance().decrypt(again, "YOUR_AES_KEY_16B".getBytes()));
    }

    private static String text(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}

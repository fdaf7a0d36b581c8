/*
 * Builds HTTP request bodies from parameter maps, either as plain JSON or encrypted.
 * getRequestBody picks the format from EncryptConfig.isEncrypt. On the encrypted path,
 * encryptRequestJson encrypts with AesCipher, wraps iv and value in a small JSON object and
 * Base64-encodes it. buildPrivDecryptJson then puts that result inside a privDecrypts field.
 * getRequestBodyAes is a separate path that uses AesUtils.
 */
package vellanix.ezcx.net.apublic.utils;

import android.util.Base64;
import android.util.Log;

import com.umeng.pro.AesUtils;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.security.SecureRandom;
import java.util.Map;

public class RequestJsonUtil {

    private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static String encryptRequestJson(Map<String, Object> params) {
        AesCipher cipher = new AesCipher();
        // A fresh iv for each request: it is sent beside the value, and the other side opens the value with it
        byte[] seed = new byte[12];
        new SecureRandom().nextBytes(seed);
        // Base64 of 12 random bytes is exactly 16 ASCII characters with no padding, and those
        // characters themselves become the iv bytes.
        cipher.ivBytes = Base64.encode(seed, Base64.NO_WRAP);
        String encryptetValue = "";
        try {

            String requestJson = JsonUtil.toJson(params).toString();
            Log.e("RequestJsonUtil", "AES加密前的原始数据: "+requestJson );
            byte[] key = "YOUR_AES_KEY_16B".getBytes();
            String encrypted = cipher.encrypt(requestJson.getBytes(), key);
            LogHelper.debug("**AES加密原数据后：",encrypted);
            // Whitespace is stripped so the iv and ciphertext sit on one line inside the JSON
            // string literals.
            encryptetValue = "{\"iv\":\"" + new String(cipher.ivBytes, "UTF-8").replaceAll("\\s*", "") + "\",\"value\":\"" + encrypted.replaceAll("\\s*", "") + "\"}";
            LogHelper.debug("**拼接后：",encryptetValue);
            byte[] bytes = encryptetValue.getBytes();
            // Flag 0 is Base64.DEFAULT, which breaks the output into lines; buildPrivDecryptJson
            // removes those newlines again.
            byte[] base64Value = Base64.encode(bytes, 0);
            encryptetValue = new String(base64Value, "UTF-8");
            LogHelper.debug("**AESBase64加密后：",encryptetValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If encryption throws, the empty string set above is returned.
        return encryptetValue;
    }

    public static RequestBody getRequestBody(Map<String, Object> params) {
        Log.e("RequestJsonUtil", "getRequestBody: -----RequestBody是否要加密："+EncryptConfig.isEncrypt);
        String requestJson = "";
        //如果开启了加密则，
        if (EncryptConfig.isEncrypt) {
            requestJson =buildPrivDecryptJson(params);
        } else {
            requestJson = JsonUtil.toJson(params);
        }
        return RequestBody.create(JSON_MEDIA_TYPE, requestJson);
    }

    /**
     * 使用AES加密请求参数，失败时返回null
     * @param params
     * @return
     */
    public static RequestBody getRequestBodyAes(Map<String, Object> params) {
        RequestBody parameter = null;
        try {
            String requestJson = JsonUtil.toJson(params);
            Log.e("RequestJsonUtil", "----明文: " + requestJson);
            String encryptetValue = AesUtils.encrypt(requestJson);
            parameter = RequestBody.create(JSON_MEDIA_TYPE, encryptetValue);
        } catch (Exception e) {
            Log.e("RequestJsonUtil", "getRequestBody_AES: " + e.getMessage());
            e.printStackTrace();
        }
        return parameter;

    }

    public static String buildPrivDecryptJson(Map<String, Object> params) {
        // The result is a single JSON object whose only field holds the Base64 text.
        return "{\"privDecrypts\":\"" + encryptRequestJson(params).replaceAll("\\s*", "") + "\"}";
    }



}

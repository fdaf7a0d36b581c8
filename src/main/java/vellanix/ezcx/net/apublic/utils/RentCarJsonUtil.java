/*
 * Serializes a string map to JSON and encrypts it with AesUtils, returning the ciphertext as a
 * string.
 */
package vellanix.ezcx.net.apublic.utils;

import com.umeng.pro.AesUtils;
import okhttp3.MediaType;

import java.util.Map;

public class RentCarJsonUtil {

    private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static String getAesJsonStr(Map<String, String> params) {
        String parameter="";
        try {
            String requestJson = JsonUtil.toJson(params);
            String encryptetValue = AesUtils.encrypt(requestJson);
            return encryptetValue;
        } catch (Exception e) {
            LogHelper.debug("RequestJsonUtilRentCar", "getAESJsonStr:========加密错误：" + e.getMessage());
            // Any serialization or encryption failure is logged and yields an empty string instead
            // of an exception.
            return parameter;
        }

    }


}

/*
 * Encrypts a string's UTF-8 bytes with a lazily created shared cipher and a fixed key.
 */
package com.umeng.pro;

import android.text.TextUtils;
import android.util.Log;

import vellanix.ezcx.net.apublic.utils.AesCipher;

public class AesUtils {
    private static AesCipher cipher;

    public static String encrypt(String content) {
        // Null and empty input both return an empty string.
        if(TextUtils.isEmpty(content)){
            return "";
        }
        try {
            if(cipher == null){
                cipher = new AesCipher();
            }
            byte[] raw = content.getBytes("UTF8");
            // Same request key as RequestJsonUtil.encryptRequestJson.
            return cipher.encrypt(raw, "YOUR_AES_KEY_16B".getBytes());
        } catch (Exception e) {
            Log.e("AESUtils", "==========error: " + e.getMessage());
        }
        // Reached only after an exception, so the input comes back unencrypted.
        return content;
    }
}

package com.umeng.pro;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs an encoded parameter string: the result is the string itself followed by
 * "&sign=" and the upper-case hex MD5 of the string, so a receiver can check that the
 * parameters arrived unchanged.
 */
public class SignatureUtil {

    public static String sign(String encodedParams) {
        String params = encodedParams == null ? "" : encodedParams;
        return params + (params.isEmpty() ? "" : "&") + "sign=" + md5(params);
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

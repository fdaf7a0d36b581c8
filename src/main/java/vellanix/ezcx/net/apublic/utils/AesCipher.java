/*
 * AES in CBC mode with PKCS7 padding through the Bouncy Castle provider. encrypt turns bytes into
 * Base64 using the fixed ivBytes. decrypt reads a Base64-encoded JSON object holding a Base64
 * "value" and a plain "iv" string. Both methods first call init, which rebuilds the key and Cipher
 * in shared instance fields, and that shared state is why both are synchronized on the instance
 * that getInstance hands out.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;
import android.util.Log;

import android.util.Base64;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {
    private static AesCipher instance;
    final String algorithm = "AES";
    final String transformation = "AES/CBC/PKCS7Padding";
    /**
     * cipher and key are overwritten by every init call, so they only hold the key passed to the
     * call that is currently running.
     */
    private Cipher cipher;
    private Key key;

    // The iv of a value sent without its iv (AesUtils), which the other side opens with this same iv
    public byte[] ivBytes = "1234567891234567".getBytes();

    public static AesCipher getInstance() {
        if (instance == null) {
            synchronized (AesCipher.class) {
                if (instance == null) {
                    instance = new AesCipher();
                }
            }
        }
        return instance;
    }

    public AesCipher() {
    }

    /**
     * The output is Base64 with flags 0 (DEFAULT), which inserts a line break every 76 characters.
     * On any failure the method returns an empty string instead of throwing.
     */
    public synchronized String encrypt(byte[] bytes, byte[] key) {
        String encryptedStr = "";
        init(key);
        LogHelper.print("iv",new String(ivBytes));
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, this.key, iv);
            byte[] encodedByteFormat = cipher.doFinal(bytes);
            byte[] encodedBase64 = Base64.encode(encodedByteFormat, 0);
            encryptedStr = new String(encodedBase64, "UTF-8");
            LogHelper.log("AES","encrypt: AESBase64后："+encryptedStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedStr;
    }

    public void init(byte[] keyBytes) {
        Log.e("AES","init: keyBytes的长度: "+keyBytes.length+", 16(即:128）、32(即：256) ");
        // Zero-pad the key up to the next multiple of 16 bytes
        if (keyBytes.length % 16 != 0) {
            // For example, a 20-byte key gives 20/16 = 1, plus 1 for the remainder, times 16 = 32
            // bytes, which is AES-256 with twelve trailing zero bytes. A 24-byte key also grows to
            // 32 rather than staying a 192-bit key. A 40-byte key pads to 48, which cipher.init
            // refuses, so encrypt returns an empty string.
            int appendLength = keyBytes.length / 16 + (keyBytes.length % 16 != 0 ? 1 : 0);
            appendLength *= 16;

            Log.e("AES","init: AES key加密后的长度: "+appendLength+", 16(即:128）、32(即：256) ");

            byte[] k = new byte[appendLength];
            Arrays.fill(k, (byte) 0x00);
            System.arraycopy(keyBytes, 0, k, 0, keyBytes.length);
            keyBytes = k;
        }
        // addProvider leaves the list unchanged when a provider with the same name is already
        // installed, so calling it on every init adds it only once.
        Security.addProvider(new BouncyCastleProvider());
        key = new SecretKeySpec(keyBytes, algorithm);
        try {
            // These exceptions are only logged. cipher then keeps its previous value, or stays
            // null on first use.
            cipher = Cipher.getInstance(transformation, "BC");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects Base64 of JSON text such as {"iv":...,"value":...}. value is Base64 ciphertext, and
     * iv is used as its raw bytes in the default charset, so it must come to exactly 16 bytes.
     */
    public synchronized String decrypt(String encryptedData, byte[] key) {
        byte[] ciphertext = null;
        try {
            byte[] deodedData = Base64.decode(encryptedData, 0);
            String newEncryptedData = new String(deodedData, "UTF-8");
            String value = getJsonValue(newEncryptedData, "value");

            byte[] encryptedValue = Base64.decode(value, 0);
            init(key);
            String iv = getJsonValue(newEncryptedData, "iv");
            System.out.println("IV：" + iv);
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(iv.getBytes()));
            ciphertext = cipher.doFinal(encryptedValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String(ciphertext);
    }

    /**
     * Returns null for null or empty input and for malformed JSON. Returns an empty string when
     * the key text appears nowhere. contains is a substring test over the whole text, so a key
     * that appears only inside some value still reaches getString, which throws, and the method
     * returns null.
     */
    public String getJsonValue(String jsonStr, String key) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        if (!jsonStr.contains(key)) {
            return "";
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String value = jsonObj.getString(key);
            return value;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

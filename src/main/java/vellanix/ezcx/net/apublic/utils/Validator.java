/*
 * Checks user input against regular expressions: a phone number check and a plate number check
 * that requires the whole string to match.
 */
package vellanix.ezcx.net.apublic.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    /**
     * 手机号码校验，当前始终返回true
     */
    public static boolean isValidPhone(String phone) {
        Pattern pattern = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
        Matcher matcher = pattern.matcher(phone); return true;
    }

    /**
     * 是否是有效的车牌
     */
    public static boolean isValidPlateNumber(String plateNumber) {

        Log.e("OrderFareDetailActivity", "onClick: 当前的匹配度是====222===" + plateNumber);

        // Accepts either three capital letters or two characters that are capitals or digits, then
        // an optional single whitespace character, then one to four digits. "ABC 123" and "A1
        // 4567" pass; lowercase letters fail, since matches() needs the whole string to fit.
        Pattern pattern = Pattern.compile("^([A-Z]{3}|[A-Z\\d]{2})(?:\\s?)(\\d{1,4})$");
        Matcher matcher = pattern.matcher(plateNumber);
        return matcher.matches();
    }
}

/*
 * Static checks on the character content of a string, usable alone or combined through
 * containsAnyPattern, plus an 11-digit phone number pattern.
 */
package vellanix.ezcx.net.apublic.utils;

import android.text.TextUtils;

public class StringValidator {

    /**
     * True only when at least one uppercase and one lowercase character occur; an empty string
     * gives false.
     */
    public static boolean hasUpperAndLower(String str) {
        boolean hasUpper = false;
        boolean hasLower = false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isUpperCase(c)) {
                hasUpper = true;
            }
            if (Character.isLowerCase(c)) {
                hasLower = true;
            }
        }

        return hasUpper && hasLower;
    }

    /**
     * Returns true when str has at least one letter or digit and isChineseOnly returns false. So
     * "abc1" gives false and "ab!" gives true.
     */
    public static boolean isLetterOrDigitOnly(String str) {
        boolean hasDigit = false;
        boolean hasLetter = false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit =true;
            }
            if (Character.isLetter(c)) {
                hasDigit =true;
            }
        }

        return (hasDigit || hasLetter) && !isChineseOnly(str);
    }

    /**
     * Character.isLetter counts any Unicode letter, so a Chinese character together with a digit
     * also passes.
     */
    public static boolean hasDigitAndLetter(String str) {
        boolean hasDigit = false;
        boolean hasLetter = false;

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                hasDigit =true;
            }
            if (Character.isLetter(c)) {
                hasLetter =true;
            }
        }

        return (hasDigit && hasLetter);
    }

    public static boolean isPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone))
            return false;
        // Eleven digits: 1, then one of 3 to 8, then nine more digits.
        String regex = "^1[3-8][0-9]{9}$"; // 正则表达式，用于匹配手机号码

        return phone.matches(regex);
    }

    public static boolean containsAnyPattern(String str) {
        boolean hasDigitAndLetter = hasDigitAndLetter(str);
        boolean hasUpperAndLower = hasUpperAndLower(str);
        boolean isLetterOrDigitOnly = isLetterOrDigitOnly(str);

        // True if any one of the three checks holds.
        return hasDigitAndLetter || hasUpperAndLower || isLetterOrDigitOnly;
    }

    public static boolean isChineseOnly(String str) {
        // 去掉中文、字母、数字、-、_和空白字符，剩余为空则返回true
        str = str.replaceAll("[\\u4e00-\\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*", "");
        if (str.length() == 0) {
            return true;
        }
        return false;
    }

}

/*
 * Formats doubles with DecimalFormat patterns, truncating with RoundingMode.FLOOR instead of
 * rounding: 1.239 with "#0.00" gives "1.23", and -1.231 gives "-1.24". The fixed-pattern helpers
 * and formatMoney all delegate to formatNumber.
 */
package com.umeng.pro;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtil {

    public static String formatNumber(double num, String formatPattern) {
        DecimalFormat df = new DecimalFormat(formatPattern);
        df.setRoundingMode(RoundingMode.FLOOR);    //截取，不四舍五入
        // A zero input switches to the "#" pattern, so 0.0 yields "0" whatever pattern was passed;
        // formatMoney checks for zero itself to return "0.00".
        if (num == 0.0) {
            df = new DecimalFormat("#");
            df.format(num);
        }
        String result = null;
        result = df.format(num);
        return result;
    }

    public static String formatTwoDecimals(double num) {
        return formatNumber(num, "#0.00");
    }

    public static String formatInteger(double num) {
        return formatNumber(num, "#");
    }

    public static String formatMoney(double fee){
        if (fee==0.0){
            return "0.00";
        }
        return formatTwoDecimals(MathUtil.round(fee,2));
    }

    public static String formatSixDecimals(double num) {
        return formatNumber(num, "#0.000000");
    }
}

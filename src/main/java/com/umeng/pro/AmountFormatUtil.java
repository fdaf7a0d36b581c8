package com.umeng.pro;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for amounts and scores shown on screen.
 */
public class AmountFormatUtil {
    private AmountFormatUtil() {
    }

    /** The value rounded half up to two decimals, always with both digits: 0.8 gives "0.80", 9 gives "9.00". */
    public static String formatTwoDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value rounded half up to a whole number: 4.5 gives "5". */
    public static String formatWholeNumber(double value) {
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}

package com.umeng.pro;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal rounding for money (DecimalFormatUtil.formatMoney rounds before it formats).
 */
public class MathUtil {

    /** v rounded half-up to scale decimals, through its decimal text, e.g. round(2.675, 2) = 2.68. */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}

/*
 * Decimal helpers for doubles: addition through BigDecimal, and rounding to two places.
 */
package com.umeng.pro;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleUtils {
    public static double add2(double v1, double v2) {
        // Double.toString keeps the short decimal form, so add2(0.1, 0.2) gives 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double round2(double v) {
        try {
            // '.' as decimal separator whatever the device locale, so the text parses back
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // DecimalFormat rounds half-even by default; 3.14159 becomes "3.14", then 3.14.
            return Double.parseDouble(df.format(v));
        } catch (Exception e) {

        }
        // Reached only when formatting or parsing throws.
        return 0;
    }
}

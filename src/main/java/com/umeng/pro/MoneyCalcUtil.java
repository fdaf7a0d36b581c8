package com.umeng.pro;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money amounts.
 */
public class MoneyCalcUtil {
    private MoneyCalcUtil() {
    }

    /** a + b without binary floating point drift: 0.1 + 0.2 gives 0.3. */
    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** The amount rounded half up to two decimals (fen): 12.345 gives 12.35. */
    public static double roundToCents(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}

package vellanix.ezcx.net.apublic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money and distances (no binary floating point drift).
 */
public class ArithUtil {

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** a / b rounded half-up to scale decimals, e.g. div(1500, 1000, 1) = 1.5. */
    public static double div(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        return new BigDecimal(Double.toString(a))
                .divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}

package app.online.car.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Coordinates as text for links: six decimals (about 0.1 m), without exponent.
 */
public class CoordinateUtils {
    private CoordinateUtils() {
    }

    public static String format(double coordinate) {
        return BigDecimal.valueOf(coordinate).setScale(6, RoundingMode.HALF_UP).toPlainString();
    }
}

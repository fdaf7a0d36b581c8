package vellanix.ezcx.net.apublic.utils;

import java.math.BigDecimal;

/** Money arithmetic done in decimal, so that e.g. 0.3 - 0.1 gives 0.2 and not 0.19999999. */
public class PriceUtils {

    public static float subtract(float a, float b) {
        BigDecimal x = new BigDecimal(Float.toString(a));
        BigDecimal y = new BigDecimal(Float.toString(b));
        return x.subtract(y).floatValue();
    }
}

package vellanix.ezcx.net.apublic.utils;

/**
 * Distance text helper: a / b rounded half-up to scale decimals (see ArithUtil.div).
 */
public class NumberUtil {

    public static double divide(double a, float b, int scale) {
        return ArithUtil.div(a, b, scale);
    }
}

package vellanix.ezcx.net.apublic.utils;

/**
 * Float helpers on top of ArithUtil's exact decimal arithmetic.
 */
public class MathUtils {

    public static double divide(double a, float b, int scale) {
        return ArithUtil.div(a, b, scale);
    }

    public static float add(float a, float b) {
        // Via the decimal text of each float, so 0.1f + 0.2f gives 0.3f.
        return (float) ArithUtil.add(Double.parseDouble(Float.toString(a)), Double.parseDouble(Float.toString(b)));
    }
}

package vellanix.ezcx.net.apublic.utils;

/**
 * The two fare levels (the lower and upper bound of a fare band) the fare screens share. Setting
 * them to 0 clears the band, as a fare detail read from an order has none.
 */
public class FareLevelUtils {
    private static float lowLevel;
    private static float highLevel;

    private FareLevelUtils() {
    }

    public static void setLevels(float low, float high) {
        lowLevel = low;
        highLevel = high;
    }
}

package vellanix.ezcx.net.apublic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Small string helpers for showing amounts from the server (which sends them as text). */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The number in s, or 0 when s is empty or not a number. */
    public static double toDouble(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount with two decimals, rounded half up: "12.5" gives "12.50"; empty gives "0.00". */
    public static String formatMoney(String s) {
        return new BigDecimal(Double.toString(toDouble(s)))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** At most two decimals, trailing zeros dropped: 42.0 gives "42", 3.456 gives "3.46". */
    public static String formatNumber(double value) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}

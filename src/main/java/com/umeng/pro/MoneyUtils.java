package com.umeng.pro;

import vellanix.ezcx.net.apublic.utils.ArithUtil;

/**
 * Money shown to the user: rounded half-up to fen (2 decimals), which also drops the floating
 * point noise of a sum such as price + thank-you fee (10.1 + 2.2 gives 12.3, not 12.299999999999999).
 */
public class MoneyUtils {

    public static double roundToFen(double amount) {
        return ArithUtil.div(amount, 1, 2);
    }
}

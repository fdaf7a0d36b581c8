package com.umeng.umzid.pro;

import java.net.HttpURLConnection;
import java.util.List;

public final class sd0 {
    private static final kf0 a = kf0.encodeUtf8("\"\\");
    private static final kf0 b = kf0.encodeUtf8("\t ,=");

    /**
     * Returns the next index in {@code input} at or after {@code pos} that contains a character from
     * {@code characters}. Returns the input length if none of the requested characters can be found.
     */
    public static int a(String input, int pos, String characters) {
        // If pos is already at or past the end, it is returned unchanged and may exceed
        // input.length().
        for (; pos < input.length(); pos++) {
            if (characters.indexOf(input.charAt(pos)) != -1) {
                break;
            }
        }
        return pos;
    }

    /**
     * Returns the index of the next character in {@code input} at or after {@code pos} that is
     * neither a space nor a tab, or the input length if there is none.
     */
    public static int b(String input, int pos) {
        for (; pos < input.length(); pos++) {
            char c = input.charAt(pos);
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        return pos;
    }

    public static void a(dc0 cookieJar, kc0 url, jc0 headers) {
        // Returns early for the dc0.a jar without parsing any headers.
        if (cookieJar == dc0.a) return;

        List<cc0> cookies = cc0.a(url, headers);
        if (cookies.isEmpty()) return;

        cookieJar.a(url, cookies);
    }

    public static boolean b(tc0 response) {
        // HEAD requests never yield a body regardless of the response headers.
        if (response.k().e().equals("HEAD")) {
            return false;
        }

        int responseCode = response.c();
        // Any status outside 1xx other than 204 and 304 is taken to carry a body.
        if ((responseCode < 100 || responseCode >= 200)
                && responseCode != HttpURLConnection.HTTP_NO_CONTENT
                && responseCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
            return true;
        }

        // A 1xx, 204 or 304 still counts as having a body if Content-Length parses or
        // Transfer-Encoding is chunked, in any letter case.
        return a(response) != -1
                || "chunked".equalsIgnoreCase(response.a("Transfer-Encoding"));
    }

    public static long a(tc0 response) {
        return a(response.e());
    }

    public static long a(jc0 headers) {
        return a(headers.a("Content-Length"));
    }

    /**
     * Null or non-numeric input gives -1, the same as a missing header. A negative number is
     * returned as parsed, so "-5" gives -5.
     */
    private static long a(String s) {
        if (s == null) return -1;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Parses a decimal integer, clamped to the range 0 to {@link Integer#MAX_VALUE}. Returns
     * {@code defaultValue} if the value is not a number.
     */
    public static int a(String value, int defaultValue) {
        // For example, "99999999999" gives Integer.MAX_VALUE, "-3" gives 0, and null, "abc" or a
        // number beyond long range gives defaultValue.
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            } else if (seconds < 0) {
                return 0;
            } else {
                return (int) seconds;
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

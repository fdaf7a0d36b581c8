package vellanix.ezcx.net.apublic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text for the screens. "seconds" arguments are Unix times in seconds (as the
 * server sends them), "millis" arguments are in milliseconds. The names DateParseUtil also has
 * give the same answers as DateParseUtil.
 */
public class DateUtils {

    private static String pattern(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Any pattern, millisecond time. */
    public static String formatMillis(long millis, String pattern) {
        return pattern(pattern, new Date(millis));
    }

    /** Any pattern, second time. */
    public static String formatSeconds(long seconds, String pattern) {
        return formatMillis(seconds * 1000, pattern);
    }

    /** "yyyy-MM-dd HH:mm" of a second time. */
    public static String formatSeconds(long seconds) {
        return DateParseUtil.formatDateMinute(seconds);
    }

    /** Any pattern, second time. */
    public static String format(long seconds, String pattern) {
        return formatSeconds(seconds, pattern);
    }

    /** "HH:mm" of a second time. */
    public static String formatTime(long seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    /** "HH:mm" of a date. */
    public static String formatTime(Date date) {
        return pattern("HH:mm", date);
    }

    /** "HH:mm" of a second time: the start time of a route. */
    public static String formatStartTime(long seconds) {
        return formatTime(seconds);
    }

    /** "yyyy-MM-dd" of a second time. */
    public static String formatDate(long seconds) {
        return DateParseUtil.formatDate(seconds);
    }

    /** "yyyy-MM-dd" of a date. */
    public static String formatDate(Date date) {
        return DateParseUtil.formatDefault(date);
    }

    /** "yyyy-MM-dd" of a date. */
    public static String formatDefault(Date date) {
        return DateParseUtil.formatDefault(date);
    }

    /** "MM月dd日" of a date: a day label. */
    public static String formatShortDate(Date date) {
        return pattern("MM月dd日", date);
    }

    /** "MM月dd日" of a date: a day label. */
    public static String formatDateLabel(Date date) {
        return formatShortDate(date);
    }

    /** "yyyy-MM-dd HH:mm" of a second time. */
    public static String formatTimestamp(long seconds) {
        return DateParseUtil.formatDateMinute(seconds);
    }

    /** "yyyy年MM月dd日 HH:mm" of a second time. */
    public static String formatChineseDateTime(long seconds) {
        return DateParseUtil.formatChineseDateTime(seconds);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a millisecond time. */
    public static String formatDateTime(long millis) {
        return DateParseUtil.formatDateTime(millis);
    }

    /** "yyyy-MM-dd" of a second time. */
    public static String toDateString(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /** "HH:mm" of a second time. */
    public static String toTimeString(long seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    /** "yyyy-MM-dd" of a millisecond time (used as a folder name per day). */
    public static String getDateString(long millis) {
        return formatMillis(millis, "yyyy-MM-dd");
    }

    public static long getTimeMillis(Date date) {
        return date.getTime();
    }

    /** Millisecond time of text in the given pattern. */
    public static long parseToMillis(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
    }
}

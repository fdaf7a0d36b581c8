package com.umeng.pro;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the rental screens. Server times are "yyyy-MM-dd HH:mm:ss"; screens show
 * "MM月dd日 HH:mm".
 */
public class RentDateUtil {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_PATTERN = "MM月dd日 HH:mm";
    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    /** The date moved by the given number of days. */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Parses a server time; null when it is empty or unreadable. */
    public static Date parseServerTime(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        // Full server time first, then the shorter forms some lists carry ("yyyy-MM-dd HH:mm", "yyyy-MM-dd").
        for (String pattern : new String[]{SERVER_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** The server form of a date, the inverse of {@link #parseServerTime(String)}. */
    public static String formatServerTime(Date date) {
        return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).format(date);
    }

    /** Rental days between two server times, a started day counting as a whole one; 0 if either is unreadable. */
    public static int countRentalDays(String start, String end) {
        Date startDate = parseServerTime(start);
        Date endDate = parseServerTime(end);
        if (startDate == null || endDate == null) {
            return 0;
        }
        return (int) Math.ceil((endDate.getTime() - startDate.getTime()) / (double) DAY_MILLIS);
    }

    /** The shown form of a date: day and time separated by one space, e.g. "06月30日 09:00". */
    public static String formatShowTime(Date date) {
        return new SimpleDateFormat(SHOW_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * A date read from a licence by OCR ("20150630") as "2015-06-30", the form the date picker
     * gives. Anything else is returned as read.
     */
    public static String formatOcrDate(String words) {
        if (words == null) {
            return "";
        }
        String text = words.trim();
        if (text.matches("\\d{8}")) {
            return text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8);
        }
        return text;
    }

    /** The length of a period as days, hours and minutes, e.g. "1天2小时5分钟"; units at 0 are left out. */
    public static String formatDuration(Date start, Date end) {
        long minutes = Math.max(0, (end.getTime() - start.getTime()) / 60000);
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (mins > 0 || sb.length() == 0) {
            sb.append(mins).append("分钟");
        }
        return sb.toString();
    }

    /** A server time in the shown form; the text itself when it cannot be read. */
    public static String serverTimeToShowTime(String time) {
        Date date = parseServerTime(time);
        return date == null ? (time == null ? "" : time) : formatShowTime(date);
    }
}

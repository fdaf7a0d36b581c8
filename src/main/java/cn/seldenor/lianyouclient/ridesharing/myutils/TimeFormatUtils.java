/*
 * Builds Chinese date and time labels from timestamps. getDayLabel and formatTimeLabel take
 * milliseconds. formatTripRange and the formatStartTime overloads take seconds, matching today's
 * value, which is built from currentTimeMillis()/1000. Each method compares "yyyy-MM-dd" strings
 * with today and with neighbouring days worked out on a lenient Calendar, then picks a relative
 * word or a fixed pattern. isOverFiveMinutes is a separate gap check in milliseconds.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vellanix.ezcx.net.apublic.utils.DateUtils;

public class TimeFormatUtils {

    /**
     *
     * @param startTime 时间戳,毫秒
     * @return  格式化后的日期标签
     */
    public static String getDayLabel(long startTime){
        String todayTime=DateUtils.toDateString(System.currentTimeMillis()/1000);
        String dayTime=DateUtils.formatMillis(startTime,"yyyy-MM-dd");
        java.util.Calendar calTime= Calendar.getInstance();
        java.util.Calendar calOrig= Calendar.getInstance();

        Date todayDate=null;
        Date origDate=null;

        try {
            // Parsing today's date string back gives today's midnight, which the yesterday
            // arithmetic starts from.
            todayDate = new SimpleDateFormat("yyyy-MM-dd").parse(todayTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calTime.setTime(todayDate);

        int day1=calTime.get(java.util.Calendar.DATE)-1;    //得到昨天的日

        // Calendar is lenient by default, so setting DATE to 0 rolls back a month: on March 1 the
        // result is the last day of February.
        calTime.set(java.util.Calendar.DATE,day1);       //设置提前一天
        String yesterday=new SimpleDateFormat("yyyy-MM-dd").format(calTime.getTime());

        // The week number is taken from yesterday, not from today.
        int weekOfYear=calTime.get(Calendar.WEEK_OF_YEAR);
        String timeLabel;

        // Today shows only the time with an AM/PM marker, and yesterday shows "昨天". Older days
        // fall through to the weekday or full-date test.
        if(dayTime.equals(todayTime)){
            timeLabel=DateUtils.formatMillis(startTime,"a hh:mm");
        }else if(dayTime.equals(yesterday)){
            timeLabel="昨天";
        }else{
            // A weekday name is shown only when the start is in the same week-of-year as yesterday
            // and within 7 days (604,800,000 ms) of yesterday's midnight. The distance test stops
            // an equal week number from another year from matching.
            calOrig.setTime(new Date(startTime));
            //与昨天在同一周时显示星期几
            if(calOrig.get(Calendar.WEEK_OF_YEAR)==weekOfYear && Math.abs(calTime.getTimeInMillis()-startTime)<7L*24*60*60*1000){
                String[] week={"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
                try {
                    origDate = new SimpleDateFormat("yyyy-MM-dd").parse(dayTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calOrig.setTime(origDate);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the array, which starts at Sunday.
                int index=calOrig.get(calOrig.DAY_OF_WEEK)-1;
                timeLabel=week[(index<0?0:index)];
            }else{
                timeLabel=DateUtils.formatMillis(startTime,"yyyy/MM/dd");
            }
        }

        return timeLabel;
    }



    //时间段的显示格式化
    @SuppressLint("SimpleDateFormat") public static String formatTripRange(long startTime,
                                                                           long endTime) {
        String today        = DateUtils.toDateString(System.currentTimeMillis() / 1000);
        String startDay     = DateUtils.toDateString(startTime);
        String endDay       = DateUtils.toDateString(endTime);
        String startTimeStr = DateUtils.toTimeString(startTime);
        String endTimeStr   = DateUtils.toTimeString(endTime);
        java.util.Calendar  cal = Calendar.getInstance();

        Date                date1;
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
            date1 = null;
        }
        cal.setTime(date1);
        int day1 = cal.get(java.util.Calendar.DATE);  //今天的日
        // Lenient rollover again: on January 31, DATE 32 becomes February 1 and DATE 33 becomes
        // February 2.
        cal.set(java.util.Calendar.DATE, day1 + 1);
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        //后天的日期
        cal.set(java.util.Calendar.DATE, day1 + 2);
        String theDayAfterTomorrow = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

        String body = "";

        String startDay_ = "";
        if (startDay.equals(today)) {
            startDay_ = "今天 ";
        } else if (startDay.equals(tomorrow)) {
            startDay_ = "明天 ";
        } else if (startDay.equals(theDayAfterTomorrow)) {
            startDay_ = "后天 ";
        } else {
            // Any start day that is not today, tomorrow or the day after, including past days,
            // gets a month-day date.
            startDay_ = DateUtils.formatSeconds(startTime, "MM月dd日 ");
        }

        String endDay_ = "";

        // endTime -1 means no end, so endDay_ stays empty and cannot match startDay_.
        if (endTime != -1) {
            if (endDay.equals(today)) {
                endDay_ = "今天 ";
            } else if (endDay.equals(tomorrow)) {
                endDay_ = "明天 ";
            } else if (endDay.equals(theDayAfterTomorrow)) {
                endDay_ = "后天 ";
            } else {
                endDay_ = DateUtils.formatSeconds(endTime, "MM月dd日 ");
            }
        }

        // When both days are tomorrow, the result is "明天 " + start time + "-" + end time, with the
        // date shown only once.
        if (startDay_.equals(endDay_)) {  //两者相等则只显示一个日期
            body = startDay_ + startTimeStr + "-" + endTimeStr;
        } else {
            // endTime 0 leaves an open range ending in "-", and -1 shows the start alone. Any
            // other end on a different day prints both dates.
            if (endTime == 0) {
                body = startDay_ + startTimeStr + "-";
            } else if (endTime == -1) {
                body = startDay_ + startTimeStr;
            } else {
                //两个日期显示
                body = startDay_ + startTimeStr + "-" + endDay_ + endTimeStr;
            }
        }
        return body;
    }

    /**
     * formatTripRange for times that arrive as strings of seconds; a blank or unreadable latest
     * time counts as "no end" (-1).
     */
    public static String formatStartTime(String startTime, String latestTime) {
        return formatStartTime(startTime, parseSeconds(latestTime, -1L));
    }

    /**
     * A missing or unreadable start becomes 0 seconds.
     */
    public static String formatStartTime(String startTime, long latestTime) {
        return formatTripRange(parseSeconds(startTime, 0L), latestTime);
    }

    /**
     * Null, blank or non-numeric input returns fallback. Surrounding whitespace is trimmed, so "
     * 1700 " parses to 1700.
     */
    private static long parseSeconds(String seconds, long fallback) {
        if (seconds == null || seconds.trim().isEmpty()) return fallback;
        try {
            return Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    //判断时间差是否超过五分钟
    public static boolean isOverFiveMinutes(long lastTime,long nowTime){
        // 5 * 60 * 1000 is 300,000 ms. The order of the arguments does not matter, and a gap of
        // exactly five minutes returns false.
        return Math.abs(lastTime - nowTime) > 5 * 60 * 1000;

    }

    /**
     *
     * @param times 时间戳,毫秒
     */
    public static String formatTimeLabel(long times) {
        String labTime;
        Date   date1;
        Calendar cal = java.util.Calendar.getInstance();
        String today = DateUtils.toDateString(System.currentTimeMillis() / 1000);
        String day   = DateUtils.formatMillis(times, "yyyy-MM-dd");

        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
            date1 = null;
        }

        cal.setTime(date1);
        // The same lenient rollback as in getDayLabel: DATE 0 becomes the last day of the previous
        // month.
        int     dayAhead = cal.get(java.util.Calendar.DATE) - 1; //昨天日期
        cal.set(java.util.Calendar.DATE, dayAhead);
        String dayAheadS = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        if (day.equals(today)) {
            labTime = DateUtils.formatMillis(times, "a hh:mm");
        } else if (day.equals(dayAheadS)) {
            labTime = "昨天 " + DateUtils.formatMillis(times, "HH:mm");
        } else {
            // Older dates leave out the year only when it equals the current year.
            String year = DateUtils.formatMillis(times, "yyyy"); //得到该时间的年份
            String yearB = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy"); //得到当前的年份
            if (yearB.equals(year)) {
                labTime = DateUtils.formatMillis(times, "MM/dd HH:mm");
            } else {
                labTime = DateUtils.formatMillis(times, "yyyy/MM/dd HH:mm");
            }
        }
        return labTime;
    }
}

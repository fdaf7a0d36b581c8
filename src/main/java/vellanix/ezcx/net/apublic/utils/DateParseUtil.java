/*
 * Static helpers convert between date strings, epoch seconds and epoch milliseconds, mostly with
 * Locale.CHINA formatters created per call. Most formatting methods take seconds and multiply by
 * 1000. formatDateTime and formatRelativeDay instead use their arguments directly as milliseconds.
 * The parsing methods turn millisecond results into seconds by keeping the first ten digits of the
 * decimal string, and getAgeFromBirthday builds on parseDate.
 */
package vellanix.ezcx.net.apublic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateParseUtil {

    public static long parseToSeconds(String dateStr,String dataFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dataFormat, Locale.CHINA);
        String timestamp = null;
        try {
            timestamp = String.valueOf(dateFormat.parse(dateStr).getTime());
            // Keeping ten digits divides a 13-digit millisecond value by 1000, e.g.
            // "1234567890123" becomes "1234567890"; shorter values pass through untouched.
            if (timestamp.length() > 10) {
                timestamp = timestamp.substring(0, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failed parse timestamp is still null, so parseLong throws NumberFormatException
        // to the caller.
        return Long.parseLong(timestamp);
    }

    public static String formatMinuteString(String timestamp) {
        return formatTimestampString("yyyy-MM-dd HH:mm", timestamp);
    }

    public static String formatTimestampString(String pattern, String timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern,Locale.CHINA);
        // Appending "000" turns a seconds string into milliseconds textually; timestamp must be a
        // plain integer string or parseLong throws.
        Date date = new Date(Long.parseLong(timestamp+"000"));
        String restStartTime = formatter.format(date);

        return restStartTime;
    }

    public static String formatChineseDateTime(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        String timeString = format.format(date);

        return timeString;
    }

    public static String parseTimestampToString(String dateStr, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        String timestamp = null;
        try {
            timestamp = String.valueOf(dateFormat.parse(dateStr).getTime());
            if (timestamp.length() > 10) {
                timestamp = timestamp.substring(0, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when parsing fails instead of throwing.
        return timestamp;
    }

    public static String formatDateTime(long timestamp) {
        // Unlike the neighbouring formatters, timestamp is already in milliseconds here.
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String timeString = format.format(date);

        return timeString;
    }

    public static Date parseDate(String date) throws ParseException {
        // Uses the default locale, not Locale.CHINA, and throws ParseException when the text does
        // not begin with a date in this pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate = format.parse(date);

        return parsedDate;
    }

    public static String formatDate(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        return formatter.format(date);
    }


    public static String formatDateMinute(long timestamp) {
        Date date = new Date(timestamp * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        return formatter.format(date);
    }

    public static String formatRelativeDay(long now_seconds, long unix_seconds) {
        String relative = "";

        long time = now_seconds;
        // Rounds now_seconds, taken as milliseconds, down to local midnight using the zone's raw
        // offset, with no daylight-saving adjustment. E.g. offset 28800000 and time 90000000:
        // 118800000 / 86400000 = 1, times 86400000 is 86400000, minus the offset gives 57600000.
        long todayStartTime = (((time + TimeZone.getDefault().getRawOffset())/(24*60*60*1000))*(24*60*60*1000))
                - TimeZone.getDefault().getRawOffset();
        //时间格式化器，
        SimpleDateFormat format = new SimpleDateFormat("HH:mm",Locale.CHINA);
        long agoTime = todayStartTime - unix_seconds;//距今当日凌晨的时间，单位为毫秒

        // All three differences hold the same value; only the ranges tested against them differ.
        long tomorrowTime = unix_seconds- todayStartTime  ;//明天凌晨到当前的时间，单位为毫秒
        long theDayTime = unix_seconds- todayStartTime;//后天凌晨时间
        long bthDayTime = unix_seconds- todayStartTime;//大后天凌晨时间
        // The checks run in order. An event exactly one day before today's midnight counts as 昨天,
        // and one at midnight itself as 今天. The ranges of one to two and two to three days after
        // today's midnight give 明天 and 后天. Anything else falls back to month, day and time.
        if(agoTime>0&&agoTime<=24*60*60*1000){
            // format(Object) receives the boxed long and treats it as milliseconds.
            relative = "昨天 "+format.format(unix_seconds);
        }else if(theDayTime>=0&&theDayTime<24*60*60*1000){
            relative = "今天 "+format.format(unix_seconds);
        }else if (tomorrowTime>=24*60*60*1000&&tomorrowTime<48*60*60*1000) {
            relative = "明天 "+format.format(unix_seconds);
        }else if(bthDayTime>=48*60*60*1000&&bthDayTime<72*60*60*1000){
            relative = "后天"+format.format(unix_seconds);
        }else{
            relative = new SimpleDateFormat("MM.dd HH:mm",Locale.CHINA).format(unix_seconds);
        }

        return relative;
    }

    public static int getAgeFromBirthday(String strBirthday) {
        int age = 0;
        Date birthDay = null;
        try {
            birthDay = parseDate(strBirthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar    cal = Calendar.getInstance();
        // Birthdays after the current moment are rejected with IllegalArgumentException.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        //  取出系统当前时间的年、月、日部分
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        //  将日期设置为出生日期
        cal.setTime(birthDay);
        //  取出出生日期的年、月、日部分
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        //  当前年份与出生年份相减，初步计算年龄
        age = yearNow - yearBirth;
        //  当当前月份与出生日期的月份相同时，判断月份小的时候，日期也小的情况
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * One formatter instance, in the default locale, is shared by every formatDefault call.
     */
    private static final SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd");

    public static String formatDefault(Date date){
        return dayFormat.format(date);
    }

}

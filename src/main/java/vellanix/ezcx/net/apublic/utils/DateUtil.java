/*
 * Builds date and time strings for picking a start and an end day: the current time is shifted by
 * whole days, formatted into year, month-day and weekday parts, and parsed back into epoch
 * milliseconds. getTimeRangeOffset relies on getSkipTimeRange to round the current time up to a
 * half-hour slot inside a 9:00 to 21:00 window, moving to the next morning when it is late.
 * getWeekday maps a yyyy-MM-dd string to a Chinese weekday label.
 */
package vellanix.ezcx.net.apublic.utils;

import com.alibaba.idst.nls.internal.utils.L;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 0-当天 1-T+1 2-T+2 3-T+3
	 * 
	 * @param startOffset
	 * @param endOffset
	 * @return
	 */
	public static String[] getDateRange(int startOffset, int endOffset) {
		// Slots 0-2 hold the start's year, month-day text, and weekday followed by "12:00"; slots
		// 3-5 hold the same for the end; slots 6 and 7 hold the noon timestamps in milliseconds,
		// left null if parsing fails.
		String[] resultStrings = new String[6 + 2];
		// 转换日期的格式
		SimpleDateFormat sf = new SimpleDateFormat("yyyy MM月dd日 E 12:00");
		String start = sf.format(new Date(System.currentTimeMillis() + startOffset * 24 * 3600 * 1000));
		String end = sf.format(new Date(System.currentTimeMillis() + endOffset * 24 * 3600 * 1000));

		// A limit of 3 keeps the weekday and "12:00" together in the third piece.
		String[] startArray = start.split(" ", 3);
		String[] endArray = end.split(" ", 3);

		resultStrings[0] = startArray[0];
		resultStrings[1] = startArray[1];
		resultStrings[2] = startArray[2];

		resultStrings[3] = endArray[0];
		resultStrings[4] = endArray[1];
		resultStrings[5] = endArray[2];
		try {
			// Parsing the month-day with a fixed noon time gives timestamps that do not depend on
			// the current hour.
			String startDate = resultStrings[0]+" "+resultStrings[1]+" 12:00:00";
			String endDate = resultStrings[3]+" "+resultStrings[4]+" 12:00:00";
			SimpleDateFormat ft = new SimpleDateFormat("yyyy MM月dd日 HH:mm:ss");
			Date startTime = ft.parse(startDate);
			Date endTime = ft.parse(endDate);
			resultStrings[6] = String.valueOf(startTime.getTime());
			resultStrings[7] = String.valueOf(endTime.getTime());
		} catch (Exception e) {
		}
		return resultStrings;
	}


	public static int[] getSkipTimeRange() {
		// Holds {hour, minute, extra days}. Inside 9:00-20:59 the time rounds up to the next half
		// hour: 14:10 gives {14,30,0}, 14:45 gives {15,0,0}, 20:45 gives {21,0,0}, and 14:00 or
		// 14:30 stay as they are. Before 9:00 the result is {9,0,0}, and from 21:00 on it is
		// {9,0,1}, meaning the next morning.
		int[] timeOffset = new int[3];
		timeOffset[2] = 0;
		Calendar mycal = Calendar.getInstance();// 创建一个日历实例
		int hour = mycal.get(Calendar.HOUR_OF_DAY);
		int minute = mycal.get(Calendar.MINUTE);
		L.i("SkipTodayUtil", "hour="+hour+",minute="+minute);
		if(hour<21&&hour>=9){
			if(minute>0&& minute<30){
				timeOffset[0] = hour;
				timeOffset[1] = 30;
			}else if(minute>30){
				timeOffset[0] = hour+1;
				timeOffset[1] = 0;
			}else {
				timeOffset[0] = hour;
				timeOffset[1] = minute;
			}


		}else{
			timeOffset[0] = 9;
			timeOffset[1] = 0;
			if(hour>=21){
				timeOffset[2]=1;
			}

		}
		return timeOffset;
	}

	public static String getWeekday(String date){//必须yyyy-MM-dd格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日","周一","周二","周三","周四","周五","周六"};

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekDays directly. If parsing failed, cal still holds the current time and today's label
        // is returned.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w<0){
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 0~2 当天日期  3~5 count天后的日期  6 当天时间戳  7 count天后的时间戳  8 天数描述
     * @return
     */
    public static String[] getTimeRangeOffset(int count)
    {
      String[] resultStrings = new String[9];

        int[] times = getSkipTimeRange();
        // Example: {9, 0, 1} gives "09:00" on the next day.
        String timeString = String.format("%02d:%02d",times[0],times[1]);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy MM月dd日 E "+timeString);
        // The 1000L makes the day arithmetic long, so times[2] and count multiply without int
        // overflow.
        long now = System.currentTimeMillis() + 24 * 3600 * 1000L * times[2];
        String start = sf.format(new Date(now));
        String end = sf.format(new Date(now  +  24 * 3600 * 1000L * count));

        String[] startArray = start.split(" ", 3);
        String[] endArray = end.split(" ", 3);

        resultStrings[0] = startArray[0];
        resultStrings[1] = startArray[1];
        resultStrings[2] = startArray[2];

        resultStrings[3] = endArray[0];
        resultStrings[4] = endArray[1];
        resultStrings[5] = endArray[2];
        //获取时间段的时间戳
        try {

            String startDate = resultStrings[0]+" "+resultStrings[1]+" "+timeString+":00";
            String endDate = resultStrings[3]+" "+resultStrings[4]+" "+timeString+":00";
            SimpleDateFormat ft = new SimpleDateFormat("yyyy MM月dd日 HH:mm:ss");
            Date startTime = ft.parse(startDate);
            Date endTime = ft.parse(endDate);
            resultStrings[6] = String.valueOf(startTime.getTime());
            resultStrings[7] = String.valueOf(endTime.getTime());
            // Set only when both timestamps parse; otherwise slots 6 to 8 remain null.
            resultStrings[8] = "共"+count+"天";
        } catch (Exception e) {
        }


        return resultStrings;
    }

}

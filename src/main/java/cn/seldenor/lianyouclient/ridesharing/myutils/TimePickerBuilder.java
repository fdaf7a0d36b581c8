/*
 * Builds either a three-wheel day/hour/minute picker or a two-wheel year/month picker on top of
 * OptionsPickerPopup, and reports the chosen time as formatted text plus epoch milliseconds.
 * Setter calls configure the range, step and labels. Each show call creates a new popup, rebuilds
 * all option lists through buildOptions and wires the selection listener. The lists run in
 * parallel: entry i of items, hours and minutes describes the i-th day, and hour j of that day
 * owns minutes.get(i).get(j). A selection becomes a timestamp again by joining the chosen strings
 * and parsing them with a matching pattern.
 */
package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.seldenor.lianyouclient.R;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;

public class TimePickerBuilder {
    private Context context;
    private boolean padDate, showRelativeDay;
    private String title;
    private int dayCount, minuteStep, delayMinutes;
    private OptionsPickerPopup pickerView;
    private TimeSelectListener timeSelectListener;
    private CloseListener closeListener;
    private boolean useLabels;
    private HashMap<Integer, String> labels;
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<ArrayList<String>> months = new ArrayList<>();
    /**
     * One PickerItem per offered day: its label is what the wheel shows, and its value is the date
     * part that is later parsed back.
     */
    private ArrayList<PickerItem> items = new ArrayList<>();
    private ArrayList<ArrayList<String>> hours = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> minutes = new ArrayList<>();
    /**
     * Copied into the popup's dismissOnSelect after each selection and then reset to true. A
     * TimeSelectListener can clear it inside onTimeSelect to change the behaviour of that one
     * selection only.
     */
    public boolean selectionEnabled;
    private boolean needsLayout;
    /**
     * Zero means the current time is used and selects the dayCount mode of buildOptions; any other
     * value switches to the six-hour window mode.
     */
    private long customTimeMillis;
    private PickerCustomizer pendingCallback;

    /**
     * Defaults: 30 days offered, 10-minute steps, and a first slot 15 minutes after the base time.
     */
    public TimePickerBuilder(Context ctx) {
        dayCount = 30;
        minuteStep = 10;
        delayMinutes = 15;
        selectionEnabled = true;
        context = ctx;
    }

    public TimePickerBuilder setDayCount(int count) {
        this.dayCount = count;
        return this;
    }

    public TimePickerBuilder setDelayMinutes(int delay) {
        this.delayMinutes = delay;
        return this;
    }

    public TimePickerBuilder setMinuteStep(int step) {
        // Only divisors of 60 are accepted, so 60 / minuteStep is a whole number and rounding
        // lands exactly on the hour. Any other value is ignored and the previous step is kept.
        if (step == 1 || step == 5 || step == 10 || step == 15 || step == 20 || step == 30)
            this.minuteStep = step;
        return this;
    }

    public TimePickerBuilder setShowRelativeDay(boolean show) {
        this.showRelativeDay = show;
        return this;
    }

    public TimePickerBuilder setHalfCircleBackground(boolean enabled) {
        this.needsLayout = enabled;
        return this;
    }

    public TimePickerBuilder setStartMillis(long millis) {
        this.customTimeMillis = millis;
        return this;
    }

    /**
     * Replaces the popup container's background and, when the container is a FrameLayout, sets its
     * margins to zero.
     */
    private void applyHalfCircleBackground(OptionsPickerPopup picker) {
        ViewGroup contentView = picker.getContentContainer();
        contentView.setBackgroundResource(R.drawable.bg_halfcircle_general);
        if (contentView instanceof FrameLayout) {
            FrameLayout frame = (FrameLayout) contentView;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            frame.setLayoutParams(params);
        }
    }

    public void showYearMonth() {
        pickerView = new OptionsPickerPopup(context);
        // A customizer, when present, runs once and takes the place of the half-circle background
        // for this show.
        if (pendingCallback != null) {
            pendingCallback.customize(pickerView);
            pendingCallback = null;
            needsLayout = false;
        }
        if (needsLayout) {
            applyHalfCircleBackground(pickerView);
            needsLayout = false;
        }
        pickerView.setTitle(title == null ? "" : title);
        pickerView.setOnoptionsSelectListener(new OptionsPickerPopup.OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (timeSelectListener != null) {
                    // Joins the year and month wheel text, such as "Y年" and "3月", into the string
                    // that parseYearMonth reads. The callback receives "yyyy-MM" text and the
                    // milliseconds for the start of that month.
                    String selectedDate = years.get(options1) + months.get(options1).get(options2);
                    long timestamp = parseYearMonth(selectedDate);
                    String formatted = formatYearMonth(timestamp);
                    timeSelectListener.onTimeSelect(formatted, timestamp);
                    pickerView.dismissOnSelect = selectionEnabled;
                    selectionEnabled = true;
                }
            }
        });
        buildOptions();
        pickerView.setOptionsWithSub(years, months, true);
        pickerView.setCyclic(false);
        pickerView.show();
    }

    public TimePickerBuilder setEstimatedLabel(boolean estimate) {
        if (estimate) setTitle("预计出发时间");
        else setTitle("最早出发时间");
        return this;
    }

    public TimePickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Rebuilds every option list from the base time plus delayMinutes, so the first offered slot
     * is the delayed time rounded up to the next minute step.
     */
    private void buildOptions() {
        years.clear();
        months.clear();
        items.clear();
        hours.clear();
        minutes.clear();
        Calendar calendar = Calendar.getInstance();
        // Formatting to colon-separated fields and splitting the result gives the local year,
        // month, day, hour and minute as ints.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm", Locale.CHINA);
        long baseTime = customTimeMillis != 0L ? customTimeMillis : System.currentTimeMillis();
        long delayMillis = baseTime + delayMinutes * 60 * 1000;
        String delayedDateTime = format.format(new Date(delayMillis));
        LogHelper.log(" ====delayedDateTime" + delayedDateTime);
        String[] dateParts = delayedDateTime.split(":");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);
        int hour = Integer.parseInt(dateParts[3]);
        int minute = Integer.parseInt(dateParts[4]);
        // Year/month wheels: three years counting down from the start year. That year lists its
        // months from the current one down to 1; earlier years list 12 down to 1.
        for (int y = year; y > year - 3; y--) {
            ArrayList<String> monthList = new ArrayList<>();
            int lastMonth = y == year ? month : 12;
            years.add(Integer.toString(y) + "年");
            for (int m = lastMonth; m > 0; m--) {
                monthList.add(Integer.toString(m) + "月");
            }
            months.add(monthList);
        }
        // Round the minute up to the next step, rolling over into the next hour or day when needed
        int step = 60 / minuteStep;
        for (int i = 0; i < step; i++) {
            // With step 10, minute 37 falls in the slot (30, 40] and becomes 40. Minute 55 falls
            // in the last slot (50, 60], so it becomes minute 0 of the next hour. Minute 0 already
            // sits on a step and matches no slot.
            if (minute != 0 && minute > minuteStep * i && minute <= minuteStep * (i + 1)) {
                minute = minuteStep * (i + 1);
                if (i == step - 1) {
                    hour++;
                    if (hour == 24) {
                        hour = 0;
                        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DATE. Adding one day lets
                        // Calendar handle month and year ends when a time late in the day rounds
                        // past midnight.
                        calendar.set(1, year);
                        calendar.set(2, month - 1);
                        calendar.set(5, day);
                        calendar.add(5, 1);
                        year = calendar.get(1);
                        month = calendar.get(2) + 1;
                        day = calendar.get(5);
                        minute = 0;
                    } else {
                        minute = 0;
                    }
                }
                break;
            }
        }
        // Counts how many days the start date lies after today, stopping at 3. When the delay
        // crosses midnight, the first day is then labelled 明天 rather than 今天.
        if (customTimeMillis == 0L) {
            calendar.set(year, month - 1, day);
            Calendar todayCal = Calendar.getInstance();
            int dayOffset = 0;
            while (dayOffset < 3 && (todayCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                    || todayCal.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR))) {
                todayCal.add(Calendar.DATE, 1);
                dayOffset++;
            }
            // Each day offers hours from hour to 23. Only the first hour of the first day starts
            // at the rounded minute, because minute and hour are reset after use. For a start of
            // 14:40 with step 10, day 0 offers 14时 with 40分 and 50分, then 15时 to 23时 with 0分 to
            // 50分; later days offer 0时 to 23时.
            for (int d = 0; d < dayCount; d++) {
                PickerItem item = new PickerItem();
                if (useLabels) {
                    String prefix = labels.containsKey(d) ? labels.get(d) : "";
                    String datePart;
                    if (padDate) {
                        datePart = (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
                    } else {
                        datePart = month + "月" + day + "日";
                    }
                    item.setLabel(prefix + datePart);
                } else if (showRelativeDay && d + dayOffset < 3) {
                    if (d + dayOffset == 0) item.setLabel("今天");
                    else if (d + dayOffset == 1) item.setLabel("明天");
                    else if (d + dayOffset == 2) item.setLabel("后天");
                } else {
                    item.setLabel(month + "月" + day + "日");
                }
                // The value always holds the full date, so the selection can be parsed back
                // whatever the label shows.
                item.setValue(year + "年" + month + "月" + day + "日");
                items.add(item);
                ArrayList<String> hourList = new ArrayList<>();
                ArrayList<ArrayList<String>> minuteListList = new ArrayList<>();
                for (int h = hour; h < 24; h++) {
                    hourList.add(Integer.toString(h) + "时");
                    ArrayList<String> m = new ArrayList<>();
                    for (int mm = minute; mm < 60; mm += minuteStep) {
                        m.add(Integer.toString(mm) + "分");
                    }
                    minuteListList.add(m);
                    minute = 0;
                }
                hours.add(hourList);
                minutes.add(minuteListList);
                // The calendar was set to the start date, so each addition steps to the next
                // offered day.
                calendar.add(5, 1);
                year = calendar.get(1);
                month = calendar.get(2) + 1;
                day = calendar.get(5);
                hour = 0;
            }
        } else {
            long now = System.currentTimeMillis();
            // The window ends six hours after the custom start. The three date strings are
            // compared as text with today, tomorrow and the day after tomorrow.
            long endTime = customTimeMillis + 6 * 3600000;
            String today = DateUtils.formatDate(now / 1000L);
            String baseDate = DateUtils.formatDate(customTimeMillis / 1000L);
            String endDate = DateUtils.formatDate(endTime / 1000L);
            Calendar cal2 = Calendar.getInstance();
            Date todayDate = null;
            try {
                todayDate = new SimpleDateFormat("yyyy-MM-dd").parse(today);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Tomorrow and the day after are found by setting the day of month one or two past
            // today, which Calendar rolls into the next month when needed.
            cal2.setTime(todayDate);
            int dayOfMonth = cal2.get(Calendar.DATE);
            cal2.set(Calendar.DATE, dayOfMonth + 1);
            String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());
            cal2.set(Calendar.DATE, dayOfMonth + 2);
            String afterTomorrow = new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());
            // There is one group when the six hours stay within the start day, when the offered
            // hours end by midnight, or when the start is the day after tomorrow. Otherwise the
            // window spills into a second day.
            int dayGroups = (baseDate.equals(endDate) || baseDate.equals(afterTomorrow) || hour + 6 <= 24) ? 1 : 2;
            int totalHours = 24;
            int startHour = hour;
            // Offer the hours from the start time up to six hours later, split over two days past midnight
            for (int g = 0; g < dayGroups; g++) {
                // With start hour 21, group 0 gets endHour 27, which is above 24, so it offers 21时
                // to 23时. Group 1 gets endHour 6 - (24 - 21) = 3 and startHour 0, offering 0时 to
                // 2时. With start hour 15, 15 + 6 = 21 fits, and a single group offers 15时 to 20时.
                int endHour = hour + 6;
                if (endHour <= 24) {
                    startHour = hour;
                } else if (g == 1) {
                    endHour = 6 - (24 - hour);
                    startHour = 0;
                } else {
                    endHour = totalHours;
                }
                PickerItem item = new PickerItem();
                if (useLabels) {
                    String prefix = labels.containsKey(g) ? labels.get(g) : "";
                    String datePart;
                    if (padDate) {
                        datePart = (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
                    } else {
                        datePart = month + "月" + day + "日";
                    }
                    item.setLabel(prefix + datePart);
                } else if (showRelativeDay) {
                    if (baseDate.equals(today)) {
                        if (g == 0) item.setLabel("今天");
                        else item.setLabel("明天");
                    } else if (baseDate.equals(tomorrow)) {
                        if (g == 0) item.setLabel("明天");
                        else item.setLabel("后天");
                    } else if (baseDate.equals(afterTomorrow)) {
                        item.setLabel("后天");
                    }
                } else {
                    item.setLabel(month + "月" + day + "日");
                }
                item.setValue(year + "年" + month + "月" + day + "日");
                items.add(item);
                ArrayList<String> hourList = new ArrayList<>();
                ArrayList<ArrayList<String>> minuteListList = new ArrayList<>();
                for (int h = startHour; h < endHour; h++) {
                    hourList.add(Integer.toString(h) + "时");
                    ArrayList<String> m = new ArrayList<>();
                    for (int mm = minute; mm < 60; mm += minuteStep) {
                        m.add(Integer.toString(mm) + "分");
                    }
                    minuteListList.add(m);
                    minute = 0;
                }
                hours.add(hourList);
                minutes.add(minuteListList);
                // The calendar still holds the current day, so a start tomorrow needs two days to reach the next one
                if (baseDate.equals(tomorrow)) calendar.add(5, 2);
                else calendar.add(5, 1);
                year = calendar.get(1);
                month = calendar.get(2) + 1;
                day = calendar.get(5);
                totalHours = endHour;
            }
        }
    }

    public void showDayHourMinute() {
        pickerView = new OptionsPickerPopup(context);
        if (pendingCallback != null) {
            pendingCallback.customize(pickerView);
            pendingCallback = null;
            needsLayout = false;
        }
        if (needsLayout) {
            applyHalfCircleBackground(pickerView);
            needsLayout = false;
        }
        pickerView.setTitle(title == null ? "" : title);
        pickerView.setOnoptionsSelectListener(new OptionsPickerPopup.OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Indexes the parallel lists with the three wheel positions and rebuilds the
                // "Y年M月D日H时M分" text for parseDateTime. The reported text uses "MM-dd HH:mm".
                if (timeSelectListener != null) {
                    String dateTimeStr = items.get(options1).getValue()
                            + hours.get(options1).get(options2)
                            + minutes.get(options1).get(options2).get(options3);
                    long timestamp = parseDateTime(dateTimeStr);
                    String formatted = formatMonthDay(timestamp);
                    timeSelectListener.onTimeSelect(formatted, timestamp);
                    pickerView.dismissOnSelect = selectionEnabled;
                    selectionEnabled = true;
                }
            }
        });
        pickerView.setOnCloseListener(new OptionsPickerPopup.OptionsCloseListener() {
            @Override
            public void onClose() {
                // The close listener is called without a null check, so setOnCloseListener must be
                // called before this picker can be closed.
                closeListener.onClose();
            }
        });
        buildOptions();
        pickerView.setOptionsWithSubSub(items, hours, minutes, true);
        pickerView.setCyclic(false);
        pickerView.show();
    }

    /**
     * Formats local time as month-day and 24-hour time, the text passed to the TimeSelectListener.
     */
    public String formatMonthDay(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(timeMillis));
    }

    public static class PickerItem implements IPickerViewData {
        String label, value;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getPickerViewText() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Parses the "Y年M月" text from the year/month wheels; single-digit months parse as well.
     * Returns 0L when parsing fails, after printing the stack trace.
     */
    public long parseYearMonth(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        long ts = 0L;
        try {
            ts = sdf.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }

    public String formatYearMonth(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        return sdf.format(new Date(timeMillis));
    }

    public interface CloseListener {
        void onClose();
    }

    public TimePickerBuilder setTimeSelectListener(TimeSelectListener listener) {
        this.timeSelectListener = listener;
        return this;
    }

    public TimePickerBuilder setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public interface TimeSelectListener {
        void onTimeSelect(String formattedTime, long timeMillis);
    }

    public interface PickerCustomizer {
        void customize(OptionsPickerPopup picker);
    }

    /**
     * Parses the joined day, hour and minute wheel text into local epoch milliseconds, returning
     * 0L if the text does not match the pattern.
     */
    public long parseDateTime(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA);
        long ts = 0L;
        try {
            ts = sdf.parse(dateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }
}

/*
 * Builds and shows a three-column day, hour and minute picker whose first selectable slot is a
 * base time plus a delay, rounded up to the minute interval. The setters configure the instance
 * fluently. show() creates the picker view, wires the close and select callbacks, then fills three
 * parallel lists through buildDateTimeData. On selection, the chosen indexes are turned back into
 * milliseconds and an MM-dd HH:mm string. The lists are appended to on every build, so clear()
 * must run before show() is called again on the same instance.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import vellanix.ezcx.net.apublic.R;

/**
 *  日期选择器util
 */

public class DateTimePicker {

    private boolean customLabelsEnabled;
    private HashMap<Integer, String> customLabels;
    private boolean zeroPadded;
    private Context context;
    private String title;
    private boolean relativeDays;
    /**
     * Parallel lists indexed by day: secondItems holds that day's hour labels and thirdItems that
     * day's minute labels per hour, so index i1 must mean the same day in all three.
     */
    private ArrayList<PickerItem> firstItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> secondItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> thirdItems = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Number of entries in the day column, counted from the first selectable day rather than from
     * the base day.
     */
    private int dayCount = 30;
    private int minuteInterval = 10;
    private boolean decorated;
    private boolean compact;
    private OnPickerCreatedListener pickerCreatedListener;
    private OnTimeSelectListener timeSelectListener;
    /**
     * Zero means the current clock time is taken as the base when the data is built.
     */
    private long baseTime;
    //预约延迟半小时
    private int delayMinutes = 30;

    /**
     * Copied into the picker view's own closed flag whenever the picker is shown, closed or a time
     * is selected.
     */
    public boolean closed = true;


    public DateTimePicker(Context context) {
        this.context = context;
    }

    public DateTimePicker setDayCount(int dayCount) {
        this.dayCount = dayCount;
        return this;
    }

    public DateTimePicker setDelayMinutes(int delayMinutes) {
        this.delayMinutes = delayMinutes;
        return this;
    }

    public DateTimePicker setMinuteInterval(int interval) {
        // Only divisors of 60 are accepted, so the minute rounding in buildDateTimeData tiles the
        // hour exactly; any other value is ignored and the previous interval stays.
        if (interval == 1 || interval == 5 || interval == 10 || interval == 15 || interval == 20 || interval == 30) {
            this.minuteInterval = interval;
        }
        return this;
    }

    public DateTimePicker setRelativeDays(boolean relativeDays) {
        this.relativeDays = relativeDays;
        return this;
    }

    public DateTimePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public DateTimePicker setCompact(boolean compact) {
        this.compact = compact;
        return this;
    }

    private void buildDateTimeData() {
        Calendar calendar = Calendar.getInstance();
        int startYear, startMonth, startDay, startHour, startMinute;

        // The delayed instant is formatted to a colon-separated string and split to get local
        // year, month, day, hour and minute as integers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm", Locale.CHINA);
        long baseOriTime = baseTime == 0 ? System.currentTimeMillis() : baseTime;
        baseOriTime = baseOriTime + delayMinutes * 60 * 1000;
        String delayedDateTime = format.format(new Date(baseOriTime));
        LogHelper.log(" ====delayedDateTime" + delayedDateTime);
        String[] dateParts = delayedDateTime.split(":");
        startYear = Integer.parseInt(dateParts[0]);
        startMonth = Integer.parseInt(dateParts[1]);
        startDay = Integer.parseInt(dateParts[2]);
        startHour = Integer.parseInt(dateParts[3]);
        startMinute = Integer.parseInt(dateParts[4]);

        // Rounds startMinute up to the next multiple of minuteInterval: with interval 10, minute
        // 37 falls in the bucket 30 to 40 and becomes 40, while minute 55 falls in the last
        // bucket, so the hour advances and the minute becomes 0; a minute of exactly 0 is left
        // alone.
        int minuteFix = 60 / minuteInterval;
        for (int i = 0; i < minuteFix; i++) {
            if (startMinute == 0) {
                break;
            }
            if (startMinute > i * minuteInterval && startMinute <= (i + 1) * minuteInterval) {
                startMinute = (i + 1) * minuteInterval;
                if (i == minuteFix - 1) {
                    //to next hour
                    startHour += 1;
                    startMinute = 0;
                    //to next day
                    if (startHour == 24) {
                        startHour = 0;
                        // At 23:55 with interval 10 the hour reaches 24, so the calendar adds a
                        // day, which also carries over month and year ends.
                        calendar.set(Calendar.YEAR, startYear);
                        calendar.set(Calendar.MONTH, startMonth - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, startDay);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        startYear = calendar.get(Calendar.YEAR);
                        startMonth = calendar.get(Calendar.MONTH) + 1;
                        startDay = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                }
                break;
            }
        }

        // the following days are counted from the first day shown
        calendar.set(Calendar.YEAR, startYear);
        // From here calendar walks day by day starting at the first shown day; it is advanced at
        // the end of each pass of the day loop.
        calendar.set(Calendar.MONTH, startMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, startDay);

        // Days from the base day (without the delay) to the first day shown, up to 3.
        Calendar baseDay = Calendar.getInstance();
        // Subtracting the delay again recovers the undelayed base day. With a base of 23:50 and a
        // 30-minute delay the first slot is 00:20 on the next day, so dayOffset becomes 1 and the
        // first entry is labelled tomorrow; stopping at 3 is enough because relative labels are
        // only used for offsets 0 to 2.
        baseDay.setTimeInMillis(baseOriTime - delayMinutes * 60 * 1000);
        int dayOffset = 0;
        while (dayOffset < 3 && (baseDay.get(Calendar.YEAR) != startYear
                || baseDay.get(Calendar.MONTH) != startMonth - 1
                || baseDay.get(Calendar.DAY_OF_MONTH) != startDay)) {
            baseDay.add(Calendar.DAY_OF_MONTH, 1);
            dayOffset++;
        }

        for (int dayIndex = 0; dayIndex < dayCount; dayIndex++) {
            // The offset is measured from the base day, not from the first shown day, and it keys
            // both the custom labels and the relative labels.
            int daysFromToday = dayIndex + dayOffset;

            PickerItem pickerItem = new PickerItem();
            if (customLabelsEnabled) {
                // A day with no entry in the map gets an empty prefix, so it shows the date alone.
                String label = customLabels.containsKey(daysFromToday) ? customLabels.get(daysFromToday) : "";
                if (zeroPadded) {
                    pickerItem.setDisplayText(label + (startMonth < 10 ? "0" : "") + startMonth + "-" + (startDay < 10 ? "0" : "") + startDay);
                } else {
                    pickerItem.setDisplayText(label + startMonth + "月" + startDay + "日");
                }
            } else {
                // Offsets 0, 1 and 2 get the words for today, tomorrow and the day after; every
                // later day shows month and day.
                if (relativeDays && daysFromToday < 3) {
                    if (daysFromToday == 0) {
                        pickerItem.setDisplayText("今天");
                    } else if (daysFromToday == 1) {
                        pickerItem.setDisplayText("明天");
                    } else if (daysFromToday == 2) {
                        pickerItem.setDisplayText("后天");
                    }
                } else {
                    pickerItem.setDisplayText(startMonth + "月" + startDay + "日");
                }
            }
            // timeValue always carries the year, unpadded, so the selected text can later be
            // parsed back to milliseconds.
            pickerItem.setTimeValue(startYear + "年" + startMonth + "月" + startDay + "日");
            firstItems.add(pickerItem);

            ArrayList<String> seconds = new ArrayList<>();
            ArrayList<ArrayList<String>> thirds = new ArrayList<>();
            // Only the first day starts at the rounded hour and minute: startMinute is reset after
            // the first hour and startHour after the first day, so later hours begin at minute 0
            // and later days at hour 0.
            for (int hour = startHour; hour < 24; ) {
                seconds.add(Integer.toString(hour).concat("时"));
                ArrayList<String> minutes = new ArrayList<>();
                for (int minute = startMinute; minute < 60; minute += minuteInterval) {
                    minutes.add(Integer.toString(minute).concat("分"));
                }
                thirds.add(minutes);
                hour++;
                startMinute = 0;
            }
            secondItems.add(seconds);
            thirdItems.add(thirds);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH) + 1;
            startDay = calendar.get(Calendar.DAY_OF_MONTH);

            startHour = 0;
        }
    }

    public DateTimePicker setCustomLabels(boolean enabled, HashMap<Integer, String> customLabels, boolean zeroPadded) {
        this.customLabelsEnabled = enabled;
        this.customLabels = customLabels;
        this.zeroPadded = zeroPadded;
        return this;
    }

    /**
     * getPickerViewText supplies the label the wheel draws, while timeValue holds the full date
     * text used when a selection is turned back into a time.
     */
    public static class PickerItem implements IPickerViewData {
        String displayText;

        String timeValue;

        public void setDisplayText(String text) {
            this.displayText = text;
        }

        public void setTimeValue(String time) {
            this.timeValue = time;
        }


        @Override
        public String getPickerViewText() {
            return this.displayText;
        }

        public String getTimeValue() {
            return this.timeValue;
        }
    }

    public interface OnPickerCreatedListener {
        void onPickerCreated(OptionsPickerView pickerView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String time, long timeInMillis);
    }

    public DateTimePicker setDecorated(boolean decorated) {
        this.decorated = decorated;
        return this;
    }

    public void show() {
        if (compact)
            pickerView = new OptionsPickerView(this.context, true);
        else
            pickerView = new OptionsPickerView(this.context);
        // The creation listener runs once and is then dropped; on the show where it runs, the
        // built-in decoration is skipped.
        if (pickerCreatedListener != null) {
            pickerCreatedListener.onPickerCreated(pickerView);
            pickerCreatedListener = null; //一次性
            decorated = false;
        }
        // Decoration is one-shot as well: decorated is cleared after use, so a later show() draws
        // the plain layout unless setDecorated(true) is called again.
        if (decorated) {
            applyDecoration(pickerView);
            decorated = false;
        }
        pickerView.setTitle(this.title == null ? "" : this.title);
        pickerView.setOnCloseListener(new OptionsPickerView.OnCloseListener() {
            @Override
            public void onClose() {
                closed = true;
                pickerView.closed = closed;
            }
        });
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i1, int i2, int i3) {
                // Only with a listener set is the selection converted and closed set; the three
                // indexes address the same day in the parallel lists, giving text shaped like
                // yyyy年M月d日 + H时 + m分, which parseDisplayTime reads back.
                if (timeSelectListener != null) {
                    String time = firstItems.get(i1).getTimeValue()
                            + secondItems.get(i1).get(i2)
                            + thirdItems.get(i1).get(i2).get(i3);
                    long timeInMillis = parseDisplayTime(time);
                    String surfaceShowTime = formatDisplayTime(timeInMillis);
                    timeSelectListener.onTimeSelected(surfaceShowTime, timeInMillis);
                    closed = true;
                    pickerView.closed = closed;
                }
            }
        });
        // The data is built just before setPicker, so the lists are already full when the picker
        // reads them.
        buildDateTimeData();
        pickerView.setPicker(firstItems, secondItems, thirdItems, true);
        pickerView.setCyclic(false);
        pickerView.show();
        closed = false;
        pickerView.closed = closed;
    }

    public void clear() {
        // Empties all three lists together, which keeps them the same length for the next build.
        firstItems.clear();
        secondItems.clear();
        thirdItems.clear();
    }

    private void applyDecoration(OptionsPickerView pickerView) {
        ViewGroup wheelLayout = pickerView.getContentContainer();
        wheelLayout.setBackgroundResource(R.drawable.bg_circle_general);
        if (wheelLayout instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) wheelLayout;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)layout.getLayoutParams();
            // Margins are raw pixel values, 35 on the left and right, not scaled for screen
            // density.
            layoutParams.setMargins(35,0,35,0);
            layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * format millis time to MM-dd HH:mm
     *
     */
    public String formatDisplayTime(long millisTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date(millisTime));
    }

    public DateTimePicker setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
        return this;
    }

    public long parseDisplayTime(String displayTime) {
        // The numeric fields also accept the unpadded month, day, hour and minute produced by the
        // selection text; on a parse failure the stack trace is printed and 0 is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA);
        long timeInMillis = 0;
        try {
            timeInMillis = format.parse(displayTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

}

/*
 * A builder-style wrapper around an OptionsPickerView that offers a linked year and month choice.
 * It reports the pick as a 年月 string plus epoch milliseconds. Setters store options; show() then
 * creates a new picker, applies one-shot options, registers callbacks, fills the lists from a base
 * time rounded forward, and displays it. The public selected flag mirrors picker.closed: false
 * while open, true once closed or picked. Each show() appends to the list fields, so clearData()
 * must run before showing again or entries repeat.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.OptionsPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vellanix.ezcx.net.apublic.R;

/**
 * 时间选择器
 */
public class DatePickerHelper {
    private Context context;
    private String title;
    private ArrayList<PickerItem> yearItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> monthItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> dayItems = new ArrayList<>();
    private OnDateSelectListener dateSelectListener;
    private OnPickerReadyListener readyListener;
    private OptionsPickerView picker;
    /**
     * Only chooses which OptionsPickerView constructor show() uses.
     */
    private boolean cyclic;
    /**
     * One-shot flag: applyMargins runs on the next show() and the flag is then reset.
     */
    private boolean fullWidth;
    /**
     * Minute granularity for rounding the base time. fillPickerData divides 60 by it, so it must
     * be a nonzero divisor of 60 for the last slot to reach the full hour.
     */
    private int minuteStep = 10;  //这只步进的分钟数吧，
    /**
     * Added to the base time before rounding, so the earliest offered time is at least this far
     * ahead.
     */
    private int delayMinutes = 30;  //延迟的分钟数
    /**
     * Day of month left by fillPickerData; the selection callback clamps it to the chosen month's
     * length.
     */
    private int day;//点击那天是几日
    public boolean selected = true;  //选择状态

    public DatePickerHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public DatePickerHelper(Context context) {
        this.context = context;
    }

    public DatePickerHelper setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public void show() {
        if (cyclic) {
            picker = new OptionsPickerView<>(context, true);
        } else {
            picker = new OptionsPickerView<>(context);
        }

        // The ready callback fires once per registration and is then cleared. It also cancels a
        // pending fullWidth, so margins are not applied when it runs.
        if (readyListener != null) {
            readyListener.onPickerReady(picker);
            readyListener = null;
            fullWidth = false;
        }

        if (fullWidth) {
            applyMargins(picker);
            fullWidth = false;
        }
        picker.setTitle(title == null ? "" : title);
        //设置点击关闭时的回调
        picker.setOnCloseListener(new OptionsPickerView.OnCloseListener() {
            @Override
            public void onClose() {
                //还原当前的状态，
                selected = true;
                picker.closed = selected;
            }
        });
        picker.setOnoptionsSelectListener(
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int item1, int item2, int item3) {
                        if (dateSelectListener != null) {
                            String year = yearItems.get(item1).getValue();
                            String month = monthItems.get(item1).get(item2);
                            Calendar monthCal = Calendar.getInstance();
                            // The first of the chosen month is parsed only to learn that month's
                            // length via getActualMaximum.
                            monthCal.setTimeInMillis(parseChineseDate(year + month + "1日"));
                            // E.g. day 31 with 2月 in a 28-day year gives "28日", so the lenient
                            // parse below does not roll into the next month.
                            String day = Math.min(DatePickerHelper.this.day, monthCal.getActualMaximum(Calendar.DAY_OF_MONTH)) + "日";
                            String dateString = year + month + day;
                            Log.e("TAG1", "onOptionsSelect: 当前的StringTime是========" + dateString);
                            // This local shadows the startTime field. It holds the chosen date at
                            // local midnight in milliseconds, or 0 if the string does not parse.
                            long startTime = parseChineseDate(dateString);
                            String date = formatYearMonth(startTime);
                            Log.e("TAG1", "onOptionsSelect: 当前的StringTime解析出来的秒数是========" + startTime);
                            dateSelectListener.onDateSelected(date, startTime);
                            selected = true;
                            picker.closed = selected;
                        }
                    }
                });
        fillPickerData();
        // Links each month list to the year at the same index, giving two linked columns.
        picker.setPicker(yearItems, monthItems, true);
        picker.setCyclic(false);
        picker.show();
        //返回时开始都没有选择，
        selected = false;
        picker.closed = selected;
    }

    public DatePickerHelper setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        return this;
    }

    private void applyMargins(OptionsPickerView picker) {
        ViewGroup contentContainer = picker.getContentContainer();
        contentContainer.setBackgroundResource(R.drawable.bg_circle_general);
        if (contentContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) ((FrameLayout) contentContainer).getLayoutParams();

            // Margins are raw pixels, applied only when the content container is a FrameLayout.
            layoutParams.setMargins(35, 0, 35, 0);
            ((FrameLayout) contentContainer).setLayoutParams(layoutParams);
        }
    }

    public DatePickerHelper setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
        return this;
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date, long dateTime);
    }

    /**
     * 这个方法专门用于填充数据
     */
    private void fillPickerData() {
        Calendar calendar = Calendar.getInstance();
        // A startTime of 0 means the current time is the base.
        long timeInMillis = startTime == 0 ? System.currentTimeMillis() : startTime;
        Date date = new Date(timeInMillis + delayMinutes * 60 * 1000);//当前时间,加上延迟的分钟
        // Formatting and then splitting on ':' yields year, 1-based month, day, hour and minute as
        // separate fields.
        String dateString = new SimpleDateFormat("yyyy:MM:dd:HH:mm", Locale.CHINA).format(date);
        LogHelper.debug(" ====delayedDateTime" + dateString);
        int year, month, hour, min;
        String[] strings = dateString.split(":");
        year = Integer.parseInt(strings[0]);
        month = Integer.parseInt(strings[1]);
        day = Integer.parseInt(strings[2]);
        hour = Integer.parseInt(strings[3]);
        min = Integer.parseInt(strings[4]);
        // Rounds the minute up to the next multiple of minuteStep, and 0 stays as is. With step
        // 10, 47 matches i=4 (40 < 47 <= 50) and becomes 50. 55 matches i=5 and reaches 60, so the
        // hour increases and the minute becomes 0.
        int item = 60 / minuteStep;
        //获取当前的分钟，判断在哪个范围
        for (int i = 0; i < item; i++) {
            if(min == 0){
                break;
            }
            if (min > minuteStep * i && min <= (i + 1) * minuteStep) {
                min = (i + 1) * minuteStep;
                if (i == item - 1) {
                    hour++;
                    // Crossing midnight moves year, month and day to the next calendar day. This
                    // is the only place calendar is set from the parsed fields; otherwise it still
                    // holds the current time.
                    if (hour == 24) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        //天加1
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        //取得明天的年月日
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        hour = 0;
                    }
                    min = 0;
                }
                break;
            }
        }

        // Two year entries are built: the current year with months 1 to month, then the previous
        // year with months from month to 12. Between entries, year, month and day are reloaded
        // from calendar after it advances one day. The second entry and the final day value
        // therefore come from that advanced date.
        for (int i = 0; i < 2; i++) {
            PickerItem pickerItem = new PickerItem();
            if (i == 0) {
                pickerItem.setText(year + "年");
                pickerItem.setValue(year + "年");
            } else if (i == 1) {
                pickerItem.setText((year - 1) + "年");
                pickerItem.setValue((year - 1) + "年");
            }
            yearItems.add(pickerItem);
            ArrayList<String> monthList = new ArrayList<>();
            ArrayList<ArrayList<String>> dayList = new ArrayList<>();
            if (pickerItem.getValue().equals(year + "年")) {
                for (int j = 1; j <= month; j++) {
                    monthList.add(Integer.toString(j).concat("月"));
                }
            } else {
                for (int j = month; j <= 12; j++) {
                    monthList.add(Integer.toString(j).concat("月"));
                }
            }
            monthItems.add(monthList);
            dayItems.add(dayList);

            //天加1
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            //取得明天的年月日
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        yearItems.clear();
        monthItems.clear();
        dayItems.clear();
    }

    /**
     * text is what the wheel displays; value is the year followed by 年, which the selection
     * callback concatenates into the date string.
     */
    public static class PickerItem implements IPickerViewData {
        String text;
        String value;

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Base time in epoch milliseconds for fillPickerData; 0 selects the current time.
     */
    private long startTime;  //获取可以使用的时间

    public interface OnPickerReadyListener {
        void onPickerReady(OptionsPickerView picker);
    }

    /**
     * Returns 0 when the text does not parse, a value indistinguishable from the epoch itself.
     */
    public long parseChineseDate(String chineseDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        long timestamp = 0;
        try {
            Date date = dateFormat.parse(chineseDate);
            timestamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public String formatYearMonth(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }

}

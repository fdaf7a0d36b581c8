/*
 * Lets the user pick a pickup and return date on a calendar and a pickup and return time on two
 * pickers, shows them with a day count, and hands them back to the caller. setFirstLoadDone reads
 * a work-hour window and any earlier selection from the intent, sets up the pickers and registers
 * the listeners. Each calendar or picker change writes startDate, endDate, startTime or endTime
 * and then calls updateDisplay. The confirm click checks that both dates are set and that the
 * pickup moment is still in the future. It then returns result code 99 with the dates, the time
 * strings, their millisecond values and the day count.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.CalendarList;
import cn.seldenor.lianyouclient.timecar.view.widget.TextConfigNumberPicker;

import com.umeng.pro.ua_2;

import java.text.SimpleDateFormat;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.DateUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 描述: 自定义日期相距和时分设置
 * <p>
 *     注意：时间的大小以时分为准
 * </p>
 */
public class RentCarSelectDateActivity extends OldBaseActivity {
    private final String TAG = "RentCarSelectDateActivity";
    @Bind(R.id.calendarList)
    CalendarList calendarList;
    @Bind(R.id.tcnp_widget1)
    TextConfigNumberPicker tcnp_widget1;
    @Bind(R.id.tcnp_widget2)
    TextConfigNumberPicker tcnp_widget2;
    @Bind(R.id.tv_pickup_cardata)
    TextView tv_pickup_cardata;
    @Bind(R.id.tv_pickup_cardata_weekDay)
    TextView tv_pickup_cardata_weekDay;
    @Bind(R.id.tv_return_cardata)
    TextView tv_return_cardata;
    @Bind(R.id.tv_return_cardata_weekDay)
    TextView tv_return_cardata_weekDay;
    @Bind(R.id.tv_dateday)
    TextView tv_dateday;

    /**
     * Both stay null until a range is selected or restored, and confirm refuses while either one
     * is null.
     */
    private ua_2 startDate;
    private ua_2 endDate;
    /**
     * The defaults 9:00 and 18:00 give the pickers' hour window when the intent carries no work
     * times.
     */
    private int startHour = 9, startMinute = 0;
    /**
     * This "HH:mm" string is the value that gets compared, displayed and returned; picker changes
     * update only the string, never the int fields.
     */
    private String startTime = String.format("%02d:%02d", startHour, startMinute);
    private int endHour = 18, endMinute = 0;
    private String endTime = String.format("%02d:%02d", endHour, endMinute);
    /**
     * The pattern parses only hour and minute, so every parsed Date falls on the same base day and
     * only the time of day decides the order.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    // 判断起始时分是否早于结束时分（仅比较时分）
    private boolean isStartBeforeEnd() {
        try {
            // The comparison is strict, so 12:00 against 12:00 gives false, and so does any parse
            // failure such as a null time.
            return timeFormat.parse(startTime).before(timeFormat.parse(endTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 计算租赁天数（考虑起始时间）
    private int getRentDays() {
        // Example: if getDaysBetween gives 3, a start of 09:00 and an end of 18:00 yields 4, while
        // 12:00 to 12:00 stays 3.
        int dateDiff = CalendarList.getDaysBetween(startDate, endDate);
        // 起始时分早于结束时分时多算一天
        if (isStartBeforeEnd()) {
            dateDiff += 1;
        }
        return dateDiff;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarselectdata;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_clear, R.id.bt_select_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            case R.id.tv_clear:
                calendarList.clearSelection();
                break;
            case R.id.bt_select_data:
                if (startDate == null || endDate == null) {
                    showToast("请先选择日期!");
                    return;
                }

                // 构建完整的开始时间戳（选中日期 + 选择的小时和分钟）
                long startTimeMillis = getTimeMillis(startDate, startTime);

                // 检查时间是否已经过去
                if (startTimeMillis <= System.currentTimeMillis()) {
                    showToast("选择时间小于当前时间，请重新选择！");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("START_KEY", startDate);
                intent.putExtra("END_KEY", endDate);
                intent.putExtra("START_TIME", startTime);
                intent.putExtra("END_TIME", endTime);

                long endTimeMillis = getTimeMillis(endDate, endTime);
                intent.putExtra("START_KEY_LONG", startTimeMillis);
                intent.putExtra("END_KEY_LONG", endTimeMillis);
                // This count follows the same rule as the "共N天" text in updateDisplay.
                intent.putExtra("END_DAYNUM", getRentDays());
                // Callers must check for result code 99, not the standard OK code.
                setResult(99, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    public void setFirstLoadDone() {
        Intent intent = getIntent();
        String startWorkTime = intent.getStringExtra("START_WORK_TIME");
        String endWorkTime = intent.getStringExtra("END_WORK_TIME");
        // A work time such as "8:30" gives startHour 8, startMinute 30 and startTime "08:30".
        // Parse errors are swallowed, and the hour may already have changed while the minute and
        // the string keep their old values.
        if (!CommonUtils.isBlank(startWorkTime)) {
            String[] split = startWorkTime.split(":");
            if (split.length == 2) {
                try {
                    startHour = Integer.parseInt(split[0]);
                    startMinute = Integer.parseInt(split[1]);
                    startTime = String.format("%02d:%02d", startHour, startMinute);
                } catch (Exception e) {
                }
            }
        }
        if (!CommonUtils.isBlank(endWorkTime)) {
            String[] split = endWorkTime.split(":");
            if (split.length == 2) {
                try {
                    endHour = Integer.parseInt(split[0]);
                    endMinute = Integer.parseInt(split[1]);
                    endTime = String.format("%02d:%02d", endHour, endMinute);
                } catch (Exception e) {
                }
            }
        }
        // 以起止小时初始化两个时间选择器
        tcnp_widget1.initTimeSlots(startHour, endHour, 0);
        tcnp_widget2.initTimeSlots(startHour, endHour, 1);
        // Each picker listener stores the picked string and refreshes the display with the current
        // dates, which may still be null.
        tcnp_widget1.setOnSelectedChangeListener(new TextConfigNumberPicker.OnSelectedChangeListener() {
            @Override
            public void onValueSelected(NumberPicker numberPicker, String value) {
                startTime = value;
                updateDisplay(startDate, endDate);
            }
        });
        tcnp_widget2.setOnSelectedChangeListener(new TextConfigNumberPicker.OnSelectedChangeListener() {
            @Override
            public void onValueSelected(NumberPicker numberPicker, String value) {
                endTime = value;
                updateDisplay(startDate, endDate);
            }
        });
        // 日期选择回调
        calendarList.setOnDateSelected(new CalendarList.OnDateSelectedListener() {
            @Override
            public void onDateSelected(ua_2 start, ua_2 end) {
                startDate = start;
                endDate = end;
                updateDisplay(startDate, endDate);
            }
        });
        ua_2 startCarDay = (ua_2) intent.getSerializableExtra("START_KEY");
        ua_2 endCarDay = (ua_2) intent.getSerializableExtra("END_KEY");
        // A restore happens only when both dates are present. updateDisplay also copies them into
        // startDate and endDate, so confirm works without a further calendar callback.
        if (startCarDay != null && endCarDay != null) {
            startTime = intent.getStringExtra("START_TIME");
            endTime = intent.getStringExtra("END_TIME");
            updateDisplay(startCarDay, endCarDay);
            calendarList.selectRange(startCarDay, endCarDay);
            String[] txt_time1_split = startTime.split(":");
            String[] txt_time2_split = endTime.split(":");
            // The ints are taken from the restored strings, and the pickers receive zero-padded
            // text, for example "9:5" becomes "09:05".
            if (txt_time1_split.length == 2 && txt_time2_split.length == 2) {
                startHour = Integer.parseInt(txt_time1_split[0]);
                startMinute = Integer.parseInt(txt_time1_split[1]);
                endHour = Integer.parseInt(txt_time2_split[0]);
                endMinute = Integer.parseInt(txt_time2_split[1]);
                tcnp_widget1.setValue(String.format("%02d:%02d", startHour, startMinute));
                tcnp_widget2.setValue(String.format("%02d:%02d", endHour, endMinute));
            }
        } else {
            // TIME_TYPE 为 1 时按 DateUtil 给出的时分和日期序号初始化
            int timetype = intent.getIntExtra("TIME_TYPE", 0);
            if (timetype == 1) {
                // Index 0 is used as the hour, index 1 as the minute and index 2 as the starting
                // day index. The range spans that index to index + 3, and because both times are
                // equal no extra day is added.
                int[] skipTimeRange = DateUtil.getSkipTimeRange();
                int day = skipTimeRange[2];
                startTime = String.format("%02d:%02d", skipTimeRange[0], skipTimeRange[1]);
                endTime = String.format("%02d:%02d", skipTimeRange[0], skipTimeRange[1]);
                tcnp_widget1.setValue(startTime);
                tcnp_widget2.setValue(endTime);
                calendarList.selectRangeByIndex(day, day + 3);
            } else {
                // 默认 12:00，选中序号 1 到 3 的日期
                startTime = String.format("%02d:%02d", 12, 0);
                endTime = String.format("%02d:%02d", 12, 0);
                tcnp_widget1.setValue(startTime);
                tcnp_widget2.setValue(endTime);
                calendarList.selectRangeByIndex(1, 3);
            }
        }
    }

    // 更新显示日期文本
    private void updateDisplay(ua_2 start, ua_2 end) {
        // Writing the fields here lets setFirstLoadDone pass restored dates and have confirm see
        // them.
        startDate = start;
        endDate = end;

        String startDateStr = (start != null)
                ? start.getMonthAndDay()
                : "还车日期";
        String startWeekStr = (start != null)
                ? start.getWeekToDay() + " "
                : "";
        // The time is always appended, so with no date the line shows only the time, such as
        // "09:00".
        startWeekStr += startTime;
        String endDateStr = (end != null)
                ? end.getMonthAndDay()
                : "还车日期";
        String endWeek = (end != null)
                ? end.getWeekToDay() + " "
                : "";
        endWeek += endTime;
        // 更新提车还车日期文本
        tv_pickup_cardata.setText(startDateStr);
        tv_pickup_cardata_weekDay.setText(startWeekStr);
        tv_return_cardata.setText(endDateStr);
        tv_return_cardata_weekDay.setText(endWeek);
        if (start != null && end != null) {
            // This repeats the getRentDays rule, so both places must change together.
            int daysDiff = CalendarList.getDaysBetween(start, end);
            if (isStartBeforeEnd()) {
                daysDiff += 1;
            }
            tv_dateday.setText("共" + daysDiff + "天");
        } else {
            // 如果没有选择完整日期，显示"共0天"
            tv_dateday.setText("共0天");
        }
        // Only when both dates are missing does "请选择" replace the time text set above; if just one
        // is missing, the time stays.
        if (start == null && end == null) {
            tv_pickup_cardata_weekDay.setText("请选择");
            tv_return_cardata_weekDay.setText("请选择");
        }
    }

    // 工具方法：根据日期和时分字符串构建时间戳
    private long getTimeMillis(ua_2 date, String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The calendar date is formatted as yyyy-MM-dd, then " 09:30" and ":00" are appended,
            // and the result is parsed in the default time zone.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date.getDate());
            String timeStr = dateStr + " " + time + ":00";
            return format.parse(timeStr).getTime();
        } catch (Exception e) {
            // A null date or a malformed time string ends up here and yields 0.
            return 0;
        }
    }
}

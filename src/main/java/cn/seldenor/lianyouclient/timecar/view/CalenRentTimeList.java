/*
 * Shows a scrollable month-by-month calendar grid for picking a date range, starting from an
 * existing begin date. The constructors build all day entries once into the adapter's list.
 * setData picks the begin entry after a delay, and taps then set or move the end entry through
 * selectItem. Selection lives on the entries themselves through setItemState, so every change is
 * followed by a full adapter refresh that redraws circles, range bands and greyed-out days. The
 * listener and the adapter's checkedItem always receive the current end entry, which may be null.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.ua_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalenRentTimeList extends FrameLayout {
    /**
     * Found inside the inflated item_calendar layout; it gets a 7-column grid so each row is one
     * Sunday-to-Saturday week.
     */
    RecyclerView recyclerView;
    /**
     * Its items list is the only copy of the calendar, and this outer class reads and indexes it
     * directly.
     */
    CalendarAdapter adapter;
    /**
     * Refers to an entry inside adapter.items. It stays null until the delayed task in setData
     * runs, and selectItem ignores every tap while it is null.
     */
    private ua_2 beginItem;
    /**
     * Null while only a begin date is set. Range loops use its index in adapter.items as the
     * exclusive upper bound.
     */
    private ua_2 endItem;
    public CalenRentTimeList(Context context) {
        super(context);
        initView(context);
    }

    /**
     * May be null. Each call to selectItem and clearSelection reports endItem to it, not the
     * tapped day.
     */
    private OnDateSelectedListener dateSelectedListener;

    /**
     * Applies the state to every real day strictly between beginItem and endItem by list position,
     * skipping month headers and placeholders because their getDay() is empty. It does nothing
     * unless both ends are set.
     */
    private void setRangeState(int state) {
        if (endItem == null || beginItem == null) {
            return;
        }
        for (
                int j = adapter.items.indexOf(beginItem) + 1;
                j < adapter.items.indexOf(endItem);
                j++) {
            ua_2 day = adapter.items.get(j);
            if (!TextUtils.isEmpty(day.getDay())) {
                day.setItemState(state);
            }
        }

    }

    /**
     * minTime is stored at once, so taps and greying respect it right away. Choosing the begin
     * entry waits 500 ms on the Handler of the calling thread's Looper.
     */
    public void setData(long time) {
        minTime = time;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Day entries are dated at midnight, so passing the current time, such as today
                // 14:30, skips today's entry (00:00 < 14:30) and picks tomorrow. If time is later
                // than the last listed day, beginItem becomes null.
                beginItem = adapter.findDayAfter(time);
                // With endItem still null, as after construction, this call returns without
                // changing anything.
                setRangeState(ua_2.ITEM_STATE_SELECTED);
                if (beginItem != null) {
                    beginItem.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
                }
                // Needed because setItemState only changes the entry, not any bound view.
                adapter.notifyDataSetChanged();
            }
        }, 500);

    }

    public void setOnDateSelected(OnDateSelectedListener selectedListener) {
        dateSelectedListener = selectedListener;
    }

    /**
     * Unlike setRangeState, this resets every entry between the two ends, headers and placeholders
     * included, to ITEM_STATE_NORMAL. The caller must still reset endItem itself.
     */
    private void clearRange() {
        if (endItem == null || beginItem == null) {
            return;
        }
        for (
                int j = adapter.items.indexOf(beginItem) + 1;
                j < adapter.items.indexOf(endItem);
                j++) {
            ua_2 day = adapter.items.get(j);
            day.setItemState(ua_2.ITEM_STATE_NORMAL);
        }
    }

    public CalenRentTimeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Shared by all three constructors, so every instance builds its own calendar list once, when
     * it is constructed.
     */
    private void initView(Context context) {
        // Inflated with attachToRoot false and then added, so findViewById below searches the
        // inflated layout through this FrameLayout.
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        // Month headers take all 7 columns so they sit on their own row. Every other entry, day or
        // placeholder, takes one cell.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ua_2.item_type_month == adapter.items.get(position).getItemType()) {
                    return 7;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The two string arguments have no effect on the result. The list is filled before any
        // setData call, so minTime is still 0 here.
        adapter.items.addAll(buildCalendarItems("", ""));
        // Header and placeholder clicks reach selectItem too, and it filters them out.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ua_2 item = adapter.items.get(position);
                selectItem(item);
            }
        });
    }

    public CalenRentTimeList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * onDateSelected can receive null, for example after clearSelection or after a tap that only
     * moves the begin date.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(ua_2 day);
    }

    /**
     * Takes a Calendar DAY_OF_WEEK value as text, where "1" is Sunday and "7" is Saturday, and
     * returns the matching Chinese weekday character. Any other input is returned unchanged.
     */
    public static String weekNumberToChinese(String weekIndex) {
        if ("1".equals(weekIndex)) {
            weekIndex = "日";
        } else if ("2".equals(weekIndex)) {
            weekIndex = "一";
        } else if ("3".equals(weekIndex)) {
            weekIndex = "二";
        } else if ("4".equals(weekIndex)) {
            weekIndex = "三";
        } else if ("5".equals(weekIndex)) {
            weekIndex = "四";
        } else if ("6".equals(weekIndex)) {
            weekIndex = "五";
        } else if ("7".equals(weekIndex)) {
            weekIndex = "六";
        }
        return weekIndex;
    }

    private void selectItem(ua_2 day) {
        // Headers and placeholders are not selectable.
        if (day.getItemType() == ua_2.item_type_month || TextUtils.isEmpty(day.getDay())) {
            return;
        }
        // Days before the time given to setData cannot be picked. This matches the grey drawing in
        // onBindViewHolder.
        if (day.getDate().getTime() < minTime) {
            return;
        }
        if (beginItem == null) {
            return;
        }
        if (endItem == null) {
            if (beginItem != day) {
                // While no end is set, a tap earlier than the begin moves the begin there instead
                // of making a backwards range.
                if (day.getDate().getTime() < beginItem.getDate().getTime()) {
                    beginItem.setItemState(ua_2.ITEM_STATE_NORMAL);
                    beginItem = day;
                    beginItem.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
                } else {
                    // The range marking must come after endItem is assigned, because setRangeState
                    // reads its index.
                    endItem = day;
                    endItem.setItemState(ua_2.ITEM_STATE_END_DATE);
                    setRangeState(ua_2.ITEM_STATE_SELECTED);
                }
            }
        } else {
            if (beginItem == null || endItem == null) {
                return;
            }
            // Tapping the begin day while a range exists leaves it unchanged and skips the
            // listener and the refresh.
            if (beginItem == day) {
                return;
            }
            // The old band is cleared while endItem still points at the old end. The new band is
            // marked only after reassignment, so each loop uses the right bounds.
            setRangeState(ua_2.ITEM_STATE_NORMAL);
            endItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            endItem = day;
            setRangeState(ua_2.ITEM_STATE_SELECTED);
            endItem.setItemState(ua_2.ITEM_STATE_END_DATE);
        }

        // Reached on every path that does not return early, including a repeat tap on the begin
        // day with no end set, where endItem is null.
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(endItem);
        }
        // Despite the method name, this stores the end entry as the adapter's checkedItem and
        // triggers the redraw that shows the new states.
        adapter.setBeginItem(endItem);
    }


    /**
     * Keeps beginItem and its begin state, so the calendar goes back to the state right after
     * setData. It then reports null and refreshes.
     */
    public void clearSelection() {
        clearRange();
        if (endItem != null) {
            endItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            endItem = null;
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(endItem);
        }
        adapter.setBeginItem(endItem);
    }

    /**
     * Produces, in display order, for each month: one header entry, leading placeholders, one
     * entry per day, and trailing placeholders, so every month starts on a fresh row.
     */
    private List<ua_2> buildCalendarItems(String min, String max) {
        List<ua_2> items = new ArrayList<>();
        try {
            Calendar startCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfm = new SimpleDateFormat("MM");


            Date date = new java.util.Date();        //当前日期
            startCal.setTime(date);
            // For today the 15th of month M, endDate becomes the 15th of M+2, clamped to that
            // month's last day if needed.
            startCal.add(Calendar.MONTH, 2);
            Date endDate = new Date(startCal.getTimeInMillis());//结束日期，两个月以后
            Log.d("CalendarList", "startDate:" + sdf.format(date) + "----------endDate:" + sdf.format(endDate));

            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both endDate and
            // the start, and therefore every day entry, sit at midnight.
            String endDateStr = sdf.format(endDate);
            endDate = sdf.parse(endDateStr);
            String dateStr = sdf.format(date);
            startCal.setTime(sdf.parse(dateStr));

            Log.d("CalendarList", "startDateStr:" + dateStr + "---------endDate:" + sdf.format(endDate));
            Log.d("CalendarList", "endDateStr:" + endDateStr + "---------endDate:" + sdf.format(endDate));

            // Moving to day 1 makes the loop walk whole months from the current one.
            startCal.set(Calendar.DAY_OF_MONTH, 1);

            Calendar dataEnd = Calendar.getInstance();

            // Because startCal is the 1st of a month and endDate lies inside M+2, this runs
            // exactly three times: M, M+1 and M+2.
            while (startCal.getTimeInMillis() <= endDate.getTime()) {
                // Header entry. Its date is the 1st of the month, it has no day text, and monthInt
                // is the two-digit MM value that getMonthName expects.
                ua_2 calendarDay = new ua_2();
                calendarDay.setDate(startCal.getTime());
                String monthInt = sdfm.format(calendarDay.getDate());
                calendarDay.setMonthStr(getMonthName(monthInt));
                calendarDay.setMonthInt(monthInt);
                calendarDay.setItemType(ua_2.item_type_month);
                items.add(calendarDay);
                dataEnd.setTime(startCal.getTime());
                dataEnd.set(Calendar.DAY_OF_MONTH, 1);
                Date date1 = startCal.getTime();

                // Going to the 1st of the next month and back one day gives the last day, for
                // example 28 or 29 for February. The last line of this group then rewinds dataEnd
                // to day 1 for the day loop.
                dataEnd.add(Calendar.MONTH, 1);
                dataEnd.add(Calendar.DATE, -1);// 获取下一个月的第一天，然后向前推一天就是这个月的最后一天
                Date endd = dataEnd.getTime();
                dataEnd.set(Calendar.DAY_OF_MONTH, 1);
                while (dataEnd.getTimeInMillis() <= endd.getTime()) {// 遍历到本月最后一天
                    // Leading placeholders equal DAY_OF_WEEK minus 1, so the 1st lands under its
                    // weekday column. A Wednesday 1st (value 4) gets 3 empty cells, and a Sunday
                    // 1st (value 1) gets none.
                    if (dataEnd.get(Calendar.DATE) == 1) {
                        switch (dataEnd.get(Calendar.DAY_OF_WEEK)) {
                            case 7:
                                addPlaceholders(items, 6, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 6:
                                addPlaceholders(items, 5, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 5:
                                addPlaceholders(items, 4, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 4:
                                addPlaceholders(items, 3, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 3:
                                addPlaceholders(items, 2, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 2:
                                addPlaceholders(items, 1, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                        }

                    }
                    // Real day entry. getDay() is its day-of-month text, and setWeekDay keeps
                    // DAY_OF_WEEK for the band edges drawn in onBindViewHolder.
                    ua_2 calendarDay1 = new ua_2();
                    calendarDay1.setDate(dataEnd.getTime());
                    calendarDay1.setDay(dataEnd.get(Calendar.DATE) + "");
                    calendarDay1.setMonthStr(calendarDay.getMonthStr());
                    calendarDay1.setMonthInt(calendarDay.getMonthInt());
                    calendarDay1.setWeekDay(dataEnd.get(Calendar.DAY_OF_WEEK));
                    items.add(calendarDay1);

                    // Trailing placeholders equal 7 minus DAY_OF_WEEK of the last day, filling the
                    // week row. A Monday end (value 2) adds 5, and a Saturday end (value 7) adds
                    // none.
                    if (dataEnd.getTimeInMillis() == endd.getTime()) {
                        switch (dataEnd.get(Calendar.DAY_OF_WEEK)) {
                            case 1:
                                addPlaceholders(items, 6, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 2:
                                addPlaceholders(items, 5, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 3:
                                addPlaceholders(items, 4, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 4:
                                addPlaceholders(items, 3, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 5:
                                addPlaceholders(items, 2, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                            case 6:
                                addPlaceholders(items, 1, calendarDay.getMonthStr(), calendarDay.getMonthInt());
                                break;
                        }
                    }
                    dataEnd.add(Calendar.DATE, 1);
                }
                Log.d("CalendarList", "日期" + sdf.format(startCal.getTime()) + "----周几" + weekNumberToChinese(startCal.get(Calendar.DAY_OF_WEEK) + ""));
                startCal.add(Calendar.MONTH, 1);
            }

        } catch (Exception e) {
        }

        // If any step throws, the catch discards the exception and the entries added so far are
        // returned, which may leave a month cut short.
        return items;
    }

    /**
     * Each placeholder carries only the month fields. With no date and no day text, selectItem,
     * setRangeState and findDayAfter all skip it.
     */
    private void addPlaceholders(List<ua_2> items, int i, String monthStr, String monthInt) {
        for (int j = 0; j < i; j++) {
            ua_2 calendarDay3 = new ua_2();
            calendarDay3.setMonthStr(monthStr);
            calendarDay3.setMonthInt(monthInt);
            items.add(calendarDay3);
        }

    }

    /**
     * Expects the zero-padded "MM" form, "01" to "12", and returns the Chinese month name. Any
     * other value, such as "1", is returned unchanged.
     */
    public String getMonthName(String monthInt) {
        if ("01".equals(monthInt)) {
            monthInt = "一月";
        } else if ("02".equals(monthInt)) {
            monthInt = "二月";
        } else if ("03".equals(monthInt)) {
            monthInt = "三月";
        } else if ("04".equals(monthInt)) {
            monthInt = "四月";
        } else if ("05".equals(monthInt)) {
            monthInt = "五月";
        } else if ("06".equals(monthInt)) {
            monthInt = "六月";
        } else if ("07".equals(monthInt)) {
            monthInt = "七月";
        } else if ("08".equals(monthInt)) {
            monthInt = "八月";
        } else if ("09".equals(monthInt)) {
            monthInt = "九月";
        } else if ("10".equals(monthInt)) {
            monthInt = "十月";
        } else if ("11".equals(monthInt)) {
            monthInt = "十一月";
        } else if ("12".equals(monthInt)) {
            monthInt = "十二月";
        }
        return monthInt;
    }


    /**
     * 获取那一天是周几
     */
    public String getWeekName(long time) {
        String dateString = "";
        // Reads the weekday in the device's default time zone. Only one of the seven checks can
        // match, so the result is a single label.
        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date(time));

        if (cl.get(Calendar.DAY_OF_WEEK) == 1) {
            dateString = dateString + "周日";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 2) {
            dateString = dateString + "周一";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 3) {
            dateString = dateString + "周二";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 4) {
            dateString = dateString + "周三";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 5) {
            dateString = dateString + "周四";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 6) {
            dateString = dateString + "周五";
        }
        if (cl.get(Calendar.DAY_OF_WEEK) == 7) {
            dateString = dateString + "周六";
        }
        return dateString;
    }


    /**
     * Inner (non-static) class, so binding can read the outer minTime and getContext().
     */
    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the current end entry passed in from setBeginItem. Its only role here is deciding
         * whether the begin cell draws its right connector.
         */
        ua_2 checkedItem;
        ArrayList<ua_2> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The entry's item type doubles as the view type that picks the layout in
            // onCreateViewHolder.
            return items.get(position).getItemType();
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ua_2 day = items.get(position);
            if (holder instanceof MonthViewHolder) {
                ((MonthViewHolder) holder).monthText.setText(day.getMonthStr());

            } else {
                // Holders are recycled, so text and all three backgrounds are reset first, and
                // every branch below sets its own text colour.
                DayViewHolder dayViewHolder = ((DayViewHolder) holder);
                dayViewHolder.dayText.setText(day.getDay());
                dayViewHolder.checkText.setText(" ");
                dayViewHolder.dayText.setBackgroundColor(Color.TRANSPARENT);
                dayViewHolder.rightView.setBackgroundColor(Color.TRANSPARENT);
                dayViewHolder.leftView.setBackgroundColor(Color.TRANSPARENT);
                Date itemDate = day.getDate();

                // The begin cell shows a filled circle, and its right half joins the band only
                // once an end exists.
                if (day.getItemState() == ua_2.ITEM_STATE_BEGIN_DATE) {//原定日期
                    dayViewHolder.dayText.setBackgroundResource(R.drawable.bt_circular);
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                    dayViewHolder.checkText.setText("原定");
                    if (null != checkedItem) {
                        dayViewHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                    }
                } else if (day.getItemState() == ua_2.ITEM_STATE_END_DATE) {//续租日期
                    dayViewHolder.dayText.setBackgroundResource(R.drawable.bt_circular);
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                    dayViewHolder.checkText.setText("续租");
                    dayViewHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                } else if (day.getItemState() == ua_2.ITEM_STATE_SELECTED) {//区间内
                    dayViewHolder.dayText.setTextColor(Color.WHITE);
                    dayViewHolder.dayText.setBackgroundResource(R.drawable.bt_circular_boundary);
                    if (day.getWeekDay() == 1) {
                        dayViewHolder.leftView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                    } else if (day.getWeekDay() == 7) {
                        dayViewHolder.rightView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                    } else {
                        dayViewHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                        dayViewHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                    }

                } else {
                    // The itemDate null check lets placeholders, which have no date, fall through
                    // to normal drawing. The early return keeps the grey colour from being
                    // overwritten below.
                    if (itemDate != null && minTime > day.getDate().getTime()) {//早于可选最小日期的置灰
                        dayViewHolder.rightView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.leftView.setBackgroundColor(Color.WHITE);
                        dayViewHolder.dayText.setTextColor(getContext().getResources().getColor(R.color.text_color_grey));
                        return;
                    }
                    dayViewHolder.rightView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.leftView.setBackgroundColor(Color.WHITE);
                    dayViewHolder.dayText.setTextColor(Color.BLACK);
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Any view type other than day or month gets no holder here.
            if (i == ua_2.item_type_day) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day, viewGroup, false);
                DayViewHolder holder = new DayViewHolder(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // The position is read at click time, not bind time, so it matches the
                            // entry now at that spot in items.
                            itemClickListener.onItemClick(view, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            } else if (i == ua_2.item_type_month) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month, viewGroup, false);
                MonthViewHolder holder = new MonthViewHolder(view);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, holder.getLayoutPosition());
                        }
                    }
                });
                return holder;
            }
            return null;
        }

        /**
         * 获取不早于date的第一个日期item
         */
        public ua_2 findDayAfter(long date) {
            ua_2 afterDate = null;
            for (ua_2 day : items) {
                if (day != null
                        && day.getDate() != null
                        && day.getItemType() != ua_2.item_type_month
                        && !TextUtils.isEmpty(day.getDay())) {
                    // items is in ascending date order, so the first match is the earliest day not
                    // before date, and null is returned when no day qualifies.
                    if (day.getDate().getTime() >= date) {
                        return day;
                    }
                }
            }
            return afterDate;
        }

        private OnItemClickListener itemClickListener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        /**
         * Every call redraws the whole list, because a change of end date can affect cells across
         * the grid.
         */
        public void setBeginItem(ua_2 item) {
            this.checkedItem = item;
            super.notifyDataSetChanged();
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        /**
         * leftView and rightView are the two half-cell strips behind the day circle that join
         * neighbouring cells into one band.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;
            public TextView checkText;
            public View rightView;
            public View leftView;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                leftView = itemView.findViewById(R.id.view_left);
                rightView = itemView.findViewById(R.id.view_right);
                checkText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

    }

    /**
     * Positions are adapter positions in items and include headers and placeholders.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * With the default 0, no day counts as too early, so before setData nothing is greyed and no
     * tap is refused for being early.
     */
    private long minTime = 0;

    /**
     * 获取两个日期之间的天数
     */
    public static int daysBetween(long startTime, long endTime) {
        int days = 0;
        try {
            // Rounds partial days up. A 25-hour gap gives ceil(1.04) = 2. A negative gap of 1.5
            // days gives ceil(-1.5) = -1.
            double d = Math.ceil((endTime - startTime) / (1000d * 60 * 60 * 24));
            days = (int) d;
        } catch (Exception e) {
            return 0;
        }
        return days;
    }
}

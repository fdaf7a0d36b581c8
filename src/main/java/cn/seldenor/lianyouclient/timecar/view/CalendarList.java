/*
 * Shows a scrolling calendar of day cells in a seven-column grid and lets the user pick a start
 * and end date, labelled 取车 and 还车 on the cells. init builds the item list once with
 * buildCalendar, hands it to CalendarAdapter and routes cell clicks to onDateClicked. The view's
 * beginItem and endItem fields and the state stored on each ua_2 item together hold the selection.
 * onDateClicked, selectRange, selectRangeByIndex and clearSelection all change that state and then
 * call adapter.setSelectedEnd, which triggers a full redraw. todayTimestamp, computed once in
 * init, decides which days count as past and which cell is labelled as today.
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

public class CalendarList extends FrameLayout {
    RecyclerView recyclerView;

    OnDateSelectedListener dateSelectedListener;

    CalendarAdapter adapter;

    /**
     * The current selection ends. Both are null before any pick; beginItem alone is set while only
     * a start is chosen. Both must be set for clearRangeStates and highlightRange to act.
     */
    private ua_2 beginItem, endItem;

    /**
     * Midnight of the current day, set once in init and never refreshed. Day items are compared
     * against it with < and == to grey out and block past days, and to find today.
     */
    private long todayTimestamp = 0;

    /**
     * 获取今天0点的时间戳
     */
    private long getTodayZeroPointTimestamps() {
        // A fixed eight-hour offset is added before taking the remainder, so the result is
        // midnight at UTC+8 rather than at UTC.
        Long timeDifference = 8 * 60 * 60 * 1000L;//是北京时间1970年1月1号8点到的时间戳，
        Long dayMilliSeconds = 24 * 60 * 60 * 1000L;
        Long currentTimeMillis = System.currentTimeMillis();//得到的是标准时间的时间戳
        // Worked example: at 10:30 in UTC+8, (now + 8h) mod 24h is 10.5h, and subtracting it from
        // now gives that day's 00:00.
        Long time = (currentTimeMillis + timeDifference) % (dayMilliSeconds) ;//今天的零点时间距离1970年1月1号的毫秒时间差
        return currentTimeMillis - time;//得到今天的零点时间戳
    }

    /**
     * Receives the current begin and end after each click, after clearSelection, and after
     * selectRangeByIndex. selectRange does not call it.
     */
    public void setOnDateSelected(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    /**
     * Shared by all three constructors, so the grid is built however the view is created.
     */
    private void init(Context context) {
        todayTimestamp = getTodayZeroPointTimestamps();
        // The layout is inflated without attaching it and then added explicitly. findViewById on
        // this view then searches that child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false);
        addView(view);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        // Month header items take all seven spans, so each month starts on a new row. Day and
        // placeholder cells take one span each, which lines them up under weekday columns.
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

        //生成日历并显示
        adapter.items.addAll(buildCalendar("", ""));
        // The position comes from the holder's layout position at click time. It is used as a
        // direct index into adapter.items.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onDateClicked(adapter.items.get(position));
            }
        });
    }

    /**
     * Resets only the items strictly between begin and end, leaving the two end items untouched.
     * It must run while both fields are still set, because it finds the range by their indexOf
     * positions.
     */
    private void clearRangeStates() {
        if (endItem != null && beginItem != null) {
            int start = adapter.items.indexOf(beginItem);
            for (int i = start + 1, size = adapter.items.indexOf(endItem); i < size; i++) {
                ua_2 item = adapter.items.get(i);
                item.setItemState(ua_2.ITEM_STATE_NORMAL);
            }
        }
    }

    /**
     * 高亮范围内日期
     */
    private void highlightRange() {
        // Marks items strictly between begin and end as selected. If begin comes after end in the
        // list, the loop does not run.
        if (endItem != null && beginItem != null) {
            int start = adapter.items.indexOf(beginItem);
            for (int i = start + 1, size = adapter.items.indexOf(endItem); i < size; i++) {
                ua_2 item = adapter.items.get(i);
                // Items with empty day text are left as they are, so only real dates get the
                // selected style.
                if (!TextUtils.isEmpty(item.getDay()))
                    item.setItemState(ua_2.ITEM_STATE_SELECTED);
            }
        }
    }

    public CalendarList(Context context) {
        super(context);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //周几转中文
    public static String weekdayToChinese(String day){
        // The numbers follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Any other
        // input, including null, is returned unchanged.
        if ("1".equals(day)){
            day = "日";
        }else if ("2".equals(day)){
            day = "一";
        }else if ("3".equals(day)){
            day = "二";
        }else if ("4".equals(day)){
            day = "三";
        }else if ("5".equals(day)){
            day = "四";
        }else if ("6".equals(day)){
            day = "五";
        }else if ("7".equals(day)){
            day = "六";
        }
        return day;
    }

    /**
     * Implements the two-tap range pick. The first tap sets the start. A later tap sets the end. A
     * tap earlier than the start moves the start instead. A tap after a full range restarts with
     * the tapped day as the new start.
     */
    private void onDateClicked(ua_2 currentDay) {
        if (currentDay.getItemType() == ua_2.item_type_month || TextUtils.isEmpty(currentDay.getDay()))
            return;
        // Days before today's midnight cannot be picked. Today itself, whose time equals
        // todayTimestamp, is allowed.
        if (currentDay.getDate().getTime() < todayTimestamp) {
            return;
        }

        // The item's state field drives onBindViewHolder. Only the field changes here; the redraw
        // happens at the setSelectedEnd call below.
        if (beginItem == null) {
            beginItem = currentDay;
            currentDay.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
        } else if (endItem == null) {
            // Tapping the start day again changes nothing. The listener and the redraw below still
            // run with the same values.
            if (beginItem == currentDay) {

            } else {
                if (currentDay.getDate().getTime() < beginItem.getDate().getTime()) {
                    beginItem.setItemState(ua_2.ITEM_STATE_NORMAL);
                    beginItem = currentDay;
                    currentDay.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
                } else {
                    endItem = currentDay;
                    currentDay.setItemState(ua_2.ITEM_STATE_END_DATE);
                    highlightRange();
                }
            }
        } else if (beginItem != null && endItem != null) {
            // The range must be cleared before beginItem and endItem are reassigned, because
            // clearRangeStates looks up positions from them.
            clearRangeStates();
            beginItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            endItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            beginItem = currentDay;
            beginItem.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
            endItem = null;
        }
        // Reached for every accepted tap, so listeners see (begin, null) while only a start is
        // chosen and (begin, end) after a full pick.
        if (null != dateSelectedListener) {
            dateSelectedListener.onDateSelected(beginItem, endItem);
        }
        // Passes the end, or null, to the adapter so the start cell knows whether to draw its
        // right-hand connector. The call also rebinds every cell.
        adapter.setSelectedEnd(endItem);

    }

    /**
     * 计算两个日期之间相差的天数（向上取整）
     *
     * @param startDate
     * @param dateCompare
     * @return 相差的天数，出错时返回0
     */
    public static int getDaysBetween(ua_2 startDate , ua_2 dateCompare) {
        // The millisecond gap is divided by one day and rounded up. Midnight on day 1 to midnight
        // on day 4 gives 3, a 25-hour gap gives 2, and -1.5 days gives -1.
        try {
            //开始日
            Date st = startDate.getDate();
            //最后日
            Date ke = dateCompare.getDate();
            //获取开始日的时间戳
            long start = st.getTime();
            //获取终止日的时间戳
            long end = ke.getTime();
            //要计算天数的时间段的天数
            return (int)Math.ceil((end-start)/(24*60*60*1000d));
        }catch (Exception e) {
            // A null item or null date raises an exception inside the try, so that case returns 0.
            return 0;
        }
    }

    /**
     * 选择日历范围
     *
     * @param startDate
     * @param endDate
     */
    public void selectRange(ua_2 startDate, ua_2 endDate) {
        // Nothing happens unless both arguments are non-null. The matching list items are found by
        // timestamp, so the arguments need not be the instances held in the list.
        if (startDate != null && endDate != null) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one. The 500 ms delay defers the lookup and marking until after the
            // call returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The found items replace the current fields without clearing the states of
                    // any earlier selection first. Unlike the click path, the listener is not
                    // called here.
                    beginItem = adapter.findItem(startDate);
                    endItem = adapter.findItem(endDate);
                    highlightRange();
                    beginItem.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
                    endItem.setItemState(ua_2.ITEM_STATE_END_DATE);
                    adapter.setSelectedEnd(endItem);
                }
            }, 500);
        }
    }

    /**
     * 选择日历范围（通过日期索引）
     */
    public void selectRangeByIndex(final int startDateIndex, final int endDateIndex) {
        // Same delayed marking as selectRange, but the days are chosen by offset from today and
        // the listener is notified afterwards.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offset 0 is today and 1 is the next day. An offset past the last built day gives
                // null.
                beginItem = adapter.findDayByOffset(startDateIndex);
                endItem = adapter.findDayByOffset(endDateIndex);
                highlightRange();
                beginItem.setItemState(ua_2.ITEM_STATE_BEGIN_DATE);
                endItem.setItemState(ua_2.ITEM_STATE_END_DATE);
                adapter.setSelectedEnd(endItem);
                if (null != dateSelectedListener) {
                    dateSelectedListener.onDateSelected(beginItem, endItem);
                }
            }
        }, 500);
    }

    /**
     * Resets the range, then both ends, then reports (null, null) to the listener. The order
     * matters because clearRangeStates needs both ends to still be set.
     */
    public void clearSelection() {
        clearRangeStates();
        if (beginItem != null) {
            beginItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            beginItem = null;
        }
        if (endItem != null) {
            endItem.setItemState(ua_2.ITEM_STATE_NORMAL);
            endItem = null;
        }
        if (null != dateSelectedListener) {
            dateSelectedListener.onDateSelected(beginItem, endItem);
        }
        adapter.setSelectedEnd(endItem);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The current end item, set only through setSelectedEnd. onBindViewHolder reads it to
         * decide whether the start cell gets a right-hand connector.
         */
        ua_2 selectedEnd;

        ArrayList<ua_2> items = new ArrayList<>();

        private OnItemClickListener itemClickListener;

        /**
         * Calls notifyDataSetChanged, so every visible cell is rebound after each selection
         * change.
         */
        public void setSelectedEnd(ua_2 end) {
            this.selectedEnd = end;
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns each item's own type, so month headers and day cells get different holders in
         * onCreateViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            ua_2 item = items.get(position);
            return item.getItemType();
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ua_2 item = items.get(position);

            if (holder instanceof MonthViewHolder) {
                MonthViewHolder mHolder = (MonthViewHolder) holder;
                mHolder.monthText.setText(item.getMonthStr());
            } else {
                // Every item that is not a month header, placeholders included, uses the day
                // layout.
                DayViewHolder dHolder = (DayViewHolder) holder;
                dHolder.dayText.setText(item.getDay());
                dHolder.tipText.setText("");
                // Holders are recycled, so text and backgrounds are reset first. Color.alpha(0)
                // evaluates to 0, which makes the background fully transparent.
                dHolder.dayText.setBackgroundColor(Color.alpha(0));
                dHolder.rightView.setBackgroundColor(Color.alpha(0));
                dHolder.leftView.setBackgroundColor(Color.alpha(0));
                // Today's cell shows 今 instead of its number. This needs the item's date to equal
                // todayTimestamp exactly.
                if (item.getDate() != null) {
                    if (todayTimestamp == item.getDate().getTime()) {
                        dHolder.dayText.setText("今");
                    }
                }

                // The text color is set in every branch below, so a recycled holder never keeps a
                // previous cell's color.
                if (item.getItemState() == ua_2.ITEM_STATE_BEGIN_DATE) {
                    dHolder.dayText.setBackgroundResource(R.drawable.bt_circular);
                    dHolder.dayText.setTextColor(Color.WHITE);
                    dHolder.tipText.setText("取车");
                    // The connector to the right of the start is drawn only once an end exists. A
                    // lone start shows just its circle.
                    if (selectedEnd != null)
                        dHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                } else if (item.getItemState() == ua_2.ITEM_STATE_END_DATE) {
                    dHolder.dayText.setBackgroundResource(R.drawable.bt_circular);
                    dHolder.dayText.setTextColor(Color.WHITE);
                    dHolder.tipText.setText("还车");
                    dHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                } else if (item.getItemState() == ua_2.ITEM_STATE_SELECTED) {
                    dHolder.dayText.setTextColor(Color.WHITE);
                    dHolder.dayText.setBackgroundResource(R.drawable.bt_circular_boundary);
                    // In the Sunday column (1) the band's left half is white, and in the Saturday
                    // column (7) its right half is white. This keeps the band from reaching past
                    // the row's edges.
                    if (item.getWeekDay() == 1) {
                        dHolder.leftView.setBackgroundColor(Color.WHITE);
                        dHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                    } else if (item.getWeekDay() == 7) {
                        dHolder.rightView.setBackgroundColor(Color.WHITE);
                        dHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                    }else {
                        dHolder.leftView.setBackgroundResource(R.color.color_circular_boundary);
                        dHolder.rightView.setBackgroundResource(R.color.color_circular_boundary);
                    }

                } else if (item.getDate() != null && todayTimestamp > item.getDate().getTime()) {
                    // Past days get white sides and grey text. A past day in the selected, start
                    // or end state is caught by the earlier branches instead.
                    dHolder.rightView.setBackgroundColor(Color.WHITE);
                    dHolder.leftView.setBackgroundColor(Color.WHITE);
                    dHolder.dayText.
                            setTextColor(CalendarList.this.getContext().getResources().
                                    getColor(R.color.text_color_grey));
                } else {
                    dHolder.rightView.setBackgroundColor(Color.WHITE);
                    dHolder.leftView.setBackgroundColor(Color.WHITE);
                    dHolder.dayText.setTextColor(Color.BLACK);
                }
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the two item types built by buildCalendar are handled. Click handlers are
            // attached once per holder, here, rather than on every bind.
            RecyclerView.ViewHolder holder = null;
            if (viewType == ua_2.item_type_day) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                DayViewHolder dayViewHolder = new DayViewHolder(view);
                dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            // getLayoutPosition is read at click time, so a recycled holder
                            // reports its current position.
                            itemClickListener.onItemClick(view, dayViewHolder.getLayoutPosition());
                        }
                    }
                });
                holder = dayViewHolder;
            } else if (viewType == ua_2.item_type_month) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                monthViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, monthViewHolder.getLayoutPosition());
                        }
                    }
                });

                holder = monthViewHolder;
            }
            return holder;
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = itemView.findViewById(R.id.tv_month);
            }
        }

        /**
         * Holds the day number, the pick-up or return tip, and the two side views that draw the
         * band connecting range cells.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;

            public View leftView;
            public View rightView;
            public TextView tipText;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tv_day);
                leftView = itemView.findViewById(R.id.view_left);
                rightView = itemView.findViewById(R.id.view_right);
                tipText = itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        /**
         * 根据时间对象从列表中找出相对应的CalendarDay
         *
         * @param calendarDay
         */
        public ua_2 findItem(ua_2 calendarDay) {
            // Checks items in list order and returns the first one whose timestamp equals the
            // argument's. Month headers, items without a date and items with empty day text are
            // skipped. The argument's date must be non-null.
            for (ua_2 day : items) {
                if (day == null || day.getDate() == null)
                    continue;
                if (day.getItemType() == ua_2.item_type_month || TextUtils.isEmpty(day.getDay()))
                    continue;
                if (day.getDate().getTime() == calendarDay.getDate().getTime()) {
                    return day;
                }
            }
            return null;
        }

        /**
         * 根据索引找出相对应的CalendarDay（以今天为索引0）
         *
         * @param index
         */
        public ua_2 findDayByOffset(int index) {
            // Starts at -1 and begins counting at today. An index of -1 therefore returns the
            // first dated day in the list, unless that day is today.
            int count = -1;
            for (ua_2 day : items) {
                if (day == null || day.getDate() == null)
                    continue;
                if (day.getItemType() == ua_2.item_type_month || TextUtils.isEmpty(day.getDay()))
                    continue;
                // Today is recognised by exact timestamp equality with todayTimestamp.
                if (todayTimestamp == day.getDate().getTime()) {
                    count = 0;
                }
                // Worked example for index 2: today sets count to 0 with no match, then count
                // becomes 1. The next day does not match and count becomes 2. The day after that
                // matches and is returned.
                if (index == count) {
                    return day;
                }
                if (count >= 0)
                    count++;
            }
            return null;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Builds a flat list for the grid, made of month headers, leading placeholders, day items and
     * trailing placeholders. It covers the current month through the month two ahead. The two
     * string parameters are not read.
     */
    private List<ua_2> buildCalendar(String startTimeStr, String endTimeStr) {
        List<ua_2> list = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            // Formatting and reparsing with this pattern drops the time of day, giving local
            // midnight for the start and end bounds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
            Date startDate = new Date();
            calendar.setTime(startDate);
            //往后推2个月
            calendar.add(Calendar.MONTH, 2);
            // The end bound is the same day number two months after today, for example the 15th of
            // the month two ahead when today is the 15th.
            long times = calendar.getTimeInMillis();
            Date endDate = new Date(times);
            Log.d("CalendarList", "startDate:" + sdf.format(startDate) + "----------endDate:" + sdf.format(endDate));

            String endTimeDateStr = sdf.format(endDate);
            endDate = sdf.parse(endTimeDateStr);
            //获取当天日期
            String startTimeDateStr = sdf.format(startDate);
            startDate = sdf.parse(startTimeDateStr);
            calendar.setTime(startDate);

            Log.d("CalendarList", "startDateStr:" + startTimeDateStr + "---------endDate:" + sdf.format(endDate));
            Log.d("CalendarList", "endDateStr:" + endTimeDateStr + "---------endDate:" + sdf.format(endDate));

            // Walking from the first of the current month means the 1st of each month up to the
            // end bound passes the loop test. The example above yields three months.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            Calendar tCal = Calendar.getInstance();

            // If parsing throws, the catch below swallows the exception and the list built so far
            // is returned, which may be empty.
            while (calendar.getTimeInMillis() <= endDate.getTime()) {
                ua_2 month = new ua_2();
                month.setDate(calendar.getTime());
                String monthInt = sdf1.format(month.getDate());//月份int
                month.setMonthStr(monthToChinese(monthInt));
                month.setMonthInt(monthInt);
                month.setItemType(ua_2.item_type_month);
                list.add(month);
                // tCal works on a copy of the month's first day, so calendar itself only ever
                // moves by whole months at the bottom of the loop.
                tCal.setTime(calendar.getTime());
                tCal.set(Calendar.DAY_OF_MONTH, 1);
                Date currentMonthStartDate = calendar.getTime();//当月开始日期
                // Adding one month and then subtracting one day gives the month's last day, for
                // example 30 for a 30-day month.
                tCal.add(Calendar.MONTH, 1);
                tCal.add(Calendar.DAY_OF_MONTH, -1);
                Date currentMonthEndDate = tCal.getTime();//当月结束日期
                // Resetting to day 1 moves tCal back to the first of the same month, where the day
                // walk starts.
                tCal.set(Calendar.DAY_OF_MONTH, 1);
                while (tCal.getTimeInMillis() <= currentMonthEndDate.getTime()) {
                    // The leading placeholder count equals the weekday's distance from Sunday, and
                    // Sunday has no case, so it gets none. A month that starts on Wednesday gets 3
                    // blanks, which puts day 1 in the fourth column.
                    if (tCal.get(Calendar.DAY_OF_MONTH) == 1) {
                        switch (tCal.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addPlaceholders(list, 1, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(list, 2, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(list, 3, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(list, 4, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(list, 5, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.SATURDAY:
                                addPlaceholders(list, 6, month.getMonthStr(), month.getMonthInt());
                                break;
                        }
                    }
                    ua_2 day = new ua_2();
                    day.setDate(tCal.getTime());
                    day.setDay(tCal.get(Calendar.DAY_OF_MONTH) + "");
                    day.setMonthStr(month.getMonthStr());
                    day.setMonthInt(month.getMonthInt());
                    //周几
                    day.setWeekDay(tCal.get(Calendar.DAY_OF_WEEK));
                    list.add(day);

                    // Trailing placeholders fill the last row up to Saturday, so Saturday has no
                    // case. A month ending on Tuesday gets 4 blanks and one ending on Sunday gets
                    // 6.
                    if (tCal.getTimeInMillis() == currentMonthEndDate.getTime()) {
                        switch (tCal.get(Calendar.DAY_OF_WEEK)) {

                            case Calendar.MONDAY:
                                addPlaceholders(list, 5, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.TUESDAY:
                                addPlaceholders(list, 4, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.WEDNESDAY:
                                addPlaceholders(list, 3, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.THURSDAY:
                                addPlaceholders(list, 2, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.FRIDAY:
                                addPlaceholders(list, 1, month.getMonthStr(), month.getMonthInt());
                                break;
                            case Calendar.SUNDAY:
                                addPlaceholders(list, 6, month.getMonthStr(), month.getMonthInt());
                                break;
                        }
                    }

                    // Moves tCal one day ahead. The inner loop ends after the month's last day.
                    tCal.add(Calendar.DAY_OF_MONTH, 1);
                }
                Log.d("CalendarList", "日期" + sdf.format(calendar.getTime()) + "----周几" + weekdayToChinese(calendar.get(Calendar.DAY_OF_WEEK)+""));
                calendar.add(Calendar.MONTH, 1);
            }

        } catch (Exception ignored) {

        }
        // Returns the list without sorting or checking it. Its order is the grid order the span
        // lookup and adapter rely on.
        return list;
    }

    /**
     * Placeholder items get the month text and number but no date or day. onDateClicked and
     * findItem skip them through the empty-day check.
     */
    private void addPlaceholders(List<ua_2> list, int count, String monthStr, String monthInt) {
        for (int i = 0; i < count; i++) {
            ua_2 placeholder = new ua_2();
            placeholder.setMonthStr(monthStr);
            placeholder.setMonthInt(monthInt);
            list.add(placeholder);
        }
    }

    public String monthToChinese(String month) {

        // Expects the two-digit "MM" form, so "1" would not match. Unmatched input, including
        // null, is returned unchanged.
        if ("01".equals(month)) {
            month = "一月";
        } else if ("02".equals(month)) {
            month = "二月";
        } else if ("03".equals(month)) {
            month = "三月";
        } else if ("04".equals(month)) {
            month = "四月";
        } else if ("05".equals(month)) {
            month = "五月";
        } else if ("06".equals(month)) {
            month = "六月";
        } else if ("07".equals(month)) {
            month = "七月";
        } else if ("08".equals(month)) {
            month = "八月";
        } else if ("09".equals(month)) {
            month = "九月";
        } else if ("10".equals(month)) {
            month = "十月";
        } else if ("11".equals(month)) {
            month = "十一月";
        } else if ("12".equals(month)) {
            month = "十二月";
        }

        return month;
    }

    /**
     * begin is null only after clearSelection. end is null until a second, later day is picked.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(ua_2 begin, ua_2 end);
    }
}

/*
 * Shows a scrollable fare calendar: a seven-column grid covering the current month and the next
 * two, where each day with a matching fare entry is shaded and shows its full-day price. At
 * construction buildCalendarItems produces one flat list of ua_2 items in display order (a month
 * header, leading blanks, the days, then trailing blanks), and CalendarAdapter renders that list.
 * The span lookup stretches each header across all seven columns. Fare data arrives later through
 * setOrderFareItemList, and each day bind looks up its date in that shared list through
 * findFareItemByDate, so the list can be swapped at any time, followed by a full rebind.
 */
package cn.seldenor.lianyouclient.timecar.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarAlFeeCalc;
import vellanix.ezcx.net.apublic.utils.CommonUtils;

public class CalenRentTimeDialog extends FrameLayout {
    RecyclerView recyclerView;
    CalendarAdapter adapter;
    /**
     * Starts as an empty list rather than null, so days bound before setOrderFareItemList show no
     * price instead of failing; the list is later replaced as a whole, never merged.
     */
    private List<RentCarAlFeeCalc.DataBean.OrderFareItemListBean> orderFareItemList = new ArrayList<>();

    public CalenRentTimeDialog(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Called by every constructor; inflates the layout into this frame, wires a seven-column grid
     * and fills the adapter once, so the calendar window is fixed from the moment the view is
     * created.
     */
    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // Month headers take all seven spans, so each month starts on its own row; day and blank
        // cells take one column each, giving Sunday-to-Saturday columns.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (ua_2.item_type_month == adapter.items.get(position).getItemType()) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.items.addAll(buildCalendarItems());

    }

    /**
     * Maps Calendar.DAY_OF_WEEK values passed as strings, where "1" is Sunday and "7" is Saturday,
     * to Chinese weekday characters; any other string comes back unchanged. Only the debug log in
     * buildCalendarItems uses it.
     */
    public static String toChineseWeekday(String s) {
        if ("1".equals(s)) {
            s = "日";
        } else if ("2".equals(s)) {
            s = "一";
        } else if ("3".equals(s)) {
            s = "二";
        } else if ("4".equals(s)) {
            s = "三";
        } else if ("5".equals(s)) {
            s = "四";
        } else if ("6".equals(s)) {
            s = "五";
        } else if ("7".equals(s)) {
            s = "六";
        }
        return s;
    }

    /**
     * Expects the two-digit form that SimpleDateFormat("MM") produces, so "1" without its leading
     * zero is returned as is rather than translated.
     */
    public String toChineseMonth(String s) {
        if ("01".equals(s)) {
            s = "一月";
        } else if ("02".equals(s)) {
            s = "二月";
        } else if ("03".equals(s)) {
            s = "三月";
        } else if ("04".equals(s)) {
            s = "四月";
        } else if ("05".equals(s)) {
            s = "五月";
        } else if ("06".equals(s)) {
            s = "六月";
        } else if ("07".equals(s)) {
            s = "七月";
        } else if ("08".equals(s)) {
            s = "八月";
        } else if ("09".equals(s)) {
            s = "九月";
        } else if ("10".equals(s)) {
            s = "十月";
        } else if ("11".equals(s)) {
            s = "十一月";
        } else if ("12".equals(s)) {
            s = "十二月";
        }
        return s;
    }

    public CalenRentTimeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalenRentTimeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds headers, blanks and days in display order; getItemViewType reads each item's own
         * type, so headers and day cells get different holders.
         */
        ArrayList<ua_2> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ua_2 calendarDay = items.get(position);
            if (holder instanceof MonthViewHolder) {
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                monthViewHolder.monthText.setText(calendarDay.getyyyyMM());
            } else {
                // Any holder that is not a month holder is treated as a day holder.
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                dayViewHolder.dayText.setText(calendarDay.getDay());
                RentCarAlFeeCalc.DataBean.OrderFareItemListBean fareItemByDate = findFareItemByDate(calendarDay.getyyyyMMDD());
                if (fareItemByDate != null) {
                    dayViewHolder.checkInOutText.setVisibility(VISIBLE);
                    dayViewHolder.checkInOutText.setText("¥" + CommonUtils.formatTwoDecimal(fareItemByDate.getFullDayAmount()));
                    dayViewHolder.dayText.setTextColor(Color.BLACK);
                    dayViewHolder.container.setBackgroundColor(Color.parseColor("#F0F9FF"));
                } else {
                    dayViewHolder.checkInOutText.setVisibility(GONE);
                    dayViewHolder.dayText.setTextColor(getContext().getResources().getColor(R.color.text_color_grey));
                    dayViewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Day cells and month headers each get their own layout; the holder classes created
            // here are what onBindViewHolder tells apart with instanceof.
            if (viewType == ua_2.item_type_day) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day_dialog, viewGroup, false);
                return new DayViewHolder(view);

            } else if (viewType == ua_2.item_type_month) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_new, viewGroup, false);
                return new MonthViewHolder(view);
            }
            return null;
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView monthText;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                monthText = (TextView) itemView.findViewById(R.id.tv_month);
            }
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText, checkInOutText;
            public View container;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                dayText = (TextView) itemView.findViewById(R.id.tv_day);
                checkInOutText = (TextView) itemView.findViewById(R.id.tv_check_in_check_out);
                container = itemView.findViewById(R.id.item_view);
            }
        }
    }

    /**
     * Keeps the given list reference and rebinds every cell, since any day may gain or lose a
     * price. A null list would make the next day bind throw when findFareItemByDate iterates over
     * it.
     */
    public void setOrderFareItemList(List<RentCarAlFeeCalc.DataBean.OrderFareItemListBean> orderFareItemList) {
        this.orderFareItemList = orderFareItemList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Scans the list in order and returns the first item whose use date equals the string, so when
     * two items share a date the earlier one wins. It returns null when nothing matches.
     * getUseDate is dereferenced for each item, so an item without a date throws.
     */
    public RentCarAlFeeCalc.DataBean.OrderFareItemListBean findFareItemByDate(String date) {
        for (RentCarAlFeeCalc.DataBean.OrderFareItemListBean fareItem : orderFareItemList) {
            if (fareItem.getUseDate().equals(date)) {
                return fareItem;
            }
        }
        return null;
    }

    /**
     * 创建日历组件数据
     */
    private List<ua_2> buildCalendarItems() {
        // If any step throws, the catch below returns whatever items were added up to that point.
        List<ua_2> list = new ArrayList<>();
        try {
            //calendarStart
            Date startDate;
            Calendar calendarStart = Calendar.getInstance();
            SimpleDateFormat month = new SimpleDateFormat("MM");
            SimpleDateFormat year = new SimpleDateFormat("yyyy");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            //获取当前日期
            Date date = new Date();
            //设置为当前日期
            calendarStart.setTime(date);
            startDate = date;

            Date endDate;
            //两个月后结束
            calendarStart.add(Calendar.MONTH, 2);
            // Calendar.add clamps the day of the month, so the end always lands in month M+2 even
            // when today is the 31st.
            endDate = new Date(calendarStart.getTimeInMillis());


            Log.d("CalenRentTimeDialog", "startDate:" + day.format(startDate) + "----------endDate:" + day.format(endDate));

            String endDateStr = day.format(endDate);
            // Formatting and then parsing through yyyy-MM-dd drops the time of day, so the loop
            // bound is midnight of the end day.
            Date endDateFormat = day.parse(endDateStr);

            String dateStr = day.format(startDate);
            Date startDateT = day.parse(dateStr);
            // The start is truncated to midnight in the same way, so the cursor and the bound
            // compare on whole days.
            calendarStart.setTime(startDateT);

            Log.d("CalenRentTimeDialog", "startDateStr:" + dateStr + "---------endDate:" + day.format(endDateFormat));
            Log.d("CalenRentTimeDialog", "endDateStr:" + endDateStr + "---------endDate:" + day.format(endDateFormat));

            // Moving to day 1 starts at the top of the current month, so days already past are
            // still shown. For example, if today is the 20th of month M, the end is the 20th of
            // M+2. The first days of M, M+1 and M+2 are on or before that end, but the first of
            // M+3 is not, so three months are built.
            calendarStart.set(Calendar.DATE, 1);

            Calendar calendarDay = Calendar.getInstance();
            while (calendarStart.getTimeInMillis() <= endDateFormat.getTime()) {
                ua_2 monthItem = new ua_2();
                monthItem.setDate(calendarStart.getTime());
                String curMonth = month.format(monthItem.getDate());
                monthItem.setMonthStr(toChineseMonth(curMonth));
                monthItem.setMonthInt(curMonth);
                monthItem.setYear(year.format(monthItem.getDate()));
                monthItem.setItemType(ua_2.item_type_month);
                list.add(monthItem);

                // Finds the month's last day by going to day 1, adding a month and stepping back
                // one day; for a 30-day month this gives the 30th. The cursor then returns to day
                // 1 for the inner loop.
                calendarDay.setTime(calendarStart.getTime());
                calendarDay.set(Calendar.DAY_OF_MONTH, 1);
                //生成这个月的时间
                Date endFor = calendarStart.getTime();
                calendarDay.add(Calendar.MONTH, 1);
                //将这个月换到到下个月
                calendarDay.add(Calendar.DATE, -1);
                //天数-1
                Date endForDay = calendarDay.getTime();
                calendarDay.set(Calendar.DAY_OF_MONTH, 1);

                while (calendarDay.getTimeInMillis() <= endForDay.getTime()) {
                    //月初补齐空白项
                    if (calendarDay.get(Calendar.DATE) == 1) {
                        // Leading blanks equal the number of columns before day 1 in a
                        // Sunday-first row: Monday needs 1 and Saturday 6, while Sunday needs none
                        // and so has no case.
                        switch (calendarDay.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addBlankItems(list, 1, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.TUESDAY:
                                addBlankItems(list, 2, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.WEDNESDAY:
                                addBlankItems(list, 3, monthItem.getMonthStr(), monthItem.getMonthInt());

                                break;
                            case Calendar.THURSDAY:
                                addBlankItems(list, 4, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.FRIDAY:
                                addBlankItems(list, 5, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.SATURDAY:
                                addBlankItems(list, 6, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;


                        }

                    }
                    ua_2 dayItem = new ua_2();
                    dayItem.setDate(calendarDay.getTime());
                    dayItem.setDay(calendarDay.get(Calendar.DAY_OF_MONTH) + "");
                    // Copies the header's month labels and year, so every day item carries the
                    // same month as the header above it.
                    dayItem.setMonthStr(monthItem.getMonthStr());
                    dayItem.setMonthInt(monthItem.getMonthInt());
                    dayItem.setYear(monthItem.getYear());
                    dayItem.setWeekDay(calendarDay.get(Calendar.DAY_OF_WEEK));

                    list.add(dayItem);
                    //月末补齐空白项
                    if (calendarDay.getTimeInMillis() == endForDay.getTime()) {
                        switch (calendarDay.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:

                                addBlankItems(list, 6, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.MONDAY:
                                addBlankItems(list, 5, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.TUESDAY:
                                addBlankItems(list, 4, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.WEDNESDAY:
                                addBlankItems(list, 3, monthItem.getMonthStr(), monthItem.getMonthInt());

                                break;
                            case Calendar.THURSDAY:
                                addBlankItems(list, 2, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;
                            case Calendar.FRIDAY:
                                addBlankItems(list, 1, monthItem.getMonthStr(), monthItem.getMonthInt());
                                break;


                        }

                    }

                    calendarDay.add(Calendar.DATE, 1);
                }
                Log.d("CalenRentTimeDialog", "日期" + day.format(calendarStart.getTime()) + "----周几" + toChineseWeekday(calendarStart.get(Calendar.DAY_OF_WEEK) + ""));

                // The cursor sits on day 1, so adding a month lands on day 1 of the next month,
                // which is the value the loop condition compares with the end.
                calendarStart.add(Calendar.MONTH, 1);
            }

        } catch (Exception e) {
        }

        return list;
    }

    /**
     * 跨月时空着
     */
    private void addBlankItems(List<ua_2> list, int blankNum, String monthStr, String monthInt) {
        // Each blank carries only the month labels, with no date or day number, so it takes up a
        // grid cell without showing a day.
        for (int i = 0; i < blankNum; i++) {
            ua_2 blank = new ua_2();
            blank.setMonthStr(monthStr);
            blank.setMonthInt(monthInt);
            list.add(blank);
        }
    }
}

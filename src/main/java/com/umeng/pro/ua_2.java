/*
 * Serializable calendar cell that is either a month header or a day, with its kind and selection
 * held as int codes. The week and date text getters format the stored Date on each call and return
 * an empty string when no Date is set, as for blank cells.
 */
package com.umeng.pro;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历中的一格：月份标题或某一天（月初月末的空白格没有日期和日）。
 * 在选日期页面与首页之间作为 START_KEY / END_KEY 传递。
 */
public class ua_2 implements Serializable {

    // 格子类型
    public static final int item_type_day = 1;
    /**
     * Values of itemType; a new cell starts as a day.
     */
    public static final int item_type_month = 2;

    // 格子选中状态
    public static final int ITEM_STATE_NORMAL = 0;
    /**
     * Values of itemState; every new cell starts at ITEM_STATE_NORMAL.
     */
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Date date;
    /**
     * day, monthStr, monthInt and year are set separately and never derived from date here, so
     * they can differ from it.
     */
    private String day;
    private String monthStr;
    private String monthInt;
    private String year;
    private int weekDay;
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getMonthInt() {
        return monthInt;
    }

    public void setMonthInt(String monthInt) {
        this.monthInt = monthInt;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /** Calendar.DAY_OF_WEEK：1 周日 … 7 周六 */
    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    /** 那一天是周几（"周日" … "周六"），没有日期时为空串 */
    public String getWeekToDay() {
        if (date == null) {
            return "";
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Example: a Saturday has DAY_OF_WEEK 7, giving index 6, "周六"; Calendar.getInstance uses
        // the default time zone.
        return WEEK_NAMES[cl.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 月份标题 "yyyy年MM月"，没有日期时为空串 */
    public String getyyyyMM() {
        return format("yyyy年MM月");
    }

    /** 日期 "yyyy-MM-dd"（与费用明细的 useDate 对照），没有日期时为空串 */
    public String getyyyyMMDD() {
        return format("yyyy-MM-dd");
    }

    /** 日期的 "MM月dd日"，没有日期时为空串 */
    public String getMonthAndDay() {
        return format("MM月dd日");
    }

    private String format(String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made per call with the default locale and time zone; the
        // patterns pad with zeros, so month 3 shows as "03".
        return new SimpleDateFormat(pattern).format(date);
    }
}

package com.umeng.pro;

import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;

/**
 * Time labels of the IM lists. IM timestamps are in seconds; the label is the one the ride-sharing
 * chat shows (today "a hh:mm", yesterday "昨天 HH:mm", else the date).
 */
public class TimeFormatter {

    public static String format(long timeSeconds) {
        return TimeFormatUtils.formatTimeLabel(timeSeconds * 1000);
    }
}

/*
 * Checks the chat screen's time helpers: a time line shows only when two messages are more than
 * five minutes apart, and its label reads as yesterday with a time, or as a full date for older
 * messages.
 */
package cn.seldenor.lianyouclient.rideshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time rules the chat screen takes from the ride-sharing helpers: when a time line shows, and its label. */
@RunWith(RobolectricTestRunner.class)
public class ChatHelpersTest {
    @Test
    public void aTimeLineAfterMoreThanFiveMinutesLabelledTodayYesterdayOrByDate() {
        long now = System.currentTimeMillis();
        // Exactly five minutes apart does not count as over.
        assertFalse(TimeFormatUtils.isOverFiveMinutes(now - 5 * 60 * 1000, now));
        // Five minutes and 1 ms counts as over even with the arguments swapped, so order does not
        // matter.
        assertTrue(TimeFormatUtils.isOverFiveMinutes(now, now - 5 * 60 * 1000 - 1));

        // 24 hours back is labelled with the yesterday word and HH:mm.
        long yesterday = now - 24L * 3600 * 1000;
        assertEquals("昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(yesterday)),
                TimeFormatUtils.formatTimeLabel(yesterday));
        // 400 days back gets the full year/month/day and time.
        long longAgo = now - 400L * 24 * 3600 * 1000;
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date(longAgo)),
                TimeFormatUtils.formatTimeLabel(longAgo));
    }
}

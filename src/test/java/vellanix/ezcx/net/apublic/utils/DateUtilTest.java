/*
 * Checks that DateUtil.getDateRange(0, 1) puts today's month-day text at index 1 of its array and
 * tomorrow's at index 4.
 */
package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void offsetZeroIsToday() {
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
        String[] range = DateUtil.getDateRange(0, 1);

        assertEquals(day.format(new Date()), range[1]);
        assertEquals(day.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L)), range[4]);
    }
}

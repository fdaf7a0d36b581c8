/*
 * Checks that UrlUtils.getBaseUrl returns DEFAULT_URL before anything is saved. An address stored
 * by setH5Url is then read back alike by getBaseUrl, getWebBaseUrl and getCdzH5Url, and
 * saveH5Url(null) leaves it in place.
 */
package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void h5AddressSavedAtLoginIsReadUnderEveryNameThePagesUse() {
        Context context = RuntimeEnvironment.getApplication();
        // This check must come before any save; Robolectric starts each test with empty
        // preferences.
        assertEquals(UrlUtils.DEFAULT_URL, UrlUtils.getBaseUrl(context));

        UrlUtils.setH5Url(context, "http://127.0.0.1:8080/h5");
        // A login answer without an address keeps the one saved before.
        UrlUtils.saveH5Url(context, null);

        assertEquals("http://127.0.0.1:8080/h5", UrlUtils.getBaseUrl(context));
        assertEquals("http://127.0.0.1:8080/h5", UrlUtils.getWebBaseUrl(context));
        assertEquals("http://127.0.0.1:8080/h5", UrlUtils.getCdzH5Url(context));
    }
}

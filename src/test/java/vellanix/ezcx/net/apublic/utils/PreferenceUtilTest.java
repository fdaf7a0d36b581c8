/*
 * Round-trips an ArrayList through PreferenceUtil.putSerializable and getObject and checks that
 * equal contents come back. It also checks that reading a key never written yields null.
 */
package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    @Test
    public void serializableValueComesBackAfterSavingAndEmptyKeyReadsNull() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> history = new ArrayList<>(Arrays.asList("home", "office"));

        PreferenceUtil.putSerializable(context, "history", history);

        // equals compares the list contents, so the value read back need not be the same object
        // that was saved.
        assertEquals(history, PreferenceUtil.getObject(context, "history"));
        assertNull(PreferenceUtil.getObject(context, "never_saved"));
    }
}

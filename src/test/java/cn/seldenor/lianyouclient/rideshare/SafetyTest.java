/*
 * Drives the safety center as a signed-in passenger: it opens the center from the main screen's
 * drawer item and checks its three status rows, then opens the protection screen and turns off its
 * money switch. The protect row is read at once, while the contacts and certification rows are
 * awaited with waitFor. The last check reads the stored preference rather than the switch, so it
 * proves the click was persisted.
 */
package cn.seldenor.lianyouclient.rideshare;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static cn.seldenor.lianyouclient.Screens.next;
import static org.junit.Assert.*;

import android.widget.CompoundButton;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.safetycenter.*;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** The safety center from the main screen's drawer, and its protection switches. */
public class SafetyTest extends RideTest {
    @Test
    public void safetyCenterShowsTheStatusesAndTheMoneySwitchIsKept() throws Exception {
        signIn(PASSENGER);
        MainActivity main = openMain();
        click(main, R.id.left_safety);
        SafetyCenterActivity safety = next(main, SafetyCenterActivity.class);
        assertEquals("已开启", text(safety, R.id.protectStatus));
        waitFor("the contacts row", () -> "未填写".equals(text(safety, R.id.contactStatus)));
        waitFor("the certification row", () -> "未通过".equals(text(safety, R.id.classStatus)));

        click(safety, R.id.rl_protect);
        ProtectedActivity protect = next(safety, ProtectedActivity.class);
        CompoundButton money = protect.findViewById(R.id.moneyDefend);
        // Nothing in this test writes the preference first, so the switch shows the screen's
        // default, which must be on.
        assertTrue(money.isChecked());
        money.performClick();
        // The read defaults to true, so this passes only if the click wrote an explicit false
        // under the "protected_defend" file and "money_defend" key.
        assertFalse((Boolean) PreferenceUtil.getValue(RuntimeEnvironment.getApplication(), "protected_defend", "money_defend", true));
    }
}

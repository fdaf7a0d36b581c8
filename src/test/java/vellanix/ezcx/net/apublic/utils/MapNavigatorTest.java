/*
 * Checks that MapNavigator.isAmapInstalled turns true only once a package named
 * com.autonavi.minimap is added to Robolectric's shadow package manager. It also checks that
 * installing that package leaves isBaiduMapInstalled false.
 */
package vellanix.ezcx.net.apublic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {

    @Test
    public void mapAppCountsAsInstalledOnceThePackageIsThere() {
        // The test environment starts with no such package installed.
        assertFalse(MapNavigator.isAmapInstalled());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);

        assertTrue(MapNavigator.isAmapInstalled());
        assertFalse(MapNavigator.isBaiduMapInstalled());
    }
}

package cn.seldenor.lianyouclient.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        LocalBackend.signIn(server, "13500000011");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void probe() throws Exception {
        String[] names = System.getProperty("probe.names", "").split(",");
        for (String n : names) {
            if (n.isEmpty()) continue;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                Activity a = Robolectric.buildActivity(c, i).setup().get();
                Screens.waitFor("x", () -> true);
                Thread.sleep(500);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                System.out.println("PROBE OK " + n + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            } catch (Throwable t) {
                System.out.println("PROBE FAIL " + n + " " + t);
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("PROBE ROOT " + r);
                int k=0; for (StackTraceElement e : r.getStackTrace()) { if (k++ < 8 || e.getClassName().startsWith("cn.") || e.getClassName().startsWith("vellanix") || e.getClassName().startsWith("com.umeng")|| e.getClassName().startsWith("com.galtenex")) System.out.println("PROBE   at " + e); }
            }
        }
    }
}

/*
 * Walks the app from the launcher intent through the splash agreement, login by SMS code, the main
 * screen's tabs, its service popup and its drawer. Each control is touched through tap, which
 * checks that the control is shown, has a size and has its centre on the screen, then sends a down
 * and an up event to the topmost window under that point. The window list comes from
 * Start.windows. Native graphics mode gives views real layout and drawing. Screens.next builds
 * each following screen and registers it, so tearDown's closeAll can destroy the screens that keep
 * polling.
 */
package cn.seldenor.lianyouclient;

import static cn.seldenor.lianyouclient.Screens.field;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import backend.BackendServer;

import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.MyWalletNewActivity;
import cn.seldenor.lianyouclient.ui.activity.OtherLoginMethodActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.activity.login.NewCodeLoginActivity;
import cn.seldenor.lianyouclient.utils.CustomTabLayout;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a phone of 360 by 740 dp, walks from the launcher by touch (sign-in, the tabs, the service list, a dialog,
 * the drawer): each control touched must have a size, lie on the screen and take the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {
    private static final String PHONE = "13700000002";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // Granted before any screen starts, so permission checks in the screens find these
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the server stops, which stops their timers while the server
        // is still up.
        Screens.closeAll();
        server.stop();
    }

    @Test
    public void fromTheLauncherEachTouchedControlIsOnTheScreenAndTakesTheTouch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash shows the agreement as a DialogFragment under this tag, and its confirm
        // button leads on to the other-login screen.
        DialogFragment agreement = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("userAgreementDialog");
        tap(agreement.getView().findViewById(R.id.btn_dialog_user_agreement_confirm));

        OtherLoginMethodActivity other = next(splash, OtherLoginMethodActivity.class);
        CheckBox agree = other.findViewById(R.id.cb_agree);
        // The box is ticked by touch, not by setChecked, so the tap path checks it too.
        tap(agree);
        assertTrue(agree.isChecked());
        tap(other.findViewById(R.id.rl_code));

        NewCodeLoginActivity login = next(other, NewCodeLoginActivity.class);
        type(login, R.id.ed_phone, PHONE);
        tap(login.findViewById(R.id.tv_sendcode));
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        // Typing the full code submits it; there is no commit button to tap.
        type(login, R.id.code_view, server.lastSmsCode(PHONE));

        MainActivity main = next(login, MainActivity.class);
        // The main screen opens the emergency-contact reminder over itself. It must close first,
        // because tap sends touches to the topmost window and this dialog would take them.
        Dialog emergency = ShadowDialog.getLatestDialog();
        tap(emergency.findViewById(R.id.negtive));
        assertFalse("the emergency-contact reminder closes", emergency.isShowing());

        TabLayout tabs = ((CustomTabLayout) main.findViewById(R.id.tabstrip)).getTabLayout();
        // The TabLayout's first child is the strip holding one view per tab, in tab order.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // Runs from the last tab to the first, so the loop ends on tab 0, whose page is checked
        // next. With three tabs it taps 2, 1 and then 0.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            tap(tabViews.getChildAt(i));
            assertEquals(i, tabs.getSelectedTabPosition());
        }
        View timeCar = main.findViewById(R.id.ll_timeCar);
        // More than five tab-strip heights tall, so the page is laid out to fill the screen rather
        // than collapsed.
        assertTrue("the first tab's page fills the screen below the tabs",
                timeCar.isShown() && timeCar.getHeight() > tabs.getHeight() * 5);

        tap(main.findViewById(R.id.iv_function));
        // The popup is a private member of the screen, read by reflection through its class and
        // superclasses.
        PopupWindow services = field(main, "tabPopupWindow");
        assertTrue(services.isShowing());
        RecyclerView list = services.getContentView().findViewById(R.id.rvServiceType);
        // The loop left tab 0 selected, so landing on tab 1 shows that the row in the service list
        // moved the tabs.
        tap(list.getLayoutManager().findViewByPosition(1));
        assertFalse(services.isShowing());
        assertEquals(1, tabs.getSelectedTabPosition());

        tap(main.findViewById(R.id.title_bar_left_menu));
        // The drawer advances its slide only while it is drawn, so frames are drawn before its
        // state is checked.
        drawFrames(main.getWindow().getDecorView());
        assertTrue(((DrawerLayout) main.findViewById(R.id.activity_main)).isDrawerOpen(Gravity.START));
        tap(main.findViewById(R.id.left_wallet));
        next(main, MyWalletNewActivity.class);
    }

    /** Touches view at its centre as a finger does, after checking that it has a size and lies on the screen. */
    private static void tap(View view) {
        // Names the control in failure messages by its resource entry name, or by toString when it
        // has no id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The centre is in screen pixels: a view at (100, 200) that is 80 by 40 px is touched at
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // At xxhdpi (3 px per dp) the 360 dp width comes to 1080 px.
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < screen.widthPixels && y < screen.heightPixels);
        // The touch goes to the topmost window under the finger, as on a phone: a window over the control takes it.
        // Windows stack by type (dialogs over screens, popups over both), then in the order they were added.
        List<View> windows = Start.windows();
        // List.sort is stable, so windows of equal type keep the order windows() gave. Because the
        // loop below keeps the last window that contains the point, the winner is the highest
        // type, and within that type the one that comes last in the list.
        windows.sort(Comparator.comparingInt(shown -> ((WindowManager.LayoutParams) shown.getLayoutParams()).type));
        View window = null;
        int[] origin = new int[2];
        for (View shown : windows) {
            shown.getLocationOnScreen(origin);
            if (x >= origin[0] && y >= origin[1] && x < origin[0] + shown.getWidth() && y < origin[1] + shown.getHeight()) {
                window = shown;
            }
        }
        // Event coordinates are relative to the chosen window's root, so its screen origin is
        // subtracted.
        window.getLocationOnScreen(origin);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing the down time, make one tap.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - origin[0], y - origin[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - origin[0], y - origin[1], 0));
        // Runs 100 ms of main-looper time, so the posted click handling and short animations
        // finish before the next check.
        idleFor(Duration.ofMillis(100));
    }

    /** Draws root for a second of frames, as the screen does: the drawer slides in only while it is drawn. */
    private static void drawFrames(View root) {
        // The bitmap matches the decor view's size, so every frame draws the whole screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            root.draw(canvas);
            // 60 frames of 16 ms each come to about 960 ms of clock time.
            idleFor(Duration.ofMillis(16));
        }
    }

    private static void idleFor(Duration time) {
        // Advances the paused main looper's clock and runs every task that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}

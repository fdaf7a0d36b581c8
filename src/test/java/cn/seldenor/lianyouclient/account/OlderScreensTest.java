/*
 * Checks screens with no entry point in the current flow: the first-run guide, the advert screen,
 * the older login cluster, the slide captcha and the region picker. Delays are run by advancing
 * the main looper's clock instead of waiting. The captcha test slides step by step until the
 * screen finishes, counting refused places. The region test types into the search field and reads
 * the adapter count at once.
 */
package cn.seldenor.lianyouclient.account;

import static cn.seldenor.lianyouclient.Screens.click;
import static cn.seldenor.lianyouclient.Screens.next;
import static cn.seldenor.lianyouclient.Screens.type;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import cn.seldenor.lianyouclient.LocalBackend;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.AdvertActivity;
import cn.seldenor.lianyouclient.ui.activity.ForgetPasswordActivity;
import cn.seldenor.lianyouclient.ui.activity.LeadActivity;
import cn.seldenor.lianyouclient.ui.activity.LoginActivity;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;
import cn.seldenor.lianyouclient.ui.activity.PhoneLoginActivity;
import cn.seldenor.lianyouclient.ui.activity.RegisterActivity;
import cn.seldenor.lianyouclient.ui.activity.SplashActivity;
import cn.seldenor.lianyouclient.ui.activity.login.CodeLoginActivity;
import cn.seldenor.lianyouclient.ui.activity.login.SelectRegionActivity;
import cn.seldenor.lianyouclient.ui.activity.login.ValidationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vellanix.ezcx.net.apublic.utils.PreferenceUtil;
import vellanix.ezcx.net.apublic.widget.SwipeCaptchaView;

/** Screens nothing in the app starts today: guide, advert, the older login cluster, captcha, region picker. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends AccountTest {
    @Test
    public void firstRunGuideEndsOnTheLoginRouteAndIsNotShownAgain() throws Exception {
        LeadActivity lead = start(LeadActivity.class);
        // Moves the main looper's clock 3 s ahead so the guide's delayed step runs and opens the
        // login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = next(lead, LoginActivity.class);
        // The guide's flag lives in PreferenceUtil's store, not the module's PrefsUtil used
        // elsewhere.
        assertEquals(false, PreferenceUtil.getObjectWithDefault(lead, "isFirstRunLead", true));

        // Each link is checked from the same login screen, with one started activity taken at a
        // time.
        click(login, R.id.userlogin_forget);
        next(login, ForgetPasswordActivity.class);
        click(login, R.id.login_register);
        next(login, RegisterActivity.class);
        click(login, R.id.phonelogin);
        next(login, PhoneLoginActivity.class);
    }

    @Test
    public void advertSkipGoesToMainWhenSignedInElseToTheSplash() throws Exception {
        AdvertActivity advert = start(AdvertActivity.class);
        // Tapping the countdown skips it. With nobody signed in, the route is the splash.
        click(advert, R.id.tx_time);
        next(advert, SplashActivity.class);

        LocalBackend.signIn(server, "13500000026");
        AdvertActivity again = start(AdvertActivity.class);
        // After sign-in, letting 5 s of looper time pass ends the countdown without a tap, and the
        // route is the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(again, MainActivity.class);
    }

    @Test
    public void captchaOpensCodeLoginOnlyWhenThePieceFits() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ValidationActivity.class)
                .putExtra("phone", "13500000027").putExtra("status", 137);
        ValidationActivity captcha = Robolectric.buildActivity(ValidationActivity.class, open).setup().get();
        SwipeCaptchaView puzzle = captcha.findViewById(R.id.swipecapt);
        SeekBar slider = captcha.findViewById(R.id.seekbar);
        // The puzzle must be laid out and have a maximum before any slide is tried.
        waitFor("the puzzle", () -> puzzle.getMaxSwipeValue() > 0 && puzzle.getWidth() > 0);

        // Slide to each place in turn, as a user tries; a miss puts the slider back to 0.
        int misses = 0;
        // Steps of 2 from 0 up to the maximum. The loop stops as soon as a fitting place finishes
        // the screen.
        for (int x = 0; x <= puzzle.getMaxSwipeValue() && !captcha.isFinishing(); x += 2) {
            // The tracking callbacks are called directly around setProgress, because setting the
            // progress alone does not trigger them.
            captcha.onStartTrackingTouch(slider);
            slider.setProgress(x);
            captcha.onStopTrackingTouch(slider);
            shadowOf(Looper.getMainLooper()).idle();
            if (!captcha.isFinishing()) {
                misses++;
                assertEquals(0, slider.getProgress());
            }
        }
        // At least one refusal shows that the check does not accept every place.
        assertTrue("a wrong place is refused", misses > 0);
        CodeLoginActivity code = next(captcha, CodeLoginActivity.class);
        assertEquals(1, code.getIntent().getIntExtra("orderState", -1));
        assertEquals("13500000027", code.getIntent().getStringExtra("phone"));
    }

    @Test
    public void regionSearchNarrowsTheList() throws Exception {
        SelectRegionActivity regions = start(SelectRegionActivity.class);
        RecyclerView list = regions.findViewById(R.id.recycler);
        int all = list.getAdapter().getItemCount();
        // Filtering takes effect as the text changes, so the count is read right away: "Hong"
        // leaves one region, and clearing the text restores all of them.
        type(regions, R.id.et_search_input, "Hong");
        assertEquals(1, list.getAdapter().getItemCount());
        type(regions, R.id.et_search_input, "");
        assertEquals(all, list.getAdapter().getItemCount());
    }
}

/*
 * Static helpers shared by the wallet tests: a sign-in that leaves the stored session the login
 * screens would keep, opening an activity, reading a view's text, the latest toast, and finding
 * shown TextViews by exact text. The class is final with a private constructor and holds no state.
 */
package cn.seldenor.lianyouclient.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.*;

import cn.seldenor.lianyouclient.LocalBackend;

import com.umeng.pro.RentCarApiClient;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

/** Wallet-part helpers: a session as the password login leaves it, and finding views by text. */
final class WalletScreens {
    private WalletScreens() {
    }

    /** LocalBackend.signIn plus what the login screens keep of the ride-sharing login ("user", "uid", "token"). */
    static BackendState.User signIn(BackendServer server, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Location and phone-state permissions are granted before any screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Signs in on the backend, then logs in through the rental client with "pass1234", the
        // password the tests create users with. The other login arguments are passed as they
        // stand.
        BackendState.User user = LocalBackend.signIn(server, phone);
        RentCarLoginBean login = RentCarApiClient.getInstance().login(phone, "pass1234", "2", "").toBlocking().first();
        UserEntry.DataBean sfc = login.getData().getSfcUserInfo();
        // The rental token comes from the cdz part of the login, while "uid", "token" and "user"
        // come from the sfc part. The uid is stored as a string by appending "".
        PreferenceUtil.putObject(context, "rentcar_token", login.getData().getCdzUserInfo().getAccessToken());
        PreferenceUtil.putObject(context, "uid", sfc.getUser().getId() + "");
        PreferenceUtil.putObject(context, "token", sfc.getToken());
        PreferenceUtil.putSerializable(context, "user", sfc.getUser());
        return user;
    }

    /**
     * A null intent is replaced with a plain one for the screen. setup() runs the activity through
     * its create, start and resume steps before it is returned.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Returns the text of the most recent toast, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Views under root (the activity's window, a dialog's or a popup's) whose text is text. */
    static List<TextView> withText(View root, String text) {
        // An empty result means no shown view has exactly that text, which the tests use to assert
        // absence.
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View v, String text, List<TextView> found) {
        // Matches the whole text exactly, and only views that are shown, so text in a hidden tab
        // or a gone view does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            found.add((TextView) v);
        }
        // Walks the tree depth first, children in index order, so the list follows layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

}

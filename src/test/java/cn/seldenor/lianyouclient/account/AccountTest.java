/*
 * Base of the account tests. Before each test it starts a fresh local backend and grants location,
 * storage, phone-state, camera and call permissions. After each test it stops the backend. Static
 * helpers build activities through their full lifecycle, search view trees depth-first, and read
 * the latest toast text, so subclasses can wait for messages.
 */
package cn.seldenor.lianyouclient.account;

import static android.Manifest.permission.*;
import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cn.seldenor.lianyouclient.LocalBackend;


import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Part-only helpers of the account tests: a backend per test, granted permissions, taps and lookups. */
abstract class AccountTest {
    /**
     * Package-private so subclasses can seed users and read back what the app sent.
     */
    BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = LocalBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, CAMERA, CALL_PHONE);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The first view of type under root, with that text if text is given. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        // Pre-order search: the root is tested first, then each child in index order, so the first
        // match in that order wins. The TextView cast runs only when text is given, so type must
        // then be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Text of the latest toast, also of one with a view of its own. */
    static String toast() {
        // An empty string stands for "no toast shown", so waitToast keeps polling instead of
        // failing on null.
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        // When the latest toast has no plain text recorded, the first TextView inside the toast's
        // own view supplies the text.
        TextView text = find(ShadowToast.getLatestToast().getView(), TextView.class, null);
        return text == null ? "" : text.getText().toString();
    }

    static void waitToast(String text) throws InterruptedException {
        // contains rather than equals, so a toast with extra words around the expected text still
        // matches.
        waitFor("toast " + text, () -> toast().contains(text));
    }
}

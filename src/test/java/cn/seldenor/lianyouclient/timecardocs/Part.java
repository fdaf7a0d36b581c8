/*
 * Static helpers shared by the timecardocs Robolectric tests. They grant the app's runtime
 * permissions, read a TextView's text, build a timestamp, wait for a RecyclerView row to bind,
 * click views or dialog buttons found by label, and hand a child screen's result back to its
 * parent. The helpers that click or deliver a result idle the main looper afterwards, so work
 * posted by the click runs before the test reads the screen. clickDialogButton is the exception.
 * The class keeps no state and cannot be instantiated.
 */
package cn.seldenor.lianyouclient.timecardocs;

import static cn.seldenor.lianyouclient.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of this part's tests. */
final class Part {
    private Part() {
    }

    /**
     * Grants the location, storage, phone-state and camera permissions on the application shadow,
     * so permission checks made by the screens under test see them as granted.
     */
    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /**
     * Throws NullPointerException if the activity has no view with this id, and ClassCastException
     * if the view is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns epoch milliseconds for 10:00:00.000 on the next calendar day in the default time
     * zone. The day is added first so Calendar rolls the month and year: on 31 December the result
     * is 1 January of the next year at 10:00.
     */
    static long tomorrowAt10() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        // Polls until the adapter is set, holds more than position items, and has bound a holder
        // at that position. Positions are zero-based, so row 0 needs at least one item.
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        // The holder is looked up again because the wait condition only yields a boolean.
        return list.findViewHolderForAdapterPosition(position);
    }

    static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // Runs work the click posted to the main looper before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Child was started for a result by parent: it answers, and parent gets the answer. */
    static void answer(Activity parent, Activity child) {
        // The child's own starting intent is passed as the request intent, so the parent's shadow
        // can match it to the request recorded when the child was started. The result code and
        // data are whatever the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks without running the looper after, so what the click shows is read before late answers. */
    static void clickDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if no dialog was ever shown or if the latest one has already been dismissed.
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        // Searches from the decor view, so a label anywhere in the dialog's layout is found.
        View button = findText(dialog.getWindow().getDecorView(), label);
        assertTrue("button " + label, button != null);
        button.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals label exactly. A Button
     * matches too, since it is a TextView. Children are tried in index order, and the method
     * returns null when nothing matches.
     */
    private static View findText(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}

/*
 * Shows toasts through one shared Toast, so a new message replaces the current one instead of
 * queueing behind it. Each show is posted to the main looper 200 ms later.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    /**
     * Bound to the main looper, so the posted show always runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void showShort(Context context, String text) {
            showToast(context, text, Toast.LENGTH_SHORT, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(Context context, int textRes) {

        showToast(context, context.getString(textRes), Toast.LENGTH_SHORT, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
            showToast(context, text, Toast.LENGTH_LONG, Toast.LENGTH_SHORT);

    }

    /**
     * The first call builds the toast from the application context and centers it. Later calls
     * cancel whatever is showing and reuse the same toast with the new text and duration.
     */
    private static void showToast(Context context, String text, int duration, int gravity) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.cancel();
            toast.setText(text);
            toast.setDuration(duration);
        }

        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        }
        // Because the toast is shared, it shows whatever text was set last by the time the 200 ms
        // have passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.show();
            }
        }, 200);

    }

    /** Same as showShort; the name some callers use. */
    public static void show(Context context, String text) {
        showShort(context, text);
    }
}

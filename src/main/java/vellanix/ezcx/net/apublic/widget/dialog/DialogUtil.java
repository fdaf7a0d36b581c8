package vellanix.ezcx.net.apublic.widget.dialog;

import android.app.Activity;
import android.view.View;

import vellanix.ezcx.net.apublic.widget.DialogUtils;

/** A confirm dialog ("取消" / "确定") with one message; "确定" runs the listener. */
public class DialogUtil {

    /**
     * @param cancelable back key / touch outside closes it
     */
    public static void showDialog(Activity activity, String message, boolean cancelable,
                                  View.OnClickListener confirmListener) {
        if (activity == null) {
            return;
        }
        DialogUtils.INSTANCE.showDialog(activity, null, message, cancelable, true,
                "取消", null, "确定", confirmListener);
    }
}

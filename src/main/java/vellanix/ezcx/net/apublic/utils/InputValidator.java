package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks user input before a request is sent. A failed check tells the user why with a toast.
 * Use: {@code InputValidator.check(context).isValid(value)}.
 */
public class InputValidator {

    private final Context context;

    private InputValidator(Context context) {
        this.context = context;
    }

    public static InputValidator check(Context context) {
        return new InputValidator(context);
    }

    /** A value is valid when it is present (not null, not blank). */
    public boolean isValid(String value) {
        if (value == null || TextUtils.isEmpty(value.trim())) {
            if (context != null) {
                ToastUtil.showShort(context, "请完善信息后再提交");
            }
            return false;
        }
        return true;
    }
}

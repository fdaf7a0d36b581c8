package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import vellanix.ezcx.net.apublic.base.AppContext;

/**
 * Places a phone call (ACTION_CALL, so the CALL_PHONE permission must be granted first) from the
 * application context.
 */
public class PhoneUtil {

    public static void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Context context = AppContext.context;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void call(String phone) {
        callPhone(phone);
    }
}

package com.galtenex.baselibrary.tools;

import android.app.Activity;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/** Window set-up of a screen, run before its base onCreate. */
public final class ActivityTools {
    private ActivityTools() {
    }

    /** The status bar of the newer profile screen (PersonalCenterAty2): white, with dark icons when lightBar. */
    public static void setup(Activity activity, boolean lightBar) {
        StatusBarUtil.setStatusBar(activity, lightBar, R.color.white);
    }
}

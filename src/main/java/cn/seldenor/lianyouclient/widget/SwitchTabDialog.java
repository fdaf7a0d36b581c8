package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of the home screen offering another business tab. The home screen closes it when it
 * switches to the online-car tab.
 */
public class SwitchTabDialog extends Dialog {

    public SwitchTabDialog(Context context) {
        super(context);
    }
}

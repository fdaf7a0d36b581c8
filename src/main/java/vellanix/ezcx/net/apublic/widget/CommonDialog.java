/*
 * A title-less dialog that inflates the given layout onto a transparent window. The caller wires
 * the views itself through the returned content view.
 */
package vellanix.ezcx.net.apublic.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog showing a given layout on a transparent window; the caller finds and wires its views
 * through getContentView() / getView().
 */
public class CommonDialog extends Dialog {

    private final View contentView;

    public CommonDialog(Context context, boolean cancelable, int layoutRes) {
        super(context);
        // This call must come before setContentView, because requesting a window feature after
        // content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View getView() {
        return contentView;
    }
}

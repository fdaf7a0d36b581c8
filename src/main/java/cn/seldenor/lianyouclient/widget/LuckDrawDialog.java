/*
 * Lottery wheel dialog. Tapping the wheel's start button spins WheelSurfView to a randomly chosen
 * slot, and the dialog closes when the rotation ends. An optional LuckDrawListener is told when a
 * spin starts and when the dialog closes after it. updateRemaining shows the remaining draw count
 * in a text view.
 */
package cn.seldenor.lianyouclient.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.view.WheelSurfView;

import com.umeng.pro.WheelRotateListener;

import java.util.Random;

/**
 * description：网约车五一抽奖
 */
public class LuckDrawDialog extends Dialog {

    /**
     * Text view, bound from R.id.tv_share, that shows the remaining draws.
     */
    private TextView remainingText;

    public LuckDrawDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_activities_luckdraw);
        setCanceledOnTouchOutside(true);

        initViews(context);

    }

    /**
     * For remaining = 3, the text reads the fixed prefix, then 3, then the fixed suffix. The value
     * is not checked, so zero or negative numbers are shown as given.
     */
    public void updateRemaining(int remaining){
        remainingText.setText("您还有" + remaining + "次抽奖机会");
    }

    private void initViews(Context context) {
        remainingText = (TextView) findViewById(R.id.tv_share);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses without calling onDismissed; only the end of a spin
                // reports it.
                dismiss();
            }
        });
        final WheelSurfView wheelSurfView = findViewById(R.id.wheelSurfView);
        wheelSurfView.setRotateListener(new WheelRotateListener() {
            @Override
            public void onRotateEnd(int index, String prize) {
                // Dismisses before calling the listener, so onDismissed runs with the dialog
                // already closed.
                dismiss();
                if (listener != null) listener.onDismissed();
            }

            @Override
            public void onStartButtonClick(ImageView view) {
                // nextInt(8) yields 0 to 7, so the slot passed to startRotate is 1 to 8; for
                // example, a roll of 4 spins to slot 5. The slot is picked locally, not supplied
                // by any caller.
                int i = new Random().nextInt(8) + 1;
                wheelSurfView.startRotate(i);
                // The listener hears of the spin only after the rotation has been started.
                if (listener != null) listener.onSpinStart();
            }

            @Override
            public void onRotating(ValueAnimator valueAnimator) {

            }
        });
    }

    private LuckDrawListener listener;

    public void setListener(LuckDrawListener listener) {
        this.listener = listener;
    }

    /**
     * Transparent, padding-free window at full width and wrapped height, centered, then shown.
     */
    public void showCentered() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        show();
    }

    public interface LuckDrawListener{

        void onSpinStart();

        void onDismissed();

    }
}

package com.umeng.pro;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Listener of the prize wheel (WheelSurfView / WheelSurfPanView).
 */
public interface WheelRotateListener {

    /** The wheel stopped on sector index (1-based); prize is that sector's text, or null. */
    void onRotateEnd(int index, String prize);

    /** The centre button was tapped. */
    void onStartButtonClick(ImageView view);

    /** One frame of the spin. */
    void onRotating(ValueAnimator valueAnimator);
}

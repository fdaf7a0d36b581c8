package com.umeng.pro;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Listener of the prize wheel (WheelSurfView / WheelSurfPanView).
 */
public interface y4 {

    /** The wheel stopped on sector index (1-based); prize is that sector's text, or null. */
    void a(int index, String prize);

    /** The centre button was tapped. */
    void a(ImageView view);

    /** One frame of the spin. */
    void a(ValueAnimator valueAnimator);
}

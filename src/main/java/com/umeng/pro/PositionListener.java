/*
 * Callback that receives a new integer position.
 */
package com.umeng.pro;

public interface PositionListener {
    void onPositionChanged(int position);
}

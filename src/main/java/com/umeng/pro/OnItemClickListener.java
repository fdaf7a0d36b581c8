/*
 * Callback that receives the clicked view and its list position.
 */
package com.umeng.pro;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

// Stand-in for Android-PickerView 4.x's OnOptionsSelectListener: the indexes confirmed in the
// three wheels (0 for a wheel not shown) and the view that confirmed them.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

/*
 * Separates creating a view from binding each position's data into it.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}

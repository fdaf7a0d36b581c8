/*
 * Callback for a click on a child view within a parent item.
 */
package com.umeng.pro;

import android.view.View;

/**
 * 子项点击事件的监听接口
 */
public interface ItemClickListener {

    void onChildClick(int parentPosition, int position, int viewType, View childView);
}

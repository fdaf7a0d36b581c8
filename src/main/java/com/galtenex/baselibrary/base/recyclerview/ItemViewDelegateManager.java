package com.galtenex.baselibrary.base.recyclerview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import java.util.List;

/**
 * 功    能: Item的代理人管理器
 */

public class ItemViewDelegateManager<T> {
    /**
     * 键到delegate的映射关系
     */
    private SparseArray<BaseViewHolder.ItemViewDelegate<T>> delegates = new SparseArray<>();

    ItemViewDelegateManager() {}

    /**
     * @return 所有Delegate的Size
     */
    int getItemViewTypeCount() {
        return delegates.size();
    }

    /**
     * 从Delegates中找到适合当前位置的Item的ViewType并返回
     * 如果没找到抛出异常
     *
     * @param item     数据的一项
     * @param position 数据的当前位置
     * @return 当前位置对应的ViewType
     */
    int getItemViewType(T item, int position) {
        // SparseArray keeps keys in ascending order, so scanning forwards lets the delegate with
        // the lowest matching view type win.
        for (int i = 0; i < delegates.size(); i++) {
            BaseViewHolder.ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * 返回键所对应的代理人的Item的布局文件
     *
     * @param viewType 当前位置对应的ViewType
     * @return 当前位置对应的Item的布局文件
     */
    @LayoutRes
    int getItemLayoutId(int viewType) {
        // An unregistered viewType gives null here and fails with a NullPointerException.
        return delegates.get(viewType)
                        .getItemLayoutId();
    }

    /**
     * 通过type返回指定的Delegate并转化当前位置的数据到holder里
     *
     * @param holder   holder
     * @param item     当前位置的item数据
     * @param position 当前位置
     * @param payload  更新的参数
     */
    void convert(@NonNull BaseViewHolder holder, @NonNull T item, int position, List<Object> payload) {
        int delegatesCount = delegates.size();
        // Scans in ascending key order, the same as getItemViewType, so the two pick the same
        // delegate even when several delegates match an item.
        for (int i = 0; i<delegatesCount; i++) {
            BaseViewHolder.ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                // Only the first payload is passed on, and null when there is none.
                delegate.convert(holder, item, position, payload != null && !payload.isEmpty() ? payload
                        .get(0) : null);
                return;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }
}

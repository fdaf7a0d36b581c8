/*
 * Supplies an adapter that reports zero rows, so a list using it shows nothing and its null item
 * and view are not asked for.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PlaceholderAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}

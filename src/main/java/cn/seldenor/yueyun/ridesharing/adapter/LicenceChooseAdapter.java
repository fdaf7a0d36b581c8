/*
 * Feeds a list widget with plain strings. setData stores the context and the list, then triggers a
 * refresh. Each row is a freshly inflated item layout whose text view shows the string at that
 * index, and a null list reports zero rows.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.ArrayList;
import java.util.List;

public class LicenceChooseAdapter extends BaseAdapter {

    List<String> items;
    Context context;

    /**
     * Call this before rows are drawn, because getView needs the stored context to inflate each
     * row.
     */
    public void setData(Context context, List<String> items) {
        this.context = context;
        this.items = items;

        List<String> strings = new ArrayList<>();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View stub = View.inflate(context, R.layout.pop_ride_mycar_licence_choose_item, null);
        TextView textView = (TextView) stub.findViewById(R.id.image);
        textView.setText(items.get(i));
        return stub;
    }


}

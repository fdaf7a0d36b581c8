/*
 * Backs a list view with the given brand list, which it keeps by reference, so changes to that
 * list show after the list is refreshed. Each row is a cartype_item layout whose text view shows
 * the brand name. Recycled row views are reused.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.CartypeBean;

/**
 * The vehicle brands of SelectCartypeAty, sorted by initial; each row shows the brand name.
 */
public class VehicleBrandAdapter extends BaseAdapter {

    private final Context context;
    private final List<CartypeBean.DataBean.VehiclesBean> brands;

    public VehicleBrandAdapter(Context context, List<CartypeBean.DataBean.VehiclesBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getItem is not reached for it.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public CartypeBean.DataBean.VehiclesBean getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; attachToRoot is false because the
            // list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.cartype_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_cartype_name)).setText(getItem(position).getName());
        return convertView;
    }
}

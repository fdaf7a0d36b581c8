/*
 * Maps each service-name string to an icon for a list row. convert compares the row's text against
 * localized string resources and picks one of the seven mipmap icons. It then sets the name and
 * loads the icon with Glide.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class AllServiceTypeAdapter extends RecyclerSingleAdapter<String> {

    /**
     * Seven icons that convert reads by index, so reordering this array changes which icon each
     * name gets.
     */
    private final int[] serviceIcons = {R.mipmap.seldenor_service_express, R.mipmap.seldenor_service_free_ride,
            R.mipmap.seldenor_service_special_car, R.mipmap.seldenor_service_taxi, R.mipmap.seldenor_service_driving,
            R.mipmap.seldenor_service_share_car, R.mipmap.seldenor_service_car_renting};


    public AllServiceTypeAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, String type, int position) {
        // Stays 0 when the text matches none of the resource strings, and Glide is then given 0 as
        // the resource id.
        int endpoint = 0;
        // All checks run in sequence with no else, so if two resources held the same text the
        // later check would win. Several names share index 0.
        if (type.equals(mContext.getString(R.string.expressbus))) {
            endpoint = serviceIcons[0];
        }
        if (type.equals(mContext.getString(R.string.ridesharing))) {
            endpoint = serviceIcons[1];
        }
        if (type.equals(mContext.getString(R.string.specializecar))) {
            endpoint = serviceIcons[2];
        }
        if (type.equals(mContext.getString(R.string.driving))) {
            endpoint = serviceIcons[4];
        }
        if (type.equals(mContext.getString(R.string.carrental))) {
            endpoint = serviceIcons[6];
        }

        if (type.equals(mContext.getString(R.string.expressage))) {
            endpoint = serviceIcons[0];
        }
        if (type.equals(mContext.getString(R.string.taxi))) {
            endpoint = serviceIcons[3];
        }
        if (type.equals(mContext.getString(R.string.yueche))) {
            endpoint = serviceIcons[0];
        }
        if (type.equals(mContext.getString(R.string.share_bus))) {
            endpoint = serviceIcons[5];
        }
        if (type.equals(mContext.getString(R.string.share_carrental))) {
            endpoint = serviceIcons[0];
        }
        holder.setText(R.id.tvServiceName, type);
        // Integer.valueOf makes Glide treat the value as a drawable resource id rather than
        // another kind of model.
        Glide.with(mContext).load(Integer.valueOf(endpoint)).into((ImageView) holder.getView(R.id.ivServiceImage));

    }

}

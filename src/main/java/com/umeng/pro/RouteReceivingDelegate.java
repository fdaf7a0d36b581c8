/*
 * Renders ride trips whose is_start is 1 or 2 in a RecyclerView list. Each row shows a status
 * label and, when driver info is present, the driver's avatar, nickname with a gender icon,
 * licence plate, and a line joining the appointment time with the car colour and version.
 */
package com.umeng.pro;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.image.transform.AvatarTransformation;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class RouteReceivingDelegate implements RecyclerItemDelegate<StrokeBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_ride_route_receiving;
    }

    @Override
    public boolean isForViewType(StrokeBean data, int position) {
        // Only is_start values 1 and 2 are claimed by this delegate.
        return data.getIs_start() == 1 || data.getIs_start() == 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, StrokeBean data, int position) {
        // is_start 1 shows the stay_away string, and 2 shows running.
        holder.setText(R.id.route_receiving_status, data.getIs_start() == 1 ? holder.getContext().getString(R.string.stay_away) : holder.getContext().getString(R.string.running));
        StrokeBean.DriverInfoBean driverInfoBean = data.getDriver_info();
        // Without driver info, only the status is set, and the driver fields keep what the
        // recycled view held.
        if (driverInfoBean != null) {
            // The avatar skips Glide's memory cache and is drawn through AvatarTransformation.
            Glide.with(holder.getContext())
                    .load(driverInfoBean.getAvatar())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.bitmapTransform(new AvatarTransformation(holder.getContext())))
                    .into((ImageView) holder.getView(R.id.route_driver_avator));

            TextView driverNameView = (TextView) holder.getView(R.id.route_driver_name);
            driverNameView.setText(driverInfoBean.getNickname());
            // Gender 1 selects male_sex, and any other value selects girl_sex. The icon is drawn
            // to the right of the name.
            Drawable sexDrawable = holder.getContext().getResources().getDrawable(driverInfoBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
            driverNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, sexDrawable, null);
            holder.setText(R.id.route_driver_licence, driverInfoBean.getLicense_plate());
            // appointment_time is parsed as an int and formatted by DateUtils.formatTime, then
            // followed by two spaces, the car colour, a middle dot and the car version.
            holder.setText(R.id.route_dricer_remark, DateUtils.formatTime(Integer.parseInt(driverInfoBean.getAppointment_time()))
                    + "  " + driverInfoBean.getCar_color() + "·" + driverInfoBean.getCar_version());
        }
    }
}

/*
 * Fills one driver card per passing-driver bean, with avatar, gender icon, name, credit, car,
 * start time, seats, similarity and both route ends with distances. All text comes from the bean
 * and string resources. The invite button hands the row position back to the hosting
 * WaitAcceptOrderActivity, and the avatar opens that driver's homepage.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.WaitAcceptOrderActivity;

import com.galtenex.baselibrary.tools.image.ImageLoader;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.NumberUtil;

public class PassingDriverListAdapter extends RecyclerSingleAdapter<PassingDriverlistBean> {
    @Override
    protected void convert(RecyclerViewHolder recyclerViewHolder, final PassingDriverlistBean passingDriverlistB, final int position) {
        ImageView viewById = (ImageView) recyclerViewHolder.getView(R.id.iv_avatar);
        // A null avatar becomes an empty string, so ImageLoader always gets a non-null address;
        // R.mipmap.driver_img is passed as the placeholder.
        ImageLoader.load(context, viewById, passingDriverlistB.getAvatar() == null ? "" : passingDriverlistB.getAvatar(), R.mipmap.driver_img);
        // Only gender 1 picks the male icon; 0 and every other value show the female icon.
        recyclerViewHolder.setImageResource(R.id.iv_gender, passingDriverlistB.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        recyclerViewHolder.setText(R.id.tv_name, passingDriverlistB.getNickname());
        recyclerViewHolder.setText(R.id.tv_credit, context.getString(R.string.credit_value) + passingDriverlistB.getCredit() + context.getString(R.string.score));
        recyclerViewHolder.setText(R.id.tv_car, passingDriverlistB.getCar_color() + "·" + passingDriverlistB.getCar_version());
        // Both contact icons are set GONE on every bind, so a recycled holder never shows them.
        recyclerViewHolder.getView(R.id.iv_tel).setVisibility(View.GONE);
        recyclerViewHolder.getView(R.id.iv_chat).setVisibility(View.GONE);
        recyclerViewHolder.setText(R.id.tv_release_time, DateUtils.formatTime(passingDriverlistB.getStart_time()));
        recyclerViewHolder.setText(R.id.tv_route_similar, passingDriverlistB.getSeat_num() + context.getString(R.string.seat) + "  " + context.getString(R.string.the_way_similar) + passingDriverlistB.getSimilarity());
        recyclerViewHolder.setText(R.id.tv_start, passingDriverlistB.getOrigin_city() + "·" + passingDriverlistB.getOrigin());
        // The distance, 1000.0F and 1 go to NumberUtil.divide and km is appended; the destination
        // line below is built the same way.
        recyclerViewHolder.setText(R.id.tv_origin_district_and_distance, passingDriverlistB.getOrigin_district() + "  " + NumberUtil.divide(passingDriverlistB.getOrigin_distance(), 1000.0F, 1) + "km");
        recyclerViewHolder.setText(R.id.tv_end, passingDriverlistB.getDestination_city() + "·" + passingDriverlistB.getDestination());
        recyclerViewHolder.setText(R.id.tv_destination_district_and_distance, passingDriverlistB.getDestination_district() + "  " + NumberUtil.divide(passingDriverlistB.getDestination_distance(), 1000.0F, 1) + "km");
        // The click reports the position captured at this bind, and the context must be a
        // WaitAcceptOrderActivity or the cast throws ClassCastException.
        recyclerViewHolder.setOnClickListener(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WaitAcceptOrderActivity) context).onDriverItemClick(position);
            }
        });
        recyclerViewHolder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This list passes 1 as the last argument; the passenger list adapter passes 2 to
                // the same start method.
                MyHomepageAty.start(context, passingDriverlistB.getUser_id(), 1);
            }
        });
    }

    protected PassingDriverListAdapter() {
        super(null, 0, null);
    }
}

/*
 * Fills a passenger card per fellow-traveler stroke, with profile data, price, tip, optional
 * remark, time window, seats and pooling, similarity and both route ends. Four package-level
 * fields are read while binding or clicking and must be set before rows are shown. baseTime
 * anchors the time labels, poolingText carries the pooling label built for the current row, and
 * driverStoreId and fromPage steer the row click. The click either opens the passenger's route
 * detail and closes the PassingPassengerAty host, or asks that host to invite the passenger.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;

import com.galtenex.baselibrary.tools.image.ImageLoader;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.NumberUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class PassingPassengerListAdapter extends RecyclerSingleAdapter<FellowtravelerBean.DataBean.StrokeBean> {

    /**
     * Reference moment for the relative start and latest labels; it is scaled by 1000 along with
     * the stroke times.
     */
    long baseTime;
    /**
     * Rebuilt on each bind from is_pooling and read once when the similarity line is composed.
     */
    String poolingText;
    /**
     * Forwarded as the driver_store_id extra when the detail page is opened.
     */
    int driverStoreId;
    /**
     * Chooses what the row click does; only "driverfragment" and "addPassenger" have an effect.
     */
    String fromPage;

    @Override
    protected void convert(RecyclerViewHolder recyclerViewHolder, final FellowtravelerBean.DataBean.StrokeBean strokeBean, int i) {
        ImageView viewById = (ImageView) recyclerViewHolder.getView(R.id.iv_avatar);
        ImageLoader.load(context, viewById, strokeBean.getAvatar() == null ? "" : strokeBean.getAvatar(), R.mipmap.driver_img);
        recyclerViewHolder.setImageResource(R.id.iv_gender, strokeBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        recyclerViewHolder.setText(R.id.tv_name, strokeBean.getNickname());
        recyclerViewHolder.setText(R.id.tv_credit, context.getString(R.string.credit_value) + strokeBean.getCredit() + context.getString(R.string.score));
        recyclerViewHolder.setText(R.id.tv_age, strokeBean.getDecade() + context.getString(R.string.after));
        recyclerViewHolder.setText(R.id.tv_price, strokeBean.getPrice());
        recyclerViewHolder.setText(R.id.tv_thank_fee, context.getString(R.string.tip) + "   " + strokeBean.getThank_fee() + context.getString(R.string.rmb_yuan));

        // "".equals tolerates a null remark; both branches set visibility because a recycled
        // holder keeps the state of the row it showed before.
        if ("".equals(strokeBean.getRemark()) || CommonUtils.isBlank(strokeBean.getRemark())) {
            recyclerViewHolder.setVisible(R.id.tv_remark, false);
        } else {
            recyclerViewHolder.setVisible(R.id.tv_remark, true);
            recyclerViewHolder.setText(R.id.tv_remark, strokeBean.getRemark());
        }

        // Multiplying by 1000L turns each product into a long, so large time values don't overflow
        // int arithmetic before formatting.
        recyclerViewHolder.setText(R.id.tv_release_time, DateParseUtil.formatRelativeDay(baseTime * 1000L, strokeBean.getStart_time() * 1000L) + "--" + DateParseUtil.formatRelativeDay(baseTime * 1000L, strokeBean.getLatest_time() * 1000L));
        // is_pooling 0 and 1 each map to a fixed label.
        if (strokeBean.getIs_pooling() == 0) {
            poolingText = "不拼座";
        } else if (strokeBean.getIs_pooling() == 1) {
            poolingText = "愿拼座";
        }
        // The string array holds the trailing similarity phrase of the composed text, so that is
        // the part SpannableUtil colors with R.color.sf_like.
        recyclerViewHolder.setText(R.id.tv_route_similar, SpannableUtil.highlight(context, 1,
                R.color.sf_like,
                strokeBean.getSeat_num() + context.getString(R.string.person) + " " + poolingText + " " + context.getString(R.string.the_way_similar) + strokeBean.getSimilarity(),
                new String[]{context.getString(R.string.the_way_similar) + strokeBean.getSimilarity()}));
        recyclerViewHolder.setText(R.id.tv_start, strokeBean.getOrigin_city() + "·" + strokeBean.getOrigin());
        recyclerViewHolder.setText(R.id.tv_origin_district_and_distance, strokeBean.getOrigin_district() + "  " + NumberUtil.divide(strokeBean.getOrigin_distance(), 1000.0F, 1) + "km");
        recyclerViewHolder.setText(R.id.tv_end, strokeBean.getDestination_city() + "·" + strokeBean.getDestination());
        recyclerViewHolder.setText(R.id.tv_destination_district_and_distance, strokeBean.getDestination_district() + "  " + NumberUtil.divide(strokeBean.getDestination_distance(), 1000.0F, 1) + "km");
        recyclerViewHolder.setText(R.id.tv_invite, "立即同行");
        // The Intent.equals-style string checks run against fromPage, so a null fromPage makes the
        // click do nothing.
        recyclerViewHolder.setOnClickListener(R.id.jjjj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("driverfragment".equals(fromPage)) {
                    Intent intent = new Intent(context, PassengerRouteDetailedAty.class);
                    // The whole bean goes in as the "stroke" extra, so the detail page needs no
                    // second fetch of the route.
                    intent.putExtra("stroke", strokeBean);
                    Log.i("qqjjbb", "dianhua1 ==: " + strokeBean.getMobile());
                    intent.putExtra("driver_store_id", driverStoreId);
                    intent.putExtra("from", "driverMain");
                    // finish runs after startActivity, so the list screen leaves the back stack
                    // once the detail page is on top. The cast requires the context to be a
                    // PassingPassengerAty.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ((PassingPassengerAty) context).finish();
                } else if ("addPassenger".equals(fromPage)) {
                    ((PassingPassengerAty) context).invitePassenger(strokeBean.getId());
                }
            }
        });
        recyclerViewHolder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passenger list passes 2 here, where the driver list passes 1.
                MyHomepageAty.start(context, strokeBean.getUser_id(), 2);
            }
        });
    }

    protected PassingPassengerListAdapter() {
        super(null, 0, null);
    }
}

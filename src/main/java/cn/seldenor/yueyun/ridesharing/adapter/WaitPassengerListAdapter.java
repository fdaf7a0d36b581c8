/*
 * Binds candidate passenger trips to recycler rows, with base-adapter diffing keyed by trip id.
 * convertItem fills the profile, price, tip, remark, time window, seat and pooling line, route and
 * distances, then wires two clicks. source is fixed at construction and decides what the main
 * click does. numberTime is the reference second against which the start and latest times are
 * shown as relative days.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.FellowtravelerBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassengerRouteDetailedAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.PassingPassengerAty;

import com.galtenex.baselibrary.base.recyclerview.BaseRecyclerAdapter;
import com.galtenex.baselibrary.base.recyclerview.BaseViewHolder;
import com.galtenex.baselibrary.base.recyclerview.diffutils.DiffComparator;
import com.galtenex.baselibrary.tools.image.ImageLoader;

import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;
import vellanix.ezcx.net.apublic.utils.MathUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

/**
 * 待匹配乘客列表适配器
 */
public class WaitPassengerListAdapter extends BaseRecyclerAdapter<FellowtravelerBean.DataBean.StrokeBean> {
    /**
     * Only "driverfragment" and "addPassenger" give the main click an action; any other value
     * makes it do nothing.
     */
    private String source;
    private int driverStoreId;
    /**
     * Reference time in seconds, set to the current time at construction; convertItem multiplies
     * it by 1000L.
     */
    private long numberTime;

    public WaitPassengerListAdapter(Context context, int driverStoreId, String source) {
        super(context, R.layout.item_ride_passing_passenger_order, new DiffComparator<FellowtravelerBean.DataBean.StrokeBean>() {
            @Override
            public boolean contentsEqual(FellowtravelerBean.DataBean.StrokeBean o, FellowtravelerBean.DataBean.StrokeBean n) {
                // equals is called on the old item's avatar, nickname, price, thank fee, origin
                // and destination, so they must be non-null. A change only in other fields, such
                // as the remark, does not count as a content change.
                return o.getAvatar().equals(n.getAvatar())
                        && o.getNickname().equals(n.getNickname())
                        && o.getPrice().equals(n.getPrice())
                        && o.getThank_fee().equals(n.getThank_fee())
                        && o.getStart_time() == n.getStart_time()
                        && o.getOrigin().equals(n.getOrigin())
                        && o.getDestination().equals(n.getDestination());
            }

            @Override
            public boolean itemsEqual(FellowtravelerBean.DataBean.StrokeBean o, FellowtravelerBean.DataBean.StrokeBean n) {
                return o.getId() == n.getId();
            }
        });
        this.driverStoreId = driverStoreId;
        this.source = source;
        this.numberTime = System.currentTimeMillis() / 1000L;
    }

    /**
     * Takes seconds, like the constructor's default. Rows already on screen keep their old text
     * until they are rebound.
     */
    public void setReferenceTime(long numberTime) {
        this.numberTime = numberTime;
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    protected void convertItem(@NonNull BaseViewHolder holder, @NonNull FellowtravelerBean.DataBean.StrokeBean item, int position, Object payload) {

        ImageLoader.load(context, (ImageView) holder.findView(R.id.iv_avatar), item.getAvatar() == null ? "" : item.getAvatar(), R.mipmap.passenger_img);
        holder.setImageResource2(R.id.iv_gender, item.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        holder.setText2(R.id.tv_name, item.getNickname());
        holder.setText2(R.id.tv_credit, context.getString(R.string.credit_value) + item.getCredit() + context.getString(R.string.score));
        holder.setText2(R.id.tv_age, item.getDecade() + context.getString(R.string.after));
        holder.setText2(R.id.tv_price, item.getPrice());
        holder.setText2(R.id.tv_thank_fee, context.getString(R.string.tip) + "   " + item.getThank_fee() + context.getString(R.string.rmb_yuan));
        // The remark view is shown only when the remark is neither empty nor blank by
        // CommonUtils.isBlank. Otherwise it is hidden, so a recycled row never keeps a previous
        // remark.
        if (!"".equals(item.getRemark()) && !CommonUtils.isBlank(item.getRemark())) {
            holder.setVisible(R.id.tv_remark, true);
            holder.setText2(R.id.tv_remark, item.getRemark());
        } else {
            holder.setVisible(R.id.tv_remark, false);
        }
        // Both ends of the window are formatted against the same reference time. Multiplying by
        // 1000L turns seconds into milliseconds as a long.
        String dateString = DateParseUtil.formatRelativeDay(numberTime * 1000L, item.getStart_time() * 1000L) + "--" + DateParseUtil.formatRelativeDay(numberTime * 1000L, item.getLatest_time() * 1000L);
        holder.setText2(R.id.tv_release_time, dateString);
        String is_pooling;
        // 0 and 1 map to the two pooling labels. Any other value gives an empty label, which
        // leaves a double space in the text.
        if (item.getIs_pooling() == 0) {
            is_pooling = "不拼座";
        } else if (item.getIs_pooling() == 1) {
            is_pooling = "愿拼座";
        } else {
            is_pooling = "";
        }
        String wait = item.getSeat_num() + context.getString(R.string.person) + " " + is_pooling + " " + context.getString(R.string.the_way_similar) + item.getSimilarity();
        // Built the same way as the tail of wait, so it matches that suffix exactly when passed to
        // SpannableUtil.highlight.
        String replace = context.getString(R.string.the_way_similar) + item.getSimilarity();
        holder.setText3(R.id.tv_route_similar, SpannableUtil.highlight(context, 1, R.color.btn_blue_pressed, wait, replace));
        holder.setText2(R.id.tv_start, item.getOrigin_city() + "·" + item.getOrigin());
        //乘客起点到司机的起点的距离
        holder.setText2(R.id.tv_origin_district_and_distance, item.getOrigin_district() + "  " + MathUtils.divide(item.getOrigin_distance(), 1000.0f, 1) + "km");
        holder.setText2(R.id.tv_end, item.getDestination_city() + "·" + item.getDestination());
        //乘客的终点到司机终点的距离
        holder.setText2(R.id.tv_destination_district_and_distance, item.getDestination_district() + "  " + MathUtils.divide(item.getDestination_distance(), 1000.0f, 1) + "km");
        holder.setText2(R.id.tv_invite, "立即同行");
        // The main click is attached to R.id.jjjj. For "driverfragment" it opens the route detail
        // screen with the trip, driver_store_id and from=driverMain, and FLAG_ACTIVITY_NEW_TASK
        // lets startActivity work from a non-activity context. For "addPassenger" the context must
        // be a PassingPassengerAty.
        holder.setOnClickListener2(R.id.jjjj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("driverfragment".equals(source)) {
                    Intent intent = new Intent(context, PassengerRouteDetailedAty.class);
                    intent.putExtra("stroke", item);
                    intent.putExtra("driver_store_id", driverStoreId);
                    intent.putExtra("from", "driverMain");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("addPassenger".equals(source)) {
                    ((PassingPassengerAty) context).invitePassenger(item.getId());
                }
            }
        });

        //进入乘客个人详情
        holder.setOnClickListener2(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes 2 here, where the driver list adapter passes 1.
                MyHomepageAty.start(context, item.getUser_id(), 2);
            }
        });
    }
}

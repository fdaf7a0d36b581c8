/*
 * Binds driver offers to recycler rows and lets the base adapter diff list updates. Rows are
 * matched by id, and their content counts as changed only when the nickname, avatar, start time,
 * origin or destination differ. convertItem fills each row from the bean, hides the phone and chat
 * icons, and wires two clicks.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;
import cn.seldenor.yueyun.ridesharing.ui.activity.WaitAcceptOrderActivity;

import com.galtenex.baselibrary.base.recyclerview.BaseRecyclerAdapter;
import com.galtenex.baselibrary.base.recyclerview.BaseViewHolder;
import com.galtenex.baselibrary.base.recyclerview.diffutils.DiffComparator;
import com.galtenex.baselibrary.tools.image.ImageLoader;

import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.MathUtils;

/**
 * 待匹配司机列表适配器
 */
public class WaitDriverListAdapter extends BaseRecyclerAdapter<PassingDriverlistBean> {

    public WaitDriverListAdapter(Context context) {
        super(context, R.layout.item_ride_passing_driver_order, new DiffComparator<PassingDriverlistBean>() {
            @Override
            public boolean contentsEqual(PassingDriverlistBean o, PassingDriverlistBean n) {
                // equals is called on the old item's fields, so its nickname, avatar, origin and
                // destination must be non-null. A change only in credit, seats or distances counts
                // as the same content.
                return o.getNickname().equals(n.getNickname())
                        && o.getAvatar().equals(n.getAvatar())
                        && o.getStart_time() == n.getStart_time()
                        && o.getOrigin().equals(n.getOrigin())
                        && o.getDestination().equals(n.getDestination());
            }

            @Override
            public boolean itemsEqual(PassingDriverlistBean o, PassingDriverlistBean n) {
                return o.getId() == n.getId();
            }
        });
    }

    /**
     * Left empty; all binding happens in convertItem.
     */
    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    protected void convertItem(@NonNull BaseViewHolder holder, @NonNull PassingDriverlistBean item, int position, Object payload) {


        // A null avatar is replaced by an empty string, and driver_img is passed as the fallback
        // image.
        ImageLoader.load(context, (ImageView) holder.findView(R.id.iv_avatar), item.getAvatar() == null ? "" : item.getAvatar(), R.mipmap.driver_img);
        // Gender 1 shows the male icon; any other value shows the female one.
        holder.setImageResource2(R.id.iv_gender, item.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        holder.setText2(R.id.tv_name, item.getNickname());
        holder.setText2(R.id.tv_credit, context.getString(R.string.credit_value) + item.getCredit() + context.getString(R.string.score));
        holder.setText2(R.id.tv_car, item.getCar_color() + "·" + item.getCar_version());
        holder.findView(R.id.iv_tel).setVisibility(View.GONE);
        holder.findView(R.id.iv_chat).setVisibility(View.GONE);
        // start_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic, so
        // 100 becomes 100000.
        holder.setText2(R.id.tv_release_time, DateUtils.formatDateTime(item.getStart_time() * 1000L));
        holder.setText2(R.id.tv_route_similar, item.getSeat_num() + context.getString(R.string.seat) + "  " + context.getString(R.string.the_way_similar) + item.getSimilarity());
        holder.setText2(R.id.tv_start, item.getOrigin_city() + "·" + item.getOrigin());
        // The distance is divided by 1000 for display in km, so 2500 becomes 2.5.
        holder.setText2(R.id.tv_origin_district_and_distance, item.getOrigin_district() + "  " + MathUtils.divide(item.getOrigin_distance(), 1000.0f, 1) + "km");
        holder.setText2(R.id.tv_end, item.getDestination_city() + "·" + item.getDestination());
        holder.setText2(R.id.tv_destination_district_and_distance, item.getDestination_district() + "  " + MathUtils.divide(item.getDestination_distance(), 1000.0f, 1) + "km");
        // The invite click casts context to WaitAcceptOrderActivity, so this adapter works only
        // inside that activity. It passes the position captured when the row was bound.
        holder.setOnClickListener2(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WaitAcceptOrderActivity) context).onDriverItemClick(position);
            }
        });
        //进入个人主页
        holder.setOnClickListener2(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes 1 here, where the passenger list adapter passes 2.
                MyHomepageAty.start(context, item.getUser_id(), 1);
            }
        });
    }
}

/*
 * Fills a driver card per search result with the same fields as the passing-driver list. The
 * invite button is hidden and the contact icons are set GONE. Row ids come from the bean ids, and
 * tapping the avatar opens that driver's homepage with the user id as the only extra.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.PassingDriverlistBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;

import com.galtenex.baselibrary.tools.image.ImageLoader;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.NumberUtil;

public class SearchCommonDriverListAdapter extends RecyclerSingleAdapter<PassingDriverlistBean> {
    public SearchCommonDriverListAdapter(Context context, int i, List<PassingDriverlistBean> list) {
        super(context, i, list);
    }

    /**
     * Gives each row the bean's own id instead of its position, so a RecyclerView using stable ids
     * can follow an item as the list changes.
     */
    @Override
    public long getItemId(int position) {
        // mDatas is the list handed to the constructor; the position must be inside it or get
        // throws.
        return mDatas.get(position).getId();
    }

    @Override
    protected void convert(RecyclerViewHolder recyclerViewHolder, final PassingDriverlistBean passingDriverlistB, int i) {
        ImageView viewById = (ImageView) recyclerViewHolder.getView(R.id.iv_avatar);
        // A null avatar is replaced by an empty string, and R.mipmap.driver_img is passed as the
        // placeholder.
        ImageLoader.load(context, viewById, passingDriverlistB.getAvatar() == null ? "" : passingDriverlistB.getAvatar(), R.mipmap.driver_img);
        recyclerViewHolder.setImageResource(R.id.iv_gender, passingDriverlistB.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        recyclerViewHolder.setText(R.id.tv_name, passingDriverlistB.getNickname());
        recyclerViewHolder.setText(R.id.tv_credit, context.getString(R.string.credit_value) + passingDriverlistB.getCredit() + context.getString(R.string.score));
        recyclerViewHolder.setText(R.id.tv_car, passingDriverlistB.getCar_color() + "·" + passingDriverlistB.getCar_version());
        recyclerViewHolder.getView(R.id.iv_tel).setVisibility(View.GONE);
        recyclerViewHolder.getView(R.id.iv_chat).setVisibility(View.GONE);
        recyclerViewHolder.setText(R.id.tv_release_time, DateUtils.formatTime(passingDriverlistB.getStart_time()));
        recyclerViewHolder.setText(R.id.tv_route_similar, passingDriverlistB.getSeat_num() + context.getString(R.string.seat) + "  " + context.getString(R.string.the_way_similar) + passingDriverlistB.getSimilarity());
        recyclerViewHolder.setText(R.id.tv_start, passingDriverlistB.getOrigin_city() + "·" + passingDriverlistB.getOrigin());
        // Distances go through NumberUtil.divide with 1000.0F and 1 before km is appended; the
        // destination line below is built the same way.
        recyclerViewHolder.setText(R.id.tv_origin_district_and_distance, passingDriverlistB.getOrigin_district() + "  " + NumberUtil.divide(passingDriverlistB.getOrigin_distance(), 1000.0F, 1) + "km");
        recyclerViewHolder.setText(R.id.tv_end, passingDriverlistB.getDestination_city() + "·" + passingDriverlistB.getDestination());
        recyclerViewHolder.setText(R.id.tv_destination_district_and_distance, passingDriverlistB.getDestination_district() + "  " + NumberUtil.divide(passingDriverlistB.getDestination_distance(), 1000.0F, 1) + "km");
        // Search results offer no invite action, so the button is hidden on every bind.
        recyclerViewHolder.setShown(R.id.tv_invite, false);
        recyclerViewHolder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NEW_TASK lets the start work even when the context is not an activity. Only
                // v_uid is passed to the profile page.
                Intent startIntent = new Intent(context, MyHomepageAty.class);
                // The key is "v_uid", and no second argument is sent, unlike the start helper the
                // passing lists call.
                startIntent.putExtra("v_uid", passingDriverlistB.getUser_id());
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }
        });
    }
}

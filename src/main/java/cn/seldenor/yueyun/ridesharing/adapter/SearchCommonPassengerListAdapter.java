/*
 * Fills a passenger card per common-route search stroke, with avatar, gender, name, credit, age
 * band, price and tip in yuan, optional remark, time window, seats and pooling, similarity and
 * both route ends. The invite button is hidden, row ids come from the bean ids, and tapping the
 * avatar opens the passenger's homepage. poolingText is the only field, rebuilt for each row.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonroutepstrokeBean;
import cn.seldenor.yueyun.ridesharing.ui.activity.MyHomepageAty;

import com.galtenex.baselibrary.tools.image.ImageLoader;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.NumberUtil;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class SearchCommonPassengerListAdapter extends RecyclerSingleAdapter<CommonroutepstrokeBean.DataBean.StrokeBean> {

    String poolingText;

    public SearchCommonPassengerListAdapter(Context context, int i, List<CommonroutepstrokeBean.DataBean.StrokeBean> list, int capacity) {
        super(context, i, list);
    }

    /**
     * Row identity is the stroke id, so a RecyclerView using stable ids can track strokes across
     * updates.
     */
    @Override
    public long getItemId(int position) {
        return mDatas.get(position).getId();
    }


    @Override
    protected void convert(RecyclerViewHolder recyclerViewHolder, final CommonroutepstrokeBean.DataBean.StrokeBean strokeBean, int position) {
        ImageView viewById = (ImageView) recyclerViewHolder.getView(R.id.iv_avatar);
        // Unlike the driver lists, the placeholder here is R.mipmap.passenger_img.
        ImageLoader.load(context, viewById, strokeBean.getAvatar() == null ? "" : strokeBean.getAvatar(), R.mipmap.passenger_img);
        recyclerViewHolder.setImageResource(R.id.iv_gender, strokeBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        recyclerViewHolder.setText(R.id.tv_name, strokeBean.getNickname());
        recyclerViewHolder.setText(R.id.tv_credit, context.getString(R.string.credit_value) + strokeBean.getCredit() + context.getString(R.string.score));
        recyclerViewHolder.setText(R.id.tv_age, strokeBean.getDecade() + context.getString(R.string.after));
        // Price gets the yuan suffix here, where the passing-passenger list shows the bare price.
        recyclerViewHolder.setText(R.id.tv_price, strokeBean.getPrice() + context.getString(R.string.rmb_yuan));
        recyclerViewHolder.setText(R.id.tv_thank_fee, context.getString(R.string.tip) + "   " + strokeBean.getThank_fee() + context.getString(R.string.rmb_yuan));

        // The null check comes first so equals is never called on null; visibility is set in both
        // branches because holders are recycled.
        if (strokeBean.getRemark() == null || strokeBean.getRemark().equals("") || CommonUtils.isBlank(strokeBean.getRemark())) {
            recyclerViewHolder.setVisible(R.id.tv_remark, false);
        } else {
            recyclerViewHolder.setVisible(R.id.tv_remark, true);
            recyclerViewHolder.setText(R.id.tv_remark, strokeBean.getRemark());
        }

        // Start and latest times are formatted with DateUtils.formatTime and joined by "--".
        recyclerViewHolder.setText(R.id.tv_release_time, DateUtils.formatTime(strokeBean.getStart_time()) + "--" + DateUtils.formatTime(strokeBean.getLatest_time()));
        // Only is_pooling 0 and 1 produce a label.
        if (strokeBean.getIs_pooling() == 0) {
            poolingText = "不拼座";
        } else if (strokeBean.getIs_pooling() == 1) {
            poolingText = "愿拼座";
        }
        // The highlighted phrase is the similarity text, which is also the tail of the full
        // string, colored with R.color.btn_blue_pressed.
        recyclerViewHolder.setText(R.id.tv_route_similar, SpannableUtil.highlight(context, 1, R.color.btn_blue_pressed,
                strokeBean.getSeat_num() + context.getString(R.string.person) + "  " + poolingText + "   " + context.getString(R.string.the_way_similar) + strokeBean.getSimilarity(),
                new String[]{context.getString(R.string.the_way_similar) + strokeBean.getSimilarity()}));
        recyclerViewHolder.setText(R.id.tv_start, strokeBean.getOrigin_city() + "·" + strokeBean.getOrigin());
        recyclerViewHolder.setText(R.id.tv_origin_district_and_distance, strokeBean.getOrigin_district() + "  " + NumberUtil.divide(strokeBean.getOrigin_distance(), 1000.0F, 1) + "km");
        recyclerViewHolder.setText(R.id.tv_end, strokeBean.getDestination_city() + "·" + strokeBean.getDestination());
        recyclerViewHolder.setText(R.id.tv_destination_district_and_distance, strokeBean.getDestination_district() + "  " + NumberUtil.divide(strokeBean.getDestination_distance(), 1000.0F, 1) + "km");
        // Hidden on every bind so recycled holders never show an invite action.
        recyclerViewHolder.setShown(R.id.tv_invite, false);
        recyclerViewHolder.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets the profile page start from a non-activity context,
                // and only v_uid is passed.
                Intent startIntent = new Intent(context, MyHomepageAty.class);
                startIntent.putExtra("v_uid", strokeBean.getUser_id());
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(startIntent);
            }
        });
    }
}

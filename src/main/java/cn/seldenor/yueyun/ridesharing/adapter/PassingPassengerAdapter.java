/*
 * Shows only the circular avatar of each member attached to a stroke, loading it with Glide
 * directly instead of through ImageLoader.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class PassingPassengerAdapter extends RecyclerSingleAdapter<StrokeBean.MemberInfoBean> {
    public PassingPassengerAdapter(Context context, int i, List<StrokeBean.MemberInfoBean> list) {
        super(context, i, list);
    }

    /**
     * Each request skips Glide's memory cache and is circle-cropped before it lands in
     * R.id.iv_avatar. A new load into the same ImageView replaces the one a recycled holder had
     * pending.
     */
    @Override
    protected void convert(RecyclerViewHolder recyclerViewHolder, StrokeBean.MemberInfoBean memberInfoBean, int position) {
        ((RequestBuilder) Glide.with(context).load(memberInfoBean.getAvatar())
                .apply(RequestOptions.skipMemoryCacheOf(true)))
                .apply(RequestOptions.circleCropTransform())
                .into((ImageView) recyclerViewHolder.getView(R.id.iv_avatar));
    }
}

/*
 * Binds saved common routes into a generic single-layout RecyclerView adapter. It writes origin,
 * destination, label and formatted start time into fixed view ids and hides the nested route list
 * in each row.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommonrouteBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class CommonRouteAdapter extends BaseRecyclerAdapter<CommonrouteBean.DataBean.RouteBean> {

    public CommonRouteAdapter(Context context, List<CommonrouteBean.DataBean.RouteBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final CommonrouteBean.DataBean.RouteBean item) {
        holder.setText(R.id.route_startaddress, item.getOrigin());
        holder.setText(R.id.route_endaddress, item.getDestination());
        holder.setText(R.id.route_tag,item.getLabel());
        holder.setText(R.id.route_time, DateUtils.formatTime(item.getStart_time()));
        // Hidden on every bind, so the layout's nested rv_common_route never shows here, even in a
        // recycled row.
        RecyclerView rvRoute2 = (RecyclerView) holder.getView(R.id.rv_common_route);
        rvRoute2.setVisibility(View.GONE);
    }
}

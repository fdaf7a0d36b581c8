/*
 * Row delegate for StrokeBean routes whose is_start is neither 1 nor 2, showing a published status
 * label, the formatted start time, the origin and the destination.
 */
package com.umeng.pro;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class RideRouteIssueAdapter implements RecyclerItemDelegate<StrokeBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_ride_route_issue;
    }

    @Override
    public boolean isForViewType(StrokeBean item, int position) {
        // Any other value, for example 0, selects this row layout.
        return item.getIs_start() != 1 && item.getIs_start() != 2;
    }

    @Override
    public void convert(RecyclerViewHolder holder, StrokeBean item, int position) {
        // The status text is always the fixed published string; it is not read from the item.
        holder.setText(R.id.route_issue_status, holder.getContext().getString(R.string.published));
        holder.setText(R.id.route_time, DateUtils.formatDate(item.getStart_time()));
        holder.setText(R.id.route_startaddress, item.getOrigin());
        holder.setText(R.id.route_endaddress, item.getDestination());
    }
}

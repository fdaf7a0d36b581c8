/*
 * Lists the user's strokes as rows of start time, origin, destination and a status label derived
 * from is_start.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.StrokeBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class RouteAdapter extends BaseRecyclerAdapter<StrokeBean>{


    public RouteAdapter(Context context, List<StrokeBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Reassigned on each bind from the status code, and read right after to set the status text.
     */
    String statusText;
    @Override
    public void bindItem(RecyclerViewHolder holder, StrokeBean strokeBean) {
        holder.setText(R.id.route_time, DateUtils.formatTime(strokeBean.getStart_time()));
        holder.setText(R.id.route_startaddress, strokeBean.getOrigin());
        holder.setText(R.id.route_endaddress, strokeBean.getDestination());
        // Codes 0 to 4 map to published, accepted, running, ended and cancelled strings; for
        // example is_start 2 selects R.string.running.
        int statusCode = strokeBean.getIs_start();
        if (statusCode == 0) {
            statusText = holder.getContext().getString(R.string.published);
        } else if (statusCode == 1) {
            statusText = holder.getContext().getString(R.string.accept_stay_away);
        } else if (statusCode == 2) {
            statusText = holder.getContext().getString(R.string.running);
        } else if (statusCode == 3) {
            statusText = holder.getContext().getString(R.string.had_end);
        } else if (statusCode == 4) {
            statusText = holder.getContext().getString(R.string.had_cancel);
        }
        holder.setText(R.id.route_issue_status, statusText);
    }
}

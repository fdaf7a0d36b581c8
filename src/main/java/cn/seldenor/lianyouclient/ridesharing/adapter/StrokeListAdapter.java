/*
 * Lists the user's ride-sharing trips from records. Each row shows a coloured status, the start
 * time, the seat count, an optional pooling label, and the start and destination addresses.
 * applyStatus returns the status text and also sets the status view's text colour. setHidePooling
 * switches the pooling label for every row on its next bind. A row tap reports the row's position,
 * the trip id and the order status to OnStrokeActionListener.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcMyOrderListBean.DataBean.RecordsBean;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * @describe：顺风车 我的行程列表
 *
 */
public class StrokeListAdapter extends RecyclerView.Adapter<StrokeListAdapter.StrokeViewHolder> {

    //数据源
    public List<RecordsBean> records;
    private Context context;
    private OnStrokeActionListener listener;
    /**
     * False by default, so the pooling label shows unless the caller hides it.
     */
    private boolean hidePooling;

    public StrokeListAdapter(Context context, OnStrokeActionListener listener) {
        records = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StrokeViewHolder holder, int position) {

        final RecordsBean recordsBean = records.get(position);
        //订单状态
        holder.statusText.setText(applyStatus(holder.statusText, recordsBean.getOrderStatus(), recordsBean.getOrderStatus(), recordsBean.getStrokeStatus()));
        //开车时间
        String startTime = DateUtils.format(recordsBean.getStartTime(), "MM月dd日 HH:mm");
        holder.timeText.setText(startTime);
        //隐藏拼座信息
        if (hidePooling) {
            holder.poolingText.setVisibility(View.GONE);
        } else {
            //是否拼座
            holder.poolingText.setVisibility(View.VISIBLE);
            // Pooling values other than 0 and 1 produce an empty string, so the label is visible
            // but blank.
            holder.poolingText.setText(formatPooling(recordsBean.getIsPooling()));
        }
        //座次
        holder.personNumText.setText(recordsBean.getSeatNum() + "人");
        //起点终点
        holder.startText.setText(recordsBean.getOriginAddress());
        holder.destinationText.setText(recordsBean.getDestinationAddress());


        //行程卡片点击事件
        holder.itemLayout.setOnClickListener(v -> listener.onStrokeAction(position, recordsBean.getId(), recordsBean.getOrderStatus()));

    }

    @NonNull
    @Override
    public StrokeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stroke_list, parent, false);
        return new StrokeViewHolder(view);
    }

    static class StrokeViewHolder extends RecyclerView.ViewHolder {

        TextView personNumText, statusText, timeText, startText, destinationText, poolingText;
        LinearLayout itemLayout;

        StrokeViewHolder(@NonNull View itemView) {
            super(itemView);
            personNumText = (TextView) itemView.findViewById(R.id.tv_personNum);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            timeText = (TextView) itemView.findViewById(R.id.tv_Time);
            startText = (TextView) itemView.findViewById(R.id.tv_startPos);
            destinationText = (TextView) itemView.findViewById(R.id.tv_destination);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_itemStrokeList);
            poolingText = (TextView) itemView.findViewById(R.id.tv_pooling);
        }
    }

    //行程卡片的点击回调
    public interface OnStrokeActionListener {
        /**
         * The first argument receives the row position from onBindViewHolder.
         */
        void onStrokeAction(int strokeTime, int id, int orderStatus);
    }

    /**
     * Rows already on screen do not change until they are bound again, so the caller must notify
     * the adapter after calling this.
     */
    public void setHidePooling(boolean hidePooling) {
        this.hidePooling = hidePooling;
    }

    /**
     * 根据订单状态显示状态文字已经颜色
     *
     * @param status 订单状态
     */
    private String applyStatus(TextView statusText, int record, int status, int strokeStatus) {

        // Returned unchanged when no case matches, for example an order status outside 0 to 8, or
        // status 5 with a stroke status other than 130 or 135. In that case the colour is not set
        // here either.
        String text = "";

        // When record is 0, this returns the pending-payment text and colour before the switch
        // runs.
        if (record == 0) {
            statusText.setTextColor(Color.parseColor("#FAA91B"));
            text = "待支付";
            return text;
        }

        // Statuses 2 and 3 share the in-progress label, and 4, 6 and 7 share the completed label,
        // by falling through to a shared case.
        switch (status) {
            case 0: // 待支付
                statusText.setTextColor(Color.parseColor("#FAA91B"));
                text = "待支付";
                break;
            case 1: // 待出发
                statusText.setTextColor(Color.parseColor("#4B7EC0"));
                text = "待出发";
                break;
            case 2:
            case 3: // 行程中
                statusText.setTextColor(Color.parseColor("#2FC140"));
                text = "行程中";
                break;
            case 4:
            case 6:
            case 7: // 已完成
                statusText.setTextColor(Color.parseColor("#333333"));
                text = "已完成";
                break;
            case 8: // 已取消
                statusText.setTextColor(Color.parseColor("#999999"));
                text = "已取消";
                break;
            case 5: // 按行程状态区分
                // Status 5 is decided by the stroke status: 135 shows as completed and 130 as in
                // progress, with the same colours as those cases above.
                switch (strokeStatus) {
                    case 135:  //显示为已完成
                        statusText.setTextColor(Color.parseColor("#333333"));
                        text = "已完成";
                        break;
                    case 130: // 显示为行程中
                        statusText.setTextColor(Color.parseColor("#2FC140"));
                        text = "行程中";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return text;
    }

    /**
     * 根据id获取拼座状态
     * //是否拼座（0-不拼座 1-愿拼座）
     * @param pooling 是否拼座
     * @return 拼座文字
     */
    private String formatPooling(int pooling) {

        // 0 gives 不拼座 and 1 gives 愿拼座; any other value reaches the empty-string return below.
        switch (pooling) {
            case 0:
                return "不拼座";
            case 1:
                return "愿拼座";
        }
        return "";
    }
}

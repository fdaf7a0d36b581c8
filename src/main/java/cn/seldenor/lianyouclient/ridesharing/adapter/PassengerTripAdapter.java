/*
 * Shows the user's published trips, filtered to one service type, with status text, time range,
 * origin and destination. setRecords copies the given records and keeps only those whose service
 * type equals the current serviceType, so setServiceType and setDriverMode should be called first.
 * Driver mode changes the status wording for status 0 and whether a latest time is passed to the
 * time formatter. A tapped row reports its position, trip id and isStart value to the listener.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.MyPublishBean;

public class PassengerTripAdapter extends RecyclerView.Adapter<PassengerTripAdapter.TripViewHolder> {
    private Context context;
    private TripItemListener listener;
    // 全部行程
    private List<MyPublishBean.DataBean.RecordsBean> allRecords = new ArrayList<>();
    // 按服务类型筛选后的行程
    private List<MyPublishBean.DataBean.RecordsBean> filteredRecords = new ArrayList<>();
    // 司机模式
    private boolean driverMode;
    /**
     * Compared with each record's service type both when filtering and when binding. Only 0 and 1
     * select any records.
     */
    private int serviceType;
    /**
     * 行程被点击时回调：位置、行程id、isStart
     */
    public interface TripItemListener {
        void onItemClick(int position, int id, int isStart);
    }

    public PassengerTripAdapter(Context context, TripItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Maps the record's isStart value. Status 0 gives searching text that differs by mode, 1 and 2
     * have the same wording in both modes, and any other value gives an empty string.
     */
    private String getTripStatusText(int tripStatus) {
        // 状态 0 显示:
        // 司机模式--> 正在寻找顺风乘客
        // 乘客模式--> 正在寻找顺风车主
        String tripStatusText = "";
        if (driverMode) {
            switch (tripStatus) {
                case 0:
                    tripStatusText = "正在寻找顺风乘客";
                    break;
                case 1:
                    tripStatusText = "待出发";
                    break;
                case 2:
                    tripStatusText = "行程中";
                    break;

            }
        } else {
            switch (tripStatus) {
                case 0:
                    tripStatusText = "正在寻找顺风车主";
                    break;
                case 1:
                    tripStatusText = "待出发";
                    break;
                case 2:
                    tripStatusText = "行程中";
                    break;
            }
        }

        return tripStatusText;
    }

    public void setServiceType(int mServiceType){
        this.serviceType = mServiceType;
    }

    @Override
    public int getItemCount() {
        return filteredRecords.size();
    }

    /**
     * records must not be null, since addAll on null throws. The filtered list is rebuilt from
     * scratch, but no notify call is made here, so the list shows the new contents only once it is
     * notified elsewhere.
     */
    public void setRecords(List<MyPublishBean.DataBean.RecordsBean> records) {
        allRecords.clear();
        allRecords.addAll(records);
        filteredRecords.clear();
        filterRecordsByType();
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trip, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, final int position) {
        final MyPublishBean.DataBean.RecordsBean record = filteredRecords.get(position);
        // 只绑定当前服务类型的行程
        if (record.getServiceType() == serviceType) {
            // 行程状态
            {
                // 根据行程状态 显示对应文字
                holder.statusView.setText(getTripStatusText(record.getIsStart()));
            }

            // 设置时间
            {
                String timeLabel = "";
                if (driverMode) {
                    // 司机模式，不传最晚时间
                    timeLabel = TimeFormatUtils.formatTripRange(record.getStartTime(), -1L);

                } else {
                    // 乘客模式，显示出发时间和最晚时间
                    timeLabel = TimeFormatUtils.formatTripRange(record.getStartTime(), record.getLatestTime());
                }
                holder.timeView.setText(timeLabel);
            }

            // 显示 行程起点、终点
            {
                holder.startView.setText(record.getOrigin());
                holder.destinationView.setText(record.getDestination());

            }
            // 点击回调
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time index in the filtered list, not in the list passed
                    // to setRecords.
                    listener.onItemClick(position, record.getId(), record.getIsStart());
                }
            });
        }
    }

    // 1 为司机模式
    public void setDriverMode(int isDriverMode) {
        // Any value other than 1, including 0, selects passenger mode.
        driverMode = (isDriverMode == 1);
    }


    private void filterRecordsByType() {
        // serviceType 0 keeps the type-0 records and 1 keeps the type-1 records, each in their
        // original order. Any other serviceType leaves the filtered list empty.
        if (serviceType==0){
            for (int i = 0; i < allRecords.size(); i++){
                MyPublishBean.DataBean.RecordsBean currentProduct = new MyPublishBean.DataBean.RecordsBean();
                if (allRecords.get(i).getServiceType() == 0){
                    filteredRecords.add(allRecords.get(i));
                }
            }
        }else if (serviceType==1){
            for (int i = 0; i < allRecords.size(); i++){
                MyPublishBean.DataBean.RecordsBean currentProduct = new MyPublishBean.DataBean.RecordsBean();
                if (allRecords.get(i).getServiceType() == 1){
                    filteredRecords.add(allRecords.get(i));
                }
            }
        }
    }

    static class TripViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemLayout;
        TextView statusView, timeView, startView, destinationView;

        TripViewHolder(@NonNull View itemView) {
            super(itemView);

            // 行程状态
            statusView = itemView.findViewById(R.id.status);

            // 行程时间
            timeView = itemView.findViewById(R.id.time);

            // 行程起点、终点
            startView = itemView.findViewById(R.id.startpos);
            destinationView = itemView.findViewById(R.id.destination);

            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }


}

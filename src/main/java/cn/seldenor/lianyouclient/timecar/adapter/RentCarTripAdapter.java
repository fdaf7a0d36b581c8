/*
 * Shows rental trips in a RecyclerView, mapping each order record to a row with an icon chosen by
 * order type, a coloured status label, reformatted start and end times, the pickup branch, the car
 * name and the discounted amount. onCreateViewHolder inflates the row and TripViewHolder finds its
 * views once, and onBindViewHolder fills them each time a row comes on screen. Taps go to an
 * optional listener set through setOnItemClickListener. setData swaps the list and redraws every
 * row, and the list must be non-null because getItemCount reads its size.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

/**
 * 订单列表
 */

public class RentCarTripAdapter extends RecyclerView.Adapter<RentCarTripAdapter.TripViewHolder> {
    private Context context;
    private List<RentCarOderInfoBean.DataBean> tripList;
    /**
     * Parses the server's full timestamp, then reformats it as month, day, hour and minute,
     * dropping year and seconds; both formats use the device's default locale and time zone.
     */
    private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    public RentCarTripAdapter(Context context, List<RentCarOderInfoBean.DataBean> tripList) {
        this.context = context;
        this.tripList = tripList;
    }

    @Override
    public int getItemCount() {
        return tripList.size();
    }

    /**
     * Only one listener is kept: setting another replaces it, and null turns taps off.
     */
    private OnTripItemClickListener itemClickListener;

    public interface OnTripItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnTripItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, final int position) {
        RentCarOderInfoBean.DataBean dataBean = tripList.get(position);
        //车类型
        int ordertype = dataBean.getOrdertype();
        // Types 7 and 13 share one icon; any other type sets no icon here, so the row keeps
        // whatever image its layout or an earlier bind left.
        switch (ordertype) {
            case 5:
                holder.carTypeIcon.setImageResource(R.mipmap.iv_icon_cdz);
                break;
            case 6:
                holder.carTypeIcon.setImageResource(R.mipmap.iv_icon_sfc);
                break;
            case 7:
                holder.carTypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                break;
            case 13:
                holder.carTypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                break;
        }
        //处理状态
        int orderstatus = dataBean.getOrderstatus();//订单状态：38-异常,40-取消,50-已完成
        // Only 38, 40 and 50 get their own labels; every other status, unknown ones included,
        // shows 进行中 in the same yellow used for 异常.
        switch (orderstatus) {
            case 38:
                holder.orderStateText.setText("异常");
                holder.orderStateText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                break;
            case 40:
                holder.orderStateText.setText("已取消");
                holder.orderStateText.setTextColor(context.getResources().getColor(R.color.text_color_grey));
                break;
            case 50:
                holder.orderStateText.setText("已完成");
                holder.orderStateText.setTextColor(context.getResources().getColor(R.color.color_circular_select));
                break;
            default:
                holder.orderStateText.setText("进行中");
                holder.orderStateText.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                break;
        }
        //预计取还车时间
        String planusingstartdate = dataBean.getPlanusingstartdate();//预计取车时间
        String planusingenddate = dataBean.getPlanusingenddate();//预计还车时间
        // Swapping null for an empty string means parse is never handed null.
        if (planusingstartdate == null) planusingstartdate = "";
        if (planusingenddate == null) planusingenddate = "";
        // Each date is converted on its own, so a bad start date does not stop the end date. On a
        // ParseException the raw server string is shown unchanged, and a null one as blank.
        try {
            Date startData = parseFormat.parse(planusingstartdate);
            planusingstartdate = displayFormat.format(startData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            Date endData = parseFormat.parse(planusingenddate);
            planusingenddate = displayFormat.format(endData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.startDateText.setText(planusingstartdate);
        holder.endDateText.setText(planusingenddate);

        holder.parkText.setText(dataBean.getRentBranchName());//取车网点
        holder.carNameText.setText(dataBean.getCarName());//车的型号
        // The amount is shown as the plain string form of the value, with no currency sign or
        // fixed decimals.
        holder.moneyText.setText(String.valueOf(dataBean.getOrderdiscountcost()));//订单金额（优惠之后）

        // A new click handler is set on every bind and captures this bind's position, so a tap
        // reports the index the row had when it was last bound; with no listener set the tap does
        // nothing.
        holder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_trip, parent, false);
        return new TripViewHolder(view);
    }

    /**
     * Finds the row's child views once when the holder is created, so each bind only sets values.
     */
    class TripViewHolder extends RecyclerView.ViewHolder {
        View holderView;
        ImageView carTypeIcon;
        TextView orderStateText;
        TextView startDateText;
        TextView endDateText;
        TextView moneyText;
        TextView parkText;
        TextView carNameText;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            holderView = itemView.findViewById(R.id.ll_holder_view);
            carTypeIcon = itemView.findViewById(R.id.iv_icon_cartype);
            orderStateText = itemView.findViewById(R.id.tv_order_states);
            startDateText = itemView.findViewById(R.id.tv_start_data);
            endDateText = itemView.findViewById(R.id.tv_end_data);
            moneyText = itemView.findViewById(R.id.iv_rentcar_money);
            parkText = itemView.findViewById(R.id.tv_rentcar_park);
            carNameText = itemView.findViewById(R.id.tv_rentcar_name);
        }
    }

    /**
     * Swaps the list reference without copying it and redraws every row; the new list must also be
     * non-null.
     */
    public void setData(List<RentCarOderInfoBean.DataBean> tripList) {
        this.tripList = tripList;
        super.notifyDataSetChanged();
    }
}

/*
 * Builds a mixed order-history list from a list of plain Objects, where each item is either a
 * rental order bean or an online-car order bean. onBindViewHolder checks the runtime type of each
 * item to decide which fields fill the shared row layout. Both kinds use the same status-code
 * table and the same date rewrite from the "yyyy-MM-dd HH:mm:ss" server form to a month, day, hour
 * and minute display. For online-car rows the two text views that hold branch and car name for
 * rentals show origin and destination addresses instead. updateItems swaps the list and refreshes
 * it, and setOnItemClickListener registers the callback that receives a tapped row's position.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;

public class RentCarOrderListAdapter extends RecyclerView.Adapter<RentCarOrderListAdapter.OrderListViewHolder> {
    private Context context;
    private List<Object> items;
    /**
     * The two formatters are shared by every bind: isoFormat parses the server time and
     * displayFormat renders it in the Chinese month and day form.
     */
    private SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private OrderListClickListener listener;

    public RentCarOrderListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_orderlist, viewGroup, false);
        return new OrderListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OrderListClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder viewHolder,  @SuppressLint("RecyclerView") int position) {
        Object object = items.get(position);
        if(object instanceof RentCarOderInfoBean.DataBean){
            RentCarOderInfoBean.DataBean dataBean = (RentCarOderInfoBean.DataBean) object;
            // 车形状态图标
            int ordertype = dataBean.getOrdertype();
                // Order types 1 and 7 share the "dbc" icon, 5 uses the "cdz" icon and 6 the
                // ride-share icon; any other type sets no icon in this bind.
                switch (ordertype){
                case 1:
                    viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                    break;
                case 5:
                    viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_cdz);
                    break;
                case 6:// 顺风车
                    viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_sfc);
                    break;
                case 7:
                    viewHolder.cartypeIcon.setImageResource(R.mipmap.iv_icon_dbc);
                    break;
            }

            int orderstatus = dataBean.getOrderstatus();
            // Codes 38, 40 and 50 map to abnormal in yellow, cancelled in grey and completed in
            // the selected colour; every other code, known or not, shows 进行中 in yellow.
            switch (orderstatus){
                case 38:  // 异常
                    viewHolder.orderStatesView.setText("异常");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                    break;
                case 40:  // 已取消
                    viewHolder.orderStatesView.setText("已取消");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_grey));
                    break;
                case 50:  // 已完成
                    viewHolder.orderStatesView.setText("已完成");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.color_circular_select));
                    break;
                default:
                    viewHolder.orderStatesView.setText("进行中");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                    break;
            }
            String planusingstartdate = dataBean.getPlanusingstartdate();
            String planusingenddate = dataBean.getPlanusingenddate();
            if (planusingstartdate == null) planusingstartdate = "";
            if (planusingenddate == null) planusingenddate = "";
            // A malformed string is shown as the raw server text. A null string is shown as
            // blank.
            try {
                // On a successful parse the variable is replaced with the display form; if parsing
                // fails it keeps the text it had, which is what the view then shows.
                Date date = isoFormat.parse(planusingstartdate);
                planusingstartdate = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date date = isoFormat.parse(planusingenddate);
                planusingenddate = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            viewHolder.startDateView.setText(planusingstartdate);
            viewHolder.endDateView.setText(planusingenddate);
            viewHolder.parkView.setText(dataBean.getRentBranchName());
            viewHolder.nameView.setText(dataBean.getCarName());
            // The discounted cost is shown as String.valueOf gives it, without formatting.
            viewHolder.moneyView.setText(String.valueOf(dataBean.getOrderdiscountcost()));


        }else if(object instanceof OrderDetailBean.DataBean){
            OrderDetailBean.DataBean dataBean = (OrderDetailBean.DataBean) object;
            // The online-car status uses the same code table as the rental branch above.
            int labStatus = dataBean.getLabStatus();
            String originAddress = dataBean.getOriginAddress();
            String destAddress = dataBean.getDestAddress();
            // The park and name views, used for branch and car name on rental rows, hold the
            // origin and destination addresses here.
            viewHolder.parkView.setText(originAddress);
            viewHolder.nameView.setText(destAddress);
            // Every online-car row gets the same icon, whatever its order type.
            viewHolder.cartypeIcon.setImageResource(R.mipmap.onlinecar_orderlist_icon);

            switch (labStatus){
                case 38:  // 异常
                    viewHolder.orderStatesView.setText("异常");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                    break;
                case 40:  // 已取消
                    viewHolder.orderStatesView.setText("已取消");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_grey));
                    break;
                case 50:  // 已完成
                    viewHolder.orderStatesView.setText("已完成");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.color_circular_select));
                    break;
                default:
                    viewHolder.orderStatesView.setText("进行中");
                    viewHolder.orderStatesView.setTextColor(context.getResources().getColor(R.color.text_color_yellow));
                    break;
            }
            String deparTime = dataBean.getDeparTime();
            String arriveTime = dataBean.getArriveTime();
            // Null and empty times are caught before parsing, and the catch takes any Exception,
            // so a time that cannot be parsed is still shown as the raw server text.
            if(deparTime == null || "".equals(deparTime)){
                deparTime = "";
            }else {
                try {
                    Date date = isoFormat.parse(deparTime);
                    deparTime = displayFormat.format(date);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(arriveTime == null || "".equals(arriveTime)){
                arriveTime = "";
            }else {
                try {
                    Date date = isoFormat.parse(arriveTime);
                    arriveTime = displayFormat.format(date);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            String totalFare = dataBean.getTotalFare();
            // A missing fare is shown as "0".
            if(totalFare == null)
                totalFare = "0";
            viewHolder.moneyView.setText(totalFare);
            viewHolder.startDateView.setText(deparTime);
            viewHolder.endDateView.setText(arriveTime);
        }

        // item点击监听
        viewHolder.holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

    }

    class OrderListViewHolder extends RecyclerView.ViewHolder{
       View holderView;
       ImageView cartypeIcon;
       TextView orderStatesView,startDateView,endDateView,moneyView,parkView,nameView;
        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            holderView = itemView.findViewById(R.id.ll_holder_view);
            cartypeIcon = (ImageView) itemView.findViewById(R.id.iv_icon_cartype);
            orderStatesView = (TextView) itemView.findViewById(R.id.tv_order_states);
            startDateView = (TextView) itemView.findViewById(R.id.tv_start_data);
            endDateView = (TextView) itemView.findViewById(R.id.tv_end_data);
            moneyView = (TextView) itemView.findViewById(R.id.iv_rentcar_money);
            parkView = (TextView) itemView.findViewById(R.id.tv_rentcar_park);
            nameView = (TextView) itemView.findViewById(R.id.tv_rentcar_name);
        }
    }

    /**
     * Swaps the list reference and rebinds all rows; the receiver's list should be the same one it
     * uses to resolve clicked positions.
     */
    public void updateItems(List<Object> items){
        this.items = items;
        super.notifyDataSetChanged();
    }

    /**
     * Receives the tapped view and the position of its row in the items list.
     */
    public interface OrderListClickListener{
        public void onItemClick(View v, int position);
    }
}

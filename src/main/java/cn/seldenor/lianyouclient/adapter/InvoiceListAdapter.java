/*
 * Lists orders as selectable invoice cards and reports how many are selected and their summed
 * price to a listener. Each order keeps its own selection in its `state` flag. A card click flips
 * that flag and calls notifySelectionChanged. That method recounts, formats the total, calls the
 * listener and rebinds every row; selectAll and setOrders use the same path. Only the first row
 * shows the description link and the header layout. getSelectedOrderIds reads the same flags to
 * build a comma-separated id string.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.activity.AboutAty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.InvoiceListBean;
import vellanix.ezcx.net.apublic.utils.DateParseUtil;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder>{
    /**
     * Starts empty so getItemCount and notifySelectionChanged work before setOrders is called.
     * setOrders then replaces it with the caller's own list object.
     */
    private List<InvoiceListBean.DataBean.OrdersBean> orders = new ArrayList<>();
    /**
     * May stay null; notifySelectionChanged then skips the callback but still rebinds.
     */
    private OnSelectionChangedListener listener;

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView adds the row
        // itself using the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        InvoiceViewHolder holder = new InvoiceViewHolder(view);
        holder.cardItem = (CardView) view.findViewById(R.id.card_item);
        holder.selectIcon = (ImageView)view.findViewById(R.id.iv_select);
        holder.description = (TextView)view.findViewById(R.id.shuoming);
        holder.time = (TextView) view.findViewById(R.id.tx_time);
        holder.startLocation = (TextView) view.findViewById(R.id.tx_startlocation);
        holder.endLocation = (TextView) view.findViewById(R.id.tx_end_location);
        holder.price = (TextView) view.findViewById(R.id.tx_price);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        // Rows are recycled, so both visibilities are set on every bind. Position 0 shows the
        // description and header, and every later row hides them.
        holder.description.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.itemLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The check icon follows the order's state flag, which card clicks and selectAll change
        // before a full rebind.
        holder.selectIcon.setBackgroundResource(orders.get(position).state ? R.mipmap.icon_check_on : R.mipmap.icon_check);
        holder.time.setText(DateParseUtil.formatChineseDateTime(orders.get(position).created_at));
        holder.startLocation.setText(orders.get(position).location.address);
        holder.endLocation.setText(orders.get(position).destination.address);
        holder.price.setText(orders.get(position).transaction_price);
        // The listeners capture the bound position. It stays current because every selection
        // change ends in notifyDataSetChanged, which rebinds all rows.
        holder.cardItem.setOnClickListener(new ItemClickListener(position));
        holder.description.setOnClickListener(new ItemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
    class InvoiceViewHolder extends RecyclerView.ViewHolder{
        CardView cardItem;
        ImageView selectIcon;
        RelativeLayout itemLayout;
        TextView description;
        TextView time;
        TextView startLocation;
        TextView endLocation;
        TextView price;
        private InvoiceViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One listener type serves both the card and the description, and onClick tells them apart by
     * the clicked view's id. Attached to any other view it does nothing.
     */
    class ItemClickListener implements View.OnClickListener{
        int position ;
        private ItemClickListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.card_item:
                    // Flipping the flag alone changes nothing on screen; notifySelectionChanged
                    // recomputes the totals and redraws the icon.
                    orders.get(position).state = !orders.get(position).state;
                    notifySelectionChanged();
                    break;
                case R.id.shuoming:
                    Intent intent=new Intent(v.getContext(), AboutAty.class);
                    intent.putExtra("type",29);
                    // The view's context need not be an Activity, and starting an activity from a
                    // non-Activity context requires the new-task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                    break;
            }
        }
    }
    /**
     * 统计选中项并刷新数据集
     */
    private void notifySelectionChanged() {
        int count = 0 ;
        double price = 0.00;
        for (int i = 0; i < orders.size(); i++) {
            //选中的
            if(orders.get(i).state){
                    count ++;
                    // A selected order whose transaction_price is not a number makes parseDouble
                    // throw, so neither the callback nor the rebind runs.
                    price += Double.parseDouble(orders.get(i).transaction_price);
            }
        }
        if (listener != null) {//通知选择项的数量和总价
            // "#.00" keeps two decimals but drops a leading zero, so 0.5 formats as ".50" and 0 as
            // ".00". The next line turns these into "0.50" and "0.00", while 3.5 stays "3.50".
            String num = new DecimalFormat("#.00").format(price);
            if(num.startsWith(".")) num = "0"+num;
            listener.onSelectionChanged(count,""+num);
        }
        // Runs even without a listener so the check icons redraw after every change.
        notifyDataSetChanged();
    }
    /**
     * Joins the ids of selected orders in list order with commas. For example, selected ids 7 and
     * 9 give "7,9", and no selection gives "".
     */
    public String getSelectedOrderIds() {
        String orderId = "";
        for (int i = 0; i < orders.size(); i++) {
            //选中的
            if (orders.get(i).state) {
                orderId = orderId + orders.get(i).order_id+",";
            }
        }
        // Drops the comma added after the last id; an empty string is returned unchanged.
        orderId = orderId.length()>0?orderId.substring(0, orderId.length() - 1) : orderId;
        return orderId;
    }

    /**
     * Sets every order to the same state, then reports once and rebinds once rather than per item.
     */
    public void selectAll(boolean state) {
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).state = state ;
        }
        notifySelectionChanged() ;
    }

    /**
     * Shows these orders in place of the current ones, then reports their selection.
     */
    public void setOrders(List<InvoiceListBean.DataBean.OrdersBean> orders) {
        // A null list makes notifySelectionChanged throw when it calls size().
        this.orders = orders;
        notifySelectionChanged();
    }

    /**
     * Registering does not trigger a report; the listener first hears of the next selection
     * change.
     */
    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 当选择项改变时回调
     */
    public static interface OnSelectionChangedListener {
        /**
         * @param selectedItem 已选中项的数量
         * @param price 已选中项价格
         */
        void onSelectionChanged(int selectedItem, String price);
    }
}

/*
 * Lists a trip's passengers with nickname, avatar and a colored order-status label, and keeps one
 * row marked as selected. Tapping a row stores its position as selected, rebinds the whole list so
 * only that row shows the selected state, and hands that passenger's data to the listener. The
 * status text and its color depend on the pay status first, then the order status, and for order
 * status 5 on the trip status.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.HeadImageUtils;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcListOrderInfoBean;

public class InStrokePsgAdapter extends RecyclerView.Adapter<InStrokePsgAdapter.InStrokeViewHolder> {
    private Context context;
    private InStrokePassengerListener listener;
    /**
     * Public and filled by the owner, since nothing in the adapter adds to it.
     */
    public List<SfcListOrderInfoBean.DataBean> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as selected until a row is tapped.
     */
    public int selectedPosition;

    /**
     * 乘客被点击选中时回调
     */
    public interface InStrokePassengerListener {
        void onPassengerSelected(SfcListOrderInfoBean.DataBean psgInfo);
    }

    public InStrokePsgAdapter(Context context, InStrokePassengerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final InStrokeViewHolder holder, final int position) {
        // Both branches set the state because holders are reused, and a selected state from an
        // earlier row would otherwise carry over.
        if (selectedPosition == position) {
            holder.itemLayout.setSelected(true);
        } else {
            holder.itemLayout.setSelected(false);
        }
        final SfcListOrderInfoBean.DataBean psgInfo = dataList.get(position);
        // 设置头像、昵称
        {
            // 设置昵称
            holder.nameTv.setText(psgInfo.getMemberInfo().getUserName());
            // 根据订单状态 显示对应文字
            {
                holder.statusTv.setText(getStatusLabel(holder.statusTv,
                        psgInfo.getPayStatus(), psgInfo.getOrderStatus(), psgInfo.getStrokeStatus()));
            }
            HeadImageUtils.setHeadImage(holder.portraitImg, psgInfo.getMemberInfo().getAvatar());
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position is stored, and notifyDataSetChanged rebinds every row so
                // the previous selection is cleared.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onPassengerSelected(psgInfo);
            }
        });
    }

    @NonNull
    @Override
    public InStrokeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_instroke_psg, parent, false);
        return new InStrokeViewHolder(view);
    }

    static class InStrokeViewHolder extends RecyclerView.ViewHolder{
        TextView nameTv, statusTv;
        RelativeLayout itemLayout;
        ImageView portraitImg;
        public InStrokeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_invitePsgName);
            statusTv = itemView.findViewById(R.id.tv_psgStatus);
            itemLayout = itemView.findViewById(R.id.rl_psg);
            portraitImg = itemView.findViewById(R.id.iv_psgPortrait);
        }
    }

    /**
     * Sets the color on tv as a side effect and returns the text. Pay status 0 gives "待支付"
     * whatever the other two values are, and any other pay status falls through to the order
     * status. Order status 5 decides by trip status, 130 or 135. Unmatched values return an empty
     * string and leave tv's color as it was. Example: pay 1, order 5, trip 135 gives "已完成" in
     * #333333.
     */
    private String getStatusLabel(TextView tv, int  payStatus, int orderStatus, int tripStatus){
        String strStatus = "";
        if (0 == payStatus){
            strStatus = "待支付";
            tv.setTextColor(Color.parseColor("#FAA91B"));
        }
        else{
            switch (orderStatus) {
                case 0:
                    strStatus = "待支付";
                    tv.setTextColor(Color.parseColor("#FAA91B"));
                    break;
                case 1:
                    strStatus = "待出发";
                    tv.setTextColor(Color.parseColor("#4B7EC0"));
                    break;
                case 2:
                case 3:
                    strStatus = "行程中";
                    tv.setTextColor(Color.parseColor("#2FC140"));
                    break;
                case 4:
                case 6:
                case 7:
                    strStatus = "已完成";
                    tv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 8:
                    strStatus = "已取消";
                    tv.setTextColor(Color.parseColor("#999999"));
                    break;
                case 5:
                    switch (tripStatus) {
                        case 130:
                            strStatus = "行程中";
                            tv.setTextColor(Color.parseColor("#2FC140"));
                            break;
                        case 135:
                            strStatus = "已完成";
                            tv.setTextColor(Color.parseColor("#333333"));
                            break;
                    }
                    break;
            }
        }
        return strStatus;
    }

}

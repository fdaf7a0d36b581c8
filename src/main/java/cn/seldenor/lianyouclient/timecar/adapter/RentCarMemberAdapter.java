/*
 * Shows member cards in a list and lets the user pick exactly one by tapping. A tap sets the
 * select flag on the tapped bean, clears it on every other bean, then refreshes the whole list so
 * each row's icon reflects the new choice. The selection lives in the beans themselves rather than
 * in the adapter, so getSelectedItem recovers it by scanning for a flagged bean. The caller
 * supplies the list at construction and may swap it with updateData.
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

import com.alibaba.idst.nls.internal.utils.L;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMemberInfoBean;

public class RentCarMemberAdapter extends RecyclerView.Adapter<RentCarMemberAdapter.MemberViewHolder> {
    private Context context;
    private List<RentCarMemberInfoBean.DataBean> dataList;
    private final String TAG= "RentCarMemberAdapter";

    public RentCarMemberAdapter(Context context, List<RentCarMemberInfoBean.DataBean> dataBeanList){
        this.context = context;
        this.dataList = dataBeanList;
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rentcar_member, viewGroup, false);
        return new MemberViewHolder(view, i);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder memberViewHolder, int position) {
            RentCarMemberInfoBean.DataBean dataBean = dataList.get(position);

            // Both branches set the background so a recycled row never keeps the previous row's
            // selected look.
            if(dataBean.isSelect()){
                memberViewHolder.memberIcon.setBackgroundResource(R.mipmap.rb_rentcar_order_pass);
            }else {
                memberViewHolder.memberIcon.setBackgroundResource(R.mipmap.rb_rentcar_order_red_bg);
            }

            // Level 1 shows 金卡 (gold) and level 2 shows 银卡 (silver); every other value, including
            // 0, shows 普卡.
            if(dataBean.getMemberLevel() == 1){
                memberViewHolder.memberTypeView.setText("金卡");
            }else if(dataBean.getMemberLevel() == 2){
                memberViewHolder.memberTypeView.setText("银卡");
            }else {
                memberViewHolder.memberTypeView.setText("普卡");
            }
            memberViewHolder.memberPointView.setText(String.valueOf(dataBean.getIntegral()));
            // The member-number view is filled from getVin.
            memberViewHolder.memberNumView.setText(dataBean.getVin());

            // The listener captures this bind's position; because a tap ends by refreshing every
            // row, each row gets a fresh listener with its current position afterwards.
            memberViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.i(TAG,"setOnClickListener:::::::::::::"+position);
                    L.i(TAG,"dataBeanList:::::::::::::"+dataList.size());
                    if(dataList != null){
                        // Makes the choice single-select: tapping position 2 of four beans leaves
                        // the flags false, false, true, false.
                        for (int i = 0;i<dataList.size();i++){
                            if(i == position){
                                dataList.get(i).setSelect(true);
                            }else {
                                dataList.get(i).setSelect(false);
                            }
                        }
                        // The same list is passed back, so the only effect is
                        // notifyDataSetChanged, which rebinds every row and removes the highlight
                        // from the previously chosen one.
                        updateData(dataList);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MemberViewHolder extends RecyclerView.ViewHolder{
        ImageView memberIcon;
        TextView memberTypeView,memberPointView,memberNumView;
        View itemLayout;
        public MemberViewHolder(@NonNull View itemView, int position) {
            super(itemView);
            memberIcon = itemView.findViewById(R.id.iv_member);
            memberTypeView = itemView.findViewById(R.id.tv_memberType);
            memberPointView = itemView.findViewById(R.id.tv_memberPoint);
            memberNumView = itemView.findViewById(R.id.tv_memberNum);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Returns the first bean whose flag is set, or null when none is; that happens before any tap
     * if the beans arrive unflagged, so callers must handle null.
     */
    public RentCarMemberInfoBean.DataBean getSelectedItem(){
        for (int i = 0;i < dataList.size();i++){
            if(dataList.get(i).isSelect()){
                return dataList.get(i);
            }
        }
        return null;
    }



    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateData(List<RentCarMemberInfoBean.DataBean> dataBeanList){
        this.dataList = dataBeanList;
        super.notifyDataSetChanged();
    }

}

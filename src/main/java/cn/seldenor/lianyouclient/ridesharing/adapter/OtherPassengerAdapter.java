/*
 * Lists a trip's fellow passengers, each as an avatar beside a running number whose background
 * drawable cycles through three styles. Tapping a row passes that passenger's data to the
 * listener.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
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

import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcOrderCarFriendsBean;

public class OtherPassengerAdapter extends RecyclerView.Adapter<OtherPassengerAdapter.OtherViewHolder> {

    private Context context;
    private OtherPassengerListener listener;
    /**
     * Public and filled by the owner. Rows follow its order, and the numbers shown start at 1.
     */
    public List<SfcOrderCarFriendsBean.DataBean> dataList = new ArrayList<>();

    public interface  OtherPassengerListener{
        void onPassengerSelected(SfcOrderCarFriendsBean.DataBean OtherPsgInfo);
    }

    public OtherPassengerAdapter(Context context,OtherPassengerListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OtherViewHolder holder, final int position) {
        final SfcOrderCarFriendsBean.DataBean OtherPsgInfo = dataList.get(position);
        // Example: position 2 gives number 3, and 3 % 3 = 0 selects the bl drawable. Positions 0
        // and 1 give 1 and 2, which select the yl and pk drawables, so the styles repeat every
        // three rows.
        int i = position+1;  //序号
        int num = i%3;       //背景图标根据序号循环(一循环的最后一个-序号为0-蓝色)
        holder.numtv.setText(String.valueOf(i));
        //头像
        HeadImageUtils.setHeadImage(holder.headImg, OtherPsgInfo.getCkInfo().getUserHeadImg());
        //背景图标
        switch (num){
            case 0:
                holder.numtv.setBackground(context.getDrawable(R.drawable.bg_item_other_bl));
                break;
            case 1:
                holder.numtv.setBackground(context.getDrawable(R.drawable.bg_item_other_yl));
                break;
            case 2:
                holder.numtv.setBackground(context.getDrawable(R.drawable.bg_item_other_pk));
                break;
        }

        // The data object is captured at bind time, so a click reports the passenger shown when
        // the row was last bound.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPassengerSelected(OtherPsgInfo);
            }
        });
    }

    @NonNull
    @Override
    public OtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_otherpsg, parent, false);
        return new OtherViewHolder(view);
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder{
        TextView numtv;     //序号
        RelativeLayout itemLayout;   //条目布局
        ImageView headImg;   //头像
        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            numtv = itemView.findViewById(R.id.tv_num);
            itemLayout = itemView.findViewById(R.id.rl_item);
            headImg = itemView.findViewById(R.id.iv);
        }
    }
}

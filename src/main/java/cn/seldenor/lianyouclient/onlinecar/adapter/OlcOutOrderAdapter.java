/*
 * Lists the travel orders, showing cities, dates and a background and status image chosen by
 * status. A tap on a row opens OlcOutOrderDetailsAty with the tapped bean under the key
 * "travelBean".
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.OlcOutOrderDetailsAty;
import cn.seldenor.lianyouclient.onlinecar.bean.TravelListBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class OlcOutOrderAdapter extends BaseRecyclerAdapter<TravelListBean.DataBean> {
    /**
     * Used to build the Intent and start the details activity.
     */
    private Context hostContext;
    /**
     * Holds the same list reference given to the constructor, and clicks look up beans in it.
     */
    List<TravelListBean.DataBean> travelList;
    public OlcOutOrderAdapter(Context context, List<TravelListBean.DataBean> items, int layoutId) {
        super(context, items, layoutId);
        this.hostContext=context;
        this.travelList = items;
    }

    @Override
    public void bindItem(RecyclerViewHolder h, TravelListBean.DataBean item) {
        h.setText(R.id.tv_startAddress,item.getDepartureCity());
        h.setText(R.id.tv_endAddress,item.getDestinationCity());
        h.setText(R.id.tv_startTime,item.getStartDate());
        h.setText(R.id.tv_endTime,item.getEndDate());
        String status = item.getStatus();
        // Status "1" with travelStatus "1" gets the outed background and flag. Status "1" with any
        // other travelStatus gets the same look as status "2". Status "3" has its own image. Other
        // statuses set no background or image.
        if (status.equals("1")){
            String travelStatus = item.getTravelStatus();
            // Calling equals on the literal accepts a null travelStatus.
            if ("1".equals(travelStatus)) {
                h.setBackgroundResource(R.id.contentView, R.mipmap.ic_olc_outed);
                h.setImageResource(R.id.img_statue,R.mipmap.ic_olc_outed_flag);
            }else{
                h.setBackgroundResource(R.id.contentView, R.mipmap.ic_olc_out_no);
                h.setImageResource(R.id.img_statue,R.mipmap.icon_used);
            }
        }else if (status.equals("2")){
            h.setBackgroundResource(R.id.contentView, R.mipmap.ic_olc_out_no);
            h.setImageResource(R.id.img_statue,R.mipmap.icon_used);
        }else if (status.equals("3")){
            h.setBackgroundResource(R.id.contentView, R.mipmap.ic_olc_out_no);
            h.setImageResource(R.id.img_statue,R.mipmap.ic_olc_outno_out);
        }
        View b = h.getItemView();//这个view为整个布局（根布局）
        Object tag = b.getTag();
        TravelClickListener travelClickListener;
        // Keeps one listener per root view in its tag, so recycled views reuse their listener and
        // only update its position.
        if (tag==null){
             travelClickListener= new TravelClickListener();
            travelClickListener.setPosition(currentPosition);
            b.setTag(travelClickListener);
        }else{
            travelClickListener = (TravelClickListener) tag;
            travelClickListener.setPosition(currentPosition);
        }
        b.setOnClickListener(travelClickListener);


    }

    /**
     * Opens the details screen for the bean at the position recorded at the last bind.
     */
    private class TravelClickListener implements View.OnClickListener {
        private int position;

        @Override
        public void onClick(View v) {
            Intent intent =new Intent(hostContext,OlcOutOrderDetailsAty.class);
            intent.putExtra("travelBean",travelList.get(position));
            hostContext.startActivity(intent);
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}

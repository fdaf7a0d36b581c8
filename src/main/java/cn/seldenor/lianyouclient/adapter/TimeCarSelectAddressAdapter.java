/*
 * Shows a list of rental locations. Index 0 is labeled as the selected point, index 1 as the
 * current location, and the rest by name alone, each with its address. updateItems swaps in a new
 * list and derives the straight-line distance in km between the first two entries; the first row
 * shows it as a header when it is positive. Clicks on a row's rl_itemView reach the SelectCallBack
 * with the entry and its index.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import vellanix.ezcx.net.apublic.utils.RentCarLocationBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TimeCarSelectAddressAdapter extends RecyclerView.Adapter<TimeCarSelectAddressAdapter.MyViewHolder> {

    private List<RentCarLocationBean> items;
    private Context context;
    private int itemCount;
    /**
     * Kilometres between entries 0 and 1, rounded to one decimal. Only updateItems computes it, so
     * a list passed to the constructor shows no distance header.
     */
    private double distance=0;
    private SelectClickListener rootClickListener;
    private SelectClickListener itemClickListener;

    public TimeCarSelectAddressAdapter(Context context, List<RentCarLocationBean> items) {
        this.context=context;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        if (items!=null){
            itemCount=items.size();
            return itemCount;
        }
        return 0;
    }
    private SelectCallBack clickCallBack;
    public void setOnClickCallBackListener(SelectCallBack callBack){
        this.clickCallBack=callBack;
    }

    public void updateItems(List<RentCarLocationBean> items) {
        // A null list is ignored: the old items stay and no refresh is issued.
        if (items!=null){
            this.items = items;
            distance=0;
            // With fewer than two entries the distance stays 0 and the header is hidden.
            if (items.size()>1){
                RentCarLocationBean firstSite = items.get(0);
                RentCarLocationBean secondSite = items.get(1);
                LatLng labeledLocation = new LatLng(firstSite.getLat(),firstSite.getLon());
                LatLng currentLocation = new LatLng(secondSite.getLat(),secondSite.getLon());
                // AMapUtils.calculateLineDistance returns metres, so dividing by 1000.0 gives km.
                // For example, 2345.6 m becomes 2.3456, which formats to "2.3" and parses back to
                // 2.3. A 40 m gap becomes 0.04, formats to "0.0" and so hides the header.
                distance = AMapUtils.calculateLineDistance(labeledLocation,currentLocation)/1000.0;
                //保留一位小数
                DecimalFormat df=new DecimalFormat("######0.0", new DecimalFormatSymbols(Locale.US));
                // Locale.US symbols fix the decimal separator to a dot, which Double.valueOf needs
                // to parse the formatted text.
                distance=Double.valueOf(df.format(distance));
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_timecar_select_address,viewGroup,false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        RentCarLocationBean mode = items.get(i);
        // Row roles follow list order, so callers must put the selected point first and the
        // current location second.
        if (i==0){//选中网点
            myViewHolder.nameView.setText("【选中网点】"+mode.getName());
            if (distance>0){
                myViewHolder.titleView.setText("距离您当前选择地点仅"+distance+"km距离");
                myViewHolder.titleView.setVisibility(View.VISIBLE);
            }else{
                myViewHolder.titleView.setVisibility(View.GONE);
            }
        }else if (1==i){//当前位置
            myViewHolder.nameView.setText("【当前位置】"+mode.getName());
            myViewHolder.titleView.setVisibility(View.GONE);
        }else{//其它网点
            myViewHolder.titleView.setVisibility(View.GONE);
            myViewHolder.nameView.setText(mode.getName());
        }
        myViewHolder.addressView.setText(mode.getAddress());
        // Two listeners are set per bind. The one on rlItemView carries the id rl_itemView and so
        // reaches the callback. The one on the root view fires only if the root's own id is
        // rl_itemView. clickType holds the row index i.
        itemClickListener = new SelectClickListener();
        itemClickListener.bind(mode,i,myViewHolder.rlItemView.getId());
        myViewHolder.rlItemView.setOnClickListener(itemClickListener);

        rootClickListener = new SelectClickListener();
        rootClickListener.bind(mode,i,myViewHolder.itemView.getId());
        myViewHolder.itemView.setOnClickListener(rootClickListener);
        // Uses itemCount cached by getItemCount to hide the divider on the final row only.
        myViewHolder.lineView.setVisibility(i==itemCount-1?View.INVISIBLE:View.VISIBLE);
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView,addressView,titleView;
        private View lineView;
        private View rlItemView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name_head);
            addressView=itemView.findViewById(R.id.tv_address);
            titleView=itemView.findViewById(R.id.tv_titlp_head);
            lineView=itemView.findViewById(R.id.line2);
            rlItemView=itemView.findViewById(R.id.rl_itemView);
        }
    }
    private class SelectClickListener implements View.OnClickListener {

        private RentCarLocationBean data;
        private int clickType;
        private int position;
        private void bind(RentCarLocationBean data, int clickType, int position){
            this.data=data;
            this.clickType=clickType;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            if (clickCallBack!=null){
                if (position==R.id.rl_itemView){
                    clickCallBack.onItemClick(data,clickType);
                }
            }
        }
    }

    public interface SelectCallBack {
        void onItemClick(RentCarLocationBean data, int clickType);
    }
}

/*
 * Lists nearby rental points as rows showing name, distance in km, address, phone and opening
 * hours, each with a confirm view. Row and confirm clicks go through ItemClickListener instances
 * built on each bind to an OnClickCallBack that the host sets. The first measured row height is
 * reported once through an optional HeightCallBack. getItemCount caches the size in itemCount,
 * which onBindViewHolder uses to hide the divider under the last row.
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

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;

public class TimeCarAddressAdapter extends RecyclerView.Adapter<TimeCarAddressAdapter.MyViewHolder> {

    private List<RentCarNearCarPointBean.DataBean> addressList;
    private Context context;
    /**
     * Refreshed on every getItemCount call and compared with the bound index to find the last row.
     */
    private int itemCount;
    private ItemClickListener itemClickListener;
    private ItemClickListener okClickListener;
    private HeightCallBack heightCallBack;
    private int lastItemHeight;

    public TimeCarAddressAdapter(Context context, List<RentCarNearCarPointBean.DataBean> addressList) {
        this.context=context;
        this.addressList=addressList;
    }

    @Override
    public int getItemCount() {
        if (addressList!=null){
            itemCount=addressList.size();
            return itemCount;
        }
        return 0;
    }
    private OnClickCallBack clickCallBack;
    public void setOnClickCallBackListener(OnClickCallBack callBack){
        this.clickCallBack=callBack;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        RentCarNearCarPointBean.DataBean addressDataBean = addressList.get(i);
        myViewHolder.nameView.setText(addressDataBean.name);
        myViewHolder.distanceView.setText("距您"+addressDataBean.km+"KM");
        myViewHolder.addressView.setText(addressDataBean.location);
        String phone = addressDataBean.phone;
        // Both a missing phone and the literal text "null" are shown as an empty number after the
        // label.
        if (phone == null||"null".equals(phone)) {
            phone="";
        }
        myViewHolder.phoneView.setText("联系电话: "+phone);
        myViewHolder.timeView.setText("营业时间："+addressDataBean.startdate+"--"+addressDataBean.enddate);
        // getHeight方法只能在视图上测量之后执行。故此处用lastItemHeight记录高度，执行一次
        if (lastItemHeight == 0) {
            lastItemHeight = myViewHolder.itemView.getHeight();
            // A freshly inflated holder usually reports 0 on its first bind, so the check repeats
            // on later binds. For example, when a recycled 180px row is rebound, 180 is sent once.
            // If the callback is set only after that, it never receives the height.
            if (lastItemHeight > 0&&heightCallBack!=null) {
                heightCallBack.onHeightChanged(lastItemHeight);
            }
        }

        // New listeners are built on every bind, so these fields only hold the ones for the row
        // bound last. bind stores the row index in clickType and the clicked view's id in
        // position.
        okClickListener = new ItemClickListener();
        okClickListener.bind(addressDataBean,i,myViewHolder.okView.getId());
        myViewHolder.okView.setOnClickListener(okClickListener);

        itemClickListener = new ItemClickListener();
        itemClickListener.bind(addressDataBean,i,myViewHolder.itemView.getId());
        myViewHolder.itemView.setOnClickListener(itemClickListener);
        // Relies on itemCount from getItemCount: with 5 rows only index 4 hides its divider, and
        // INVISIBLE keeps the divider's space.
        myViewHolder.lineView.setVisibility(i==itemCount-1?View.INVISIBLE:View.VISIBLE);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_timecar_address,viewGroup,false);
        return new MyViewHolder(mView);
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView,distanceView,addressView,phoneView,timeView;
        private TextView okView;
        private View lineView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name);
            distanceView=itemView.findViewById(R.id.tv_distance);
            addressView=itemView.findViewById(R.id.tv_address);
            phoneView=itemView.findViewById(R.id.tv_phone);
            timeView=itemView.findViewById(R.id.tv_time);
            okView=itemView.findViewById(R.id.tv_ok);
            lineView=itemView.findViewById(R.id.line2);
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private RentCarNearCarPointBean.DataBean data;
        private int clickType;
        private int position;
        private void bind(RentCarNearCarPointBean.DataBean data, int clickType, int position){
            this.data=data;
            this.clickType=clickType;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
           if (clickCallBack!=null){
               // Dispatch uses the stored view id. The tv_ok id fires onOkClick, the rl_itemView
               // id fires onItemClick, and any other id does nothing. The int passed on is the row
               // index.
               if (position==R.id.tv_ok){
                   clickCallBack.onOkClick(data,clickType);
               }else if (position==R.id.rl_itemView){
                   clickCallBack.onItemClick(data,clickType);
               }
           }
        }
    }


    /**
     * Host hook for the two kinds of click; the int argument is the adapter index of the clicked
     * row.
     */
    public interface OnClickCallBack {
          void onOkClick(RentCarNearCarPointBean.DataBean data,int type);

        void onItemClick(RentCarNearCarPointBean.DataBean data, int clickType);
    }

    public void setHeightCallBackListener(HeightCallBack heightCallBack) {
        this.heightCallBack=heightCallBack;
    }

    public interface HeightCallBack{
        void onHeightChanged(int height);
    }
}

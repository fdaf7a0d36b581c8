/*
 * Shows business options as rows whose layout depends only on how many entries the list holds. One
 * entry uses the single layout, two use the two-column layout sized from the screen width, and
 * three or more use the multi layout. Every row's background marks whether its entry is selected.
 * Row clicks go to an OnItemClickCallBack set by the host, with the holder and its current adapter
 * position.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;

import java.util.List;

import com.galtenex.baselibrary.tools.DensityUtils2;

public class ViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OpenAreaBusinessBean.DataBean.BusinessVosBean> businessList;
    private Context context;
    private int screenWidth;
    /**
     * Holds the holder created last and is overwritten by each onCreateViewHolder call.
     */
    RecyclerView.ViewHolder currentHolder;

    public ViewTypeAdapter(Context context, List<OpenAreaBusinessBean.DataBean.BusinessVosBean> businessList, int screenWidth) {
        this.context = context;
        this.businessList = businessList;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getItemCount() {
        // getItemCount and getItemViewType read the list given to the constructor directly.
        return businessList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 根据要显示的数据数量返回View的种类
        if (businessList.size()==1){
            return 1;
        }else if (businessList.size()==2){
            return 3;
        }else{
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The final else casts to MultiCarViewHolder, which holds because onCreateViewHolder only
        // creates these three holder types.
        if (holder instanceof OneCarViewHolder) {// just pass data
            LinearLayout carInfoLayout = ((OneCarViewHolder) holder).carInfoLayout;
            if (businessList.get(position).isSelect()){
                carInfoLayout.setBackgroundResource(R.drawable.car_select);
            }else{
                carInfoLayout.setBackgroundResource(R.drawable.car_normal);

            }
        } else if (holder instanceof TwoCarViewHolder) {// set width from screenWidth
            LinearLayout carInfoLayout = ((TwoCarViewHolder) holder).carInfoLayout;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) carInfoLayout.getLayoutParams();
            Log.e("OlcConfirmCarActivity", "onBindViewHolder1111111: "+DensityUtils2.dp2px(context,40.0F));
            // Half the screen width minus a raw 40 px, using integer division: a 1080 px screen
            // gives 540 - 40 = 500. The dp2px value above is only logged, not used.
            int width=(screenWidth/2)-40;
            Log.e("OlcConfirmCarActivity", "onBindViewHolder222222: "+width );
            // The width is set on every bind so that recycled two-column rows also get it.
            layoutParams.width= width;
            carInfoLayout.setLayoutParams(layoutParams);
            if (businessList.get(position).isSelect()){
                carInfoLayout.setBackgroundResource(R.drawable.car_select);
            }else{
                carInfoLayout.setBackgroundResource(R.drawable.car_normal);
            }
        } else {
            LinearLayout carInfoLayout = ((MultiCarViewHolder) holder).carInfoLayout;
            if (businessList.get(position).isSelect()){
                carInfoLayout.setBackgroundResource(R.drawable.car_select);
            }else{
                carInfoLayout.setBackgroundResource(R.drawable.car_normal);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.item_carlist_one, parent, false);
                currentHolder = new OneCarViewHolder(view);
                break;
            case 3:
                LayoutInflater layoutInflater2 = LayoutInflater.from(context);
                View view2 = layoutInflater2.inflate(R.layout.item_carlist_two, parent, false);
                currentHolder = new TwoCarViewHolder(view2);
                break;
            default:
                LayoutInflater layoutInflater3 = LayoutInflater.from(context);
                View view3 = layoutInflater3.inflate(R.layout.item_carlist_muilti, parent, false);
                currentHolder = new MultiCarViewHolder(view3);
                break;
        }
        // The final local ties this listener to the holder it was made for, even after
        // currentHolder is replaced.
        final RecyclerView.ViewHolder createdHolder = currentHolder;
        currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one set after the rows exist still works.
                // getAdapterPosition gives the row's position now, which may differ from the one
                // it was bound at. It is RecyclerView.NO_POSITION (-1) when the row is no longer
                // in the adapter.
                if (itemClickListener!=null){
                    int pos = createdHolder.getAdapterPosition();
                    itemClickListener.onItemClick(v,createdHolder,pos);
                }
            }
        });
        return currentHolder;
    }
    /**
     * Null until setOnItemClickListener is called; until then clicks are ignored.
     */
    protected OnItemClickCallBack itemClickListener;
    public interface OnItemClickCallBack {
        void onItemClick(View itemView, RecyclerView.ViewHolder currentHolder, int pos);
    }
    public void setOnItemClickListener(OnItemClickCallBack onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    /**
     * The three holder types differ only in the layout they wrap. Each finds the item_ll_carinfo
     * container, whose background is set in onBindViewHolder, and for two-column rows its width
     * too.
     */
    class OneCarViewHolder extends RecyclerView.ViewHolder {
        LinearLayout carInfoLayout;
        public OneCarViewHolder(View itemView) {
            super(itemView);
            carInfoLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_carinfo);
        }
    }
    class TwoCarViewHolder extends RecyclerView.ViewHolder {
        LinearLayout carInfoLayout;
        public TwoCarViewHolder(View itemView) {
            super(itemView);
            carInfoLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_carinfo);
        }
    }
    class MultiCarViewHolder extends RecyclerView.ViewHolder {
        LinearLayout carInfoLayout;
        public MultiCarViewHolder(View itemView) {
            super(itemView);
            carInfoLayout = (LinearLayout) itemView.findViewById(R.id.item_ll_carinfo);
        }
    }
}

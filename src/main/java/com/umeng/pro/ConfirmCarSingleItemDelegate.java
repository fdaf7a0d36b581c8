package com.umeng.pro;

import android.content.Context;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Row of the car list on the confirm-use-car screen when the level has a single business (one wide row). It shows the business with its estimated
 * fare, and its background follows the business's select flag.
 */
public class ConfirmCarSingleItemDelegate implements ItemViewDelegate<OpenAreaBusinessBean.DataBean.BusinessVosBean> {
    final int count;
    private final Context context;
    private final OpenAreaBusinessBean.DataBean level;

    public ConfirmCarSingleItemDelegate(int count, Context context, OpenAreaBusinessBean.DataBean level) {
        this.count = count;
        this.context = context;
        this.level = level;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_olc_confirmcar_one;
    }

    @Override
    public boolean isForViewType(OpenAreaBusinessBean.DataBean.BusinessVosBean item, int position) {
        return count == 1;
    }

    @Override
    public void convert(ViewHolder holder, OpenAreaBusinessBean.DataBean.BusinessVosBean item, int position) {
        LinearLayout carInfoLayout = holder.getView(R.id.item_ll_carinfo);
        carInfoLayout.setBackgroundResource(item.isSelect() ? R.drawable.car_select : R.drawable.car_normal);
        holder.setText(R.id.tv_olc_car_business, level.getVehicleLevelName() + " " + item.getBusiness());
        OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean fare = item.getOrderFareItemBean();
        holder.setText(R.id.tv_olc_car_fare, fare != null && fare.getTotalFare() != null
                ? context.getString(R.string.olc_confirm_car_fare, fare.getTotalFare()) : "");
    }
}

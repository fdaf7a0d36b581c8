/*
 * Each bind rebuilds the row's nested vertical list with a new CarListChildAdapter over the
 * group's price list, so nothing is reused between binds. Selection is stored on the price beans
 * themselves. The click handler flips that flag, redraws only the tapped supplier row and reports
 * the new state over the default EventBus.
 */
package com.umeng.pro;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.yuexing.CheckEvent;
import cn.seldenor.lianyouclient.onlinecar.activity.yuexing.adapter.CarListChildAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Row of CarListParentAdapter: one vehicle group (name) with its suppliers' prices listed below
 * through CarListChildAdapter. Tapping a supplier toggles its selection and posts a CheckEvent
 * with the new state.
 */
public class YueXingCarGroupDelegate implements ItemViewDelegate<YueXingCarDataBean.DataBean.ProductPriceListBean> {
    //用车类型，"1" 为企业用车
    private final String useType;

    /**
     * Passed unchanged to every CarListChildAdapter this delegate creates.
     */
    public YueXingCarGroupDelegate(String useType) {
        this.useType = useType;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_yuexing_car_group;
    }

    @Override
    public boolean isForViewType(YueXingCarDataBean.DataBean.ProductPriceListBean item, int position) {
        // Claims every item, whatever its position.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, YueXingCarDataBean.DataBean.ProductPriceListBean item, int position) {
        holder.setText(R.id.tv_name, item.getVehicleName());
        RecyclerView list = holder.getView(R.id.rv_car);
        // A fresh layout manager and adapter are set on each bind, replacing whatever a recycled
        // row held.
        list.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext()));
        final CarListChildAdapter adapter = new CarListChildAdapter(holder.getConvertView().getContext(),
                R.layout.item_yuexing_car_supplier, item.getPriceList(), useType);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                // pos indexes the same list that was handed to the child adapter, so it picks the
                // tapped supplier's bean.
                YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean price = item.getPriceList().get(pos);
                // The bound company's car (LY) always stays selected.
                if (price.isLYCar()) return;
                price.setSelect(!price.isSelect());
                // Rebinds just that supplier row so it reflects the new flag.
                adapter.notifyItemChanged(pos);
                // Only the new boolean travels in the event, not which supplier changed.
                EventBus.getDefault().post(new CheckEvent(price.isSelect()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
        list.setAdapter(adapter);
    }
}

/*
 * Renders the list of vehicle-level groups by registering one item delegate that is configured
 * with the use type.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;

import com.umeng.pro.YueXingCarGroupDelegate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CarListParentAdapter extends MultiItemTypeAdapter<YueXingCarDataBean.DataBean.ProductPriceListBean> {
    //useType: 用车类型
    public CarListParentAdapter(Context context, List<YueXingCarDataBean.DataBean.ProductPriceListBean> datas,String useType) {
        super(context, datas);
        // With only this delegate registered, every group item is drawn by
        // YueXingCarGroupDelegate, which is what receives useType.
        addItemViewDelegate(new YueXingCarGroupDelegate(useType));
    }
}

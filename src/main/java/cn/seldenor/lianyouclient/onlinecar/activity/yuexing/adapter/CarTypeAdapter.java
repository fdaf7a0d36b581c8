/*
 * Binds each vehicle-level group as a selectable tab showing its name, its lowest price with the
 * suffix "元起", and how many of its price options are selected. On every bind, the group's select
 * flag is recomputed from its options' flags, and the row is then highlighted or dimmed from that
 * flag. When useType is "1", the price is hidden.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

public class CarTypeAdapter extends CommonAdapter<YueXingCarDataBean.DataBean.ProductPriceListBean> {

    //用车类型，"1" 为企业用车
    private String useType;
    public CarTypeAdapter(Context context, int layoutId, List<YueXingCarDataBean.DataBean.ProductPriceListBean> list,String useType) {
        super(context, layoutId, list);
        this.useType = useType;
    }

    @Override
    protected void convert(ViewHolder holder, YueXingCarDataBean.DataBean.ProductPriceListBean s, int position) {

        RelativeLayout rl = holder.getView(R.id.rl_bg);
        //最大价格
        YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean maxBean = Collections.max(s.getPriceList());
        //最小价格
        int min = (int) Collections.min(s.getPriceList()).getTotalFee().doubleValue();
        //企业用车不显示价格，个人用车显示价格
        if(useType.equals("1")){
            holder.setVisible(R.id.tv_price, false);
            Log.e("X-LOG", "convert: 我是企业用车====");
        }else{
            holder.setVisible(R.id.tv_price, true);
            Log.e("X-LOG", "convert: 我是个人用车====");
        }
        // The text is set even when tv_price is hidden, so the view always holds this group's
        // price rather than a recycled one.
        holder.setText(R.id.tv_price, min + "元起");
        // num counts the options whose select flag is true, and it is shown in tv_num below.
        int num = 0;
        for (YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean priceListBean : s.getPriceList()) {
            if(priceListBean.isSelect()){
                num++;
            }
        }
        // The group flag is overwritten here on every bind, so whatever value the group bean held
        // before is ignored in favour of its options' state.
        if(num == 0) {
            s.setSelect(false);
        }else {
            //修改选中状态
            s.setSelect(true);
        }

        //选中状态
        if(s.isSelect()){
            rl.setSelected(true);
            //推荐栏目不显示数量，其他栏目才显示。
            if(s.getVehicleName().contains("推荐")){
                holder.setVisible(R.id.tv_num, false);
            }else {
                holder.setVisible(R.id.tv_num, true);
            }
            //高亮显示
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff0076ff"));
            holder.setTextColor(R.id.tv_price, Color.parseColor("#ff418ce3"));
        }else{
            //非选中状态
            holder.setVisible(R.id.tv_num, false);
            rl.setSelected(false);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#ff606266"));
            holder.setTextColor(R.id.tv_price, Color.parseColor("#ff909399"));
        }

        holder.setText(R.id.tv_name, s.getVehicleName());
        // The count is set in both states; when the row is unselected, num is 0 and tv_num is
        // hidden.
        holder.setText(R.id.tv_num, num+"");
    }
}

/*
 * Binds each price option in a vehicle-level group to a RecyclerView row, showing supplier name,
 * logo, total fee, coupon text and a selection checkbox. When useType is "1" the price, tips,
 * arrow and coupon are hidden; otherwise they are shown. Binding an unselected row whose isLYCar()
 * is true marks its bean as selected, so that state outlives the row. Tapping the price, the arrow
 * or the first tip opens OrderFareDetailActivity, but only when the bean has a DataBean.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.activity.OrderFareDetailActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.YueXingCarDataBean;

import com.umeng.pro.UrlImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CarListChildAdapter extends CommonAdapter<YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean> {
    //用车类型，"1" 为企业用车
    private String useType;

    /**
     * useType must not be null, because convert calls useType.equals on every bind.
     */
    public CarListChildAdapter(Context context, int layoutId, List<YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean> datas,String useType) {
        super(context, layoutId, datas);
        this.useType = useType;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(ViewHolder holder, YueXingCarDataBean.DataBean.ProductPriceListBean.PriceListBean priceListBean, int position) {
        ImageView iv = holder.getView(R.id.iv_ly);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // Both branches set every view's visibility explicitly because view holders are recycled,
        // and a row bound for another item may still carry the previous state.
        if(useType.equals("1")){
            holder.setVisible(R.id.tv_tip1,false);
            holder.setVisible(R.id.iv_tip,false);
            holder.setVisible(R.id.tv_tip2,false);
            holder.setVisible(R.id.tv_price,false);
            holder.setVisible(R.id.tv_coupon,false);
        }else {
            holder.setVisible(R.id.tv_tip1,true);
            holder.setVisible(R.id.iv_tip,true);
            holder.setVisible(R.id.tv_tip2,true);
            holder.setVisible(R.id.tv_price,true);
            holder.setVisible(R.id.tv_coupon,true);
            //LY车和其余车型展示的优惠信息不同。
            if(priceListBean.isLYCar()){
                // The coupon text for LY cars comes from the nested fare item, so getVosBean() and
                // getOrderFareItemBean() must both be non-null for such beans.
                holder.setText(R.id.tv_coupon,priceListBean.getVosBean().getOrderFareItemBean().getCouponRemark());
            }else{
                holder.setText(R.id.tv_coupon,priceListBean.getDiscountDesc());
            }
        }

        CheckBox checkBox = holder.getView(R.id.cb_car);
        // The drawable depends only on the car kind; the checked state depends on the bean's
        // select flag, except in the LY default case below.
        if (priceListBean.isSelect()) {
            if (priceListBean.isLYCar()) {
                checkBox.setButtonDrawable(R.drawable.usecar_check01);
            }else {
                checkBox.setButtonDrawable(R.drawable.usecar_check);
            }
            holder.setChecked(R.id.cb_car, true);
        } else {
            //非选中
            if(priceListBean.isLYCar()){
                //LY车默认选中
                checkBox.setButtonDrawable(R.drawable.usecar_check01);
                // The default selection is written back into the bean, not just the view. Later
                // reads of isSelect, and later rebinds of this row, therefore see it as selected.
                priceListBean.setSelect(true);
                holder.setChecked(R.id.cb_car, true);
            }else {
                //其余车默认不选
                checkBox.setButtonDrawable(R.drawable.usecar_check);
                holder.setChecked(R.id.cb_car, false);
            }
        }

        //有DataBean时才显示>符号
        if (priceListBean.getDataBean() != null) {
            // This block runs after the earlier visibility settings and overrides them for iv_tip
            // and tv_coupon. With a DataBean and useType "2", both stay visible; without one, the
            // arrow is hidden in either case.
            if(useType.equals("1")){
                holder.setVisible(R.id.iv_tip,false);
                holder.setVisible(R.id.tv_coupon,false);
            }else {
                //是否显示>符号
                holder.setVisible(R.id.iv_tip, true);
                //是否显示优惠信息
                holder.setVisible(R.id.tv_coupon, true);
            }
        } else {
            // Without a DataBean the arrow is hidden and the coupon is shown unless useType is "1".
            holder.setVisible(R.id.iv_tip, false);
            //是否显示优惠信息
            holder.setVisible(R.id.tv_coupon, !useType.equals("1"));
        }

        //点击价格跳转到费用明细页
        holder.setOnClickListener(R.id.tv_price, v -> {
            // The same guard is needed in every listener below, because
            // getBusinessVehicleLevelId() is read from the DataBean and would fail when it is
            // absent.
            if (priceListBean.getDataBean() != null) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), OrderFareDetailActivity.class);
                // The detail page receives the vos bean itself plus the level id and type as
                // strings, for example a level id of 3 is sent as "3".
                intent.putExtra("costBean", priceListBean.getVosBean());
                intent.putExtra("bvId", String.valueOf(priceListBean.getDataBean().getBusinessVehicleLevelId()));
                intent.putExtra("type", String.valueOf(priceListBean.getVosBean().getType()));
                v.getContext().startActivity(intent);
            }
        });
        //点击价格字段右侧的＞即跳转到费用明细页
        holder.setOnClickListener(R.id.iv_tip, v -> {
            if (priceListBean.getDataBean() != null) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), OrderFareDetailActivity.class);
                intent.putExtra("costBean", priceListBean.getVosBean());
                intent.putExtra("bvId", String.valueOf(priceListBean.getDataBean().getBusinessVehicleLevelId()));
                intent.putExtra("type", String.valueOf(priceListBean.getVosBean().getType()));
                v.getContext().startActivity(intent);
            }
        });
        //点击费用提示跳转到费用明细页
        holder.setOnClickListener(R.id.tv_tip1, v -> {
            if (priceListBean.getDataBean() != null) {
                Intent intent = new Intent();
                intent.setClass(v.getContext(), OrderFareDetailActivity.class);
                intent.putExtra("costBean", priceListBean.getVosBean());
                intent.putExtra("bvId", String.valueOf(priceListBean.getDataBean().getBusinessVehicleLevelId()));
                intent.putExtra("type", String.valueOf(priceListBean.getVosBean().getType()));
                v.getContext().startActivity(intent);
            }
        });
        holder.setText(R.id.tv_name, priceListBean.getSupplierName());
        // Concatenating with an empty string shows the fee in its default text form, so a fee of
        // 25.5 displays as "25.5".
        tvPrice.setText(priceListBean.getTotalFee() + "");
        // Rows with no supplier URL fall back to the bundled ly_icon image, so a recycled
        // ImageView never keeps another supplier's logo.
        if (!TextUtils.isEmpty(priceListBean.getSupplierUrl())) {
            UrlImageLoader.loadWithCache(priceListBean.getSupplierUrl(), iv);
        } else {
            iv.setImageResource(R.drawable.ly_icon);
        }
    }
}

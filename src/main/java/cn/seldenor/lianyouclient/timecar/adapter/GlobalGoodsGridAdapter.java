/*
 * Feeds a grid with goods records from a caller-owned list, turning each record into a cell with
 * name, description, points cost, a cost-type label, an out-of-stock overlay and a remotely loaded
 * picture. The list is read on every getCount and getView call, so it must be non-null. setData
 * swaps in a new list and asks the grid to redraw. Cells are reused through a holder kept in the
 * view's tag, which keeps findViewById off the repeated binding path.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarGlobalGoodsListBean;

/**
 * 商品信息
 */

public class GlobalGoodsGridAdapter extends BaseAdapter {
    private Context context;
    private List<RentCarGlobalGoodsListBean.DataBean.RecordsBean> goodsList;

    private final String tag = "MyGridGlobalGoodsAdapter";

    public GlobalGoodsGridAdapter(Context context,
                                  List<RentCarGlobalGoodsListBean.DataBean.RecordsBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * Replaces the list reference without copying it, so later changes the caller makes to that
     * same list appear on the next redraw; notifyDataSetChanged makes the grid call getCount and
     * getView again.
     */
    public void setData(List<RentCarGlobalGoodsListBean.DataBean.RecordsBean> goodsList) {
        this.goodsList = goodsList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id names a slot and not a particular goods record
        // across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemViewHolder holder;
        // A null convertView means no recycled cell is on hand, so the layout is inflated with
        // attachToRoot false to let the grid add it, and every child is found once and stored in
        // the tag; a recycled cell takes its holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_globalgoods_view, parent, false);
            holder = new GoodsItemViewHolder();
            holder.image = convertView.findViewById(R.id.iv_item);//图片
            holder.noGoodsImage = convertView.findViewById(R.id.iv_goodsNothing);//无库存
            holder.goodsNameText = convertView.findViewById(R.id.tv_goodsName);//商品名称
            holder.goodsDescribeText = convertView.findViewById(R.id.tv_goodsDescribe);//商品描述
            holder.pointsAmountText = convertView.findViewById(R.id.tv_pointsAmount);//积分数量
            holder.pointsTypeText = convertView.findViewById(R.id.tv_pointsType);//积分类型

            convertView.setTag(holder);
        } else {
            holder = (GoodsItemViewHolder) convertView.getTag();
        }

        RentCarGlobalGoodsListBean.DataBean.RecordsBean goodsBean = goodsList.get(position);
        //商品
        holder.goodsNameText.setText(goodsBean.getGoodsName());
        //商品描述
        holder.goodsDescribeText.setText(goodsBean.getGoodsDescribe());
        //消耗积分数量
        holder.pointsAmountText.setText(String.valueOf(goodsBean.getPointsAmount()));
        //消耗积分类型
        if (goodsBean.getPointsType() == 1) {
            holder.pointsTypeText.setText("积分");
        } else {
            holder.pointsTypeText.setText("出行币");
        }
        //判断是不是有货
        if (goodsBean.getGoodsStatus() == 2) {
            holder.noGoodsImage.setVisibility(View.VISIBLE);
        } else {
            holder.noGoodsImage.setVisibility(View.GONE);
        }
        //加载图片
        Glide.with(context)
                .load(goodsBean.getGoodsFirstPic())
                .apply(RequestOptions.errorOf(R.mipmap.iv_gridview_item_transparenterror_bg))//加载失败
                .apply(RequestOptions.placeholderOf(R.mipmap.iv_gridview_item_transparentloding_bg))//加载中
                .into(holder.image);

        return convertView;
    }

    /**
     * Holds the child views of one inflated cell so that rebinding a recycled cell needs no
     * lookups.
     */
    public class GoodsItemViewHolder {
        ImageView image;
        ImageView noGoodsImage;
        TextView goodsNameText;
        TextView goodsDescribeText;
        TextView pointsAmountText;
        TextView pointsTypeText;
    }
}

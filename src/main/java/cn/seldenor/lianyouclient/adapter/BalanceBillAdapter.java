/*
 * Binds balance payment-log records to rows, showing note, time and amount. Each row is labelled
 * as expense or income from the sign of its amount.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceBillBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Describe: 余额的adapter
 */

public class BalanceBillAdapter extends CommonAdapter<BalanceBillBean.DataBean.PayLogDtoBean.RecordsBean> {

    public BalanceBillAdapter(Context context, int layoutId, List<BalanceBillBean.DataBean.PayLogDtoBean.RecordsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BalanceBillBean.DataBean.PayLogDtoBean.RecordsBean integral, int position) {
        holder.setText(R.id.withdraw_title, integral.getNote());
        holder.setText(R.id.withdraw_time, integral.getCreateTime());
        holder.setText(R.id.withdraw_price, integral.getAmount());
        // The amount string is parsed as a double: "-12.5" is below 0 and shows 支出成功, while "0" or
        // "8" show 收入成功. A non-numeric string throws NumberFormatException.
        if (Double.valueOf(integral.getAmount()) < 0) {
            holder.setText(R.id.withdraw_statue, "支出成功");
        } else {
            holder.setText(R.id.withdraw_statue, "收入成功");
        }
    }
}

/*
 * Shows color options in a recycler list. Each row gets the color's name and a swatch tinted with
 * the color value, and the name turns blue when the bean's click flag is set.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.ColorBean;

public class TextView4Adapter extends BaseRecyclerAdapter<ColorBean.DataBean> {

    @Override
    public void bindItem(RecyclerViewHolder holder, ColorBean.DataBean dataBean) {

        TextView tv_color = (TextView) holder.getView(R.id.color_color);
        TextView tv_name = (TextView) holder.getView(R.id.color_name);
        tv_name.setText(dataBean.getName());

        // Only values matching "#" plus six characters from the pattern's class, such as #1f75fe,
        // are parsed; any other value leaves the swatch as it was. The cast requires the swatch
        // background to be a GradientDrawable.
        if (!TextUtils.isEmpty(dataBean.getValue()) && dataBean.getValue().matches("^#[0-9,a-f,A-F]{6}$")) {
            GradientDrawable gd = (GradientDrawable) tv_color.getBackground();
            gd.setColor(Color.parseColor(dataBean.getValue()));
        }

        if (dataBean.isColorClick()) {
            tv_name.setTextColor(Color.parseColor("#1f75fe"));
        }else {
            tv_name.setTextColor(Color.parseColor("#656a73"));
        }

    }

    protected TextView4Adapter() {
        super(null, null, 0);
    }
}

/*
 * Binds one row per quick-ride driver entry, with a gender icon drawn to the right of the name, a
 * remark line whose time-and-match prefix is highlighted, and the driver's start and end
 * addresses. Drawables and spans are resolved through the context21 field.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;
import cn.seldenor.yueyun.ridesharing.bean.CommentRouteBean;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;

public class RouteDriverAdapter  extends BaseRecyclerAdapter<CommentRouteBean.KuaichesBean> {

    protected Context context21;

    @Override
    public void bindItem(RecyclerViewHolder holder, CommentRouteBean.KuaichesBean kuaichesBean) {

        TextView mTxt_name = (TextView) holder.getView(R.id.route_driver_name);
        // Gender 1 picks the male icon, and any other value picks the female one.
        Drawable drawable1 = context21.getResources().getDrawable(kuaichesBean.getSex() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would have zero size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mTxt_name.setCompoundDrawables(null, null, drawable1, null);//画在右边
        mTxt_name.setText(kuaichesBean.getDriverName());

        // The highlighted part is driverTime plus matchingRate, which is the prefix of the full
        // text; carRemark after it keeps the default color.
        holder.setText(R.id.route_dricer_remark, SpannableUtil.highlight(context21, 1, R.color.btn_blue_pressed, kuaichesBean.getDriverTime()+" "+kuaichesBean.getMatchingRate()+ " "+kuaichesBean.getCarRemark(),
                new String[]{kuaichesBean.getDriverTime()+" "+kuaichesBean.getMatchingRate()}));

        holder.setText(R.id.route_dricer_startaddress, kuaichesBean.getDriverstartAddress());
        holder.setText(R.id.route_dricer_endaddress, kuaichesBean.getDriverendAddress());
    }

    protected RouteDriverAdapter() {
        super(null, null, 0);
    }
}

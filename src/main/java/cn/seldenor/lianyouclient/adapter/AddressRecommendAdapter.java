/*
 * Shows nearby car-point candidates in a recycler list. Each DataBean row gets its name, location
 * and an optional distance. The base adapter's items list and currentPosition decide which row is
 * bound and whether its divider shows.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarNearCarPointBean;

/**
 * 地址候选列表适配器
 *
 */

public class AddressRecommendAdapter extends BaseRecyclerAdapter<RentCarNearCarPointBean.DataBean> {

    public AddressRecommendAdapter(Context c, List<RentCarNearCarPointBean.DataBean> items, int maxSelectable) {
        super(c, items, maxSelectable);
    }

    /**
     * A null argument is ignored and the old list is kept. No notify call is made here, so the
     * view changes only when the caller refreshes it.
     */
    public void setRecommends(List<RentCarNearCarPointBean.DataBean> recommends) {
        if (recommends != null) {
            this.items = recommends;
        }
    }

    public List<RentCarNearCarPointBean.DataBean> getRecommends() {
        return this.items;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, RentCarNearCarPointBean.DataBean recommend) {
        holder.setText(R.id.tv_name, recommend.name);
        holder.setText(R.id.tv_address, recommend.location);
        // A null km blanks the distance so a recycled row shows no stale value; otherwise a km of
        // 1.5 becomes "1.5km".
        if (recommend.km == null) {
            holder.setText(R.id.tv_distance, "");
        } else {
            holder.setText(R.id.tv_distance, recommend.km+"km");
        }
        // Hides the divider only on the last row, comparing the base adapter's currentPosition
        // with the last index.
        if (currentPosition == items.size() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
    }
}

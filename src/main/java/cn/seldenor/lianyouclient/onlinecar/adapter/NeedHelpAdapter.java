/*
 * Shows complaint tags in a list, giving the selected row the short icon and every other row the
 * long icon. The divider is hidden on the last row only.
 */
package cn.seldenor.lianyouclient.onlinecar.adapter;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.ComplainTagBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class NeedHelpAdapter extends BaseRecyclerAdapter<ComplainTagBean.DataBean> {

    /**
     * A value of -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public NeedHelpAdapter(Context context, List<ComplainTagBean.DataBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    /**
     * Stores the index without refreshing. The rows change icons only after the caller notifies
     * the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindItem(RecyclerViewHolder h, ComplainTagBean.DataBean item) {
        h.setText(R.id.tv_help_name,item.getTagName());
        if (currentPosition == selectedPosition)
            h.setImageResource(R.id.img_help_icon,R.mipmap.bt_tabswitcher_short);
        else
            h.setImageResource(R.id.img_help_icon,R.mipmap.bt_tabswitcher_long);

        // With 4 items, only index 3 hides its divider.
        if (currentPosition == items.size()-1)
            h.setVisible(R.id.line,false);
        else
            h.setVisible(R.id.line,true);
    }
}

/*
 * Lists evaluation categories, showing each title and a check mark that follows the item's
 * isOnclick flag. Toggling that flag and rebinding the row updates the mark.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.yueyun.ridesharing.bean.EvaluateBean;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

/**
 * Describe: 评价类别
 */

public class CategoryAdapter extends BaseRecyclerAdapter<EvaluateBean> {

    public CategoryAdapter(Context context, List<EvaluateBean> datas, int maxSelectable) {
        super(context, datas, maxSelectable);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, EvaluateBean item) {
        ((TextView)holder.getView(R.id.tv_category_title)).setText(item.getTitle());

        // Visibility is set both ways on every bind, so recycled rows never keep another item's
        // mark.
        holder.setVisible(R.id.tv_category_checked, item.isOnclick());
    }
}

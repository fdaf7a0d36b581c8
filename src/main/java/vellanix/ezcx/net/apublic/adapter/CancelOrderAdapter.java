/*
 * Shows a list of cancel reasons where tapping a row makes it the only selected reason. The whole
 * list is then redrawn so every check icon updates.
 */
package vellanix.ezcx.net.apublic.adapter;

import android.view.View;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.CancelReasonBean;

public class CancelOrderAdapter extends BaseRecyclerAdapter<CancelReasonBean> {

    protected CancelOrderAdapter() {
        // The base gets a null context, null items and layout id 0. With null items the base
        // getItemCount reports zero rows until the protected items field is assigned.
        super(null, null, 0);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, final CancelReasonBean item) {
        holder.setText(R.id.tx_cancelreason, item.reason);
        // An unselected reason shows icon_choice and a selected one shows icon_choice_on.
        holder.setImageResource(R.id.iv_select, !item.isSelect ? R.mipmap.icon_choice : R.mipmap.icon_choice_on);
        holder.setOnClickListener(R.id.rl_item_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选：先清除所有选中状态
                for (CancelReasonBean bean :items){
                    // Selection is stored on the beans themselves rather than in the holder, so it
                    // survives row recycling and redraws correctly after notifyDataSetChanged.
                    bean.isSelect = false;
                }
                item.isSelect = true;
                notifyDataSetChanged();
            }
        });
    }
}

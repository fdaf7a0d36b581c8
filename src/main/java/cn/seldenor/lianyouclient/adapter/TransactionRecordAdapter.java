/*
 * Binds account transaction rows: title, formatted creation time, a status text chosen from the
 * record's type and state, and the amount with a sign. Types 1 to 3 each pick one of three string
 * resources for states 0, 1 and 2; type 1 shows "+" and types 2 to 5 show "-". Types 4 and 5 show
 * the record's details as the status. The tagMode field decides whether the price tag view is
 * shown.
 */
package cn.seldenor.lianyouclient.adapter;

import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.TransactionRecordBean;
import vellanix.ezcx.net.apublic.utils.DateUtils;

public class TransactionRecordAdapter extends BaseRecyclerAdapter<TransactionRecordBean.DataBean.AccountsBean> {
    /**
     * 0, its default, hides the withdraw_price_tag view and 1 shows it; any other value leaves its
     * visibility as it was.
     */
    private int tagMode;
    @Override
    public void bindItem(RecyclerViewHolder holder, TransactionRecordBean.DataBean.AccountsBean data) {
        holder.setText(R.id.withdraw_title,data.getTitle());
        holder.setText(R.id.withdraw_time,DateUtils.formatDate(data.getCreated_at()));
        TextView textView = (TextView) holder.getView(R.id.withdraw_statue);
        // A type outside 1 to 5, or a state outside 0 to 2, sets no status text here. An unknown
        // type sets no amount either, so the row keeps whatever was bound to it before.
        switch (data.getType()){
            case 1:
                if (data.getState()==0){
                    textView.setText(R.string.audit);
                }else if (data.getState()==1){
                    textView.setText(R.string.success);
                }else if (data.getState()==2){
                    textView.setText(R.string.fail);
                }
                // The sign is prefixed to the amount's text, so an amount of 12.5 shows as
                // "+12.5".
                holder.setText(R.id.withdraw_price,"+"+data.getAmount());
                break;
            case 2:
                if (data.getState()==0){
                    textView.setText(R.string.expend_audit);
                }else if (data.getState()==1){
                    textView.setText(R.string.expend_success);
                }else if (data.getState()==2){
                    textView.setText(R.string.expend_fail);
                }
                holder.setText(R.id.withdraw_price,"-"+data.getAmount());
                break;
            case 3:
                if (data.getState()==0){
                    textView.setText(R.string.withdrawal_audit);
                }else if (data.getState()==1){
                    textView.setText(R.string.withdrawal_success);
                }else if (data.getState()==2){
                    textView.setText(R.string.withdrawal_fail);
                }
                holder.setText(R.id.withdraw_price,"-"+data.getAmount());
                break;
            case 4:
            case 5:
                textView.setText(data.getDetails());
                holder.setText(R.id.withdraw_price,"-"+data.getAmount());
                break;
        }
        if (tagMode==0){
            holder.getItemView().findViewById(R.id.withdraw_price_tag).setVisibility(View.GONE);
        }else if (tagMode==1){
            holder.getItemView().findViewById(R.id.withdraw_price_tag).setVisibility(View.VISIBLE);
        }
    }

    protected TransactionRecordAdapter() {
        super(null, null, 0);
    }
}

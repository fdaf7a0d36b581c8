/*
 * Shows recharge amount tiles, with selection held in each item's isSelect flag. Binding sets the
 * amount, fills or hides the second line according to mode, and colours the tile by isSelect. A
 * click selects the clicked item and clears every other one. It then reports the amount and index
 * to the listener and rebinds all rows. items and context come from BaseRecyclerAdapter.
 */
package cn.seldenor.lianyouclient.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;
import vellanix.ezcx.net.apublic.model.entity.RechargeCountBean;

public class RechargeAdapter extends BaseRecyclerAdapter<RechargeCountBean.DataBean.DatasBean> {
    //充值模式: close:关闭 discount:折扣 recharge_give:充值赠送
    private String mode;
    /**
     * May stay null; a click still changes the selection without reporting it.
     */
    private RechargeAdapter.OnRechargeSelectedListener listener;
    @Override
    public void bindItem(final RecyclerViewHolder holder, RechargeCountBean.DataBean.DatasBean item) {
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_discount_price = (TextView) holder.getView(R.id.tv_discount_price);
        RelativeLayout rl_item =(RelativeLayout) holder.getView(R.id.rl_item);
        tv_price.setText(item.max_recharge);
        // An unset mode is treated like an unknown value. Other values leave the second
        // line's text untouched.
        switch (mode == null ? "" : mode){
            case "close":
                // INVISIBLE hides the second line but keeps its space. The price gets fresh
                // wrap-content params centred in the parent, replacing its layout rules from the
                // XML.
                tv_discount_price.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv_price.setLayoutParams(layoutParams);
                break;
            case "recharge_give":
                tv_discount_price.setText(context.getString(R.string.give)+item.give_balance);
                break;
            case "discount":
                tv_discount_price.setText(context.getString(R.string.discount_price)+item.real_money);
                break;
        }
        // Both branches set the background and both text colours, so a recycled tile does not keep
        // a previous selection style.
        if(item.isSelect){
            rl_item.setBackgroundResource(R.drawable.bg_rectangle_recharge_blue);
            tv_price.setTextColor(context.getResources().getColor(R.color.white));
            tv_discount_price.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            rl_item.setBackgroundResource(R.drawable.bg_rectangle_recharge_withe);
            tv_price.setTextColor(context.getResources().getColor(R.color.dominant));
            tv_discount_price.setTextColor(context.getResources().getColor(R.color.gray_666));
        }
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at click time, so the match follows the row's
                // current place. Clicking the third tile selects index 2, reports its max_recharge
                // with 2, and clears the rest.
                for (int i = 0; i < items.size(); i++) {
                    if(i == holder.getPosition()){
                        items.get(i).isSelect = true;
                        if(listener!=null){
                            // Called at most once per click, only for the matching index.
                            listener.onRechargeSelected(items.get(i).max_recharge,i);
                        }
                    }else{
                        items.get(i).isSelect = false;
                    }
                }
                // A full rebind is needed because the previously selected tile, wherever it is,
                // must redraw as unselected.
                notifyDataSetChanged();
            }
        });
    }

    protected RechargeAdapter() {
        super(null, null, 0);
    }

    public void setOnRechargeSelectedListener(RechargeAdapter.OnRechargeSelectedListener listener) {
        this.listener = listener;
    }
    public interface OnRechargeSelectedListener{
        void onRechargeSelected(String money,int position);
    }

}

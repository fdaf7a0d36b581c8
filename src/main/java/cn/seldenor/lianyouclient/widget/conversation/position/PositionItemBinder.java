/*
 * Row delegate for the location list. It binds a PositionItem's name, address and checked state
 * into the row layout and reports row clicks, by position, to a single OnItemClickListener.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.view.View;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class PositionItemBinder implements RecyclerItemDelegate<PositionItem> {
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chat_setposition;
    }

    @Override
    public void convert(final RecyclerViewHolder recyclerViewHolder, PositionItem mPosItem, final int position) {
        recyclerViewHolder.setText(R.id.poiName, mPosItem.getPoiName());
        recyclerViewHolder.setText(R.id.addressName, mPosItem.getAddressName());
        recyclerViewHolder.setChecked(R.id.check, mPosItem.isChecked());
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; itemClickListener is
                // used without a null check, so it must be set before any row is tapped.
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public boolean isForViewType(PositionItem _mPosItem, int position) {
        // Always true, so this delegate claims every item in any adapter it is added to.
        return true;
    }

    public void setItemClickListener(OnItemClickListener callback) {
        itemClickListener = callback;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

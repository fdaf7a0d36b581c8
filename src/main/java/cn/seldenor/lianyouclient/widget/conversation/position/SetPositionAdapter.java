/*
 * List adapter for place rows. It registers a single PositionItemBinder for every item and exposes
 * that binder's click callback through setItemClickListener, so clicks reach the caller by row
 * position.
 */
package cn.seldenor.lianyouclient.widget.conversation.position;

import android.content.Context;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;

public class SetPositionAdapter extends RecyclerMultiAdapter<PositionItem> {
    PositionItemBinder itemBinder;

    public SetPositionAdapter(Context context, List<PositionItem> list) {
        super(context, list);
        itemBinder = new PositionItemBinder();
        addItemDelegate(itemBinder);
    }

    public void setItemClickListener(PositionItemBinder.OnItemClickListener callback) {
        itemBinder.setItemClickListener(callback);
    }
}

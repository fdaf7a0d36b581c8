/*
 * Adapts a list to a RecyclerView, where each row's view type is the index of the delegate that
 * accepts its item. getItemViewType picks that index, onCreateViewHolder inflates that delegate's
 * layout and wires the click handlers once per holder, and onBindViewHolder hands the item back to
 * the same delegate's convert. Delegates should be added before the adapter is attached, because
 * their order decides both which delegate matches and the view type number. The adapter keeps the
 * caller's list object itself, so changes to it show after a notify call.
 */
package vellanix.ezcx.net.apublic.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list whose rows are drawn by item delegates: the first delegate
 * (in the order added) whose isForViewType accepts an item draws it. Row clicks and long clicks
 * go to the {@link OnItemClickListener}.
 */
public class RecyclerMultiAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerViewHolder holder, int position);
    }

    protected Context mContext;
    /** Same as mContext; the name some row adapters use. */
    protected Context context;
    protected List<T> mDatas;
    /**
     * The index in this list is the view type number, so removing or reordering delegates after
     * holders exist would pair holders with a different delegate.
     */
    private final List<RecyclerItemDelegate<T>> delegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public RecyclerMultiAdapter(Context context, List<T> datas) {
        mContext = context;
        this.context = context;
        mDatas = datas;
    }

    /**
     * Returns this so additions can be chained. When several delegates accept an item, the one
     * added first wins.
     */
    public RecyclerMultiAdapter<T> addItemViewDelegate(RecyclerItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public RecyclerMultiAdapter<T> addItemDelegate(RecyclerItemDelegate<T> delegate) {
        return addItemViewDelegate(delegate);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // Linear search in adding order. For example, with [header delegate, catch-all delegate],
        // a header item returns 0 and any other item returns 1.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here instead of drawing an empty row.
        throw new IllegalArgumentException("No item delegate for the item at position " + position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null context.
        Context context = mContext != null ? mContext : parent.getContext();
        final RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(context, parent,
                delegates.get(viewType).getLayoutId());
        // Listeners are set once when the holder is created, not on every bind. The position is
        // read at click time, so it stays correct after inserts or removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the row is being removed or a layout
                // is pending; such clicks are ignored.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // The long click counts as handled only when a listener exists, the position is
                // valid, and the listener returns true.
                return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The holder's view type is the delegate index chosen in getItemViewType, so binding
        // reaches the delegate that chose the layout.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so get is never called on it.
        return mDatas == null ? 0 : mDatas.size();
    }
}

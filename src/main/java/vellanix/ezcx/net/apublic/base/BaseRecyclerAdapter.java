/*
 * Generic RecyclerView adapter that inflates one layout for every row and passes each item to the
 * subclass's bindItem. Row clicks are wired once per holder in onCreateViewHolder and reported
 * through an optional listener, along with the holder's position at click time.
 */
package vellanix.ezcx.net.apublic.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<T> items;
    protected int layoutResId;
    /**
     * This tracks the row bound most recently, not a selection. It starts at -1 and follows
     * whatever position RecyclerView last bound.
     */
    protected int currentPosition = -1;

    protected OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        currentPosition = position;
        bindItem(holder, items.get(position));
    }

    public abstract void bindItem(RecyclerViewHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = RecyclerViewHolder
                .createViewHolder(context, parent, layoutResId);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after holders exist
                // still receives clicks.
                if (itemClickListener != null) {
                    // The position is read at click time rather than captured at creation, so it
                    // stays right after inserts or removals. It can be NO_POSITION, which is -1,
                    // while a row is being removed.
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(view, holder, position);
                }
            }
        });
        return holder;
    }
}

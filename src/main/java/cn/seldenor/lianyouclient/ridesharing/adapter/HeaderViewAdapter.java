/*
 * Wraps another RecyclerView adapter and places fixed views before and after its items, shifting
 * every inner position by the header count. Each fixed view is stored as a FixedItem with its own
 * randomly drawn view type, so onCreateViewHolder can tell a fixed view from an inner one by type
 * alone and wrap it in a FixedViewHolder. Lifecycle callbacks for FixedViewHolder go to the base
 * class and all others go to the inner adapter. An observer registered on the inner adapter
 * re-posts its change events at shifted positions, and fixed rows get full span under a staggered
 * grid layout.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and footer entries in display order. Each entry's position field holds its view type,
     * not an adapter position.
     */
    private final List<FixedItem> headerItems = new ArrayList<>();
    private final List<FixedItem> footerItems = new ArrayList<>();

    /**
     * The constructor and getItemCount accept null here, and getItemCount then counts only the
     * fixed views.
     */
    private RecyclerView.Adapter innerAdapter;

    public HeaderViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        if (innerAdapter != null) {
            // dataObserver is declared further down, but field initializers run before the
            // constructor body, so it is already set when registered here.
            innerAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * 为新的header/footer view 随机生成分配一个新的type id
     * 防止和普通的item 的 view 分配的id 冲突
     */
    private int generateViewType() {
        int random;
        boolean isRepeat = false;
        int count = getItemCount();
        do {
            isRepeat = false;
            // Math.random() lies in [0, 1), so the cast gives 0 to Integer.MAX_VALUE - 1, and the
            // +1 shifts the range to 1 to Integer.MAX_VALUE.
            random = (int) (Math.random() * (Integer.MAX_VALUE)) + 1;
            // Every current item's type is compared, fixed views included. On a match a new number
            // is drawn, so the returned type is used by no item present at the time of the call.
            for (int i = 0; i < count; i++) {
                if (random == getItemViewType(i)) {
                    isRepeat = true;
                    break;
                }
            }
        } while (isRepeat);
        return random;
    }

    public boolean isFooter(int position) {
        // Example: with 10 items and 2 footers, position 8 gives 10 - 8 = 2, which is at most 2,
        // so it is a footer. Position 7 gives 3, so it is not.
        return getItemCount() - position <= getFooterCount();
    }

    public boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public int getItemCount() {
        int count = headerItems.size() + footerItems.size();
        return count + (null == innerAdapter ? 0 : innerAdapter.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerItems.get(position).position;
        } else if (isFooter(position)) {
            // The footer index is the position minus the first footer position. In the example
            // above, position 8 maps to 8 - (10 - 2) = 0.
            return footerItems.get(position - (getItemCount() - getFooterCount())).position;
        }
        // Positions past the headers are shifted back by the header count before they reach the
        // inner adapter.
        position = position - getHeaderCount();
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (null != innerAdapter) {
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views are shown as they were added, so there is nothing to bind for them.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        position = position - getHeaderCount();
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers are searched before footers, and a type that matches neither is treated as one
        // of the inner adapter's own.
        View fixedView = findViewByType(viewType);
        if (null != fixedView) {
            return new FixedViewHolder(fixedView);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (null != innerAdapter) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            return super.onFailedToRecycleView(holder);
        }
        return innerAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            super.onViewAttachedToWindow(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }

        // Layout params of this type occur only under StaggeredGridLayoutManager, and there fixed
        // rows are made to span every column. The layout position is read once the holder is
        // attached.
        if (hasStaggeredLayoutParams(holder)) {
            setFullSpanIfFixed(holder, holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            super.onViewDetachedFromWindow(holder);
        } else {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) {
            super.onViewRecycled(holder);
        } else {
            innerAdapter.onViewRecycled(holder);
        }
    }

    public int getFooterCount() {
        return footerItems.size();
    }

    public int getHeaderCount() {
        return headerItems.size();
    }

    /**
     * 追加底部视图
     */
    public void addFooterView(View fixedView) {
        int fixedType = generateViewType();
        insertFooter(fixedView, fixedType);
    }

    /**
     * 删除底部视图
     */
    public boolean removeFooterView(View fixedView) {
        // Views are matched by reference. Returning right after the remove ends the loop, so the
        // list is not iterated again after it changes.
        for (FixedItem item : footerItems) {
            if (item.view == fixedView) {
                footerItems.remove(item);
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    private void insertFooter(View fixedView, int fixedType) {
        FixedItem item = new FixedItem();
        item.view = fixedView;
        item.position = fixedType;
        footerItems.add(item);
        // Adding or removing a footer posts a full data change, not an item insert or removal.
        notifyDataSetChanged();
    }

    private View findViewByType(int viewType) {
        for (FixedItem fixedItem : headerItems) {
            if (fixedItem.position == viewType) {
                return fixedItem.view;
            }
        }

        for (FixedItem fixedItem : footerItems) {
            if (fixedItem.position == viewType) {
                return fixedItem.view;
            }
        }
        return null;
    }

    private boolean hasStaggeredLayoutParams(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        return layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    private void setFullSpanIfFixed(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }
    }

    /**
     * position holds the generated view type of view.
     */
    private class FixedItem {
        View view;
        int position;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner change events are forwarded with positionStart offset by getHeaderCount(), so they
     * land on the matching outer rows. For example, an insert at inner position 0 with 2 headers
     * is posted at outer position 2.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(getHeaderCount() + fromPosition, getHeaderCount() + toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, payload);
        }
    };
}

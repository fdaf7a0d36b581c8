/*
 * Registers one delegate that accepts every item and uses mLayoutId, so every row is view type 0.
 * Binding runs convert, then bindData, then bindItem; a subclass overrides whichever one it likes.
 */
package vellanix.ezcx.net.apublic.base.recycler;

import android.content.Context;

import java.util.List;

/**
 * {@link RecyclerMultiAdapter} with one row layout for every item. A subclass binds a row by
 * overriding convert (or bindData / bindItem, the other names in use).
 */
public abstract class RecyclerSingleAdapter<T> extends RecyclerMultiAdapter<T> {

    protected int mLayoutId;

    public RecyclerSingleAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new RecyclerItemDelegate<T>() {
            @Override
            public int getLayoutId() {
                // Reads the field on each call, so a changed mLayoutId applies to holders inflated
                // afterwards.
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(RecyclerViewHolder holder, T item, int position) {
                // The qualified call reaches the adapter's convert, not the delegate's own
                // default.
                RecyclerSingleAdapter.this.convert(holder, item, position);
            }
        });
    }

    protected void convert(RecyclerViewHolder holder, T item, int position) {
        bindData(holder, item, position);
    }

    protected void bindData(RecyclerViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    /**
     * Empty by default: a subclass that overrides none of the three leaves its rows unbound.
     */
    protected void bindItem(RecyclerViewHolder holder, T item, int position) {
    }
}

package vellanix.ezcx.net.apublic.base.recycler;

/**
 * One row type of a {@link RecyclerMultiAdapter}: its layout, which items it draws, and how it
 * binds them. Row types name these methods in more than one way (getLayoutId /
 * getItemViewLayoutId / getItemLayoutId, isForViewType / isForItem, convert / bindView /
 * bindItem); a row type overrides one of each and the adapter reaches it through the first name.
 */
public interface RecyclerItemDelegate<T> {

    default int getLayoutId() {
        return getItemViewLayoutId();
    }

    default int getItemViewLayoutId() {
        return getItemLayoutId();
    }

    default int getItemLayoutId() {
        return 0;
    }

    default boolean isForViewType(T item, int position) {
        return isForItem(item, position);
    }

    default boolean isForItem(T item, int position) {
        return true;
    }

    default void convert(RecyclerViewHolder holder, T item, int position) {
        bindView(holder, item, position);
    }

    default void bindView(RecyclerViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    default void bindItem(RecyclerViewHolder holder, T item, int position) {
    }
}

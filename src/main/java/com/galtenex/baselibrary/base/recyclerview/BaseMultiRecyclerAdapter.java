/*
 * A RecyclerView adapter whose items live in an AsyncDiffer and whose view types, layouts and
 * binding come from an ItemViewDelegateManager. Data changes go through the differ (submit,
 * append, replace, clear), while type lookup, holder creation and binding ask the manager about
 * each item. Delegates must be registered on delegateManager before holders are created, or
 * onCreateViewHolder throws. Subclasses set up each new holder in bindItem.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtenex.baselibrary.base.recyclerview.diffutils.AsyncDiffer;
import com.galtenex.baselibrary.base.recyclerview.diffutils.DiffComparator;

import java.util.List;

public abstract class BaseMultiRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

  protected Context context;
  protected AsyncDiffer<T> diffHelper;
  protected OnItemClickListener<T> itemClickListener;
  protected ItemViewDelegateManager<T> delegateManager;

  public BaseMultiRecyclerAdapter(Context context, DiffComparator<T> diff) {
    this.context = context;
    this.delegateManager = new ItemViewDelegateManager<>();
    this.diffHelper = new AsyncDiffer<>(this, diff);
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      // An empty payload list means a full bind; super routes that to the two-argument
      // onBindViewHolder.
      super.onBindViewHolder(holder, position, payloads);
    } else {
      // The whole payload list goes to the delegate, which can do a partial update.
      delegateManager.convert(holder, diffHelper.getItem(position), position, payloads);
    }
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    // With no delegates registered there is nothing that could bind the item.
    if (!hasData()) return;
    delegateManager.convert(holder, diffHelper.getItem(position), position, null);
  }

  @Override public int getItemCount() {
    return diffHelper.size();
  }

  @Override public int getItemViewType(int position) {
    if (!hasData()) {
      // With no delegates, the default view type from super is used.
      return super.getItemViewType(position);
    }
    return delegateManager.getItemViewType(diffHelper.getItem(position), position);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    diffHelper.release();
  }

  @Override @NonNull public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    if (!hasData()) {
      // A subclass that registers no delegates must override this method, because there is no
      // layout to inflate.
      throw new NullPointerException("you must override onCreateViewHolder() to create new viewHolder");
    }
    BaseViewHolder holder =
        BaseViewHolder.create(viewGroup, delegateManager.getItemLayoutId(viewType));
    // bindItem runs once per new holder, not on each rebind, so it suits one-time setup such as
    // click listeners.
    bindItem(holder, viewType);
    return holder;
  }

  // Called once for every newly created view holder
  protected abstract void bindItem(@NonNull BaseViewHolder holder, int viewType);

  protected boolean hasData() {
    return delegateManager.getItemViewTypeCount() > 0;
  }

  public void setOnListItemClickListener(OnItemClickListener<T> listener) {
    this.itemClickListener = listener;
  }

  public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
  }

  public void clear() {
    diffHelper.clear();
  }

  /**
   * This calls submitList, which replaces the differ's current list.
   */
  public void setData(List<T> data) {
    diffHelper.submitList(data);
  }

  public void addData(List<T> data) {
    diffHelper.appendList(data);
  }

  public void updateItem(T data, int position) {
    // Positions at or past the current item count are ignored.
    if (position >= getItemCount()) return;
    diffHelper.replaceItem(data, position);
  }

  public List<T> getData() {
    return diffHelper.getList();
  }
}

/*
 * A single-layout form of the multi-type adapter: every item inflates the same layout resource,
 * and binding goes to convertItem rather than to the delegate manager. A click listener is
 * attached to each holder when it is created, provided one has been set by then. Partial updates
 * pass only the first payload to convertItem.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.galtenex.baselibrary.base.recyclerview.diffutils.DiffComparator;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseMultiRecyclerAdapter<T> {

  private int layoutRes;

  public BaseRecyclerAdapter(Context context, @LayoutRes int layoutRes, DiffComparator<T> diff) {
    super(context, diff);
    this.layoutRes = layoutRes;
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    // Skips the parent's delegate path, so no delegates need to be registered.
    convertItem(holder, diffHelper.getItem(position), position, null);
  }

  @Override public int getItemCount() {
    return diffHelper.size();
  }

  protected abstract void convertItem(@NonNull BaseViewHolder holder, @NonNull T item,
      int position, Object payloads);

  @NonNull @Override public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int arg) {
    BaseViewHolder viewHolder = BaseViewHolder.create(viewGroup, this.layoutRes);
    // The listener is read at creation time, so setting it later affects only holders created
    // afterwards.
    if (itemClickListener != null) {
      viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view,
          viewHolder.getLayoutPosition(), diffHelper.getItem(viewHolder.getLayoutPosition())));
    }
    bindItem(viewHolder, arg);
    return viewHolder;
  }

  @Override public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      // Only the first payload is passed on, even when several have been queued.
      convertItem(holder, diffHelper.getItem(position), position, payloads.get(0));
    }
  }
}

/*
 * Wraps another adapter and places header views before its items and footer views after them.
 * Positions run from headers, to the inner items shifted by the header count, to the footers. A
 * header or footer's view type is its key in its SparseArrayCompat, and onCreateViewHolder uses
 * that key to find the stored View. Changes in the inner adapter arrive through a registered
 * observer and are passed on shifted by the header count; in grids, headers and footers take a
 * full row.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 给RV添加头部，兼容网格布局，包含FooterView的实现，主要依赖LayoutSpanHelper
 * @see LayoutSpanHelper
 **/

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Footer keys are 20000, 20001 and so on; inner view types must not use these values, or their
   * items would be built as footers.
   */
  private static final int BASE_ITEM_TYPE_FOOTER = 20000;

  private SparseArrayCompat<View> headers = new SparseArrayCompat<>();
  private SparseArrayCompat<View> footers = new SparseArrayCompat<>();

  private RecyclerView.Adapter innerAdapter;

  public HeaderAndFooterWrapper(@NonNull RecyclerView.Adapter adapter) {
    setAdapter(adapter);
  }

  private boolean isHeaderPosition(int position) {
    return position < getHeadersCount();
  }

  public int getHeadersCount() {
    return headers.size();
  }

  public int getRealItemCount() {
    return innerAdapter.getItemCount();
  }

  @Override public int getItemCount() {
    return getHeadersCount() + getFootersCount() + getRealItemCount();
  }

  @Override public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      // Header position n maps to the n-th key, e.g. with two headers position 1 uses the second
      // key.
      return headers.keyAt(position);
    } else if (isFooterPosition(position)) {
      // With 1 header and 3 items, position 4 maps to footer index 4 - 1 - 3 = 0.
      return footers.keyAt(position - getHeadersCount() - getRealItemCount());
    }
    return innerAdapter.getItemViewType(position - getHeadersCount());
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Headers and footers get the layout manager's full span count; other positions use baseLookup
    // when it is non-null, else 1.
    LayoutSpanHelper.attachSpanSizeLookup(innerAdapter, recyclerView, (layoutManager, baseLookup, position) -> {
      int viewType = getItemViewType(position);
      if (headers.get(viewType) != null) {
        return layoutManager.getSpanCount();
      } else if (footers.get(viewType) != null) {
        return layoutManager.getSpanCount();
      }
      if (baseLookup != null) {
        return baseLookup.getSpanSize(position);
      }
      return 1;
    });
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (isHeaderPosition(position)) {
      // Header and footer views are supplied ready-made, so there is nothing to bind.
      return;
    }
    if (isFooterPosition(position)) {
      return;
    }
    innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
  }

  @NonNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int arg) {
    if (headers.get(arg) != null) {
      // The holder wraps the same stored View each time, so each header or footer can be shown at
      // only one place at once.
      return new HeaderViewHolder(headers.get(arg));
    } else if (footers.get(arg) != null) {
      return new HeaderViewHolder(footers.get(arg));
    }
    return innerAdapter.onCreateViewHolder(viewGroup, arg);
  }

  @Override
  public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    // Every holder is forwarded, including header and footer holders, which the inner adapter did
    // not create.
    innerAdapter.onViewAttachedToWindow(holder);

    // The layout position is a wrapper position, so the header and footer checks below apply to it
    // directly.
    int position = holder.getLayoutPosition();
    if (isHeaderPosition(position) || isFooterPosition(position)) {
      LayoutSpanHelper.setFullSpan2(holder);
    }
  }

  private class HeaderViewHolder extends RecyclerView.ViewHolder {
    HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  private boolean isFooterPosition(int position) {
    // With 2 headers and 3 items, positions 5 and up are footers.
    return (position >= getHeadersCount() + getRealItemCount());
  }

  public int getFootersCount() {
    return footers.size();
  }

  public void addFooterView(View view) {
    // Each new footer's key is 20000 plus the current footer count; no observer is notified here.
    footers.put(BASE_ITEM_TYPE_FOOTER + footers.size(), view);
  }

  public View getFooterView() {
    // Returns only the first footer, or null when there are none.
    return getFootersCount() > 0 ? footers.get(BASE_ITEM_TYPE_FOOTER) : null;
  }

  private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
    @Override public void onChanged() {
      super.onChanged();
      notifyDataSetChanged();
    }

    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      // Changes that land in the footer range after shifting are not passed on.
      if (!isFooterPosition(positionStart + getHeadersCount()))
        notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
      // The inserted range is also reported as changed, so its rows are bound again.
      notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
    }

    @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      int headerSize = getHeadersCount();
      // Passed on as a single move of fromPosition to toPosition, shifted by the header count.
      notifyItemMoved(fromPosition + headerSize, toPosition + headerSize);
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
      if (!isFooterPosition(positionStart + getHeadersCount()))
        notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
    }
  };

  public void setAdapter(@NonNull RecyclerView.Adapter adapter) {
    if (innerAdapter != null) {
      // The old adapter's items are reported removed before it is unregistered; in the constructor
      // innerAdapter is still null, so only registration and the insert run.
      notifyItemRangeRemoved(getHeadersCount(), innerAdapter.getItemCount());
      innerAdapter.unregisterAdapterDataObserver(observer);
    }
    innerAdapter = adapter;
    adapter.registerAdapterDataObserver(observer);
    // New items are reported as inserted right after the headers.
    notifyItemRangeInserted(getHeadersCount(), innerAdapter.getItemCount());
  }
}

/*
 * A ViewHolder that inflates an item layout and caches child views by id, so later lookups skip
 * findViewById. Its setters look up a child, set text, image, visibility or a click listener on
 * it, and return the holder so calls can be chained. ItemViewDelegate describes one view type for
 * adapters that show several layouts.
 */
package com.galtenex.baselibrary.base.recyclerview;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtenex.baselibrary.tools.ObjectChecks;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  private SparseArray<View> views;

  public static BaseViewHolder create(ViewGroup parent, @LayoutRes int layoutId) {
    // attachToRoot is false because RecyclerView adds the view itself; parent still supplies the
    // LayoutParams.
    final View itemView =
        LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new BaseViewHolder(itemView);
  }

  private BaseViewHolder(@NonNull View itemView) {
    this(itemView, 0);
  }

  private BaseViewHolder(@NonNull View itemView, int viewsSize) {
    super(itemView);
    // create always passes 0 through the one-argument constructor, so the default capacity is
    // used.
    if (viewsSize <= 0) {
      views = new SparseArray<>();
    } else {
      views = new SparseArray<>(viewsSize);
    }
  }

  public <T extends View> T findView(@IdRes int id) {
    View v = views.get(id);
    if (v == null) {
      v = itemView.findViewById(id);
      // A null result is cached as well, so an id that is not in the layout gets looked up again
      // on every call.
      views.put(id, v);
    }
    // Unchecked cast: asking for the wrong view type fails with ClassCastException at the caller's
    // assignment.
    return (T) v;
  }

  //支持链式调用

  public BaseViewHolder setText2(@IdRes int id, @Nullable String text) {
    TextView tv = findView(id);
    ObjectChecks.checkNotNull(tv);
    // Null text is shown as an empty string rather than passed to the TextView.
    tv.setText(text == null ? "" : text);
    return this;
  }

  public BaseViewHolder setText3(@IdRes int id, @Nullable CharSequence text) {
    TextView tv = findView(id);
    ObjectChecks.checkNotNull(tv);
    tv.setText(text == null ? "" : text);
    return this;
  }

  public BaseViewHolder setImageResource2(@IdRes int id, @DrawableRes int resId) {
    ImageView iv = findView(id);
    ObjectChecks.checkNotNull(iv);
    iv.setImageResource(resId);
    return this;
  }

  public BaseViewHolder setVisible(@IdRes int id, boolean isVisible) {
    View view = findView(id);
    ObjectChecks.checkNotNull(view);
    // false means GONE, not INVISIBLE, so the hidden view also gives up its space.
    view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    return this;
  }

  public BaseViewHolder setOnClickListener2(@IdRes int id,
      @NonNull View.OnClickListener listener) {
    View view = findView(id);
    ObjectChecks.checkNotNull(view);
    view.setOnClickListener(listener);
    return this;
  }

  /**
   * One implementation per view type: it names the layout, claims matching items and binds them.
   */
  public interface ItemViewDelegate<T> {

    /**
     * 该viewtype对应的条目布局
     */
    int getItemLayoutId();

    /**
     * 是否是该type
     */
    boolean isForViewType(T item, int position);

    /**
     * 绑定条目数据
     */
    void convert(@NonNull BaseViewHolder holder, @NonNull T t, int position, Object payload);
  }
}

// Replacement for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 has another API):
// an adapter whose subclass makes the row's content view; this class wraps it in a SwipeMenuLayout with
// the menus the SwipeMenuRecyclerView's creator builds.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    SwipeMenuCreator swipeMenuCreator;
    SwipeMenuItemClickListener swipeMenuItemClickListener;

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (swipeMenuCreator == null) {
            return onCompatCreateViewHolder(contentView, viewType);
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        swipeMenuCreator.onCreateMenu(left, right, viewType);
        SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), contentView, left, right);
        layout.itemClickListener = swipeMenuItemClickListener;
        VH holder = onCompatCreateViewHolder(layout, viewType);
        layout.viewHolder = holder;
        return holder;
    }
}

package cn.seldenor.lianyouclient.ridesharing.myutils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Swipe-to-reveal for the message lists: dragging a row left scrolls it by up to the width the
 * adapter gives (its delete button); on release the row opens fully when dragged past half that
 * width and closes otherwise. Touching another row while one is open closes the open row first.
 * It is ItemSlideHelper over the message adapters' callback.
 */
public class MessageItemSlideHelper extends ItemSlideHelper {

    /** What the helper asks the list's adapter. */
    public interface ItemSlideCallback {
        /** Width the row can slide open; 0 means the row can't slide. */
        int getSwipeWidth(RecyclerView.ViewHolder viewHolder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /** The row under this point of the list, or null. */
        View findChildViewUnder(float x, float y);
    }

    public MessageItemSlideHelper(Context context, final ItemSlideCallback callback) {
        super(context, null, new Callback() {
            @Override
            public int getHorizontalRange(RecyclerView.ViewHolder holder) {
                return callback.getSwipeWidth(holder);
            }

            @Override
            public RecyclerView.ViewHolder getChildViewHolder(View childView) {
                return callback.getChildViewHolder(childView);
            }

            @Override
            public View findTargetView(float x, float y) {
                return callback.findChildViewUnder(x, y);
            }
        });
    }

    /** The message lists slide whatever rows they show. */
    @Override
    protected boolean hasRows() {
        return true;
    }
}

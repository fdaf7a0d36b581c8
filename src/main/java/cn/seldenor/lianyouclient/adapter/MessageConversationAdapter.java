/*
 * Adds swipe-to-reveal to a multi-type list. When attached to a RecyclerView, the adapter stores
 * it and registers a MessageItemSlideHelper touch listener with itself as the callback. The
 * helper's lookups of the row under a touch point and of that row's holder are answered through
 * the stored RecyclerView. These lookups therefore only work after attachment.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.ridesharing.myutils.MessageItemSlideHelper;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MessageConversationAdapter extends MultiItemTypeAdapter implements MessageItemSlideHelper.ItemSlideCallback{

    private RecyclerView recyclerView;

    public MessageConversationAdapter(Context context, List datas){
        super(context,datas);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView=recyclerView;
        // A new helper is added on each attachment, so attaching to a second RecyclerView
        // registers another one there.
        recyclerView.addOnItemTouchListener(new MessageItemSlideHelper(recyclerView.getContext(), this));
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return recyclerView.getChildViewHolder(view);
    }

    @Override
    public int getSwipeWidth(RecyclerView.ViewHolder viewHolder) {
        // The swipe distance is the declared width of the second child when the row is a
        // LinearLayout with exactly two children; a delete view declared 80px wide gives 80. Any
        // other row shape gives 0. A child sized match_parent or wrap_content reports that
        // negative constant rather than a pixel width.
        View itemView=viewHolder.itemView;
        if (itemView instanceof LinearLayout){
            ViewGroup para=(ViewGroup)itemView;
            if (para.getChildCount() == 2) {
                View delView = para.getChildAt(1);
                return delView.getLayoutParams().width;
            }
        }
        return 0;
    }
}

/*
 * Adapter for a multi-type list whose rows can be slid sideways. On attach it registers a
 * MessageItemSlideHelper as a touch listener and passes itself as that helper's ItemSlideCallback.
 * The helper reaches the RecyclerView through the callback methods here, which rely on the
 * reference saved in onAttachedToRecyclerView.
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

public class SystemInformationAdapter extends MultiItemTypeAdapter
        implements MessageItemSlideHelper.ItemSlideCallback {

    /**
     * Set only in onAttachedToRecyclerView; getChildViewHolder and findChildViewUnder dereference
     * it, so they must not run before the adapter is attached.
     */
    private RecyclerView recyclerView;

    public SystemInformationAdapter(Context context, List datas) {
        super(context, datas);
    }

    /**
     * 获取Item的滑动宽度
     */
    @Override
    public int getSwipeWidth(RecyclerView.ViewHolder viewHolder) {
        // Only a LinearLayout row with exactly two children can slide. Its second child's declared
        // layout width is returned as is, e.g. 240 for a fixed 240px child; every other row yields
        // 0.
        if (viewHolder.itemView instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) viewHolder.itemView;
            if (layout.getChildCount() == 2) {
                int width;
                width = layout.getChildAt(1).getLayoutParams().width;
                    return width;
            }
        }
        return 0;
    }

    /**
     * 利用RecyclerView的此方法获取携带View状态和位置等信息的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return recyclerView.getChildViewHolder(childView);
    }

    /**
     * 当附加到RecyclerView时，保存其引用，另外追加一个监听器
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.recyclerView.addOnItemTouchListener(new MessageItemSlideHelper(this.recyclerView.getContext(), this));
    }

    /**
     * 获取被触摸的位置的View
     */
    @Override
    public View findChildViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

}

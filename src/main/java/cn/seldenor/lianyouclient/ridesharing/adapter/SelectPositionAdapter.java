/*
 * Shows a list of places to choose from: entries of type 0 are past searches and any other type is
 * a suggested place with its name and address. Taps are reported through OnPositionActionListener.
 * The caller fills items, and the same list instance goes to ItemSlideHelper when the adapter is
 * attached. Attaching must happen first, because it stores the RecyclerView that
 * getChildViewHolder and findTargetView use. The Callback methods give the helper each row's
 * side-menu width and the row under a touch point.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.myutils.ItemSlideHelper;
import cn.seldenor.yueyun.ridesharing.widget.LabelsView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.umeng.pro.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点选择Adapter
 *
 */
public class SelectPositionAdapter extends RecyclerView.Adapter<SelectPositionAdapter.PositionViewHolder>
        implements ItemSlideHelper.Callback {

    /**
     * Public and filled by the caller, who must notify the adapter after changing it. Once
     * attached, ItemSlideHelper holds this same instance, so change the list's contents instead of
     * assigning a new list to the field.
     */
    public List<PoiInfo> items;
    private Context context;
    OnPositionActionListener listener;

    public SelectPositionAdapter(Context context, OnPositionActionListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull PositionViewHolder holder, final int position) {

        final PoiInfo poiInfo = items.get(position);

        // Both branches set the visibility of every icon and of the label view. Holders are
        // reused, so a row would otherwise keep a previous row's state.
        if (poiInfo.getType() == 0) {
            holder.historyIcon.setVisibility(View.VISIBLE);
            holder.adviseIcon.setVisibility(View.GONE);
            holder.typeText.setText("历史搜索地址");
            holder.addressText.setText(poiInfo.getPoiName());
            holder.subItemLabels.setVisibility(View.GONE);
        } else {
            holder.historyIcon.setVisibility(View.GONE);
            holder.adviseIcon.setVisibility(View.VISIBLE);
            holder.typeText.setText(poiInfo.getPoiName());
            holder.addressText.setText(poiInfo.getAddress());

            // Sub-places become at most six labels, taken in list order. A label's index is
            // therefore also its index in getSubPoiItem(), which the click handler below relies
            // on.
            if (poiInfo.getSubPoiItem() != null && poiInfo.getSubPoiItem().size() > 0) {
                holder.subItemLabels.setVisibility(View.VISIBLE);
                List<String> labels = new ArrayList<>();
                for (SubPoiItem item : poiInfo.getSubPoiItem()) {
                    if (labels.size() == 6) {
                        break;
                    }
                    labels.add(item.getSubName());
                }
                holder.subItemLabels.setLabels(labels);
                // A label tap overwrites this PoiInfo's name and point with the chosen sub-place,
                // then reports it as the selection. The object in items stays changed after the
                // tap.
                holder.subItemLabels.setOnLabelClickListener((label, data, position1) -> {
                    poiInfo.setPoiName(poiInfo.getSubPoiItem().get(position1).getTitle());
                    poiInfo.setPoint(poiInfo.getSubPoiItem().get(position1).getLatLonPoint());
                    listener.onItemSelected(position, poiInfo);
                });
            } else {
                holder.subItemLabels.setVisibility(View.GONE);
            }

        }

        //条目的点击事件
        holder.itemLayout.setOnClickListener(v -> {
            listener.onItemSelected(position, poiInfo);
        });

        //删除条目点击事件
        holder.deleteText.setOnClickListener(v -> {
            // Delete is reported only for history entries (type 0); for other rows the tap does
            // nothing.
            if (poiInfo.getType() == 0) {
                listener.onItemDelete(position);
            }
        });

        //优惠券提示
        if (TextUtils.isEmpty(poiInfo.getCoupon())) {
            holder.actionText.setVisibility(View.GONE);
        } else {
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setText(poiInfo.getCoupon());
        }

    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Uses the recyclerView stored in onAttachedToRecyclerView; until then the field is null.
        return recyclerView.getChildViewHolder(childView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Set on attach and read by the two Callback lookups below.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The slide helper gets the same items list and uses this adapter as its Callback.
        recyclerView.addOnItemTouchListener(new ItemSlideHelper(recyclerView.getContext(), items, this));
    }

    @NonNull
    @Override
    public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectposition, parent, false);
        return new PositionViewHolder(view);
    }

    //侧滑菜单的宽度
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder vh) {
        // A row can slide only when its root is a LinearLayout with exactly two children. The
        // range is the layout width declared for the second child, the side menu; any other layout
        // returns 0. MATCH_PARENT or WRAP_CONTENT would be returned as their negative constants,
        // so the menu needs a fixed width in the layout.
        View v = vh.itemView;
        if (v instanceof LinearLayout) {
            ViewGroup l = (ViewGroup) v;
            if (l.getChildCount() == 2) {
                return l.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public View findTargetView(float x, float y) {
        // Coordinates are relative to the RecyclerView; returns null when no child lies under the
        // point.
        return recyclerView.findChildViewUnder(x, y);
    }

    /**
     * Each holder looks up every view in item_selectposition once, so binding does no lookups.
     */
    static class PositionViewHolder extends RecyclerView.ViewHolder {
        ImageView historyIcon;
        ImageView adviseIcon;
        TextView typeText;
        TextView addressText, actionText, deleteText;
        RelativeLayout itemLayout;
        LabelsView subItemLabels;

        private PositionViewHolder(@NonNull View itemView) {
            super(itemView);
            historyIcon = (ImageView) itemView.findViewById(R.id.item_history_icon);
            adviseIcon = (ImageView) itemView.findViewById(R.id.item__advise_icon);
            typeText = (TextView) itemView.findViewById(R.id.item_type);
            addressText = (TextView) itemView.findViewById(R.id.item_address);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item);
            deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
            subItemLabels = (LabelsView) itemView.findViewById(R.id.subItem);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface OnPositionActionListener {
        //点击某个item
        void onItemSelected(int position, PoiInfo info);

        //点击删除
        void onItemDelete(int position);
    }
}

/*
 * Feeds an ExpandableListView with cancellation reasons. Each CancelReason in the public reasons
 * list is one group, titled by its main reason, and the items of its reason list are that group's
 * children. The caller fills the list and toggles each item's selected flag directly, then has to
 * notify the adapter so the rows rebind. Group rows show an up or down arrow by expansion state,
 * and child rows are tinted blue or grey by the selected flag.
 */
package cn.seldenor.lianyouclient.ridesharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.cancel.CancelReason;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置取消原因数据适配器
 */

public class ReasonExpandableAdapter extends BaseExpandableListAdapter{

    private LayoutInflater inflater;
    private Context context;
    /**
     * Group position i and child position i1 index straight into this list and each group's reason
     * list with no bounds checks, so an out-of-range index throws.
     */
    public List<CancelReason> reasons = new ArrayList<>();
    public ReasonExpandableAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return reasons.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Requires getReasonList() to be non-null for every group, since its size is read
        // directly.
        return reasons.get(i).getReasonList().size();
    }

    @Override
    public Object getGroup(int i) {
        return reasons.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return reasons.get(i).getReasonList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_exp_first, null);
        }
        TextView title = view.findViewById(R.id.title);
        ImageView icon = view.findViewById(R.id.icon);
        // b is the expanded flag: the up arrow shows when the group is open, the down arrow when
        // it is collapsed.
        if(b){
            icon.setImageResource(R.mipmap.icon_up);
        }else{
            icon.setImageResource(R.mipmap.icon_arrow_down);
        }
        title.setText(reasons.get(i).getMainReason());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Convert views are recycled, so both branches below reset the dot colour, icon and text
        // colour rather than relying on the inflated defaults.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_exp_second,null);
        }
        View point = view.findViewById(R.id.point);
        TextView reasonDt = view.findViewById(R.id.reasonDt);
        ImageView choice = view.findViewById(R.id.choice);
        CancelReason.ReasonItem reasonItem = reasons.get(i).getReasonList().get(i1);
        reasonDt.setText(reasonItem.getReason());
        if (reasonItem.isSelected()) {
            point.setBackgroundColor(Color.parseColor("#418CE3"));
            choice.setImageResource(R.mipmap.icon_choice_on);
            reasonDt.setTextColor(Color.parseColor("#418CE3"));
        }else{
            point.setBackgroundColor(Color.parseColor("#666666"));
            choice.setImageResource(R.mipmap.icon_choice);
            reasonDt.setTextColor(Color.parseColor("#6F6F6F"));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}

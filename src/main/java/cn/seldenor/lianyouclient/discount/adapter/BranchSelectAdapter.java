/*
 * List adapter for a single-choice list of branch rows. Each item may be a plain String or a
 * branch bean, and each row shows its name next to a selected or unselected check image. The
 * caller picks the highlighted row with setSelectedPosition, and getView compares each position
 * with that stored index while binding, so a new choice shows only after the rows are rebound.
 * setData swaps the backing list and clears the choice.
 */
package cn.seldenor.lianyouclient.discount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarDiscountCarPointBean;

public class BranchSelectAdapter extends BaseAdapter {

    /**
     * Index of the highlighted row. -1 matches no position, so every row shows the unselected
     * image until a choice is set.
     */
    private int selectedPosition = -1;
    private Context context;
    private List data = new ArrayList();


    public BranchSelectAdapter(Context context, List data) {
        super();
        this.context = context;
        this.data = data;
    }


    /**
     * The index is not range-checked, so a value outside 0..getCount()-1 highlights no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list, which the constructor accepts, counts as zero rows.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Null or empty input is replaced by a fresh empty list, so data is non-null after this call.
     * The old index is reset because it pointed into the previous list.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            this.data = data;
        } else {
            this.data = new ArrayList();
        }
        selectedPosition = -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // A new row view is inflated only when the list has none to recycle; recycled views carry
        // their holder in the tag.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_usecar_dialog, parent, false);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.statusView = convertView.findViewById(R.id.img_statue);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Only String and branch-bean items set the name text; an item of any other type leaves
        // whatever text the recycled row already had.
        Object o = data.get(position);
        if (o instanceof String) {
            holder.nameView.setText((String) o);
        } else if (o instanceof RentCarDiscountCarPointBean.DataBean.BranchIdBean) {
            RentCarDiscountCarPointBean.DataBean.BranchIdBean bean = (RentCarDiscountCarPointBean.DataBean.BranchIdBean) o;
            holder.nameView.setText(bean.getBranchName());
        }

        // Both branches set an image because a recycled row may still show the previous row's
        // state.
        if (position == selectedPosition) {
            holder.statusView.setImageResource(R.drawable.ic_selecte_ok);
        } else {
            holder.statusView.setImageResource(R.drawable.ic_selecte_no);
        }
        return convertView;
    }


    protected class ItemViewHolder {
        TextView nameView;
        ImageView statusView;
    }
}

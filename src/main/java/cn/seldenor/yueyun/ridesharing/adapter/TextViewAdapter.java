/*
 * Shows strings in a recycler list with one selected row, tracked by layout position, and colors
 * the caller can configure. bindItem reads the selection and the setColors values at bind time, so
 * changes to either take effect only when rows are rebound.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class TextViewAdapter  extends BaseRecyclerAdapter<String> {
    /**
     * Text colors default to the same blue and grey as the other text adapters. Background colors
     * start null and are skipped until setColors supplies valid ones.
     */
    private String selectedTextColor = "#1f75fe";
    private String unselectedTextColor = "#656a73";
    private String selectedBackgroundColor;
    private String unselectedBackgroundColor;

    public TextViewAdapter(Context context, List<String> data, int layoutResId) {
        super(context, data, layoutResId);
        notifyDataSetChanged();
    }
    private List<Integer> selectedPositions = new ArrayList<>();
    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public void select(int position) {
        selectedPositions.clear();
        selectedPositions.add(position);
    }
    public void deselect(Integer position) {

        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        }
    }

    /**
     * Both text colors must parse with Color.parseColor, because bindItem applies them
     * unconditionally. Background colors may be null or invalid, and are then ignored.
     */
    public void setColors(String selectedTextColor, String unselectedTextColor, String selectedBackgroundColor, String unselectedBackgroundColor) {
        this.selectedTextColor = selectedTextColor;
        this.unselectedTextColor = unselectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.unselectedBackgroundColor = unselectedBackgroundColor;
    }

    /**
     * Accepts only a seven-character string starting with "#", such as #1f75fe; "#fff" or null
     * returns false. The characters after "#" are not checked.
     */
    private boolean isValidColor(String color) {
        return color != null && color.trim().length() > 0 && color.startsWith("#") && color.length() == 7;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, String s) {

        TextView textView = (TextView) holder.getView(R.id.tv_textview);
        View view = holder.getConvertView();
        textView.setText(s);

        if (selectedPositions.contains(holder.getLayoutPosition())) {
            textView.setTextColor(Color.parseColor(selectedTextColor));
            // A selected row is disabled but clickable; the unselected branch reverses both flags.
            view.setEnabled(false);
            view.setClickable(true);
            if (isValidColor(selectedBackgroundColor)) {
                view.setBackgroundColor(Color.parseColor(selectedBackgroundColor));
            }
        }else {
            textView.setTextColor(Color.parseColor(unselectedTextColor));
            view.setEnabled(true);
            view.setClickable(false);
            if (isValidColor(unselectedBackgroundColor)) {
                view.setBackgroundColor(Color.parseColor(unselectedBackgroundColor));
            }

        }

    }
}

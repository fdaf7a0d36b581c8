/*
 * Shows evaluation tags as text items and marks a tag selected when it is in a caller-supplied
 * set.
 */
package cn.seldenor.yueyun.ridesharing.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import java.util.HashSet;
import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerSingleAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class EvaluateDriverTagAdapter extends RecyclerSingleAdapter<String> {

    private HashSet<String>  selectedTags;
    public EvaluateDriverTagAdapter(Context context, int layoutResId, List<String> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, String item, int position) {
        TextView textView = (TextView) holder.getView(R.id.tv_tag);
        // With no set given, the selected state is left alone, so a recycled TextView keeps its
        // previous state.
        if (selectedTags != null){
            textView.setSelected(selectedTags.contains(item));
        }
        textView.setText(item);
    }

    /**
     * Keeps the caller's set by reference and triggers no refresh, so rows change on their next
     * bind.
     */
    public void setSelectedTags(HashSet<String>  selectedTags){
        this.selectedTags = selectedTags;
    }
}

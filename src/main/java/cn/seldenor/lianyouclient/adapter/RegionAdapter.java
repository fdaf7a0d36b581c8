/*
 * Lists regions grouped by their pinyin value, showing the pinyin header only on the first row of
 * each run of equal values. setRegions copies the given entries into the adapter's own list and
 * triggers a full rebind. Binding compares each row with the one above it to decide whether the
 * header shows.
 */
package cn.seldenor.lianyouclient.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.model.entity.RegionBean;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    /**
     * Never replaced, only cleared and refilled, so it stays separate from the list the caller
     * passes in.
     */
    List<RegionBean> regions = new ArrayList<>();
    public void setRegions(List<RegionBean> regions){
        // The lock is on the class object, so it is shared by every RegionAdapter instance.
        synchronized (RegionAdapter.class){
            this.regions.clear();
            this.regions.addAll(regions);
        }
        // Like any adapter notification, this has to run on the main thread.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return regions.size();
    }


    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_data, parent, false);
        RegionViewHolder holder = new RegionViewHolder(view);
        holder.pinyinText = (TextView) view.findViewById(R.id.tv_pinyin);
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.numText = (TextView) view.findViewById(R.id.tv_num);
        return holder;
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        String pinyin = regions.get(position).pinyin;
        holder.pinyinText.setText(pinyin);
        // 此次首字母与上一次不一样，显示首字母标签，否则隐藏首字母标签
        if (position == 0){
            holder.pinyinText.setVisibility(View.VISIBLE);
        }else if (regions.get(position - 1).pinyin.equals(pinyin)) {
            holder.pinyinText.setVisibility(View.GONE);
        } else {
            holder.pinyinText.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(regions.get(position).name);
        holder.numText.setText(regions.get(position).num);
    }

    class RegionViewHolder extends RecyclerView.ViewHolder{
        TextView pinyinText;
        TextView nameText;
        TextView numText;
        public RegionViewHolder(View itemView) {
            super(itemView);
        }
    }
}

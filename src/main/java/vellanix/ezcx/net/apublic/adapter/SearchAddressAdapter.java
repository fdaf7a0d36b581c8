/*
 * Binds map search results into rows that show the place title and its snippet text, and tags
 * recommended entries.
 */
package vellanix.ezcx.net.apublic.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.BaseRecyclerAdapter;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class SearchAddressAdapter extends BaseRecyclerAdapter<PoiItem> {


    public SearchAddressAdapter(Context context, List<PoiItem> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, PoiItem item) {
        holder.setText(R.id.tv_address_start, item.getTitle());
        holder.setText(R.id.tv_detail, item.getSnippet());

        // The tag shows only when the POI id is exactly recommendPoi. Calling equals on the
        // literal means a null id hides the tag instead of throwing.
        holder.setVisible(R.id.tv_recommend_poi_tag, "recommendPoi".equals(item.getPoiId()));
    }
}

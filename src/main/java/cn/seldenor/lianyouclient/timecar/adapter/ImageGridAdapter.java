/*
 * Backs a grid of pictures from a list of URL strings, one cell per URL, with each URL loaded by
 * Glide into a center-cropped ImageView. getCount reads the list's size directly, so the list must
 * be non-null, and the adapter never replaces it after construction. Cells are recycled through a
 * holder kept in the view's tag.
 */
package cn.seldenor.lianyouclient.timecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

import com.alibaba.idst.nls.internal.utils.L;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 图片
 */

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageUrls;
    private final String tag = "MyGridAdapter";

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_view, parent, false);
            holder = new ImageItemViewHolder();
            holder.image = convertView.findViewById(R.id.iv_item);//图片

            convertView.setTag(holder);
        } else {
            holder = (ImageItemViewHolder) convertView.getTag();
        }
        // Each bound URL is logged under this adapter's tag on every getView call, so scrolling
        // back and forth logs the same URL again.
        String str = imageUrls.get(position);
        L.i(tag, "str:::::::::" + str);
        //加载图片
        Glide.with(context)
                .load(str)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.errorOf(R.mipmap.iv_gridview_item_error_bg))//加载失败
                .apply(RequestOptions.placeholderOf(R.mipmap.iv_gridview_item_transparentloding_bg))//加载中
                .into(holder.image);

        return convertView;
    }

    public class ImageItemViewHolder {
        ImageView image;
    }
}

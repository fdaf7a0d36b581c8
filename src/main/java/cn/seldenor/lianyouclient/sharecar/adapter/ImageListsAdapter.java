package cn.seldenor.lianyouclient.sharecar.adapter;

import android.content.Context;

import java.util.List;

/**
 * Pages of a photo viewer: one full-size image a page, loaded from a local path or an address.
 * ImagesAdapter over a list known to hold strings.
 */
public class ImageListsAdapter extends ImagesAdapter {

    public ImageListsAdapter(Context context, List<String> paths) {
        super(context, paths);
    }
}

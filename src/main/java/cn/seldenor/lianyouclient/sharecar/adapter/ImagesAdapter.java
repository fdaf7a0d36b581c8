/*
 * Feeds a ViewPager one full-size ImageView per list entry, loaded by Glide from the entry's text
 * form; each page's view doubles as its key, added on instantiate and removed on destroy.
 */
package cn.seldenor.lianyouclient.sharecar.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the shared car's photos passed as "ShareCarTakeImgs": one image a page. Each entry is
 * an image path or address (its text form is loaded).
 */
public class ImagesAdapter extends PagerAdapter {
    private final Context context;
    private final List<?> images;

    public ImagesAdapter(Context context, List<?> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Keys are the ImageViews themselves, so identity matches a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Object image = images.get(position);
        // A null entry loads as null, not the text "null"; others load by String.valueOf.
        Glide.with(context).load(image == null ? null : String.valueOf(image)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view instantiateItem added, hence the cast.
        container.removeView((View) object);
    }
}

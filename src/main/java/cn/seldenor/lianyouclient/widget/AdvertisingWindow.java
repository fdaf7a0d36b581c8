/*
 * Shows a popup with a swipeable pager of ad images, loaded by Glide from the given strings, that
 * steps forward every 10 seconds when there are two or more images. The constructor sets up the
 * popup through the base-class builder calls, then computeContentHeight wires the close button,
 * the adapter and the auto-advance loop onto the content view. With more than one image the
 * adapter reports Integer.MAX_VALUE pages and maps each page back to a list index with position %
 * size, so paging wraps around. The shared Handler runs the loop, closing clears it, and a tap
 * reports the real list index to OnImageClickListener.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.seldenor.lianyouclient.R;

import com.galtenex.baselibrary.tools.image.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class AdvertisingWindow extends BuilderPopupWindow implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Bound to the looper of the thread that builds the window; both the auto-advance loop and
     * onClick use it.
     */
    Handler handler = new Handler();
    /**
     * Held by reference and read by the adapter on every page.
     */
    private List<String> images;
    OnImageClickListener listener;

    public AdvertisingWindow(Activity activity, List<String> images) {
        super(activity);
        this.images = images;
        layoutResource(R.layout.pop_advertising);
        animationStyle(R.style.showBottomPopAnim);
        height(ViewGroup.LayoutParams.MATCH_PARENT);
        alpha(1.0f);

        inflateFixedHeight();
        // Looks up views in getContentView(), so it runs after the layout and size calls above.
        computeContentHeight();
    }

    private void computeContentHeight() {
        final View contentView = getContentView();
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        final ViewPager viewPager = ((ViewPager) contentView.findViewById(R.id.ad_pager));
        viewPager.setAdapter(new AdPagerAdapter());
        viewPager.addOnPageChangeListener(this);

        // With 3 images the pager starts at item 30000, and 30000 % 3 = 0, so the first image
        // shows first; with one image nothing is posted.
        if (images.size() > 1) {
            // start deep inside the virtual range so the pager can loop in both directions
            viewPager.setCurrentItem(images.size() * 10000);
            // The runnable reposts itself, so paging continues until the handler is cleared in
            // onClick or the pager is detached from its window; it starts again on reattach.
            final Runnable autoAdvance = new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    handler.postDelayed(this, 10000);
                }
            };
            handler.postDelayed(autoAdvance, 10000);
            viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing first keeps a single copy of the loop queued even if a post is
                    // still pending.
                    handler.removeCallbacks(autoAdvance);
                    handler.postDelayed(autoAdvance, 10000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(autoAdvance);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            // A null token removes every pending callback and message on this handler, so the loop
            // stops before the popup closes.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // more than one image: practically endless paging
            return images.size() > 1 ? Integer.MAX_VALUE : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page inflates its own view; nothing is cached, and destroyItem removes the view
            // again.
            View view = View.inflate(activity, R.layout.advertwindow, null);
            ImageView adImage = (ImageView) view.findViewById(R.id.iv_img);
            adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // With 3 images, position 30004 gives 30004 % 3 = 1, the second image; with one image
            // the position is already the index.
            String image = images.size() > 1 ? images.get(position % images.size()) : images.get(position);
            // The same placeholder shows while loading and on failure; corners are rounded by 5 dp
            // converted to pixels.
            Glide.with(activity).load(image).apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg)).apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg)).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dip2px(activity, 5.0f), 0))).into(adImage);
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(images.size() > 1 ? position % images.size() : position);
                    }
                }
            });
            // The returned view must be the one added, since isViewFromObject matches pages by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

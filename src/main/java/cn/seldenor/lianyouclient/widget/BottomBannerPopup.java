/*
 * Shows a full-height bottom popup that cycles banner images from a list of
 * BannerListBean.DataBean or RentCarLunBoImgBean.DataBean.Advert items, and opens
 * RentCarWebActivity when one is tapped. The constructor inflates the layout and binds the views.
 * showBanner then hands the list to the ConvenientBanner, whose BannerHolder loads each image with
 * Glide. A row of dot ImageViews tracks the current page: buildIndicators creates one dot per
 * item, and the page listener calls updateIndicator, with both sharing pageCount. Every click
 * dismisses the popup, and the close button also notifies an optional BottomBannerCloseListener.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.BannerListBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtenex.baselibrary.tools.image.RoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLunBoImgBean;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import com.galtenex.baselibrary.tools.DensityUtils2;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class BottomBannerPopup extends BuilderPopupWindow {

    private ConvenientBanner banner;
    private LinearLayout indicatorLayout;

    /**
     * Number of indicator dots. buildIndicators sets it and updateIndicator uses it as the loop
     * bound. It stays 0 until showBanner runs, so a page change before that touches no dots.
     */
    private int pageCount;

    /**
     * Sets the layout, the bottom slide animation, full height and opaque alpha through the
     * inherited builder calls, then inflates. initViews reads getContentView, so it is called
     * last, after inflateFixedHeight.
     */
    public BottomBannerPopup(Activity activity) {
        super(activity);
        layoutResource(R.layout.dialog_message_activities02);
        animationStyle(R.style.showBottomPopAnim);
        height(WindowManager.LayoutParams.MATCH_PARENT);
        alpha(1f);
        inflateFixedHeight();
        initViews();
    }

    /**
     * Rebuilds the dot row from scratch. Old dots are removed first, so calling showBanner again
     * with a shorter list leaves no stale dots. Each dot is 8dp square with an 8dp right margin,
     * converted to pixels for the screen density. For three items the row holds three dots, and
     * the first is highlighted.
     */
    private void buildIndicators(int count){
        this.pageCount = count;
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = new ImageView(activity);
            // The dot is added before its layout params are read. LinearLayout.addView gives a
            // child without params a default LinearLayout.LayoutParams, so reading them earlier
            // would return null and the cast and field writes would fail.
            indicatorLayout.addView(indicator);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            lp1.height = lp1.width = DensityUtils2.dp2px(activity, 8.0F);
            lp1.rightMargin = DensityUtils2.dp2px(activity, 8.0F);
            indicator.setLayoutParams(lp1);
        }
        // Highlights the first dot to match the banner's starting page.
        updateIndicator(0);
    }

    private BottomBannerCloseListener closeListener;
    public void setOnCloseClickListener(BottomBannerCloseListener listener){
        this.closeListener = listener;
    }

    private void initViews() {
        View view = getContentView();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click wired here dismisses first. Only the close view is registered, and
                // the optional close listener is told after the popup is already dismissed.
                dismiss();
                if (v.getId() == R.id.close) {
                    if (closeListener != null) closeListener.onClose();
                }
            }
        };
        view.findViewById(R.id.close).setOnClickListener(clickListener);
        banner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_indicator);
    }

    /**
     * Raw list shared with the item click listener, which reads the tapped element by position and
     * branches on its runtime type.
     */
    private List items;

    /**
     * Pages, listeners and loop mode are all configured before auto-turning starts, and the dots
     * are built last from items.size(). An element of any type other than the two bean types shows
     * a blank image, and tapping it only dismisses the popup.
     */
    public void showBanner(List items){
        this.items = items;
        banner.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, items);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setOnPageChangeListener(pageListener);
        banner.setOnItemClickListener(clickListener);
        // With zero or one item, looping is off and the dots are hidden with INVISIBLE, which
        // keeps their space in the layout. With two or more items, the banner loops and shows the
        // dots.
        if (items.size() < 2) {
            banner.setCanLoop(false);
            indicatorLayout.setVisibility(View.INVISIBLE);
        } else {
            banner.setCanLoop(true);
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        // Pages advance automatically every 3000 ms.
        banner.startTurning(3000L);
        buildIndicators(items.size());

    }

    private void updateIndicator(int select) {
        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            // Skips positions that have no child view, so an index past the dot count changes
            // nothing.
            if (indicator == null) continue;
            if (i == select) {
                indicator.setImageResource(R.mipmap.ic_indicator_fouced);
            } else {
                indicator.setImageResource(R.mipmap.ic_indicator_default);
            }
        }
    }

    /**
     * Creates one ImageView per page, stretched with FIT_XY. UpdateUI fills it according to which
     * of the two bean types the element is.
     */
    private class BannerHolder implements Holder<Object> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Object message) {
            // Both branches load the image the same way and differ only in how the picture URL is
            // read: a getter on BannerListBean.DataBean, a public field on the Advert. The same
            // drawable serves as the placeholder while loading and as the fallback on error.
            if (message instanceof BannerListBean.DataBean) {
                BannerListBean.DataBean dataBean = (BannerListBean.DataBean) message;
                RequestBuilder options = Glide.with(context)
                        .load(dataBean.getPictureUrl())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                        .apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg));
                // Passes 5dp, converted to pixels, to RoundCornerTransform as a bitmap
                // transformation applied before the image reaches the view.
                RequestOptions transformation = RequestOptions.bitmapTransform(new RoundCornerTransform(DensityUtils2.dp2px(context, 5.0F), 0));
                options.apply(transformation).into(imageView);
            } else if (message instanceof RentCarLunBoImgBean.DataBean.Advert) {
                RentCarLunBoImgBean.DataBean.Advert dataBean = (RentCarLunBoImgBean.DataBean.Advert) message;
                RequestBuilder options = Glide.with(context)
                        .load(dataBean.pictureUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                        .apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg));
                RequestOptions transformation = RequestOptions.bitmapTransform(new RoundCornerTransform(DensityUtils2.dp2px(context, 5.0F), 0));
                options.apply(transformation).into(imageView);
            }
        }
    }

    /**
     * Only page selection matters here: it moves the highlight to the selected position. Scroll
     * progress and scroll state are ignored.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };



    private com.bigkoo.convenientbanner.listener.OnItemClickListener clickListener = new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The popup is dismissed before the type check, so a tap on any page closes it even
            // when no page is opened.
            dismiss();
            Object object = items.get(position);
            if (object instanceof BannerListBean.DataBean) {
                BannerListBean.DataBean bean = (BannerListBean.DataBean) object;
                Intent intent = new Intent(activity, RentCarWebActivity.class);
                intent.putExtra("Title", bean.getTitle());
                // The BannerListBean branch always launches the web page, and it also passes the
                // description, cast to String, under the content key.
                intent.putExtra("content", (String) bean.getDescribe());
                intent.putExtra("URL", bean.getRedirectUrl());
                activity.startActivity(intent);
            } else if (object instanceof RentCarLunBoImgBean.DataBean.Advert) {
                RentCarLunBoImgBean.DataBean.Advert advert = (RentCarLunBoImgBean.DataBean.Advert) object;
                String redirectUrl = advert.redirectUrl;
                // An Advert with a blank redirect URL opens nothing, and the popup has already
                // been dismissed above.
                if (CommonUtils.isBlank(redirectUrl)) return;
                Intent intent = new Intent(activity, RentCarWebActivity.class);

                intent.putExtra("Title", advert.title);
                intent.putExtra("URL", redirectUrl);
                activity.startActivity(intent);
            }

        }
    };

    public interface BottomBannerCloseListener {
        void onClose();
    }
}

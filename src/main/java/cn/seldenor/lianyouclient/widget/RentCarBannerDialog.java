/*
 * Centered dialog that cycles RentCarLunBoImgBean.DataBean.Advert images. showAdverts hands the
 * typed list to a ConvenientBanner, whose AdvertHolder loads each picture with Glide. A row of dot
 * ImageViews follows the current page: buildIndicators creates them and the page listener calls
 * updateIndicator, with both sharing pageCount. Tapping an advert that has a redirect URL opens it
 * in RentCarWebActivity and then dismisses the dialog. The close button just dismisses.
 */
package cn.seldenor.lianyouclient.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.R;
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
import com.galtenex.baselibrary.tools.DensityUtils2;

public class RentCarBannerDialog extends Dialog {

    private ConvenientBanner banner;
    private LinearLayout indicatorLayout;

    /**
     * Dot count, set by buildIndicators and used as the loop bound in updateIndicator. It is 0
     * until showAdverts runs.
     */
    private int pageCount;
    public RentCarBannerDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_activities_wyc);
        setCanceledOnTouchOutside(true);

        initViews();
    }

    /**
     * Binds the banner and the dot row from the content view set in the constructor, and makes the
     * close button dismiss.
     */
    private void initViews(){
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        banner = (ConvenientBanner) findViewById(R.id.convenientBanner);
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
    }


    /**
     * Clears decor padding and sets full width, wrapped height and centre gravity on a transparent
     * window, then shows it.
     */
    public void showCentered() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        show();

    }

    /**
     * Sets the focused drawable on the dot at select and the default drawable on all others.
     * Missing children are skipped, so an out-of-range index leaves every dot in its default
     * state.
     */
    private void updateIndicator(int select) {
        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = (ImageView) indicatorLayout.getChildAt(i);
            if (indicator == null) continue;
            if (i == select) {
                indicator.setImageResource(R.mipmap.ic_indicator_fouced);
            } else {
                indicator.setImageResource(R.mipmap.ic_indicator_default);
            }
        }
    }

    /**
     * Old dots are removed first, so repeated calls never accumulate dots. Each new dot is 8dp
     * square with an 8dp right margin in pixels; for example, four adverts give four dots with the
     * first highlighted.
     */
    private void buildIndicators(int count) {
        this.pageCount = count;
        indicatorLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView indicator = new ImageView(getContext());
            // Added before reading its params, because addView supplies default
            // LinearLayout.LayoutParams; before that, getLayoutParams would return null.
            indicatorLayout.addView(indicator);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            lp1.height = lp1.width = DensityUtils2.dp2px(getContext(), 8.0F);
            lp1.rightMargin = DensityUtils2.dp2px(getContext(), 8.0F);
            indicator.setLayoutParams(lp1);
        }
        updateIndicator(0);
    }

    /**
     * Only page selection is handled; it moves the highlighted dot to the selected position.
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

    /**
     * Kept so the click listener can look up the tapped advert by position.
     */
    private List<RentCarLunBoImgBean.DataBean.Advert> adverts;
    /**
     * Pages, listeners and loop mode are configured before auto-turning begins, and the dots are
     * built last from the list size.
     */
    public void showAdverts(List<RentCarLunBoImgBean.DataBean.Advert> adverts){
        this.adverts = adverts;
        banner.setPages(new CBViewHolderCreator<AdvertHolder>() {
            @Override
            public AdvertHolder createHolder() {
                return new AdvertHolder();
            }
        }, adverts);
        banner.setOnPageChangeListener(pageListener);
        banner.setOnItemClickListener(clickListener);
        // Zero or one advert turns looping off and hides the dots with INVISIBLE, keeping their
        // space. Two or more adverts loop and show the dots.
        if (adverts.size() < 2) {
            banner.setCanLoop(false);
            indicatorLayout.setVisibility(View.INVISIBLE);
        } else {
            banner.setCanLoop(true);
            indicatorLayout.setVisibility(View.VISIBLE);
        }
        // Auto-advances every 3000 ms.
        banner.startTurning(3000L);
        buildIndicators(adverts.size());
    }

    private com.bigkoo.convenientbanner.listener.OnItemClickListener clickListener = new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // TextUtils.isEmpty is true for both null and an empty string. Such an advert ignores
            // the tap, and the dialog stays open.
            if (TextUtils.isEmpty(adverts.get(position).redirectUrl)) return;
            Intent intent = new Intent(getContext(), RentCarWebActivity.class);
            intent.putExtra("Title", adverts.get(position).title);
            intent.putExtra("URL", adverts.get(position).redirectUrl);
            getContext().startActivity(intent);
            // Dismisses only after the web page has been started, and only for adverts with a
            // redirect URL.
            dismiss();
        }
    };

    /**
     * One ImageView per page, stretched with FIT_XY, reused by UpdateUI for whichever advert lands
     * on that page.
     */
    private class AdvertHolder implements Holder<RentCarLunBoImgBean.DataBean.Advert> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, RentCarLunBoImgBean.DataBean.Advert message) {
            // The same drawable serves as the placeholder during loading and as the fallback when
            // the load fails.
            RequestBuilder options = Glide.with(context)
                    .load(message.pictureUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.ic_rentcar_home_bg))
                    .apply(RequestOptions.errorOf(R.mipmap.ic_rentcar_home_bg));
            // Passes 5dp, converted to pixels, to RoundCornerTransform as a bitmap transformation
            // applied before the image is set.
            RequestOptions transformation = RequestOptions.bitmapTransform(new RoundCornerTransform(DensityUtils2.dp2px(context, 5.0F), 0));
            options.apply(transformation).into(imageView);
        }
    }
}

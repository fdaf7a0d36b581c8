/*
 * Connects FestivalDiscountActivity's layout to its fields. bind looks up each view id in the
 * given source, casts the view to the field's type and stores it on the target, and attaches click
 * forwarding to seven clickable ids. unbind later clears the same thirteen fields. Every click,
 * including the back button that has no field, ends in the single target.onClick, which tells the
 * views apart by id.
 */
package cn.seldenor.lianyouclient.discount.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The type parameter lets one binder serve FestivalDiscountActivity and any subclass, so the bound
 * fields can be written without casts.
 */
public class FestivalDiscountActivity$$ViewBinder<T extends FestivalDiscountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored into its field before the next
        // lookup replaces it.
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // is what names the field in that failure, so a layout without this id stops binding here.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
        target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
        // The description mentions both the field and the method because this view is stored and
        // also given a click listener.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        // DebouncingOnClickListener drops clicks that follow too quickly after one already being
        // handled, so a double tap runs onClick once; target is final so the anonymous listener
        // can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_data, "field 'tv_start_data' and method 'onClick'");
        target.tv_start_data = finder.castView(view, R.id.tv_start_data, "field 'tv_start_data'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
        target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_data, "field 'tv_end_data' and method 'onClick'");
        target.tv_end_data = finder.castView(view, R.id.tv_end_data, "field 'tv_end_data'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
        target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time_hint, "field 'tv_time_hint'");
        target.tv_time_hint = finder.castView(view, R.id.tv_time_hint, "field 'tv_time_hint'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
        target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
        target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
        // The back button has no field on the activity, so it is looked up only to attach the
        // click listener and is not cleared in unbind.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls the same thirteen fields that bind filled, so the activity no longer holds the views;
     * the click listeners stay on the views themselves, and activity code that runs afterwards
     * sees null fields.
     */
    @Override
    public void unbind(T target) {
        target.convenientBanner = null;
        target.ll_indicator = null;
        target.tv_address = null;
        target.tv_start_data = null;
        target.tv_start_time = null;
        target.tv_end_data = null;
        target.tv_end_time = null;
        target.tv_ok = null;
        target.tv_time_hint = null;
        target.tv_city = null;
        target.rlv_list = null;
        target.swipeRefreshLayout = null;
        target.ll_main = null;
    }
}

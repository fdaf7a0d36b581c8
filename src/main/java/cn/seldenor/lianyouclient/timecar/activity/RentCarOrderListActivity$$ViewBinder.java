/*
 * Connects RentCarOrderListActivity's layout to its view fields and its click handler. bind looks
 * up each view by resource id within source, casts it to the field's declared type and stores it
 * on target. It then attaches debounced click listeners to iv_back, ll_title and iv_rentcar_most,
 * all of which forward to target.onClick. unbind sets the same fields back to null so the activity
 * stops holding those views. bind must run after the layout is inflated, because every lookup here
 * is a required one.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class RentCarOrderListActivity$$ViewBinder<T extends RentCarOrderListActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call carries a description such as "field 'rlv_list'" that ButterKnife
     * puts into its error when the id is absent, and castView reuses it when the view has another
     * type. A missing or mistyped view therefore stops binding at that line, leaving the fields
     * after it unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlv_list = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'"), R.id.rlv_list, "field 'rlv_list'");
        target.mrl_refresh = (MaterialRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'"), R.id.mrl_refresh, "field 'mrl_refresh'");
        target.iv_title_type = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_title_type, "field 'iv_title_type'"), R.id.iv_title_type, "field 'iv_title_type'");
        target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.rg_coupons_type = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.rg_coupons_type, "field 'rg_coupons_type'"), R.id.rg_coupons_type, "field 'rg_coupons_type'");
        target.rb_rentcar_trip_all = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_rentcar_trip_all, "field 'rb_rentcar_trip_all'"), R.id.rb_rentcar_trip_all, "field 'rb_rentcar_trip_all'");
        target.rb_rentcar_triping = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_rentcar_triping, "field 'rb_rentcar_triping'"), R.id.rb_rentcar_triping, "field 'rb_rentcar_triping'");
        target.rb_rentcar_trip_ok = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_rentcar_trip_ok, "field 'rb_rentcar_trip_ok'"), R.id.rb_rentcar_trip_ok, "field 'rb_rentcar_trip_ok'");
        target.rb_rentcar_trip_cancel = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_rentcar_trip_cancel, "field 'rb_rentcar_trip_cancel'"), R.id.rb_rentcar_trip_cancel, "field 'rb_rentcar_trip_cancel'");
        target.rb_rentcar_trip_error = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.rb_rentcar_trip_error, "field 'rb_rentcar_trip_error'"), R.id.rb_rentcar_trip_error, "field 'rb_rentcar_trip_error'");
        target.tab_layout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        target.ll_noData = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'"), R.id.ll_noData, "field 'll_noData'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                // DebouncingOnClickListener ignores a further click that arrives before it
                // re-enables itself on the main thread, so a quick double tap on back reaches
                // onClick only once. doClick hands over the tapped view so onClick can switch on
                // its id.
                @Override public void doClick(
                    View view
                ) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.ll_title, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                // The title area goes through the same debounced listener and the same
                // target.onClick as the back button.
                @Override public void doClick(
                    View view
                ) {
                    target.onClick(view);
                }
            });
        ((View) finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                // This id is the one onClick routes to RentCarOrderInvoiceActivity.
                @Override public void doClick(
                    View view
                ) {
                    target.onClick(view);
                }
            });
    }

    /**
     * Clears exactly the thirteen fields bind assigned. The three views given click listeners in
     * bind keep those listeners, and each listener still refers to target.
     */
    @Override
    public void unbind(T target) {
        target.rlv_list = null;
        target.mrl_refresh = null;
        target.iv_title_type = null;
        target.tv_title = null;
        target.rl_title = null;
        target.rg_coupons_type = null;
        target.rb_rentcar_trip_all = null;
        target.rb_rentcar_triping = null;
        target.rb_rentcar_trip_ok = null;
        target.rb_rentcar_trip_cancel = null;
        target.rb_rentcar_trip_error = null;
        target.tab_layout = null;
        target.ll_noData = null;
    }
}

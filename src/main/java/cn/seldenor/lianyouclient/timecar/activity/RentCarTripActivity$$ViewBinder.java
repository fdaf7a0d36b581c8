/*
 * Connects a RentCarTripActivity to its inflated layout. bind looks up each required view by its
 * R.id inside source, casts it to the type of the matching package-private field and stores it on
 * target. It then attaches click listeners to three more views, and all three route into
 * target.onClick. unbind clears the same twelve view fields so the activity stops holding those
 * views. The assignments write straight to the activity's fields, while the quoted descriptions
 * only feed error messages.
 */
package cn.seldenor.lianyouclient.timecar.activity;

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

public class RentCarTripActivity$$ViewBinder<T extends RentCarTripActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source and names the field in its
        // message, so a layout missing any of these views fails here instead of leaving a null
        // field to fail later.
        view = (View) finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
        // castView reports a view of the wrong widget type using the same description, rather than
        // a bare ClassCastException.
        target.rlv_list = (RecyclerView) finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
        view = (View) finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
        target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_type, "field 'iv_title_type'");
        target.iv_title_type = (ImageView) finder.castView(view, R.id.iv_title_type, "field 'iv_title_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = (View) finder.findRequiredView(source, R.id.rg_coupons_type, "field 'rg_coupons_type'");
        target.rg_coupons_type = (RadioGroup) finder.castView(view, R.id.rg_coupons_type, "field 'rg_coupons_type'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_trip_all, "field 'rb_rentcar_trip_all'");
        target.rb_rentcar_trip_all = (RadioButton) finder.castView(view, R.id.rb_rentcar_trip_all, "field 'rb_rentcar_trip_all'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_triping, "field 'rb_rentcar_triping'");
        target.rb_rentcar_triping = (RadioButton) finder.castView(view, R.id.rb_rentcar_triping, "field 'rb_rentcar_triping'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_trip_ok, "field 'rb_rentcar_trip_ok'");
        target.rb_rentcar_trip_ok = (RadioButton) finder.castView(view, R.id.rb_rentcar_trip_ok, "field 'rb_rentcar_trip_ok'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_trip_cancel, "field 'rb_rentcar_trip_cancel'");
        target.rb_rentcar_trip_cancel = (RadioButton) finder.castView(view, R.id.rb_rentcar_trip_cancel, "field 'rb_rentcar_trip_cancel'");
        view = (View) finder.findRequiredView(source, R.id.rb_rentcar_trip_error, "field 'rb_rentcar_trip_error'");
        target.rb_rentcar_trip_error = (RadioButton) finder.castView(view, R.id.rb_rentcar_trip_error, "field 'rb_rentcar_trip_error'");
        view = (View) finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        // The three clickable views are looked up but not stored in fields; the description marks
        // them as feeding the onClick method.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on back or the title does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners pass the clicked view on unchanged, and target.onClick tells
                // them apart by view.getId().
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_title, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_rentcar_most, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the click listeners set in bind stay attached to
        // their views.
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
        target.ll_noData = null;
    }
}

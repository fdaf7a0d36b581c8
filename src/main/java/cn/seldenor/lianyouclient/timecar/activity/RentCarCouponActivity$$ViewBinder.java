/*
 * Connects RentCarCouponActivity's view fields to the views in its layout and sends two clicks to
 * its onClick method. bind looks up each required view by id in source through the finder, casts
 * it to the field's type and stores it on the target. iv_rentcar_most gets both a field and a
 * click listener, while iv_back gets only a listener. unbind nulls the same fourteen fields that
 * bind sets, so it belongs after bind.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.view.NeverCarshXRecyclerView;

public class RentCarCouponActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted string names the
    // field in that error, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    target.rlv_list = finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.rg_coupons_type, "field 'rg_coupons_type'");
    target.rg_coupons_type = finder.castView(view, R.id.rg_coupons_type, "field 'rg_coupons_type'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_all, "field 'rb_rentcar_all'");
    target.rb_rentcar_all = finder.castView(view, R.id.rb_rentcar_all, "field 'rb_rentcar_all'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_cdz, "field 'rb_rentcar_cdz'");
    target.rb_rentcar_cdz = finder.castView(view, R.id.rb_rentcar_cdz, "field 'rb_rentcar_cdz'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_sfc, "field 'rb_rentcar_sfc'");
    target.rb_rentcar_sfc = finder.castView(view, R.id.rb_rentcar_sfc, "field 'rb_rentcar_sfc'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_dbc, "field 'rb_rentcar_dbc'");
    target.rb_rentcar_dbc = finder.castView(view, R.id.rb_rentcar_dbc, "field 'rb_rentcar_dbc'");
    view = finder.findRequiredView(source, R.id.rb_rentcar_cxdbc, "field 'rb_rentcar_cxdbc'");
    target.rb_rentcar_cxdbc = finder.castView(view, R.id.rb_rentcar_cxdbc, "field 'rb_rentcar_cxdbc'");
    view = finder.findRequiredView(source, R.id.rb_onlinecar_dbc, "field 'rb_onlinecar_dbc'");
    target.rb_onlinecar_dbc = finder.castView(view, R.id.rb_onlinecar_dbc, "field 'rb_onlinecar_dbc'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    // The description names both the field and the method because this view gets a listener below
    // as well as a field.
    view = finder.findRequiredView(source, R.id.iv_rentcar_most, "field 'iv_rentcar_most' and method 'onClick'");
    target.iv_rentcar_most = finder.castView(view, R.id.iv_rentcar_most, "field 'iv_rentcar_most'");
    // DebouncingOnClickListener drops rapid repeat clicks and hands the rest to doClick, which
    // passes the view to target.onClick, where the view id picks the action.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_righttext, "field 'tv_righttext'");
    target.tv_righttext = finder.castView(view, R.id.tv_righttext, "field 'tv_righttext'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    // iv_back has no field on the target, so the view is looked up only to attach the listener and
    // is not stored.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here, so the target must not use these views after unbind until bind
    // runs again.
    target.rlv_list = null;
    target.rg_coupons_type = null;
    target.rb_rentcar_all = null;
    target.rb_rentcar_cdz = null;
    target.rb_rentcar_sfc = null;
    target.rb_rentcar_dbc = null;
    target.rb_rentcar_cxdbc = null;
    target.rb_onlinecar_dbc = null;
    target.ll_noData = null;
    target.iv_rentcar_most = null;
    target.tv_title = null;
    target.tv_righttext = null;
    target.ll_main = null;
    target.tab_layout = null;
  }
}

/*
 * Attaches the views of GlobalGoodsInfoActivity's layout to its fields and connects two buttons to
 * its onClick handler. bind reads each required view from the source by id, casts it to the
 * field's type and stores it on the target. iv_back and bt_submit both go to the same onClick
 * method, which tells them apart by view id. unbind clears the same view fields so the activity no
 * longer holds the views once it is released.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class GlobalGoodsInfoActivity$$ViewBinder<T extends GlobalGoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error containing the description string when the layout lacks
    // the id, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'");
    target.ll_indicator = finder.castView(view, R.id.ll_indicator, "field 'll_indicator'");
    view = finder.findRequiredView(source, R.id.tv_pointsPoint, "field 'tv_pointsPoint'");
    target.tv_pointsPoint = finder.castView(view, R.id.tv_pointsPoint, "field 'tv_pointsPoint'");
    view = finder.findRequiredView(source, R.id.tv_pointsPoints, "field 'tv_pointsPoints'");
    target.tv_pointsPoints = finder.castView(view, R.id.tv_pointsPoints, "field 'tv_pointsPoints'");
    view = finder.findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'");
    target.tv_goodsName = finder.castView(view, R.id.tv_goodsName, "field 'tv_goodsName'");
    view = finder.findRequiredView(source, R.id.tv_couponDays, "field 'tv_couponDays'");
    target.tv_couponDays = finder.castView(view, R.id.tv_couponDays, "field 'tv_couponDays'");
    view = finder.findRequiredView(source, R.id.tv_periodValidity, "field 'tv_periodValidity'");
    target.tv_periodValidity = finder.castView(view, R.id.tv_periodValidity, "field 'tv_periodValidity'");
    view = finder.findRequiredView(source, R.id.tv_carUse, "field 'tv_carUse'");
    target.tv_carUse = finder.castView(view, R.id.tv_carUse, "field 'tv_carUse'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on back or
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the nine view fields set in bind; the two click listeners stay attached to their
    // views.
    target.convenientBanner = null;
    target.ll_indicator = null;
    target.tv_pointsPoint = null;
    target.tv_pointsPoints = null;
    target.tv_goodsName = null;
    target.tv_couponDays = null;
    target.tv_periodValidity = null;
    target.tv_carUse = null;
    target.tv_money = null;
  }
}

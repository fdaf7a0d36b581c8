/*
 * Connects the GlobalGoodsListActivity layout to its activity. bind looks up each required view by
 * resource id, casts it to the declared type and stores it in the matching package-visible field.
 * It then gives three views debounced click listeners that all forward to the activity's single
 * onClick. unbind clears only the stored view fields. The quoted description passed with each
 * lookup names the field or method, so a missing or wrongly typed view fails with a message naming
 * it.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class GlobalGoodsListActivity$$ViewBinder<T extends GlobalGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so each field is
    // non-null once bind returns. castView checks the view against the field's type before the
    // assignment.
    view = finder.findRequiredView(source, R.id.tv_carId, "field 'tv_carId'");
    target.tv_carId = (TextView) finder.castView(view, R.id.tv_carId, "field 'tv_carId'");
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tv_carNum'");
    target.tv_carNum = (TextView) finder.castView(view, R.id.tv_carNum, "field 'tv_carNum'");
    view = finder.findRequiredView(source, R.id.gv_images, "field 'gv_images'");
    target.gv_images = (GridView) finder.castView(view, R.id.gv_images, "field 'gv_images'");
    view = finder.findRequiredView(source, R.id.iv_iv_card_member_type, "field 'iv_iv_card_member_type'");
    target.iv_iv_card_member_type = (ImageView) finder.castView(view, R.id.iv_iv_card_member_type, "field 'iv_iv_card_member_type'");
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
    target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeat click until the current one has been dispatched,
    // so a fast double tap on back or a navigation row calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goodsConver, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vinInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_carId = null;
    target.tv_carNum = null;
    target.gv_images = null;
    target.iv_iv_card_member_type = null;
    target.mrl_refresh = null;
    target.ll_noData = null;
  }
}

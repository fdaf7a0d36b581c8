/*
 * Links the GoodsConvertListActivity layout to its activity. The refresh layout, empty-data view,
 * RecyclerView and points text are each looked up as required views, cast and stored. The back and
 * rule views get debounced listeners that forward to the activity's onClick. unbind clears those
 * four fields but leaves the listeners in place.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;

public class GoodsConvertListActivity$$ViewBinder<T extends GoodsConvertListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another type, makes bind fail with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrl_refresh'");
    target.mrl_refresh = (MaterialRefreshLayout) finder.castView(view, R.id.mrl_refresh, "field 'mrl_refresh'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.rlv_list, "field 'rlv_list'");
    target.rlv_list = (RecyclerView) finder.castView(view, R.id.rlv_list, "field 'rlv_list'");
    view = finder.findRequiredView(source, R.id.tv_pointsPoints, "field 'tv_pointsPoints'");
    target.tv_pointsPoints = (TextView) finder.castView(view, R.id.tv_pointsPoints, "field 'tv_pointsPoints'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Debounced, so a quick double tap on back or rule calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mrl_refresh = null;
    target.ll_noData = null;
    target.rlv_list = null;
    target.tv_pointsPoints = null;
  }
}

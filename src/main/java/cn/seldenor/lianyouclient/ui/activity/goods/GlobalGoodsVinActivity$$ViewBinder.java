/*
 * Attaches the GlobalGoodsVinActivity layout to its activity. tv_vin is looked up as a required
 * TextView and stored. The back and change-VIN views get debounced listeners that forward to the
 * activity's onClick. unbind clears only tv_vin and leaves both listeners set.
 */
package cn.seldenor.lianyouclient.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class GlobalGoodsVinActivity$$ViewBinder<T extends GlobalGoodsVinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_vin, "field 'tv_vin'");
    target.tv_vin = (TextView) finder.castView(view, R.id.tv_vin, "field 'tv_vin'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both listeners call the same onClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.tv_changevin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_vin = null;
  }
}

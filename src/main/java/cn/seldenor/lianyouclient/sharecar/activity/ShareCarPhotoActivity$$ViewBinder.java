/*
 * Binds ShareCarPhotoActivity's view pager field and sends clicks on the back view to the
 * activity's onClick through a debouncing listener. unbind clears only the pager field, because
 * the back view is never stored.
 */
package cn.seldenor.lianyouclient.sharecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ShareCarPhotoActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.sharecar.activity.ShareCarPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    // The back view is looked up as required, so binding fails if the layout lacks it, even though
    // no field keeps it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.view_pager = null;
  }
}

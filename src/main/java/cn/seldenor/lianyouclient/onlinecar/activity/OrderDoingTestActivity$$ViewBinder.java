/*
 * ButterKnife binder for OrderDoingTestActivity. On bind it looks up the required view R.id.line
 * in the source and stores it in the activity's line field; on unbind it clears that field.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class OrderDoingTestActivity$$ViewBinder<T extends OrderDoingTestActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.line = null;
  }
}

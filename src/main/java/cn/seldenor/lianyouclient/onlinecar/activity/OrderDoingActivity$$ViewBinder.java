/*
 * ButterKnife binder for OrderDoingActivity. bind looks up the required view R.id.line and stores
 * it in target.line, and unbind sets that field back to null.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class OrderDoingActivity$$ViewBinder<T extends OrderDoingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind(T target) {
    target.line = null;
  }
}

/*
 * Wires the tab strip, pager and header views of the bill details layout into an
 * IntegralDetailAty's fields, with no click handling.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class IntegralDetailAty$$ViewBinder<T extends IntegralDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'");
    target.tabstrip = finder.castView(view, R.id.tabstrip, "field 'tabstrip'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.hl_head, "field 'hlHead'");
    target.hlHead = finder.castView(view, R.id.hl_head, "field 'hlHead'");
  }

  /**
   * Nulls the same three fields that bind set, so the target no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.tabstrip = null;
    target.viewpager = null;
    target.hlHead = null;
  }
}

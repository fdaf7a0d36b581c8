/*
 * Puts the fragment's list view and refresh layout from the inflated layout into its fields on
 * bind, failing if either id is absent, and sets both fields back to null on unbind.
 */
package cn.seldenor.lianyouclient.ui.fragment;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class SystemMessageFragment$$ViewBinder<T extends SystemMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvOrder = finder.castView(finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'");
    target.mrlRefresh = finder.castView(finder.findRequiredView(source, R.id.mrl_refresh, "field 'mrlRefresh'"), R.id.mrl_refresh, "field 'mrlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrder = null;
    target.mrlRefresh = null;
  }
}

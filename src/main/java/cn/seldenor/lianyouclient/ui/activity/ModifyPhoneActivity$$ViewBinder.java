/*
 * Binds ModifyPhoneActivity's mHlHead field to the hl_head view, throwing if the view is missing
 * or of the wrong type, and clears the field again on unbind.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hl_head, "field 'mHlHead'");
    target.mHlHead = finder.castView(view, R.id.hl_head, "field 'mHlHead'");
  }

  @Override
  public void unbind(T target) {
    target.mHlHead = null;
  }
}
